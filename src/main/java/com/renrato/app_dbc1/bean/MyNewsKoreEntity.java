/*
 * Holds one page of favourite news: a status pair, a lastPage flag and DataBean items. Every field
 * comes from the reply except select, which only setSelect changes. An item keeps its mark only
 * while the same object is kept, and a freshly parsed page starts with every item unselected.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.myKoreNewsSave: one page of favourite news. */
public class MyNewsKoreEntity {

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

        private boolean lastPage;
        private List<DataBean> data;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** select is local edit-mode state; delete "1" marks an expired item. */
        public static class DataBean {

            private String id;
            private String title;
            private String content;
            private String source;
            /**
             * Image path as received; may be null.
             */
            private String imgl;
            private String colum;
            /**
             * Held as text, so test it with "1".equals(getDelete()), which is false for null.
             */
            private String delete;
            private boolean select;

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

            public String getDelete() {
                return delete;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
