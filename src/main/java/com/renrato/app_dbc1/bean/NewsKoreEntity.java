package com.renrato.app_dbc1.bean;

/** Response of IService.newsSave (add a favourite). */
public class NewsKoreEntity {

    private String result_code;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }
}
