/*
 * Shows a list of service agent entries fetched from the server for the stored login token.
 * onCreate binds the views, reads the token, starts the request in rvData and then prepares the
 * list in init. The Observer fills ichiDatas and attaches the adapter on the first successful
 * response. The disposable captured on subscribe lets onDestroy cancel a pending request. The
 * progress dialog opened before the request is closed on completion, on error or on teardown.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.FuwudailiIchiAdapter;
import com.renrato.app_dbc1.bean.DailiIchiEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务代理的
 */

public class ActivityFuwudaili extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.dailiList_rv)
    RecyclerView dailiListRv;

    /**
     * Backing list for the adapter; it is created in init, and onNext appends each successful
     * response's data to it.
     */
    private List<DailiIchiEntity.ResultBean.DataBean> ichiDatas;
    private FuwudailiIchiAdapter ichiAdapter;
    /**
     * Login token sent with the request; it starts empty and is filled by token(), which onCreate
     * calls before rvData.
     */
    private String auth = "";
    private Disposable disposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwudaili_ichi);
        ButterKnife.bind(this);
        token();
        rvData();
        init();
    }


    private void token() {
        auth = PreferenceCache.getToken();
    }

    private void rvData() {
        // The dialog stays up until onComplete, onError or onDestroy closes it.
        MyDialog.showProgressDialog(this);
        RetrofitService.getDailiIchiList(auth)
                .subscribe(new Observer<DailiIchiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DailiIchiEntity dailiIchiEntity) {
                        // "200" loads the data, "505" sends the user back to login and closes this
                        // screen, and any other code shows the server's own message.
                        switch (dailiIchiEntity.getResult_code()) {
                            case "200":
                                ichiDatas.addAll(dailiIchiEntity.getResult().getData());
                                // The adapter is built once, on the first "200" response, around
                                // ichiDatas; later responses only add to that list.
                                if (ichiAdapter == null) {
                                    ichiAdapter = new FuwudailiIchiAdapter(ActivityFuwudaili.this, ichiDatas);
                                    dailiListRv.setAdapter(ichiAdapter);
                                }
                                break;
                            case "505":
                                Toast.makeText(ActivityFuwudaili.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityFuwudaili.this, dailiIchiEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                        Toast.makeText(ActivityFuwudaili.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        // RxJava does not call onComplete after onError, so the dialog has to be
                        // closed here as well.
                        MyDialog.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        MyDialog.closeProgressDialog();
                    }
                });

    }

    private void init() {
        title.setText("服务代理");
        ichiDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        dailiListRv.setLayoutManager(manager);

    }

    @Override
    protected void onDestroy() {
        // The request is cancelled and the dialog closed only while the subscription is not yet
        // disposed, so leaving mid-load does not leave the dialog showing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            MyDialog.closeProgressDialog();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
