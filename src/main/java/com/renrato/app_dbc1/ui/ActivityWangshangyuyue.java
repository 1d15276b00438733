/*
 * Lets a logged-in user book a slot. On start it reads the stored token and loads the user's
 * profile into the name, ID and masked phone views. The type and time rows start picker activities
 * with request codes 100 and 102, and their results are stored in the yy fields and shown on
 * screen. The time picker opens only after a schedule request succeeds for a chosen type.
 * Submitting checks the choices and the agreement toggle, posts them with the token, records that
 * the agreement was read and moves to the bookings list. In the profile, save and agreement
 * replies, code 505 sends the user to login and closes this screen.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.ReadAgreementEntity;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.bean.YyDataEntity;
import com.renrato.app_dbc1.bean.YySaveEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 预约
 */
public class ActivityWangshangyuyue extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.yuyue_quanjiyushen)
    TextView yuyueQuanjiyushen;
    @BindView(R.id.yuyue_time)
    TextView yuyueTime;
    @BindView(R.id.true_name)
    TextView trueName;
    @BindView(R.id.human_card)
    TextView humanCard;
    @BindView(R.id.human_phone_num)
    TextView humanPhoneNum;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.check_protocol)
    ImageView checkProtocol;
    @BindView(R.id.user_protocol)
    TextView userProtocol;
    /**
     * Session token filled by getToken and sent with every request, so it must be set before any
     * of them run.
     */
    private String auth = "";
    /**
     * Set from the type picker result. While it is empty the time picker never opens, and it is
     * sent as the type id on save.
     */
    private String yyTypeId = "";//业务类型Id
    private String yyType = "";//业务类型名称
    private String yyPcmc = "";
    private String yyTimeStr = "";
    private String yyDateStr = "";
    /**
     * Stays empty until the time picker returns a result. Submit refuses to save while it is
     * empty, even if the time view shows text.
     */
    private String yyPcid = "";//排程Id
    /**
     * Agreement toggle, 0 for unchecked and 1 for checked. It must be 1 before the save is sent
     * and again when the success reply arrives.
     */
    private int checkCount = 0;
    private String date = "";
    private String timePcid = "";
    private String YOYAKU_READ_AGREEMENT = "1";//是否查看协议
    private String YOYAKU_READ_DEVICE = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wangshangyuyue);
        ButterKnife.bind(this);
        init();
        yakusoku();
        // getToken must run before getUserInfo, because the profile request sends the auth value
        // that getToken stores.
        getToken();
        getUserInfo();
    }

    private void init() {
        title.setText("网上预约");
    }

    private void getToken() {
        auth = PreferenceCache.getToken();
    }

    /**
     * 我的预约个人信息
     */
    private void getUserInfo() {
        // The dialog is closed only in onError or onComplete, so it stays up while onNext fills
        // the views.
        MyDialog.showProgressDialog(this);
        RetrofitService.getUserInfo(auth).subscribe(new Observer<UserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                String result_code = userInfoEntity.getResult_code();
                switch (result_code) {
                    case "200":
                        trueName.setText(userInfoEntity.getResult().getName());
                        StringBuilder phone = new StringBuilder(userInfoEntity.getResult().getMobile());
                        // Characters 3 to 6 become asterisks, so 13812345678 shows as 138****5678.
                        // A six-character value such as 138123 becomes 138****, and a value
                        // shorter than three characters makes replace throw.
                        phone.replace(3, 7, "****");
                        humanPhoneNum.setText(phone.toString());
                        humanCard.setText(userInfoEntity.getResult().getNo());
                        break;
                    // Treated as a failed login: the user is sent to the login screen and this
                    // activity closes.
                    case "505":
                        Toast.makeText(ActivityWangshangyuyue.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(ActivityWangshangyuyue.this, userInfoEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                System.out.println(e.toString() + " = 我的预约个人信息");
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

    /**
     * A refresh here only re-fetches the profile and leaves the chosen type and time as they are.
     */
    @Override
    public void refreshData() {
        getUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.yuyue_quanjiyushen, R.id.yuyue_time, R.id.enter_button, R.id.check_protocol, R.id.user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.yuyue_quanjiyushen:
                // Request code 100 matches the onActivityResult branch that stores the type.
                yoyakuActivity("类型", 100, true);
                break;
            case R.id.yuyue_time:
                // Goes through the schedule request first. state true lets a successful reply open
                // the time picker with code 102.
                yoyakuActivity("时间", 102, true);
                break;
            case R.id.enter_button:
                // Checks run in this order: the type placeholder, then the time placeholder or a
                // missing schedule id, then the agreement flag. The save is posted only when all
                // of them pass.
                if (yuyueQuanjiyushen.getText().equals("请选择预约类型")) {
                    Toast.makeText(this, "请选择预约类型", Toast.LENGTH_SHORT).show();
                } else if (yuyueTime.getText().equals("请选择预约时间") || yyPcid.equals("")) {
                    Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
                } else if (true == yuyueQuanjiyushen.getText().equals("请选择预约类型") && true == yuyueTime.getText().equals("请选择预约时间")) {
                    Toast.makeText(this, "请选择预约类型和预约时间", Toast.LENGTH_SHORT).show();
                } else {
                    //预约的保存接口
                    if (checkCount == 0) {
                        Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
                    } else {
                        MyDialog.showProgressDialog(this);
                        // Sends the schedule name, type name, time, date, schedule id, type id and
                        // token, all taken from the picker results.
                        RetrofitService.yySave(yyPcmc, yyType, yyTimeStr, yyDateStr, yyPcid, yyTypeId, auth).subscribe(new Observer<YySaveEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(YySaveEntity yySaveEntity) {
                                // Success needs both code 200 and the toggle still checked. If the
                                // toggle was unchecked while the request was in flight, the reply
                                // message is only shown in the last branch.
                                if (yySaveEntity.getResult_code().equals("200")
                                        && 1 == checkCount) {
                                    Toast.makeText(ActivityWangshangyuyue.this, yySaveEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                    readAgreement();//是否查看过协议和阅读协议的调用（保存接口通过后方可执行这个方法）
                                    openActivity(ActivityWodeyuyue.class);
                                    myFinish();
                                } else if (yySaveEntity.getResult_code().equals("505")) {
                                    Toast.makeText(ActivityWangshangyuyue.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                    openActivity(ActivityLogin.class);
                                    myFinish();
                                } else {
                                    Toast.makeText(ActivityWangshangyuyue.this, yySaveEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MyDialog.closeProgressDialog();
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

                }

                break;
            case R.id.check_protocol:
                // Flips between the two states and swaps the icon to match, so the image always
                // reflects checkCount.
                if (1 == checkCount) {
                    checkProtocol.setImageResource(R.mipmap.nocheckbutton);
                    checkCount = 0;
                } else {
                    checkProtocol.setImageResource(R.mipmap.checkedbutton);
                    checkCount = 1;
                }
                break;
            case R.id.user_protocol:
                openActivity(ActivityYYYakusoku.class);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the label. "类型" starts the type picker straight away, while "时间" first asks
     * the server for the schedule. state true lets the reply open the time picker. With false, the
     * reply can only change the time label or show a prompt.
     */
    private void yoyakuActivity(String type, int requestCode, boolean state) {
        if (type.equals("类型")) {
            Intent intent = new Intent(this, Wangshangyuyue_Type.class);
            startActivityForResult(intent, requestCode);
        } else if (type.equals("时间")) {
            //预约排程接口
            RetrofitService.yyDate(auth).subscribe(new Observer<YyDataEntity>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(YyDataEntity yyDataEntity) {
                    if (yyDataEntity.getResult_code().equals("200")) {
                        // With a type chosen and a non-null schedule, state true opens
                        // WangShangyuyue_Time and passes the type id as serviceType. With state
                        // false this case falls to the last branch, which does nothing once a type
                        // is shown.
                        if (!yyTypeId.equals("") && null != yyDataEntity.getResult() && true == state) {
                            Intent intent = new Intent(ActivityWangshangyuyue.this, WangShangyuyue_Time.class);
                            intent.putExtra("serviceType", yyTypeId);
                            startActivityForResult(intent, requestCode);
                        } else if (null == yyDataEntity.getResult() && !yyTypeId.equals("")) {
                            // Replacing the placeholder means the placeholder check on submit
                            // passes, so whether saving is allowed then rests on yyPcid.
                            yuyueTime.setText("该业务没有可预约的时段");
                        } else if (yuyueQuanjiyushen.getText().toString().contains("请选择预约类型")) {
                            // No type has been chosen yet, so the user is prompted to pick one and
                            // the picker is not opened.
                            Toast.makeText(ActivityWangshangyuyue.this, "请选择业务类型", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityWangshangyuyue.this, yyDataEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // This request shows no progress dialog, so there is none to close here.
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
    }

    /**
     * 是否查看过协议和阅读协议的调用
     */
    private void readAgreement() {
        // Sends the two flag fields with the token. Code 200 does nothing, 500 shows the server
        // message, and any other code or an error is ignored.
        RetrofitService.readAgreement(YOYAKU_READ_AGREEMENT, YOYAKU_READ_DEVICE, auth).subscribe(new Observer<ReadAgreementEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReadAgreementEntity readAgreementEntity) {
                String result_code = readAgreementEntity.getResult_code();
                switch (result_code) {
                    case "200":

                        break;
                    case "505":
                        Toast.makeText(ActivityWangshangyuyue.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    case "500":
                        Toast.makeText(ActivityWangshangyuyue.this, readAgreementEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must match: 100 for the type picker and 102 for the time
        // picker. Any other pair, including a cancelled picker, stores nothing, and data is not
        // read.
        if (requestCode == 100 && resultCode == 100) {
            yyType = data.getStringExtra("yy_typeStr");
            yyTypeId = data.getStringExtra("yy_typeId");
            yuyueQuanjiyushen.setText(yyType);
        } else if (requestCode == 102 && resultCode == 102) {
            yyTimeStr = data.getStringExtra("yyTimeStr");
            yyDateStr = data.getStringExtra("yyDateStr");
            yyPcmc = data.getStringExtra("yyPcmc");
            yyPcid = data.getStringExtra("yyPcid");
            yuyueTime.setText(yyDateStr + " " + yyTimeStr);
        }
        // Runs after every result, even a cancelled one. It re-queries the schedule with state
        // false, so the time label can switch to the no-slot message without reopening the picker.
        yoyakuActivity("时间", 102, false);
    }

    private void yakusoku() {
    }

}
