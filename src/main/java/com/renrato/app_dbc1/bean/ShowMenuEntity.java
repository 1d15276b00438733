/*
 * Holds the menu reply as a flat list of entries with id, name and icon strings. Unlike
 * ServiceMenuEntity, it has no sections and no selection flag.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.showMenu: the home screen's service icons. */
public class ShowMenuEntity {

    private String result_code;
    private String result_msg;
    private List<ResultBean> result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String name;
        /**
         * Held as a string, not a loaded image.
         */
        private String icon;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
