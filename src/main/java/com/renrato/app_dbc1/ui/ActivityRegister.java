/*
 * Shows a register chooser with a back arrow and two image buttons, gerenzhuce and qiyezhuce. A
 * single click handler switches on the view id. Each branch opens another screen and then calls
 * myFinish. Back leads to ActivityLogin, and the two buttons lead to ActivityGerenRegister and
 * ActivityQiyeRegister.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

public class ActivityRegister extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gerenzhuce)
    ImageView gerenzhuce;
    @BindView(R.id.qiyezhuce)
    ImageView qiyezhuce;
    @BindView(R.id.title)
    AppCompatTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        init();
    }

    /**
     * Only sets the title; the layout supplies everything else.
     */
    public void init(){
        title.setText("注册");
    }

    /**
     * All three ids share this handler. Back opens ActivityLogin instead of only closing, so
     * leaving here always shows the login screen.
     */
    @OnClick({R.id.iv_back, R.id.gerenzhuce, R.id.qiyezhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                openActivity(ActivityLogin.class);
                myFinish();
                break;
            case R.id.gerenzhuce:
                openActivity(ActivityGerenRegister.class);
                myFinish();
                break;
            case R.id.qiyezhuce:
                openActivity(ActivityQiyeRegister.class);
                myFinish();
                break;
        }
    }
}
