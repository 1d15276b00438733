package com.renrato.app_dbc1.bean;

/** Response of IService.dailiServiceRequest. */
public class dailiServiceRequestEntity {
}
