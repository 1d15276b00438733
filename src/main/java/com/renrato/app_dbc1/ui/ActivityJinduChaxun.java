/*
 * Screen where the user types an identifier and asks the server for its progress record through
 * RetrofitService.queryProgress. onCreate inflates the layout, wires the back and enter clicks,
 * and reads the saved token into auth, which every query sends along with the trimmed text. A
 * query shows a progress dialog and keeps its subscription in mDisposable so onDestroy can cancel
 * it. It routes the reply by result code: 200 opens ActivityProgressQueryResult, 505 sends the
 * user back to login, and any other code shows the server's message. refreshData repeats the same
 * query.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.ProgressQueryResultEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 进度查询
 */

public class ActivityJinduChaxun extends MyBaseActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private AppCompatTextView mEnterButton;
    private AppCompatTextView mTitle;
    private EditText mZhengshuID;
    private MyApplication myApplication;
    /**
     * Token read once in initData, which only onCreate calls; a token saved later is not seen
     * until the screen is created again.
     */
    private String auth = "";
    /**
     * Subscription of the most recent query; each new query overwrites it, so onDestroy can only
     * dispose the latest one.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jinduchaxun);
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTitle = findViewById(R.id.title);
        mTitle.setText("进度查询");
        mZhengshuID = findViewById(R.id.zhengshuID);
        mEnterButton = findViewById(R.id.enter_button);
        mEnterButton.setOnClickListener(this);
    }

    /**
     * 初始化
     */

    private void initData() {
        auth = PreferenceCache.getToken();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.enter_button:
                queryProgressInfo();
                break;
        }
    }

    /**
     * 进度查询
     */
    private void queryProgressInfo() {
        // Only onError and onComplete close this dialog, so it stays up until the stream ends
        // either way.
        MyDialog.showProgressDialog(this);
        // Read at click time and held as final so onNext can pass the same identifier to the
        // result screen; trim drops surrounding spaces before sending.
        final String slbh = mZhengshuID.getText().toString().trim();
        RetrofitService.queryProgress(slbh, auth).subscribe(new Observer<ProgressQueryResultEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull ProgressQueryResultEntity progressQueryResultEntity) {
                // A null result code passes the "200" and "505" tests and falls through to the
                // message toast.
                try {
                    //请求API成功。
                    if ("200".equals(progressQueryResultEntity.getResult_code())) {
                        ActivityProgressQueryResult.actionStart(ActivityJinduChaxun.this, progressQueryResultEntity, slbh);
                    } else if ("505".equals(progressQueryResultEntity.getResult_code())) {
                        Toast.makeText(ActivityJinduChaxun.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        // The screen finishes after opening login, so it is not left behind the
                        // login screen.
                        openActivity(ActivityLogin.class);
                        ActivityJinduChaxun.this.myFinish();
                        //其他错误
                    } else {
                        Toast.makeText(ActivityJinduChaxun.this, progressQueryResultEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e1) {
                    // Failures while routing the reply are only logged; the dialog is still closed
                    // by onComplete.
                    Log.e("test", "解析异常:" + e1.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                MyDialog.closeProgressDialog();
                // A missing network gets the base-class network popup instead of the generic
                // failure toast.
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong("查询失败!");
                }

            }

            @Override
            public void onComplete() {
                Logger.e("LogTAG", "onComolete");
                MyDialog.closeProgressDialog();
            }
        });
    }

    @Override
    public void refreshData() {
        // Re-runs the query with the current field text and the token loaded at creation.
        queryProgressInfo();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops callbacks reaching a destroyed activity; the null check covers a screen
        // closed before any query was started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
