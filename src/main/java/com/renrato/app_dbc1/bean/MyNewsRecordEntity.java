/*
 * Holds one page of viewed news with a lastPage flag. Its items reuse
 * NewsEntity.ResultBean.NewslistBean instead of a type of their own, so they have the same fields
 * as the news list items and change whenever that class changes.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getNewsRecordList: one page of viewed news. */
public class MyNewsRecordEntity {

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
        /**
         * Null when the key is absent, so check it before iterating.
         */
        private List<NewsEntity.ResultBean.NewslistBean> data;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<NewsEntity.ResultBean.NewslistBean> getData() {
            return data;
        }
    }
}
