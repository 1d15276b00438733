/*
 * Lets a signed-in user change their password. Each of the three edit fields is checked as the
 * user types and when it loses focus. The confirm button sends the old and new values, with the
 * cached token, through RetrofitService.updatePwd. Text watchers and focus listeners share three
 * boolean flags that the click handler reads, so a request goes out only when all three are true
 * and the two new-password fields match. The server's result code decides whether the screen
 * returns to settings, stays with a message or sends the user to login.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.ChangePassEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ActivityChangePass extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.old_pass)
    AppCompatEditText oldPass;
    @BindView(R.id.new_pass)
    AppCompatEditText newPass;
    @BindView(R.id.enter_pass_again)
    AppCompatEditText enterPassAgain;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;

    /**
     * Each flag becomes true only in its field's text watcher. Losing focus with a short value
     * resets it to false. Clearing the old password field to empty resets its flag; clearing the
     * other fields leaves their flags as they were.
     */
    private boolean oldPassSwitch = false;//原始密码
    private boolean newPassSwitch = false;//重置密码
    private boolean mouikkaiPassSwitch = false;//再次密码

    /**
     * Trimmed copies of the old and confirm-field values, taken only at submit time; the length
     * flags were set on the untrimmed text.
     */
    private String oldpass, newpass;
    private String auth;
    /**
     * Holds the last response from updatePwd; it is set in onNext before its result code is read.
     */
    private ChangePassEntity changePassEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        // init and data run after ButterKnife.bind because both touch view fields that are null
        // until binding.
        init();
        data();
    }

    @Override
    public void refreshData() {
    }

    public void init(){
        title.setText("修改密码");
    }

    /**
     * Attaches a focus listener and a text watcher to each of the three fields. Watchers raise and
     * lower the flags, while focus listeners only lower them and recolor the text: black on
     * gaining focus, red when a short value is left behind.
     */
    public void data(){
        oldPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    oldPass.setTextColor(getResources().getColor(R.color.black));
                }else if (oldPass.getText().toString().equals("")||oldPass.getText().length() < 6){
                    //判断密码可用长度
                    Toast.makeText(ActivityChangePass.this, "最小密码长度应大于6小于16", Toast.LENGTH_SHORT).show();
                    // Only the lower bound is checked on focus loss, so a 17-character value gets
                    // no toast or red text here; its flag is already false from the watcher.
                    oldPass.setTextColor(getResources().getColor(R.color.red));
                    oldPassSwitch = false;
                }
            }
        });

        oldPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s.toString())) {
                    // Length counts characters. For example, "abc12" (5) leaves the flag false,
                    // "abc123" (6) up to 16 characters sets it true, and 17 characters sets it
                    // false again.
                    if (oldPass.getText().length() >= 6&&oldPass.getText().length() <= 16) {
                        oldPassSwitch = true;
                    }else {
                        oldPassSwitch = false;
                    }
                } else {
                    oldPassSwitch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newPass.setTextColor(getResources().getColor(R.color.black));
                }else if (newPass.getText().toString().equals("")||newPass.getText().length() < 6){
                    //判断密码可用长度
                    Toast.makeText(ActivityChangePass.this, "最小密码长度应大于6小于16", Toast.LENGTH_SHORT).show();
                    newPass.setTextColor(getResources().getColor(R.color.red));
                    newPassSwitch = false;
                }
            }
        });
        // This flag reflects length only; whether the confirm field matches is tracked by
        // mouikkaiPassSwitch and checked again on submit.
        newPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s.toString())) {
                    if (newPass.getText().length() >= 6&&newPass.getText().length() <= 16) {
                        newPassSwitch = true;
                    }else {
                        newPassSwitch = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        enterPassAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    enterPassAgain.setTextColor(getResources().getColor(R.color.black));
                }else if (enterPassAgain.getText().toString().equals("")||enterPassAgain.getText().length() < 6){
                    //判断密码可用长度
                    mouikkaiPassSwitch = false;
                    Toast.makeText(ActivityChangePass.this, "最小密码长度应大于6", Toast.LENGTH_SHORT).show();
                    enterPassAgain.setTextColor(getResources().getColor(R.color.red));
                }else if (!enterPassAgain.getText().toString().equals(newPass.getText().toString())){
                    //判断两次密码是否一致
                    Toast.makeText(ActivityChangePass.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    // A mismatch on focus loss lowers the flag but, unlike the short-value branch,
                    // leaves the text color unchanged.
                    mouikkaiPassSwitch = false;
                }
            }
        });
        enterPassAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s.toString())) {
                    // The match is checked only when this field changes. Editing newPass
                    // afterwards does not update this flag, which is why the click handler
                    // compares the two fields again.
                    if (enterPassAgain.getText().toString().equals(newPass.getText().toString())) {
                        mouikkaiPassSwitch = true;
                    }else {
                        mouikkaiPassSwitch = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The binding class wires both the back button and the confirm button to this handler, which
     * tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Opens the settings screen, then closes this one.
                openActivity(ActivitySetting.class);
                myFinish();
                break;
            case R.id.enter_button:
                // The progress dialog opens before any validation, so each branch that stops early
                // has to close it itself.
                MyDialog.showProgressDialog(this);
                // The direct string comparison repeats the match test because mouikkaiPassSwitch
                // can be stale after newPass was edited.
                if (oldPassSwitch&&newPassSwitch&&mouikkaiPassSwitch
                        &&enterPassAgain.getText().toString().equals(newPass.getText().toString())){

                    oldpass = oldPass.getText().toString().trim();
                    // The new password is read from the confirm field; the check above made it
                    // equal to newPass before trimming.
                    newpass = enterPassAgain.getText().toString().trim();
                    auth = PreferenceCache.getToken();
                    // isLegalPass applies its own rule on top of the 6 to 16 length flags. On
                    // failure it shows a message, closes the dialog and sends nothing.
                    if (!isLegalPass(newpass)){
                        Toast.makeText(this, "输入的密码必须是8-16位其中必须包含小写字母与数字", Toast.LENGTH_SHORT).show();
                        MyDialog.closeProgressDialog();
                        return;
                    }
                    RetrofitService.updatePwd(oldpass, newpass, auth)
                            .subscribe(new Observer<ChangePassEntity>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull ChangePassEntity entity) {
                                    changePassEntity = entity;
                                    // The three code checks are separate ifs, not else-ifs, so a
                                    // code matching none of them shows nothing and leaves closing
                                    // the dialog to onComplete.
                                    if (changePassEntity.getResult_code().equals("200")) {
                                        Toast.makeText(ActivityChangePass.this, changePassEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                        // Code 200 shows the server message, then returns to
                                        // settings and finishes this screen.
                                        openActivity(ActivitySetting.class);
                                        myFinish();
                                    }
                                    if (changePassEntity.getResult_code().equals("500")) {
                                        Toast.makeText(ActivityChangePass.this, changePassEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                    }
                                    // Code 505 shows a fixed message instead of the server's and
                                    // routes to the login screen.
                                    if (entity.getResult_code().equals("505")) {
                                        Toast.makeText(ActivityChangePass.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                        openActivity(ActivityLogin.class);
                                        myFinish();
                                    }

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Logger.e("LogTAG", "loginError: " + e.getMessage());
                                    MyDialog.closeProgressDialog();
                                    // The error message is toasted first. A NoNetworkException
                                    // then opens the network error popup, and any other error
                                    // shows the message again through MToast.showLong.
                                    Toast.makeText(ActivityChangePass.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    if (e instanceof NoNetworkException) {
                                        showNetWorkErrorPopup();
                                    } else {
                                        MToast.showLong(e.getMessage());
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    Logger.e("LogTAG", "onComolete");
                                    // Closes the dialog after a stream that ended without error;
                                    // onError closes it on the failure path.
                                    MyDialog.closeProgressDialog();

                                }
                            });
                }else {
                    // At least one field flag is false or the two new passwords differ, so no
                    // request is sent.
                    Toast.makeText(this, "信息填写有误", Toast.LENGTH_SHORT).show();
                    MyDialog.closeProgressDialog();
                }

                break;
        }
    }
}
