/*
 * A password recovery screen with fields for phone number, SMS code, new password and
 * confirmation. Focus listeners and text watchers keep three flags, phoneSwitch, dlmmSwitch and
 * qrmmSwitch, up to date as the user types. The getCode button requests an SMS code for the phone
 * number only when phoneSwitch is set, and starts a 60-second countdown on the button when the
 * reply code is "200". The enter button needs all three flags and an isLegalPass check before it
 * sends the code, phone and password to savePwd. Every subscription goes into disposables, and
 * onDestroy clears them.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.FindPassEntity;
import com.renrato.app_dbc1.bean.YZMEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.TimeCount;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ActivityFindPass extends MyBaseActivity {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.title)
  AppCompatTextView title;
  @BindView(R.id.phone_num_edittext)
  AppCompatEditText phoneNumEdittext;
  @BindView(R.id.yzm_edittext)
  AppCompatEditText yzmEdittext;
  @BindView(R.id.dlmm_edittext)
  AppCompatEditText dlmmEdittext;
  @BindView(R.id.qrmm_edittext)
  AppCompatEditText qrmmEdittext;
  @BindView(R.id.enter_button)
  AppCompatTextView enterButton;
  @BindView(R.id.getCode)
  TextView getCode;
  /**
   * Built in init over the getCode view; it is started only after a successful code request.
   */
  private TimeCount time;
  private YZMEntity yzmEntity;
  private FindPassEntity findPassEntitiy;
  /**
   * onSubscribe adds each request's Disposable here, so onDestroy can cancel replies that are
   * still pending.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  private String yzmType;
  private String mobile;
  private String auth;
  /**
   * Filled from the form only when the enter button passes the flag check.
   */
  private String newPassword,captch;
  /**
   * Set by the phone watcher: true only when the field holds exactly 11 characters.
   */
  private boolean phoneSwitch;
  /**
   * Set true by the password watcher for a length from 6 to 16, and set false on focus loss when
   * the field is shorter than 6.
   */
  private boolean dlmmSwitch;
  /**
   * True when the confirmation text equals the new password; both password watchers and the
   * confirmation's focus listener update it.
   */
  private boolean qrmmSwitch;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_findpass);
    // Binding must follow setContentView, and init and data must follow binding, because they use
    // title, getCode and the edit texts.
    ButterKnife.bind(this);
    init();
    data();
  }

  @Override
  protected void onDestroy() {
    // Clearing before super stops pending replies from showing toasts or opening activities after
    // the screen is gone.
    disposables.clear();
    super.onDestroy();
  }

  public void init() {
    title.setText("找回密码");
    // Counts 60000 ms in steps of 1000 ms, which is 60 ticks, and is tied to the getCode text
    // view.
    time = new TimeCount(getCode, 60000, 1000);
  }

  public void data() {
    // Focus is used only for feedback: gaining focus resets the text colour to black, and losing
    // it with a bad length shows a toast and red text. phoneSwitch is not changed here.
    phoneNumEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          phoneNumEdittext.setTextColor(getResources().getColor(R.color.black));
        } else {
          // For example, "12345" has 5 characters and fails; only a length of exactly 11 passes.
          if (phoneNumEdittext.getText().toString().equals("") || phoneNumEdittext.getText().toString().length() != 11) {
            Toast.makeText(ActivityFindPass.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            phoneNumEdittext.setTextColor(getResources().getColor(R.color.red));
          }
        }
      }
    });
    phoneNumEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty string clears phoneSwitch. Otherwise the flag is true exactly
        // when the length is 11.
        if (!"".equals(s.toString())) {
          if (phoneNumEdittext.getText().toString().length() == 11) {
            phoneSwitch = true;
          } else {
            phoneSwitch = false;
          }
        } else {
          phoneSwitch = false;
        }
      }

      @Override
      public void afterTextChanged(Editable seditable) {

      }
    });
    dlmmEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          dlmmEdittext.setTextColor(getResources().getColor(R.color.black));
        } else {
          // Only the lower bound is checked on focus loss. A text longer than 16 characters
          // already has the flag cleared by the watcher.
          if (dlmmEdittext.getText().toString().equals("") || dlmmEdittext.getText().length() < 6) {
            Toast.makeText(ActivityFindPass.this, "最小密码长度应大于6小于16", Toast.LENGTH_SHORT).show();
            dlmmEdittext.setTextColor(getResources().getColor(R.color.red));
            dlmmSwitch = false;
          }
        }
      }
    });
    dlmmEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!"".equals(s.toString())) {
          // A length of 5 gives false, 6 and 16 give true, and 17 gives false.
          if (dlmmEdittext.getText().length() >= 6 && dlmmEdittext.getText().length() <= 16) {
            dlmmSwitch = true;
          } else {
            dlmmSwitch = false;
          }
        }
        // Each change to the new password also rechecks the confirmation, so editing the first
        // field after confirming clears qrmmSwitch until the two match again.
        qrmmSwitch = !"".equals(s.toString()) && qrmmEdittext.getText().toString().equals(dlmmEdittext.getText().toString());
      }

      @Override
      public void afterTextChanged(Editable seditable) {

      }
    });
    qrmmEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          qrmmEdittext.setTextColor(getResources().getColor(R.color.black));
        } else {
          // Too short clears the flag; otherwise a mismatch clears it. A match does not set it
          // true here, because that is left to the watchers.
          if (qrmmEdittext.getText().toString().equals("") || qrmmEdittext.getText().length() < 6) {
            qrmmSwitch = false;
            Toast.makeText(ActivityFindPass.this, "最小密码长度应大于6", Toast.LENGTH_SHORT).show();
            qrmmEdittext.setTextColor(getResources().getColor(R.color.red));
          } else {
            if (!qrmmEdittext.getText().toString().equals(dlmmEdittext.getText().toString())) {
              Toast.makeText(ActivityFindPass.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
              qrmmSwitch = false;
            }
          }

        }
      }
    });
    qrmmEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit that leaves the confirmation empty does not change the flag in this watcher.
        if (!"".equals(s.toString())) {
          if (qrmmEdittext.getText().toString().equals(dlmmEdittext.getText().toString())) {
            qrmmSwitch = true;
          } else {
            qrmmSwitch = false;
          }
        }
      }

      @Override
      public void afterTextChanged(Editable seditable) {

      }
    });
  }

  @OnClick({R.id.iv_back,R.id.getCode,  R.id.enter_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Back always returns to the login screen and closes this one.
      case R.id.iv_back:
        openActivity(ActivityLogin.class);
        myFinish();
        break;
      case R.id.getCode:
        // The type "2" is sent with the trimmed phone number and the cached token.
        yzmType = "2";
        if (phoneSwitch) {
          mobile = phoneNumEdittext.getText().toString().trim();
          auth = PreferenceCache.getToken();
          RetrofitService.sendMAS(yzmType, mobile,auth).subscribe(new Observer<YZMEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
              disposables.add(d);
            }

            @Override
            public void onNext(@NonNull YZMEntity entity) {
              yzmEntity = entity;
              // "200" shows the server message and starts the countdown, "500" shows the message
              // only, and "505" sends the user back to login. Other codes show nothing.
              if (yzmEntity.getResult_code().equals("200")) {
                Toast.makeText(ActivityFindPass.this, yzmEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                time.start();
              }
              if (yzmEntity.getResult_code().equals("500")) {
                Toast.makeText(ActivityFindPass.this, yzmEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
              }
              if (entity.getResult_code().equals("505")) {
                Toast.makeText(ActivityFindPass.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                openActivity(ActivityLogin.class);
                myFinish();
              }
            }

            @Override
            public void onError(@NonNull Throwable e) {
              Logger.e("LogTAG", "loginError: " + e.getMessage());
              // The progress dialog is closed on both error and completion, so either way of
              // ending the request dismisses it.
              MyDialog.closeProgressDialog();
              Toast.makeText(ActivityFindPass.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
              Logger.e("LogTAG", "onComolete");
              MyDialog.closeProgressDialog();
            }
          });
        } else {
          Toast.makeText(ActivityFindPass.this, "手机号不正确", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.enter_button:
        // All three flags must be true. The SMS code field has no flag, so an empty code is still
        // sent.
        if (!phoneSwitch || !dlmmSwitch || !qrmmSwitch) {
          Toast.makeText(ActivityFindPass.this, "信息填写有误", Toast.LENGTH_SHORT).show();
        } else {
          mobile = phoneNumEdittext.getText().toString().trim();//电话号码
          // The password is read from the confirm field and trimmed. qrmmSwitch being true means
          // it matched the first field when either password field last changed.
          newPassword = qrmmEdittext.getText().toString().trim();//密码
          captch = yzmEdittext.getText().toString().trim();
          // A password that fails isLegalPass only shows the toast, and no request is made.
          if(!isLegalPass(newPassword)){
            Toast.makeText(ActivityFindPass.this, "输入的密码必须是8-16位其中必须包含小写字母与数字", Toast.LENGTH_SHORT).show();
            MyDialog.closeProgressDialog();
          }else{
            RetrofitService.savePwd(captch, mobile,newPassword).subscribe(new Observer<FindPassEntity>() {

              @Override
              public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
              }

              @Override
              public void onNext(@NonNull FindPassEntity entity) {
                findPassEntitiy = entity;
                // On "200" the server message is shown and the user goes to login. "505" takes the
                // same route with a fixed message, and "500" only shows the message.
                if (findPassEntitiy.getResult_code().equals("200")) {
                  Toast.makeText(ActivityFindPass.this, findPassEntitiy.getResult_msg(), Toast.LENGTH_SHORT).show();
                  openActivity(ActivityLogin.class);
                  myFinish();
                }
                if (findPassEntitiy.getResult_code().equals("500")) {
                  Toast.makeText(ActivityFindPass.this, findPassEntitiy.getResult_msg(), Toast.LENGTH_SHORT).show();
                }
                if (entity.getResult_code().equals("505")) {
                  Toast.makeText(ActivityFindPass.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                  openActivity(ActivityLogin.class);
                  myFinish();
                }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                // A failed request only logs and shows the exception message; the user stays on
                // the screen to try again.
                Logger.e("LogTAG", "loginError: " + e.getMessage());
                Toast.makeText(ActivityFindPass.this, e.getMessage(), Toast.LENGTH_SHORT).show();
              }

              @Override
              public void onComplete() {
                Logger.e("LogTAG", "onComolete");
              }
            });
          }

        }
        break;
    }
  }
}
