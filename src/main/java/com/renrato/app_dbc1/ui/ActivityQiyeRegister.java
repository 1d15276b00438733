/*
 * Registration form screen whose view fields are bound by ButterKnife in onCreate and whose clicks
 * all arrive in onViewClicked, which branches on the clicked view's id. The back icon handles
 * navigation explicitly: it opens ActivityRegister and then closes this screen.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

public class ActivityQiyeRegister extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.jigou_type_edittext)
    AppCompatEditText jigouTypeEdittext;
    @BindView(R.id.jigou_name_edittext)
    AppCompatEditText jigouNameEdittext;
    @BindView(R.id.jigou_code_edittext)
    AppCompatEditText jigouCodeEdittext;
    @BindView(R.id.phone_num_edittext)
    AppCompatEditText phoneNumEdittext;
    @BindView(R.id.yzm_edittext)
    AppCompatEditText yzmEdittext;
    @BindView(R.id.hqyzm_btn)
    TextView hqyzmBtn;
    @BindView(R.id.dlmm_edittext)
    AppCompatEditText dlmmEdittext;
    @BindView(R.id.qrmm_edittext)
    AppCompatEditText qrmmEdittext;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiye_register);
        // Binding must follow setContentView, because ButterKnife.bind(this) builds
        // ActivityQiyeRegister_ViewBinding, which looks views up in the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Each id listed here gets its own debounced listener in the binding class, and all of them
     * call this one method with the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.jigou_type_edittext, R.id.jigou_name_edittext, R.id.jigou_code_edittext, R.id.phone_num_edittext, R.id.yzm_edittext, R.id.hqyzm_btn, R.id.dlmm_edittext, R.id.qrmm_edittext, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                openActivity(ActivityRegister.class);
                myFinish();
                break;
            case R.id.jigou_type_edittext:
                break;
            case R.id.jigou_name_edittext:
                break;
            case R.id.jigou_code_edittext:
                break;
            case R.id.phone_num_edittext:
                break;
            case R.id.yzm_edittext:
                break;
            case R.id.hqyzm_btn:
                break;
            case R.id.dlmm_edittext:
                break;
            case R.id.qrmm_edittext:
                break;
            case R.id.enter_button:
                break;
        }
    }
}
