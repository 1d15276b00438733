/*
 * Shows the about screen. onCreate binds the back arrow, the title and two text views, init fills
 * the title and the installed version, and data asks the server for the about text while a
 * progress dialog is up. refreshData runs the same request again. The text lands in aboutText only
 * when the reply code is "200" and a result is present; otherwise the server's message is toasted.
 */
package com.renrato.app_dbc1.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.SysGywmEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 关于我们 (from the settings): the app's name and version, and the about text from the server.
 */
public class ActivityAbout extends MyBaseActivity {

    private ImageView ivBack;
    private AppCompatTextView title;
    private TextView aboutVersion;
    private TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.title);
        aboutVersion = findViewById(R.id.about_version);
        aboutText = findViewById(R.id.about_text);
        init();
        data();
        // Runs after the views are bound, so the screen-adaptation pass scales the whole inflated
        // window.
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    private void init() {
        title.setText("关于我们");
        ivBack.setOnClickListener(v -> myFinish());
        try {
            // versionName is read from this app's own package info; a null name leaves the label
            // empty instead of printing "null".
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            aboutVersion.setText(version == null ? "" : "版本号 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            aboutVersion.setText("");
        }
    }

    private void data() {
        // The dialog opened here is closed in both onNext and onError.
        MyDialog.showProgressDialog(this);
        RetrofitService.sysGywm("app").subscribe(new Observer<SysGywmEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SysGywmEntity entity) {
                MyDialog.closeProgressDialog();
                // A missing result falls through to the toast just like a non-"200" code does,
                // e.g. code "200" with no result toasts result_msg.
                if ("200".equals(entity.getResult_code()) && entity.getResult() != null) {
                    aboutText.setText(entity.getResult().getData());
                } else {
                    Toast.makeText(ActivityAbout.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                // A NoNetworkException opens the base activity's network popup; any other error
                // shows its message as a long toast.
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void refreshData() {
        // Runs the request again, which reopens the progress dialog.
        data();
    }
}
