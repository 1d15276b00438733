/*
 * Carries a two-level list: each ResultBean pairs a label and value with its own LabelsBean
 * entries of id and itemname, all read through getters only.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getApplyPersonList: application categories with their sub-items. */
public class ApplyPersonListEntity {

    private String result_code;
    private String result_msg;
    private List<ResultBean> result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this response;
     * it reads null when nothing assigned the field.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String label;
        private String value;
        private List<LabelsBean> labels;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the live labels list, null if never assigned, so check it before iterating.
         */
        public List<LabelsBean> getLabels() {
            return labels;
        }

        public static class LabelsBean {

            private String id;
            private String itemname;

            public String getId() {
                return id;
            }

            public String getItemname() {
                return itemname;
            }
        }
    }
}
