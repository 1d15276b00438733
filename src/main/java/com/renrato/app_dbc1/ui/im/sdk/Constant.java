/*
 * Holds two int constants for the IM SDK, an app id and an account type, both set to 0.
 */
package com.renrato.app_dbc1.ui.im.sdk;

/**
 * Module:   Constant
 * <p>
 * 常量
 */
public class Constant {

    public static final int SDK_APPID = 0;

    /***********************************************
     * 授权信息，请输入为应用分配的账号信息
     **********************************************/
    public static  final int ACCOUNT_TYPE = 0;


}
