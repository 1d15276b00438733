package com.renrato.app_dbc1.bean;

/** Response of IService.getZsHistory. */
public class ZsHistoryEntity {
}
