package com.renrato.app_dbc1.bean;

/** One star-filter title of the comment screen; click marks the selected one. */
public class XFYHDPJitleEntity {

    private String titleName;
    private boolean click;

    public XFYHDPJitleEntity(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
