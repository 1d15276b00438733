/*
 * Gson builds the nested beans from the reply by field name. Here result is a single object
 * holding one page of DataBean entries plus a lastPage flag, unlike the list-valued result of
 * YwlistEntity, YwsjdEntity and YyDataEntity.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.yyUserInfo: the user's appointments. */
public class YyUserInfo {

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
         * A primitive, so a reply without lastPage reads back as false, never null.
         */
        private boolean lastPage;
        private List<DataBean> data;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            /**
             * Every DataBean field is a String exactly as sent, yydate and yyzt included. Nothing
             * in this class parses or checks them.
             */
            private String yydate;
            private String sjd;
            private String yyzt;
            private String username;
            private String ywlx;
            private String pcid;

            public String getId() {
                return id;
            }

            public String getYydate() {
                return yydate;
            }

            public String getSjd() {
                return sjd;
            }

            public String getYyzt() {
                return yyzt;
            }

            public String getUsername() {
                return username;
            }

            public String getYwlx() {
                return ywlx;
            }

            public String getPcid() {
                return pcid;
            }
        }
    }
}
