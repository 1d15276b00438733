/*
 * Holds one page of new-home projects as a status pair, a lastPage flag and a list of summary
 * items, all text and read-only.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of newhomeList: one page of new-home projects. */
public class LPListEntity {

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

        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String img;
            private String address;
            /**
             * stateName and zzlxName are camel-cased here, while HouseNewEntity uses statename and
             * zzlxname. The getters differ too (getStateName versus getStatename), so code moving
             * between the two classes must use each class's own names.
             */
            private String stateName;
            private String zzlxName;
            private String time;
            /**
             * Text with no unit attached; parse it before comparing or sorting by value, since
             * "900" sorts after "12000" as a string.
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
