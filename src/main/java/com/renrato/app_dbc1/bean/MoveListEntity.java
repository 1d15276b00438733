/*
 * Holds ticker headlines as a plain list directly under result, with no paging flag, so nothing
 * marks further pages. Each item pairs an id with its title.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.queryProgress: headlines for the scrolling ticker. */
public class MoveListEntity {

    private String result_code;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<ResultBean> result;

    public String getResult_code() {
        return result_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
