package com.renrato.app_dbc1.bean;

/** One option of a radio/checkbox group: code, shown name, selected state and whether it can be picked. */
public class KeyValuePair {

    private String code;
    private String name;
    private boolean selected;
    private boolean canClick = true;

    public KeyValuePair(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
