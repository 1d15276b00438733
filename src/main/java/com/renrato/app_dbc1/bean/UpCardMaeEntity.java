/*
 * Holds the reply for the front of an ID card: a code and message plus a result whose name and no
 * strings are read through getters. getResult() is null when the reply has no result.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.cardCertZM (ID card front: name and number). */
public class UpCardMaeEntity {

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

        private String name;
        /**
         * Kept as a string, so leading zeros or a trailing letter survive intact.
         */
        private String no;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }
    }
}
