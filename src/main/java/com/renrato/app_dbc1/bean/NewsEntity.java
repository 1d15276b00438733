/*
 * Models one page of a news-list reply: result wraps a lastPage flag and the item list, each item
 * holding an id, text fields, an image path and a layout code. Paging code can stop requesting
 * once isLastPage() returns true; fields nobody assigns stay null or false.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.newList: one page of news items. */
public class NewsEntity {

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
         * Primitive, so a reply missing the flag reads as false, which looks like more pages
         * remain.
         */
        private boolean lastPage;
        /**
         * Null when the reply omits the list, so check before iterating.
         */
        private List<NewslistBean> newslist;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        /** colum picks the row layout: "0" text only, "2" large image, else text with image. */
        public static class NewslistBean {

            private String id;
            private String title;
            private String content;
            private String source;
            private String imgl;
            private String colum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getSource() {
                return source;
            }

            public String getImgl() {
                return imgl;
            }

            public String getColum() {
                return colum;
            }
        }
    }
}
