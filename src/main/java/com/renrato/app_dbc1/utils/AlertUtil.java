/*
 * Shows messages as toasts built from the view_toast layout and centered vertically. The
 * two-argument overloads share one static toast: the first call inflates and configures its view,
 * and later calls only swap the text. The three-argument overloads build a fresh toast on each
 * call with the caller's duration and never touch the shared one.
 */
package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrato.app_dbc1.R;

public class AlertUtil {
    /**
     * Created on the first two-argument call and kept for the life of the process, along with the
     * Context passed on that first call. Contexts passed on later calls are not used for it.
     */
    private static Toast mToast;

    /**
     * 在默认的时间内显示Toast信息
     *
     * @param context 上下文参数
     * @param msg     要提示的消息
     */
    public static void t(Context context, String msg) {
        // Only the first call inflates the layout and sets gravity, so the duration stays fixed at
        // LENGTH_SHORT for every later message.
        if (mToast == null) {
            mToast = new MyToast(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_toast, null);
            ((TextView) view.findViewById(android.R.id.message)).setText(msg);
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            // Later calls change only the text of the kept view through Toast.setText. Gravity and
            // duration stay as they were first set.
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Same flow as the String overload, except that msg is a string resource id, resolved by
     * TextView.setText(int) and Toast.setText(int).
     */
    public static void t(Context context, int msg) {
        if (mToast == null) {
            mToast = new MyToast(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_toast, null);
            ((TextView) view.findViewById(android.R.id.message)).setText(msg);
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Builds a new toast on every call, so mDuration applies only to this message. Here msg is a
     * string resource id.
     */
    public static void t(Context context, int msg, int mDuration) {
            Toast aToast = new MyToast(context);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.view_toast, null);
            ((TextView) view.findViewById(android.R.id.message)).setText(msg);
            aToast.setView(view);
            aToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            aToast.setDuration(mDuration);
        aToast.show();
    }

    /**
     * String counterpart of the overload above. It is also uncached, so each call inflates its own
     * toast.
     */
    public static void t(Context context, String msg, int mDuration) {
        Toast aToast = new MyToast(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_toast, null);
        ((TextView) view.findViewById(android.R.id.message)).setText(msg);
        aToast.setView(view);
        aToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        aToast.setDuration(mDuration);
        aToast.show();
    }
}
