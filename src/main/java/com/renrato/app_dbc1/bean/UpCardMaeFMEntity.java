/*
 * Holds the reply for the back of an ID card: a code and message plus a result with yxrq and qfjg
 * strings, read through getResult() after a null check.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.cardCertFM (ID card back: validity and issuer). */
public class UpCardMaeFMEntity {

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
         * The raw string from the reply; no date parsing or range splitting happens here.
         */
        private String yxrq;
        private String qfjg;

        public String getYxrq() {
            return yxrq;
        }

        public String getQfjg() {
            return qfjg;
        }
    }
}
