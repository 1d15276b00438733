/*
 * Registers a new user from a phone number, a verification code and a password typed twice. Focus
 * and text listeners keep three flags in step with the phone and password fields, and
 * onViewClicked uses those flags to decide whether a click may go ahead. The code button starts a
 * countdown on getCode and calls RetrofitService.sendMAS. The enter button sends mobile, password
 * and code through RetrofitService.register, and a 200 reply with the agreement still ticked leads
 * on to readAgreement, whose own 200 reply passes mobile and password to intentMain. Each reply is
 * handled in an Observer callback, and a 505 code from sendMAS or readAgreement sends the user
 * back to ActivityLogin.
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
import com.renrato.app_dbc1.bean.LoginEntity;
import com.renrato.app_dbc1.bean.ReadAgreementEntity;
import com.renrato.app_dbc1.bean.RegistEntity;
import com.renrato.app_dbc1.bean.YZMEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.TimeCount;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Registration screen. Submit is allowed only when the three field flags below are all true. The
 * agreement checkbox is checked before the register request is sent.
 */
public class ActivityGerenRegister extends MyBaseActivity {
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
    @BindView(R.id.check_protocol)
    ImageView checkProtocol;
    @BindView(R.id.user_protocol)
    TextView userProtocol;
    @BindView(R.id.getCode)
    TextView getCode;


    /**
     * Only the phone watcher sets this, when the text is exactly 11 characters long; the focus
     * listener can clear it but never sets it.
     */
    private boolean phoneNumSwitch = false;
    /**
     * Set by the password watcher from the 8-to-16 length rule, and cleared by the focus listener
     * when fewer than 8 characters are left on blur.
     */
    private boolean dlmmSwitch = false;
    /**
     * True when the confirm field is non-empty and equals the password field; both the confirm
     * watcher and the password watcher recompute it, so editing either field keeps it current.
     */
    private boolean qrmmSwitch = false;

    /**
     * Trimmed copies of the field text, taken at submit time or code-request time; readAgreement
     * later passes mobile and password on, so both must be set before it runs.
     */
    private String mobile = "", password = "", captch = "";
    /**
     * Agreement checkbox state, 1 for ticked and 0 for not; it starts unticked and only
     * check_protocol clicks change it.
     */
    private int checkCount = 0;

    private TimeCount getCodetime;
    private RegistEntity registEntity;
    private MyApplication myApplication;


    /**
     * auth is filled from PreferenceCache in init and sent with both the code request and the
     * agreement request.
     */
    private String auth = "", device_id = "";
    /**
     * The first argument of the readAgreement request; REGISTER_READ_DEVICE is the second.
     */
    private String REGISTER_READ_AGREEMENT = "0";//默认值
    private String REGISTER_READ_DEVICE = "1";

    private String yzmType;
    private YZMEntity yzmEntity;

    private LoginEntity loginEntity;
    private String no;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geren_register);
        // Binding fills the @BindView fields, so init and data must run after it because both use
        // those views.
        ButterKnife.bind(this);
        yakusoku();
        init();
        data();
    }

    public void init() {
        title.setText("个人注册");
        // Built with the getCode view and the arguments 60000 and 1000; it is only started from
        // the getCode click.
        getCodetime = new TimeCount(getCode, 60000, 1000);
        // The token is read once, at creation, so auth keeps the value present at that point for
        // every later request.
        auth = PreferenceCache.getToken();
    }

    public void data() {
        // On leaving the phone field the text is checked: it turns black while editing, and turns
        // red with a toast when the value fails.
        phoneNumEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneNumEdittext.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // Example: leaving the field with 10 digits shows the toast, turns the text
                    // red and clears phoneNumSwitch; with 11 characters the flag stays as the
                    // watcher set it.
                    if (phoneNumEdittext.getText().toString().equals("") || phoneNumEdittext.getText().toString().length() != 11) {
                        phoneNumSwitch = false;
                        Toast.makeText(ActivityGerenRegister.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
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
                // Empty text clears the flag.
                if (!"".equals(s.toString())) {
                    // Only the length is tested here: 11 characters set the flag, while 10 or 12
                    // clear it.
                    if (phoneNumEdittext.getText().toString().length() == 11) {
                        phoneNumSwitch = true;
                    } else {
                        phoneNumSwitch = false;
                    }
                } else {
                    phoneNumSwitch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        qrmmEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    qrmmEdittext.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // Leaving the confirm field with fewer than 6 characters, or with text that
                    // differs from the password field, shows a toast and clears qrmmSwitch; only
                    // the short case also turns the text red.
                    if (qrmmEdittext.getText().toString().equals("") || qrmmEdittext.getText().length() < 6) {
                        qrmmSwitch = false;
                        Toast.makeText(ActivityGerenRegister.this, "最小密码长度应大于6", Toast.LENGTH_SHORT).show();
                        qrmmEdittext.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        if (!qrmmEdittext.getText().toString().equals(dlmmEdittext.getText().toString())) {
                            Toast.makeText(ActivityGerenRegister.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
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
                // When the confirm text becomes empty, qrmmSwitch is left as it was.
                if (!"".equals(s.toString())) {
                    // The password watcher repeats this comparison when the password field
                    // changes.
                    if (qrmmEdittext.getText().toString().equals(dlmmEdittext.getText().toString())) {
                        qrmmSwitch = true;
                    } else {
                        qrmmSwitch = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dlmmEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dlmmEdittext.setTextColor(getResources().getColor(R.color.black));
                } else {
                    // On blur only the lower bound is tested; the 16-character upper limit shows
                    // up only through the watcher's flag.
                    if (dlmmEdittext.getText().toString().equals("") || dlmmEdittext.getText().length() < 8) {
                        Toast.makeText(ActivityGerenRegister.this, "最小密码长度应大于8小于16", Toast.LENGTH_SHORT).show();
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
                    // Example: 7 or 17 characters clear dlmmSwitch, and 8 or 16 set it; empty text
                    // leaves it unchanged.
                    if (dlmmEdittext.getText().length() < 8 || dlmmEdittext.getText().length() > 16) {
                        dlmmSwitch = false;
                    } else {
                        dlmmSwitch = true;
                    }
                }
                // This runs even when the password text is empty, so the match is tested again
                // after the password changes. With a password of abc12345 and a confirm of
                // abc12345 the result is true; adding 6 to the password makes it false.
                qrmmSwitch = qrmmEdittext.getText().length() > 0 && qrmmEdittext.getText().toString().equals(dlmmEdittext.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * One handler serves five views and branches on the view id; the ViewBinding class sends each
     * of their clicks here.
     */
    @OnClick({R.id.check_protocol, R.id.iv_back, R.id.enter_button, R.id.getCode, R.id.user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_protocol:
                // Each click flips between the two images and flips checkCount between 0 and 1 to
                // match.
                if (checkCount == 1) {
                    checkProtocol.setImageResource(R.mipmap.nocheckbutton);
                    checkCount = 0;
                } else {
                    checkProtocol.setImageResource(R.mipmap.checkedbutton);
                    checkCount = 1;
                }
                break;
            case R.id.iv_back:
                openActivity(ActivityLogin.class);
                this.myFinish();
                break;
            case R.id.enter_button:
                // The checkbox is not part of this gate. It is checked before the register
                // request is sent.
                if (phoneNumSwitch && dlmmSwitch && qrmmSwitch) {
                    // The progress dialog opens before the local checks, so each early exit below
                    // closes it again; on the network path, onError or onComplete closes it.
                    MyDialog.showProgressDialog(ActivityGerenRegister.this);
                    mobile = phoneNumEdittext.getText().toString().trim();
                    // The confirm field's text is sent as the password; qrmmSwitch being true
                    // means it matched the password field at the last flag update.
                    password = qrmmEdittext.getText().toString().trim();
                    captch = yzmEdittext.getText().toString().trim();

                    // The password must also pass isLegalPass before the checkbox is looked at; if
                    // it fails, the rule toast is shown and no request is sent.
                    if (!isLegalPass(password)) {
                        Toast.makeText(ActivityGerenRegister.this, "输入的密码必须是8-16位其中必须包含小写字母与数字", Toast.LENGTH_SHORT).show();
                        MyDialog.closeProgressDialog();
                    } else if (checkCount == 0) {
                        Toast.makeText(ActivityGerenRegister.this, "请同意用户协议", Toast.LENGTH_SHORT).show();
                        MyDialog.closeProgressDialog();
                    } else {
                        RetrofitService.register(mobile, password, captch).subscribe(new Observer<RegistEntity>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull RegistEntity registEntity) {
                                ActivityGerenRegister.this.registEntity = registEntity;
                                // The checkbox is read again when the reply arrives, because it
                                // can be unticked while the request is in flight. Only a 200 code
                                // with the box still ticked goes on to readAgreement, and any
                                // other code shows the server's message.
                                if (ActivityGerenRegister.this.registEntity.getResult_code().equals("200") && checkCount == 1) {
                                    Toast.makeText(ActivityGerenRegister.this, ActivityGerenRegister.this.registEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                    readAgreement();
                                } else if (checkCount == 0) {
                                    Toast.makeText(ActivityGerenRegister.this, "请同意用户协议", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ActivityGerenRegister.this, registEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // An Observer gets either onError or onComplete as its final
                                // event, so both paths close the dialog.
                                Logger.e("LogTAG", "loginError: " + e.getMessage());
                                MyDialog.closeProgressDialog();
                                if (e instanceof NoNetworkException) {
                                    showNetWorkErrorPopup();
                                } else {
                                    MToast.showLong(e.getMessage());
                                }
                            }

                            @Override
                            public void onComplete() {
                                Logger.e("LogTAG", "onComolete");
                                MyDialog.closeProgressDialog();
                            }
                        });
                    }
                } else {
                    Toast.makeText(ActivityGerenRegister.this, "信息填写有误", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.getCode:
                // The countdown starts only once the phone check passes.
                yzmType = "1";
                if (phoneNumSwitch) {
                    // The countdown starts before the request is made, so it keeps running even
                    // when sendMAS reports an error.
                    getCodetime.start();
                    mobile = phoneNumEdittext.getText().toString().trim();
                    RetrofitService.sendMAS(yzmType, mobile, auth).subscribe(new Observer<YZMEntity>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull YZMEntity yzmEntity) {
                            ActivityGerenRegister.this.yzmEntity = yzmEntity;
                            // Codes 200 and 500 both show the server's message; code 505 instead
                            // opens ActivityLogin and closes this screen, and any other code shows
                            // nothing.
                            if (ActivityGerenRegister.this.yzmEntity.getResult_code().equals("200")) {
                                Toast.makeText(ActivityGerenRegister.this, ActivityGerenRegister.this.yzmEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                            }
                            if (ActivityGerenRegister.this.yzmEntity.getResult_code().equals("500")) {
                                Toast.makeText(ActivityGerenRegister.this, ActivityGerenRegister.this.yzmEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                            }
                            if (yzmEntity.getResult_code().equals("505")) {
                                Toast.makeText(ActivityGerenRegister.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                ActivityGerenRegister.this.myFinish();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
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
                } else {
                    Toast.makeText(ActivityGerenRegister.this, "手机号不正确", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.user_protocol:
                openActivity(ActivityRLYakuSoku.class);
                break;
        }
    }


    private void yakusoku() {
    }


    /**
     * This is called only after a 200 register reply. It sends the two agreement constants with
     * auth, and on a 200 reply hands the stored mobile and password to intentMain together with
     * this activity.
     */
    private void readAgreement() {
        RetrofitService.readAgreement(REGISTER_READ_AGREEMENT, REGISTER_READ_DEVICE, auth).subscribe(new Observer<ReadAgreementEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReadAgreementEntity agreement) {
                // A code other than 200, 500 or 505 shows nothing.
                switch (agreement.getResult_code()) {
                    case "200":
                        intentMain(mobile, password, ActivityGerenRegister.this);
                        break;
                    case "500":
                        Toast.makeText(ActivityGerenRegister.this, agreement.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "505":
                        Toast.makeText(ActivityGerenRegister.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        ActivityGerenRegister.this.myFinish();
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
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

    //判断身份证号是否合法
    public static boolean isLegalId(String id) {
        // The text is upper-cased first so that a trailing lower-case x also matches. The pattern
        // accepts 15 digits, or 17 digits followed by a digit or X; for example, 17 digits
        // followed by x passes.
        if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))
            return true;
        return false;
    }
}
