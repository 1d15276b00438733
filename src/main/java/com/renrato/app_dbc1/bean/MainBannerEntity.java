package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.sysGgwone: home banner entries. */
public class MainBannerEntity {

    private String result_code;
    private List<ResultBean> result;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /** type "1" links a news item, "2" a house, by id. */
    public static class ResultBean {

        private String id;
        private String url;
        private String type;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
