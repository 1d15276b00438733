/*
 * Wraps a list of id and name pairs in ResultBean, under the result_code and result_msg status,
 * with getters only.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getGrFjList: the attachments a sub-item needs. */
public class GrFjListEntity {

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

        private List<DataBean> data;

        /**
         * Returns the live list, not a copy, and null if data was never set, so callers must check
         * before iterating.
         */
        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
