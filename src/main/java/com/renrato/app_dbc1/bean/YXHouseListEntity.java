/*
 * Models one page of projects: result holds lastPage and a list whose entries carry name, image,
 * address, state, housing-type, time and price strings. Each entry has both zzlx and zzlxName, so
 * a caller that picks by one must not assume the other matches. Values stay strings; nothing is
 * parsed here.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of yxHouseList: one page of featured new-home projects. */
public class YXHouseListEntity {

    private String result_code;
    private String result_msg;
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Primitive, so a missing flag reads as false, meaning more pages.
         */
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** zzlx is the housing type name the tag image is chosen by, e.g. "普通住宅". */
        public static class ListBean {

            private String id;
            private String name;
            private String img;
            private String address;
            /**
             * A display string only; no numeric state code sits beside it.
             */
            private String stateName;
            private String zzlx;
            private String zzlxName;
            private String time;
            /**
             * Kept as text; parse it before any arithmetic.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getAddress() {
                return address;
            }

            public String getStateName() {
                return stateName;
            }

            public String getZzlx() {
                return zzlx;
            }

            public String getZzlxName() {
                return zzlxName;
            }

            public String getTime() {
                return time;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
