/*
 * Loads the list of business types with the saved token and shows them in the RecyclerView.
 * onCreate binds the views, sets up an empty list and the layout manager, then starts the request.
 * The list object is shared with the adapter, so each successful answer refills it in place.
 * refreshData runs the same request again, and each subscription is kept in disposables so
 * onDestroy can cancel a pending one.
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
import com.renrato.app_dbc1.adapter.WangshangyuyueTypeAdapter;
import com.renrato.app_dbc1.bean.YwlistEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约业务类型. Opened by ActivityWangshangyuyue for a result; a tapped row is returned by
 * WangshangyuyueTypeAdapter with result code 100 and the extras "yy_typeStr" / "yy_typeId".
 */
public class Wangshangyuyue_Type extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.yy_type_rv)
    RecyclerView rv;
    /**
     * The same list object the adapter holds; it is refilled, never replaced.
     */
    private List<YwlistEntity.ResultBean> datas;
    private WangshangyuyueTypeAdapter adapter;
    /**
     * Holds each request's subscription so onDestroy can cancel a pending one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangshangyuyue_type);
        ButterKnife.bind(this);
        init();
        rvData();
    }

    private void init() {
        title.setText("选择业务类型");
        datas = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void rvData() {
        // The dialog is closed by onError or onComplete, whichever ends the request.
        MyDialog.showProgressDialog(this);
        RetrofitService.ywlist(PreferenceCache.getToken()).subscribe(new Observer<YwlistEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(YwlistEntity ywlistEntity) {
                // The result code must be non-null, since a switch on a String calls its hashCode.
                switch (ywlistEntity.getResult_code()) {
                    case "200":
                        // Clearing first means a reload replaces the rows instead of appending
                        // them; a null result leaves the list empty.
                        datas.clear();
                        if (ywlistEntity.getResult() != null) {
                            datas.addAll(ywlistEntity.getResult());
                        }
                        // The adapter is made on the first success only; later loads just notify
                        // it.
                        if (adapter == null) {
                            adapter = new WangshangyuyueTypeAdapter(Wangshangyuyue_Type.this, datas);
                            rv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    // Code "505" means the login failed: the login screen opens and this one
                    // closes, and the dialog is closed when the request completes.
                    case "505":
                        Toast.makeText(Wangshangyuyue_Type.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(Wangshangyuyue_Type.this, ywlistEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                // No network shows the retry popup; any other error shows its message.
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
            }
        });
    }

    @Override
    public void refreshData() {
        rvData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps a late answer from touching this screen's views.
        disposables.dispose();
        super.onDestroy();
    }
}
