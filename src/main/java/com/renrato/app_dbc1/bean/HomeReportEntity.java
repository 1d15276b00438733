package com.renrato.app_dbc1.bean;

/** Response of IService.homeReport. */
public class HomeReportEntity {
}
