/*
 * Loads a text from the server through RetrofitService.sysXypz and shows it under a fixed title.
 * onCreate binds the views, sets the title and starts the request. data opens a progress dialog
 * and subscribes; a response either fills the text view or toasts the server message. An error
 * closes the dialog and shows either the network error popup or a long toast. refreshData repeats
 * the request.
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
import com.renrato.app_dbc1.bean.SysXypzEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityRLYakuSoku extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.yakusoku_text)
    TextView yakusokuText;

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


    /**
     * The progress dialog opened here is closed in onNext and in onError.
     */
    private void data() {
        MyDialog.showProgressDialog(ActivityRLYakuSoku.this);
        RetrofitService.sysXypz().subscribe(new Observer<SysXypzEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SysXypzEntity sysXypzEntity) {
                MyDialog.closeProgressDialog();
                // Only a result code of exactly "200" counts as success; any other code shows the
                // server's result message instead of the text.
                if (sysXypzEntity.getResult_code().equals("200")){
                yakusokuText.setText(sysXypzEntity.getResult().getData());
            }else {
                    Toast.makeText(ActivityRLYakuSoku.this,sysXypzEntity.getResult_msg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("RLLOG",e.toString());
                MyDialog.closeProgressDialog();
                // A NoNetworkException is shown with the base activity's network error popup; any
                // other failure is shown as a long toast of its message.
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

    /**
     * Repeats the whole load, including opening a new progress dialog.
     */
    @Override
    public void refreshData() {
        data();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
