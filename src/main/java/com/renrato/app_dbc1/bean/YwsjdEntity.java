/*
 * Gson fills each field from the JSON reply by matching its key to the field name, since the class
 * has no setters. Any key the reply leaves out reads back as null.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.yySjd: the time slots of one date. */
public class YwsjdEntity {

    private String result_code;
    private String result_msg;
    private List<ResultBean> result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String sjd;
        /**
         * Held as text, as the reply sends it, so parse it before doing arithmetic. It is null
         * when the key is absent.
         */
        private String count;

        public String getSjd() {
            return sjd;
        }

        public String getCount() {
            return count;
        }
    }
}
