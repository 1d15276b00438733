/*
 * Holds a list of DataBean entries, each a lable string with a String array of items, wrapped in
 * the result_code and result_msg status.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getDailiIchiList: the service guide's sections, each with the items of its second level. */
public class DailiIchiEntity {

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

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String lable;
            private String[] items;

            public String getLable() {
                return lable;
            }

            /**
             * Returns the array itself, so writing into it changes this bean; it reads null when
             * never assigned.
             */
            public String[] getItems() {
                return items;
            }
        }
    }
}
