package com.renrato.app_dbc1.utils;

import android.content.Context;

import com.renrato.app_dbc1.common.MToast;

/**
 * A short toast from a screen: the same as the app's MToast.showShort (nothing is shown when the screen is gone).
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        MToast.showShort(msg);
    }
}
