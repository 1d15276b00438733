package com.renrato.app_dbc1.bean;

/** Response of IService.confirmRwm. */
public class ConfirmRwmEntity {
}
