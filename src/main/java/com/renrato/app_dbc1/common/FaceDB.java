/*
 * Holds an app id and five keys as public static, mutable strings that any class can read or
 * reassign.
 */
package com.renrato.app_dbc1.common;

public class FaceDB {
    private final String TAG = getClass().toString();

    public static String appid ="YOUR_APP_ID";
    public static String ft_key = "YOUR_FT_KEY";
    public static String fd_key = "YOUR_FD_KEY";
    public static String fr_key = "YOUR_FR_KEY";
    public static String age_key = "YOUR_AGE_KEY";
    public static String gender_key = "YOUR_GENDER_KEY";
}
