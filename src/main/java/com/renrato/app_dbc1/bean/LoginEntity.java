/*
 * Holds a login reply: the status pair, then the token and username inside result. result is null
 * when the reply has no result object, so check result_code and null before calling
 * getResult().getToken().
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.login; result carries the token and user name. */
public class LoginEntity {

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
         * Read-only here; keeping the token for later requests is left to the caller.
         */
        private String token;
        private String username;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }
    }
}
