package com.renrato.app_dbc1.bean;

/** Response of IService.getImSig. */
public class ImSigEntity {
}
