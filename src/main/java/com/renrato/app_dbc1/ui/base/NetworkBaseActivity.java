/*
 * Base activity with shared helpers for screens that load data over the network. The dialog field
 * is created on the first showProgressDialog call and afterwards only shown or dismissed. The
 * no-network popup's retry calls the refreshData hook. The login and certification prompts pass
 * the class to open next as an intent extra. Every touch goes through dispatchTouchEvent, where a
 * press outside the focused EditText hides the soft keyboard before normal dispatch goes on.
 */
package com.renrato.app_dbc1.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.NoNetworkPopupWindow;
import com.renrato.app_dbc1.ui.ActivityCertification;
import com.renrato.app_dbc1.ui.ActivityLogin;

/**
 * 具备网络处理的 Activity 基类
 */

public class NetworkBaseActivity extends AppCompatActivity {

    /**
     * Null until the first showProgressDialog call and then reused for the activity's life.
     */
    public MaterialDialog dialog;

    /**
     * 显示加载框
     */
    public void showProgressDialog(String content) {
        // Only the first call sets the message: later calls re-show the same dialog, so
        // showProgressDialog("A") then showProgressDialog("B") still shows A. progress(true, 0)
        // makes it an indeterminate spinner.
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .content(content)
                    .progress(true, 0)
                    .canceledOnTouchOutside(false)
                    .show();
        } else {
            dialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden, so callers can call
        // it unconditionally.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示无网络错误的弹框
     */
    public void showNetWorkErrorPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_no_network, null);
        // A new layout and popup are built on every call, centered over the decor view. The
        // popup's retry callback calls refreshData, which is empty unless a subclass overrides it.
        NoNetworkPopupWindow popupWidow = new NoNetworkPopupWindow(contentView, this);
        //显示在指定位置
        popupWidow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //设置加载数据的回调方法
        popupWidow.setCallBack(() -> refreshData());
    }

    /**
     * 跳去登录时的弹框
     */
    public void showLoginDailog(final Activity activity, final Class<?> nextClass) {
        // Without an activity to host the dialog, the call does nothing; the certification prompt
        // does the same.
        if (activity == null) {
            return;
        }
        // The dialog is shown on the given activity, but startActivity and finish() in the
        // positive action run on this one. nextClass travels as a Serializable extra under
        // "nextClass".
        new MaterialDialog.Builder(activity)
                .content("您还未登陆，是否去登陆？")
                .positiveText("登录")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.orange))
                .negativeColor(getResources().getColor(R.color.orange))
                .onPositive((MaterialDialog materialDialog, DialogAction dialogAction) -> {
                    Intent intent = new Intent(activity, ActivityLogin.class);
                    intent.putExtra("nextClass", nextClass);
                    startActivity(intent);
                    // finish() takes this activity off the back stack, so backing out of login
                    // does not return here.
                    finish();
                })
                .onNegative((MaterialDialog materialDialog, DialogAction dialogAction) -> materialDialog.dismiss())
                .show();
    }

    /**
     * 未认证时的弹框
     */
    public void showIsauthDailog(final Activity activity, final Class<?> nextClass) {
        if (activity == null) {
            return;
        }
        // Opens ActivityCertification instead of login and does not call finish(), so this
        // activity stays underneath.
        new MaterialDialog.Builder(activity)
                .content("您还未认证，是否去认证")
                .positiveText("认证")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.orange))
                .negativeColor(getResources().getColor(R.color.orange))
                .onPositive((MaterialDialog materialDialog, DialogAction dialogAction) -> {
                    Intent intent = new Intent(activity, ActivityCertification.class);
                    intent.putExtra("nextClass", nextClass);
                    startActivity(intent);
                })
                .onNegative((MaterialDialog materialDialog, DialogAction dialogAction) -> materialDialog.dismiss())
                .show();
    }

    /**
     * Hook for the no-network popup's retry; empty here.
     */
    public void refreshData() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the EditText and ends outside
        // it keeps the keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//getCurrentFocus返回当前获得焦点的控件
            //判断当前是否点击到EditText以外的控件
            if (isShouldHideKeyboard(v, ev)) {
                // isShouldHideKeyboard returns true only for a non-null EditText, so v is not null
                // here.
                hideKeyboard(v.getWindowToken());//调用方法判断是否需要隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);//必不可少，否则整个界面无所有控件点击事件
    }

    //判断当前点击的位置是否在EditText以外
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {//判断是EditText则进入
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict. With the field at left 40, top 200, width 600 and height
            // 100, the inside box is 40<x<640 and 200<y<300. A touch at (100, 350) returns true,
            // and so does one exactly on the edge x = 40.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED. Focus is
            // not cleared, so the EditText stays focused.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
