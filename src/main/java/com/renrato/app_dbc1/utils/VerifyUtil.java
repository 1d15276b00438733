package com.renrato.app_dbc1.utils;

import android.text.TextUtils;

import com.renrato.app_dbc1.common.MToast;

import java.util.regex.Pattern;

/**
 * 表单校验: each check shows what is wrong with the named field as a toast and returns false, so
 * the forms can chain them with && and stop at the first failure.
 */
public class VerifyUtil {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * @param value    the field's text
     * @param name     the field's label, used in the message
     * @param isSelect true for fields filled from a picker ("请选择…"), false for typed ones ("请输入…")
     * @return false (after the toast) when the value is empty or blank
     */
    public static boolean isNotNull(String value, String name, boolean isSelect) {
        if (value == null || TextUtils.isEmpty(value.trim())) {
            MToast.showShort((isSelect ? "请选择" : "请输入") + name);
            return false;
        }
        return true;
    }

    /**
     * @return false (after the toast) when the value is empty or not an 11-digit mobile number
     */
    public static boolean isPhone(String value, String name) {
        if (!isNotNull(value, name, false)) {
            return false;
        }
        if (!PHONE.matcher(value.trim()).matches()) {
            MToast.showShort(name + "格式不正确");
            return false;
        }
        return true;
    }
}
