package com.renrato.app_dbc1.bean;

/** One place around a project: its address and distance range. */
public class MawariMapEntity {

    private String address;
    private String range;

    public MawariMapEntity(String address, String range) {
        this.address = address;
        this.range = range;
    }

    public String getAddress() {
        return address;
    }

    public String getRange() {
        return range;
    }
}
