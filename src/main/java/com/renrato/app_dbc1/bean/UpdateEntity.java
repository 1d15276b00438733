package com.renrato.app_dbc1.bean;

/** Response of IService.update. */
public class UpdateEntity {
}
