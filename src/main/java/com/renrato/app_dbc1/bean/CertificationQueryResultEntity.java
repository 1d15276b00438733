/*
 * Wraps one certificate record under the usual result_code and result_msg status, and renders both
 * levels as text through toString.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.queryCertification: the certificate found by its number (the screen opens its detail by id and cqzh). */
public class CertificationQueryResultEntity {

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

    /**
     * String concatenation calls result's own toString, and a null field or a null result prints
     * as the word null.
     */
    @Override
    public String toString() {
        return "CertificationQueryResultEntity{result_code='" + result_code + "', result_msg='" + result_msg
                + "', result=" + result + "}";
    }

    public static class ResultBean {

        private String id;
        private String cqzh;
        private String qlr;
        private String zl;
        private String img;

        public String getId() {
            return id;
        }

        public String getCqzh() {
            return cqzh;
        }

        /**
         * qlr, zl and img have no getter, so in this class they are read only here; e.g. id "5"
         * with the rest unset prints {id='5', cqzh='null', qlr='null', zl='null', img='null'}.
         */
        @Override
        public String toString() {
            return "{id='" + id + "', cqzh='" + cqzh + "', qlr='" + qlr + "', zl='" + zl + "', img='" + img + "'}";
        }
    }
}
