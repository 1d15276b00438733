package com.renrato.app_dbc1.bean;

/** Response of IService.dailiDesc. */
public class DailiDescEntity {

    public static class ResultBean {
    }
}
