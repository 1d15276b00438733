/*
 * Delivers a count plus a list of InfosBean certificate rows inside ResultBean, under the
 * result_code and result_msg status; every value is read through getters only.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getCqzhList: the user's certificates and today's refresh count. */
public class CqzhListEntity {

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
         * count is a primitive int, so an unassigned value reads as 0 rather than null, and that
         * cannot be told apart from a real zero.
         */
        private int count;
        private List<InfosBean> infos;

        public int getCount() {
            return count;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        /**
         * sfdy and sfcf are kept as Strings, so any test on them is a string comparison with
         * equals, not ==.
         */
        public static class InfosBean {

            private String id;
            private String cqzh;
            private String name;
            private String zl;
            private String sfdy;
            private String sfcf;

            public String getId() {
                return id;
            }

            public String getCqzh() {
                return cqzh;
            }

            public String getName() {
                return name;
            }

            public String getZl() {
                return zl;
            }

            public String getSfdy() {
                return sfdy;
            }

            public String getSfcf() {
                return sfcf;
            }
        }
    }
}
