/*
 * Holds the signed-in user's reply: a code and message plus a result with name, mobile, gender,
 * no, isauth and potrait strings. Only ResultBean implements Serializable, not the outer reply, so
 * just the user record can go through Java serialization.
 */
package com.renrato.app_dbc1.bean;

import java.io.Serializable;

/** Response of IService.getUserInfo; result is the signed-in user. */
public class UserInfoEntity {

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

    public static class ResultBean implements Serializable {

        private String name;
        private String mobile;
        private String gender;
        private String no;
        /**
         * A string flag, not a boolean; compare its text.
         */
        private String isauth;
        private String potrait;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGender() {
            return gender;
        }

        public String getNo() {
            return no;
        }

        public String getIsauth() {
            return isauth;
        }

        public String getPotrait() {
            return potrait;
        }

        /**
         * The only setter; it lets a loaded user's portrait be replaced in place without fetching
         * the user again.
         */
        public void setPotrait(String potrait) {
            this.potrait = potrait;
        }
    }
}
