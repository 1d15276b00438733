package com.renrato.app_dbc1.bean;

/** Response of newhomeMoreLPDTNaiyouMore: the text of one news item. */
public class LPDTNaiyouEntity {

    private String result_code;
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
