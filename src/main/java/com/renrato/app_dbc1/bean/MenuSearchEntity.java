package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getMenuList: service menu entries matching a title. */
public class MenuSearchEntity {

    private String result_code;
    private String result_msg;
    private List<MenuSearch> result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public List<MenuSearch> getResult() {
        return result;
    }

    /** labels is the entry's own name, label the name of its section. */
    public static class MenuSearch {

        private String icon;
        private String labels;
        private String label;

        public String getIcon() {
            return icon;
        }

        public String getLabels() {
            return labels;
        }

        public String getLabel() {
            return label;
        }
    }
}
