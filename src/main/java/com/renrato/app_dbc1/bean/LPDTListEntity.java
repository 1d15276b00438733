/*
 * Holds one page of a project's news items: a status pair, a lastPage flag and ListBean items. The
 * items sit under a key named list, not data as in the rental pages. Each item holds only text
 * fields.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of newhomeMoreLPDTMore: one page of a project's news items. */
public class LPDTListEntity {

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
         * A missing key reads as false, the same as "more pages remain".
         */
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String source;
            private String title;
            /**
             * Text as received; nothing here trims or strips it.
             */
            private String content;
            private String createDate;

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
