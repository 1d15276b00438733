package com.renrato.app_dbc1.bean;

/** Response of IService.scanRwm. */
public class ScanRwmEntity {
}
