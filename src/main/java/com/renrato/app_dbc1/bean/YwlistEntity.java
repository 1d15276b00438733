/*
 * Gson fills these fields from the JSON reply by matching keys to the field names, as there are no
 * setters. A key missing from the reply leaves its field null, and that includes the result list.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.ywlist: the business types. */
public class YwlistEntity {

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

        private String id;
        private String ywmc;

        public String getId() {
            return id;
        }

        public String getYwmc() {
            return ywmc;
        }
    }
}
