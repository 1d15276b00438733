/*
 * Plain holder of one int image value and three strings, all set together by the only constructor
 * and then exposed through getters and setters.
 */
package com.renrato.app_dbc1.bean;

public class MenuXFIconInfo {
    /**
     * Declared as an int, not a string, so it holds a numeric value rather than text.
     */
    private int imgUrl;
    private String xinfangjiaqian1;
    private String xinfang1_name;//名称
    private String xinfang1_type;


    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getXinfangjiaqian1() {
        return xinfangjiaqian1;
    }

    public void setXinfangjiaqian1(String xinfangjiaqian1) {
        this.xinfangjiaqian1 = xinfangjiaqian1;
    }

    public String getXinfang1_name() {
        return xinfang1_name;
    }

    public void setXinfang1_name(String xinfang1_name) {
        this.xinfang1_name = xinfang1_name;
    }

    public String getXinfang1_type() {
        return xinfang1_type;
    }

    public void setXinfang1_type(String xinfang1_type) {
        this.xinfang1_type = xinfang1_type;
    }

    /**
     * This is the only constructor, so every instance starts with all four fields given by the
     * caller; there is no no-argument form.
     */
    public MenuXFIconInfo(int imgUrl, String xinfangjiaqian1, String xinfang1_name, String xinfang1_type) {
        this.imgUrl = imgUrl;
        this.xinfangjiaqian1 = xinfangjiaqian1;
        this.xinfang1_name = xinfang1_name;
        this.xinfang1_type = xinfang1_type;

    }
}
