/*
 * Holds a single-article reply: result pairs the article's fields in data with the sc flag.
 * Callers reach the article through getResult().getData(), and either step is null if missing.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.anews: one news article and whether it is a favourite. */
public class NewsNaiYouBean {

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

        private DataBean data;
        /**
         * Primitive, so an absent flag reads as false.
         */
        private boolean sc;

        public DataBean getData() {
            return data;
        }

        public boolean isSc() {
            return sc;
        }

        /** content is HTML; hotup is the view count. */
        public static class DataBean {

            private String title;
            private String content;
            private String source;
            /**
             * Kept as the raw string from the reply; no date parsing happens here.
             */
            private String createDate;
            /**
             * A String, not a number; code that counts or compares views must parse it first.
             */
            private String hotup;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getSource() {
                return source;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getHotup() {
                return hotup;
            }
        }
    }
}
