package com.renrato.app_dbc1.bean;

/** Response of IService.appVersion. */
public class APPVersionEntity {
}
