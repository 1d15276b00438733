/*
 * Shows a screen with a back button and two choice images. One choice opens
 * ActivityNeTtoApplyKaishaMore directly. The other first sends a readAgreement request with the
 * stored token and moves on to ActivityNeTtoApplyPersonMore only when the response code is "200".
 * ButterKnife binds the views after the layout is set, and every click goes through onViewClicked.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.ReadAgreementEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityNeTtoApplyType extends MyBaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.title)
  AppCompatTextView title;
  @BindView(R.id.gerenzhuce)
  ImageView gerenzhuce;
  @BindView(R.id.qiyezhuce)
  ImageView qiyezhuce;

  /**
   * Fixed string arguments sent unchanged as the first two parameters of every readAgreement call.
   */
  private String APPLY_READ_AGREEMENT = "2";
  private String APPLY_READ_DEVICE = "1";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    // Binding must follow setContentView because the lookup searches the inflated layout; until
    // this line runs, title and the image fields are null.
    ButterKnife.bind(this);
    title.setText("网上申请");

  }

  @OnClick({R.id.iv_back, R.id.gerenzhuce, R.id.qiyezhuce})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back: //返回键
        this.myFinish();
        break;
      case R.id.gerenzhuce:
        readAgreement();
        break;
      case R.id.qiyezhuce:
        this.openActivity(ActivityNeTtoApplyKaishaMore.class);
        this.myFinish();
        break;
    }
  }

  /**
   * 阅读协议
   */
  private void readAgreement() {
    // Subscribes without keeping the Disposable; onNext branches on result_code, and onError
    // covers any failed request.
    RetrofitService
        .readAgreement(APPLY_READ_AGREEMENT, APPLY_READ_DEVICE, PreferenceCache.getToken())
        .subscribe(new Observer<ReadAgreementEntity>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ReadAgreementEntity readAgreementEntity) {
            String code = readAgreementEntity.getResult_code();

            // Only three codes are handled: "200" opens the person form and finishes, "500" toasts
            // the server's result_msg, and "505" toasts a relogin prompt and returns to
            // ActivityLogin. Any other code leaves the screen unchanged.
            switch (code) {
              case "200":
                openActivity(ActivityNeTtoApplyPersonMore.class);
                myFinish();
                break;
              case "500":
                Toast.makeText(ActivityNeTtoApplyType.this, readAgreementEntity.getResult_msg(),
                    Toast.LENGTH_SHORT).show();
                break;
              case "505":
                Toast.makeText(ActivityNeTtoApplyType.this, "登陆失败请重新登录", Toast.LENGTH_SHORT)
                    .show();
                openActivity(ActivityLogin.class);
                myFinish();
                break;
            }

          }

          @Override
          public void onError(Throwable e) {
            // Any error from the request ends here with a retry prompt, and the user stays on this
            // screen.
            Toast.makeText(ActivityNeTtoApplyType.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onComplete() {

          }
        });
  }

}
