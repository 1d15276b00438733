package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getDailiIchiList: the service agency categories. */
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

            public String getLable() {
                return lable;
            }
        }
    }
}
