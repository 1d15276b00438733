package com.renrato.app_dbc1.utils;

import android.content.Context;

/**
 * 尺寸换算: dp to pixels on the device's screen density.
 */
public class SizeTenKanUtil {

    /**
     * dp 转 px, rounded to the nearest pixel (10dp at density 3.0 gives 30).
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
