/*
 * Keeps at most one loading dialog in a static field. Showing a new one first dismisses the
 * earlier one. Closing dismisses it if it is shown and then clears the field.
 */
package com.renrato.app_dbc1.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The one loading dialog that screens show while they wait for the server.
 */
public class MyDialog {

    private static MaterialDialog progressDialog;

    public static void showProgressDialog(Context context) {
        closeProgressDialog();
        progressDialog = new MaterialDialog.Builder(context)
                .content("加载中...")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog is not showing, which drops the reference to
        // the context that built it.
        progressDialog = null;
    }
}
