package com.renrato.app_dbc1.bean;

/** Response of IService.appVersion: the newest version of the app, and whether it is newer than the one running. */
public class APPVersionEntity {

    private String result_code;
    private String result_msg;
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String versionNo;
        private String updateTime;
        private String updateContent;
        private boolean update;

        public String getVersionNo() {
            return versionNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public boolean isUpdate() {
            return update;
        }
    }
}
