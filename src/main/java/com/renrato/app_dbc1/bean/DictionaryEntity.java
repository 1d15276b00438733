package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getDictList: the entries of one dictionary type. */
public class DictionaryEntity {

    private String result_code;
    private List<Dictionary> result;

    public String getResult_code() {
        return result_code;
    }

    public List<Dictionary> getResult() {
        return result;
    }

    /** label is shown, value is sent. */
    public static class Dictionary {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
