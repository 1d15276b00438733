package com.renrato.app_dbc1.mywidget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renrato.app_dbc1.R;

/**
 * Covers the screen when the server can't be reached; its reload button closes it and calls back to reload.
 */
public class NoNetworkPopupWindow extends PopupWindow {

    public interface CallBack {
        void reload();
    }

    private CallBack callBack;

    public NoNetworkPopupWindow(View contentView, Activity activity) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        contentView.findViewById(R.id.tv_reload).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.reload();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
