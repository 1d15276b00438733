/*
 * Holds one selectable entry as a display name paired with a code, plus an optional sort index,
 * note and click flag; it is Serializable and can feed a picker through IPickerViewData.
 */
package com.renrato.app_dbc1.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class MDictionary implements Serializable, IPickerViewData {
    private String name;
    private String code;
    /**
     * Defaults to an empty string, so the no-argument and two-argument constructors leave it
     * non-null until setSortindex is called.
     */
    private String sortindex = "";
    private String note;
    /**
     * Boxed flag that stays null until setClick is called, so unboxing the result of getClick
     * before then throws.
     */
    private Boolean isClick;

    public MDictionary() {
    }

    public MDictionary(String name, String code) {
        this.code = code;
        this.name = name;
    }

    public MDictionary(String name, String code, String sortindex) {
        this.code = code;
        this.name = name;
        this.sortindex = sortindex;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Boolean getClick() {
        return isClick;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortindex() {
        return sortindex;
    }

    public void setSortindex(String sortindex) {
        this.sortindex = sortindex;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The picker shows the code while toString shows the name, e.g. new MDictionary("Yes", "1")
     * appears as "1" in a picker and "Yes" in string contexts.
     */
    @Override
    public String getPickerViewText() {
        return code;
    }
}
