/*
 * Gson sets each field from the reply by its exact name, so these names must match the JSON keys
 * and must not be renamed on their own. Any key the reply lacks stays null.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.yyDate: the bookable dates. */
public class YyDataEntity {

    private String result_code;
    private String result_msg;
    /**
     * Null rather than empty when the reply carries no result key, so check it before iterating.
     */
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

        private String date;
        private String week;
        private String pcid;
        private String pcmc;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getPcid() {
            return pcid;
        }

        public String getPcmc() {
            return pcmc;
        }
    }
}
