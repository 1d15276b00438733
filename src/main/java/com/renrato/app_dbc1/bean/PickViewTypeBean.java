package com.renrato.app_dbc1.bean;

/** One option of a bottom wheel picker: an index and the text shown. */
public class PickViewTypeBean {

    private int id;
    private String name;

    public PickViewTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
