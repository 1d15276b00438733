/*
 * Models the service-menu reply as sections, each with a title and a list of icon entries.
 * LablesBean is the mutable part: setClick sets a selection flag stored on the entry itself, so a
 * selection lasts only as long as that loaded list is kept. Its three constructors build an empty
 * entry, a server-style entry from id, name and icon string, or a local entry from a name and an
 * int icon.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.serviceMenu: service icons grouped by section. */
public class ServiceMenuEntity {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** One section: its title (lable) and its icons (lables). */
        public static class DataBean {

            private String lable;
            private List<LablesBean> lables;

            public String getLable() {
                return lable;
            }

            public List<LablesBean> getLables() {
                return lables;
            }

            /** One service icon, click = chosen; (name, iconRes) is the local "更多" entry. */
            public static class LablesBean {

                private String id;
                private String name;
                private String icon;
                /**
                 * Stays 0 for entries built from server data or by the id/name/icon constructor;
                 * only the two-argument constructor sets it.
                 */
                private int iconRes;
                /**
                 * False on every newly built entry; only setClick changes it.
                 */
                private boolean click;

                /**
                 * The no-argument form leaves every field at its default: null strings, 0 and
                 * false.
                 */
                public LablesBean() {
                }

                public LablesBean(String id, String name, String icon) {
                    this.id = id;
                    this.name = name;
                    this.icon = icon;
                }

                /**
                 * id and icon stay null here, so code handling this entry must not rely on getId()
                 * or getIcon().
                 */
                public LablesBean(String name, int iconRes) {
                    this.name = name;
                    this.iconRes = iconRes;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }
    }
}
