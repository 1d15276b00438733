package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with a custom view (AlertUtil's view_toast) whose text can be changed later: setText writes into the
 * view's android.R.id.message TextView, which the platform's Toast.setText refuses for custom views on newer
 * Android versions.
 */
public class MyToast extends Toast {

    public MyToast(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence s) {
        TextView message = messageView();
        if (message != null) {
            message.setText(s);
        } else {
            super.setText(s);
        }
    }

    @Override
    public void setText(int resId) {
        TextView message = messageView();
        if (message != null) {
            message.setText(resId);
        } else {
            super.setText(resId);
        }
    }

    private TextView messageView() {
        View view = getView();
        return view == null ? null : (TextView) view.findViewById(android.R.id.message);
    }
}
