/*
 * Shows the user-agreement text fetched from the server. onCreate binds the views and sets the
 * title, then starts the request under a progress dialog. A response with code "200" fills the
 * text view; any other code shows the server message in a toast. On error, the dialog closes and
 * either the network popup or the error text is shown. Subscriptions are collected in a
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.SysYyxyEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ActivityYYYakusoku extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.yakusoku_text)
    TextView yakusokuText;

    /**
     * Holds each request's subscription so onDestroy can cancel it. clear keeps the container
     * usable afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yakusoku);
        ButterKnife.bind(this);
        init();
        data();
    }

    private void init() {
        title.setText("用户协议");
    }

    private void data() {
        MyDialog.showProgressDialog(this);
        RetrofitService.sysYyxy()
                .subscribe(new Observer<SysYyxyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroy stop a late response
                        // from touching views after the activity is gone.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(SysYyxyEntity sysYyxyEntity) {
                        MyDialog.closeProgressDialog();
                        // Only the exact string "200" counts as success; any other code shows the
                        // server's result_msg instead of the agreement text.
                        if (sysYyxyEntity.getResult_code().equals("200")) {
                            yakusokuText.setText(sysYyxyEntity.getResult().getData());
                        } else {
                            Toast.makeText(ActivityYYYakusoku.this, sysYyxyEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("RLLOG", e.toString());
                        MyDialog.closeProgressDialog();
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
        // Repeats the request when the base activity asks for a refresh. Each call shows a new
        // progress dialog and adds another subscription to disposables.
        data();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the activity is torn down, so callbacks do not reach
        // released views.
        disposables.clear();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
