/*
 * Shows an online application agreement screen. onCreate binds the views, sets the title, then
 * calls data(), which subscribes to RetrofitService.nettoApplyAppment and, on a 200 result code,
 * passes the returned text through getHtmlData and loads it into the WebView. The user taps the
 * agree image to toggle doui between 0 and 1. The enter button opens ActivityNeTtoApplyType only
 * while doui is 1. The subscription's Disposable is stored so onDestroy can cancel a request that
 * is still pending.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.NettoApplyAppmentEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityNeTtoApply extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.apply_)
    TextView apply;
    @BindView(R.id.apply_kaisha)
    ImageView applyKaisha;
    @BindView(R.id.apply_kaisha_txt)
    TextView applyKaishaTxt;
    @BindView(R.id.apply_type_txt)
    TextView applyTypeTxt;
    @BindView(R.id.apply_naiyou)
    WebView applyNaiyou;
    @BindView(R.id.apply_person)
    ImageView applyPerson;
    @BindView(R.id.apply_person_txt)
    TextView applyPersonTxt;
    @BindView(R.id.apply_doui)
    ImageView applyDoui;
    @BindView(R.id.apply_agree_txt)
    TextView applyAgreeTxt;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.apply_title)
    TextView applyTitle;


    /**
     * doui is the only one of these three flags that the shown code reads or writes. It starts at
     * 0, so agreement is off until the user taps the image.
     */
    private int kaisha, person, doui;
    private String content = "";
    /**
     * Set in onSubscribe. It stays null if the subscription never started, which is why onDestroy
     * checks it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netto_apply);
        // Binding must run after setContentView so the views exist, and before initView and
        // data(), which use the bound fields.
        ButterKnife.bind(this);
        initView();
        data();
    }

    private void data() {
        RetrofitService.nettoApplyAppment().subscribe(new Observer<NettoApplyAppmentEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(NettoApplyAppmentEntity nettoApplyAppmentEntity) {
                // Result codes are compared as strings. A code other than "200", "505" or "500"
                // matches no case, so nothing is shown and no screen change happens.
                switch (nettoApplyAppmentEntity.getResult_code()) {
                    case "200":
                        content = nettoApplyAppmentEntity.getResult().getData();
                        content = getHtmlData(content);
                        // The charset is carried in the MIME type string, and the separate
                        // encoding argument is null.
                        applyNaiyou.loadData(content, "text/html; charset=UTF-8", null);
                        break;
                    case "505":
                        Toast.makeText(ActivityNeTtoApply.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        // A 505 result sends the user to the login screen and closes this one, so
                        // the agreement is not shown.
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    case "500":
                        Toast.makeText(ActivityNeTtoApply.this, nettoApplyAppmentEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A NoNetworkException gets the network popup. Any other error shows its own
                // message in a long toast.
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

    private void initView() {
        title.setText("网上申请");
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The two numeric IDs in this list have no matching case in the switch below, so clicks from
     * them reach the handler but do nothing.
     */
    @OnClick({R.id.apply_doui, R.id.enter_button, R.id.iv_back, 2131296362, 2131296350})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.apply_doui:
                // Each tap flips the flag and swaps the icon. For example, a first tap sets 0 to 1
                // and shows apply_agree, and a second tap sets it back to 0 and shows
                // apply_unagree.
                if (doui == 0) {
                    doui = 1;
                    applyDoui.setImageResource(R.mipmap.apply_agree);
                } else {
                    doui = 0;
                    applyDoui.setImageResource(R.mipmap.apply_unagree);
                }
                break;
            case R.id.enter_button:
                // Only the value 1 lets the user move on. Otherwise a toast asks the user to agree
                // to the online application terms first.
                if (doui == 1) {
                    openActivity(ActivityNeTtoApplyType.class);
                    myFinish();
                } else {
                    ToastUtils.showToast(ActivityNeTtoApply.this, "请先同意网上申请的协议");
                }
                break;
        }
    }
}
