/*
 * Holds a reply whose result is a list of people, each with id, name and no strings.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.userBsxxGyr: the certificate's co-owners. */
public class UserBsxxGyrEntity {

    private String result_code;
    private String result_msg;
    /**
     * Null when the reply omits it, so check before iterating; an empty list means no entries.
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

        private String id;
        private String name;
        /**
         * A String keeps any leading zeros or letters in the number.
         */
        private String no;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }
    }
}
