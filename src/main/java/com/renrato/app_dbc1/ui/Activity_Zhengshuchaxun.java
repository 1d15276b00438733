/*
 * Lets the user type a certificate number and look it up on the server. onCreate builds the layout
 * and routes the back and enter views to onClick. Enter calls queryCertificationInfo, which shows
 * a progress dialog, sends the trimmed number with the cached token and handles the reply. A
 * success opens ActivityCertificateQueryResult with the result's id and cqzh, while errors show a
 * popup or a toast. refreshData reruns the same query with whatever the field holds at that
 * moment.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.CertificationQueryResultEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Screen that sends the entered certificate number together with the cached token and opens the
 * certificate found. It handles its own clicks through onClick.
 */
public class Activity_Zhengshuchaxun extends MyBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private AppCompatTextView mTitle;
    private AppCompatImageView mAppCompatImageView;
    private EditText mEtCertificationQueryNum;
    private AppCompatTextView mEnterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, since every findViewById there reads this
        // layout.
        setContentView(R.layout.activity_zhengshuchaxun);
        initView();
        initData();
    }

    /**
     * Only the back view and the enter view get this activity as their listener, and onClick
     * relies on that to tell them apart by id.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTitle = findViewById(R.id.title);
        mTitle.setText("证书查询");
        mAppCompatImageView = findViewById(R.id.appCompatImageView);
        mEtCertificationQueryNum = findViewById(R.id.et_certification_querynum);
        mEnterButton = findViewById(R.id.enter_button);
        mEnterButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two registered falls through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.enter_button:
                queryCertificationInfo();
                break;
        }
    }

    private void queryCertificationInfo() {
        // The token is read again on each query, so a token stored elsewhere in the meantime is
        // used on the next try.
        String token = PreferenceCache.getToken();
        // The dialog opened here is closed only in onNext and onError, so both paths must keep
        // their close call or the dialog stays up.
        MyDialog.showProgressDialog(Activity_Zhengshuchaxun.this);
        // trim drops surrounding spaces, so "  123 " is sent as "123"; an empty field is still
        // sent as an empty string, and the server's reply decides what follows.
        String num = mEtCertificationQueryNum.getText().toString().trim();
        RetrofitService.queryCertification(num, "", token)
                .subscribe(new Observer<CertificationQueryResultEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CertificationQueryResultEntity certificationQueryResultEntity) {
                        MyDialog.closeProgressDialog();
                        // A switch on a String throws NullPointerException if getResult_code()
                        // returns null. "200" opens the certificate's detail, "505" sends the user
                        // to the login screen and closes this one. Any other code shows the
                        // server's message.
                        switch (certificationQueryResultEntity.getResult_code()) {
                            case "200":
                                Log.e("test","-----"+certificationQueryResultEntity.toString());
                                Intent intent = new Intent(Activity_Zhengshuchaxun.this, ActivityCertificateQueryResult.class);
                                // getResult() is read twice here, so a 200 reply must carry a
                                // result, and the extra keys zsID and cqzhID must match the keys
                                // the result screen reads.
                                intent.putExtra("zsID", certificationQueryResultEntity.getResult().getId());
                                intent.putExtra("cqzhID", certificationQueryResultEntity.getResult().getCqzh());
                                startActivity(intent);
                                break;
                            case "505":
                                Toast.makeText(Activity_Zhengshuchaxun.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(Activity_Zhengshuchaxun.this, certificationQueryResultEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        MyDialog.closeProgressDialog();
                        // Only a NoNetworkException gets the network error popup; any other
                        // failure shows the same fixed long toast, without the error's details.
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong("查询失败!");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reruns the query with the field's current text, which shows the progress dialog again.
     */
    @Override
    public void refreshData() {
        queryCertificationInfo();
    }

    private void initData() {

    }
}
