/*
 * Login screen whose fields and clicks are wired by ButterKnife. The enter button trims the typed
 * name and password, saves the name so init can prefill it next time, and hands both to intentMain
 * from the base activity; refreshData repeats that call with the last values. Other clicks open
 * the find-password or registration screen and close this one. enter_button2 clears the stored
 * auth flag, token and user info, logs out of the IM service and returns to MainActivity. The back
 * key is swallowed, so the screen is left only through these buttons.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.ui.im.business.LoginBusiness;
import com.renrato.app_dbc1.utils.ClearEditText;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.tencent.imsdk.TIMCallBack;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class ActivityLogin extends MyBaseActivity {


    @BindView(R.id.user) ClearEditText user;
    @BindView(R.id.pass) ClearEditText pass;
    @BindView(R.id.enter_button) AppCompatTextView enterButton;
    @BindView(R.id.find_pass_txt) TextView findPassTxt;
    @BindView(R.id.user_register_txt) TextView userRegisterTxt;
    @BindView(R.id.enter_button2) AppCompatTextView enterButton2;
    private String username = "";
    private String password = "";
    private int checkCount = 0;
    private Class nextClass;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        init();
        ScreenAdapterTools.getInstance().reset(this);
        // Screen adaptation runs after binding, over the whole decor view.
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    public void init() {
        // Screen passed by the caller under the nextClass extra; null when the caller set none.
        nextClass = (Class) getIntent().getSerializableExtra("nextClass");
        myApplication=(MyApplication)getApplication();
        if (!TextUtils.isEmpty(PreferenceCache.getUsername())) {
            user.setText(PreferenceCache.getUsername());
        }
    }

    @OnClick({R.id.enter_button, R.id.find_pass_txt, R.id.user_register_txt
            ,R.id.enter_button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter_button:
                username = user.getText().toString().trim();
                password = pass.getText().toString().trim();
                // The name is saved before the login attempt, so it is prefilled next time even if
                // that attempt fails.
                PreferenceCache.putUsername(username);
                intentMain(username, password, this);
                break;
            case R.id.find_pass_txt:
                openActivity(ActivityFindPass.class);
                myFinish();
                break;
            case R.id.user_protocol:
                openActivity(ActivityRLYakuSoku.class);
                break;
            case R.id.user_register_txt:
                openActivity(ActivityGerenRegister.class);
                myFinish();
                break;
            case R.id.enter_button2:
                // Local session data is cleared first, so MainActivity opens without a token no
                // matter how the IM logout turns out.
                PreferenceCache.removeIsauth();
                PreferenceCache.removeToken();
                PreferenceCache.removeMyUserInfo();
                // Logout does not block: the screen switches to MainActivity right away, and only
                // a failure reports back, as a toast of the error text.
                LoginBusiness.logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(ActivityLogin.this,s,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                openActivity(MainActivity.class);
                myFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        intentMain(username, password, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the back key as handled, so it neither finishes this screen nor
            // reaches the base class.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
