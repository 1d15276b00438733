/*
 * Returns only a status: result_code and result_msg, both null until set.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.homeReport. */
public class HomeReportEntity {

    private String result_code;
    private String result_msg;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }
}
