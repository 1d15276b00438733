/*
 * Plain value whose four fields are set only through the constructor, with no setters to change
 * them afterwards.
 */
package com.renrato.app_dbc1.bean;

/** A province in DataModel's sample address data. */
public class ProvinceBean {

    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }
}
