package com.renrato.app_dbc1.bean;

/** Response of IService.queryCertification: the certificate found by its number (the screen logs it). */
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

    @Override
    public String toString() {
        return "CertificationQueryResultEntity{result_code='" + result_code + "', result_msg='" + result_msg
                + "', result=" + result + "}";
    }

    public static class ResultBean {

        private String cqzh;
        private String qlr;
        private String zl;
        private String img;

        @Override
        public String toString() {
            return "{cqzh='" + cqzh + "', qlr='" + qlr + "', zl='" + zl + "', img='" + img + "'}";
        }
    }
}
