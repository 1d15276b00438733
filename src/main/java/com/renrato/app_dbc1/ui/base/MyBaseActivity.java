package com.renrato.app_dbc1.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.renrato.app_dbc1.bean.LoginEntity;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.FragmentMe;
import com.renrato.app_dbc1.ui.MainActivity;
import com.renrato.app_dbc1.ui.im.business.LoginBusiness;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.tencent.imsdk.TIMCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Activity base class: opening screens, closing this one, and the login that the login and register screens use.
 */
public class MyBaseActivity extends NetworkBaseActivity {

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void myFinish() {
        finish();
    }

    public boolean isLegalPass(String password) {
        return FragmentMe.isLegalPass(password);
    }

    /**
     * The login dialog of a screen that has no screen to open after the login: the main screen opens then.
     */
    public void alertDialodLogin(Activity activity) {
        showLoginDailog(activity, null);
    }

    /**
     * Wraps an HTML fragment from the server in a page that fits the screen's width, images included.
     */
    public String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + bodyHTML + "</body></html>";
    }

    /**
     * Logs in: keeps the token, the user name and the user's data, logs in to IM, then opens the screen the caller was
     * given as "nextClass" (else the main screen) and closes the caller. A refused login shows the server's message.
     */
    public void intentMain(final String username, String password, final Activity activity) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        showProgressDialog("登录中...");
        RetrofitService.login(username, password, deviceId).subscribe(new Observer<LoginEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginEntity entity) {
                if (!"200".equals(entity.getResult_code())) {
                    dismissProgressDialog();
                    MToast.showLong(entity.getResult_msg());
                    return;
                }
                PreferenceCache.putToken(entity.getResult().getToken());
                PreferenceCache.putUsername(entity.getResult().getUsername());
                // A new login: the Me tab fetches this user's data again.
                FragmentMe.isLogined = false;
                LoginBusiness.loginIm(entity.getResult().getUsername(), entity.getResult().getToken(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        MToast.showShort(s);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                keepUserInfo(activity);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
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

    private void keepUserInfo(final Activity activity) {
        RetrofitService.getUserInfo(PreferenceCache.getToken()).subscribe(new Observer<UserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserInfoEntity entity) {
                if ("200".equals(entity.getResult_code())) {
                    PreferenceCache.putMyUserInfo(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                openNext(activity);
            }

            @Override
            public void onComplete() {
                openNext(activity);
            }
        });
    }

    private void openNext(Activity activity) {
        dismissProgressDialog();
        Class<?> nextClass = (Class<?>) activity.getIntent().getSerializableExtra("nextClass");
        activity.startActivity(new Intent(activity, nextClass != null ? nextClass : MainActivity.class));
        activity.finish();
    }
}
