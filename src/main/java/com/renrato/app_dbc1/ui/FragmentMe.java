/*
 * Shows the account page. On each resume it reads the stored token, shows or hides the logout row
 * and its line, and calls getUserInfo when a token exists and no user info is held. The observer
 * in getUserInfo fills in the name, the verification icon and the avatar. The in-memory auth
 * string gates the menu taps in onViewClicked, which either start the target screen or pass it to
 * showLoginDailog. Logout, a "500" result code and non-network errors each clear auth, while the
 * static isLogined flag and userInfo together decide whether onResume fetches again.
 */
package com.renrato.app_dbc1.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.BaseFragment;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FragmentMe extends BaseFragment {

    /**
     * The bound view fields are assigned by the ButterKnife binding created in onCreateView and
     * set back to null by unbind in onDestroyView, so they are only usable between those two
     * calls.
     */
    @BindView(R.id.avatar_img)
    AppCompatImageView avatarImg;
    @BindView(R.id.jump_change_profile)
    RelativeLayout jumpChangeProfile;
    @BindView(R.id.jump_dengjiyushen)
    LinearLayout jumpDengjiyushen;
    @BindView(R.id.jump_wodeyuyue)
    LinearLayout jumpWodeyuyue;
    @BindView(R.id.jump_dailishenqing)
    LinearLayout jumpDailishenqing;
    @BindView(R.id.jump_ershoufang)
    LinearLayout jumpErshoufang;
    @BindView(R.id.jump_wodeshoucang)
    LinearLayout jumpWodeshoucang;
    @BindView(R.id.jump_lishijilu)
    LinearLayout jumpLishijilu;
    @BindView(R.id.jump_yijianfankui)
    LinearLayout jumpYijianfankui;
    @BindView(R.id.jump_tuichudenglu)
    LinearLayout jumpTuichudenglu;
    @BindView(R.id.jump_shimingrenzheng)
    LinearLayout jumpShimingrenzheng;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.shiming_img)
    ImageView shimingImg;
    @BindView(R.id.jump_setting)
    LinearLayout jumpSetting;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and a second
     * unbind on the same binding throws.
     */
    Unbinder unbinder;
    @BindView(R.id.tuichudenglu_shitaLine)
    View tuichudengluShitaLine;
    /**
     * Static, so one flag is shared by every instance for the life of the process. Once true,
     * onResume stops fetching user info while this instance holds it, until logout or a "500"
     * code sets it back to false.
     */
    public static boolean  isLogined=false;

    private Disposable userInfoDisposable;

    private UserInfoEntity infoEntity;
    private String mName;
    /**
     * Result part of the last "200" response, with its portrait rewritten to a full URL; it is
     * sent as an intent extra to ActivityProfile and cleared in onDestroyView so the next onResume
     * refetches.
     */
    private UserInfoEntity.ResultBean userInfo;
    /**
     * In-memory copy of the token; null or empty means logged out for every tap check. It is set
     * to null on a "500" code, which also removes the stored token, or on a non-network error,
     * where the stored token stays, so the next onResume reloads it.
     */
    private String auth="";
    private String portraitPath;
    private String portraitUrl="";
    /**
     * Empty until a "200" response arrives. "-1" (from server value "-1" or "0") sends the
     * verification tap to ActivityCertification, "1" only shows a toast, and empty makes that tap
     * do nothing while logged in.
     */
    private String userIsAuth="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before init, because init writes to the bound views.
        unbinder= ButterKnife.bind(this,view);
        init();
        ScreenAdapterTools.getInstance().loadView(view);

        return view;
    }

     protected  static final int BITIME = 0;

    public Handler handler;
    /**
     * Applies the same token check as onResume, so the logout row and its line are hidden and the
     * logged-out name is shown before any fetch.
     */
    public void init() {
        auth= PreferenceCache.getToken();
        if (TextUtils.isEmpty(auth)){
            jumpTuichudenglu.setVisibility(View.GONE);
            tuichudengluShitaLine.setVisibility(View.GONE);
            userName.setText("未登录");
        }else {
            jumpTuichudenglu.setVisibility(View.VISIBLE);
            tuichudengluShitaLine.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so a token stored or removed while the fragment was hidden is
        // picked up before the visibility and fetch checks.
        auth= PreferenceCache.getToken();


        if (TextUtils.isEmpty(auth)){
            jumpTuichudenglu.setVisibility(View.GONE);
            tuichudengluShitaLine.setVisibility(View.GONE);
            userName.setText("未登录");
        }else {
            jumpTuichudenglu.setVisibility(View.VISIBLE);
            tuichudengluShitaLine.setVisibility(View.VISIBLE);
        }

        // Fetches only when a token exists and this instance has no user info loaded yet.
        if ((isLogined&&userInfo!=null)||TextUtils.isEmpty(auth)){

        }else{
            getUserInfo();
        }
    }
    /**
     * The Disposable is kept so onDestroyView can end the request. Only
     * result code "200" updates the screen; "500" clears auth.
     */
    public void getUserInfo(){

        RetrofitService.getUserInfo(auth).subscribe(new Observer<UserInfoEntity>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                userInfoDisposable=d;
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull UserInfoEntity userInfoEntity) {
                // Set only on success, so a failed response does not stop the refetch in onResume.
                infoEntity=userInfoEntity;
                // The code is compared as a string; any code other than "200" or "500" leaves the
                // screen, auth and isLogined as they were.
                if (infoEntity.getResult_code().equals("200")){
                    isLogined=true;
                    userInfo=infoEntity.getResult();
                    // Any exception inside this block is printed and skips the steps after it; for
                    // example, a failure in the switch leaves the avatar unloaded and portraitUrl
                    // unchanged.
                    try{
                        mName=infoEntity.getResult().getName();
                        userName.setText(mName);

                        // A value other than "-1", "1" or "0" matches no case and leaves
                        // userIsAuth as it was; "0" maps to "-1" but keeps whatever icon is
                        // currently shown.
                        switch (infoEntity.getResult().getIsauth()){
                            case "-1":
                                shimingImg.setImageResource(R.mipmap.weishiming);
                                userIsAuth="-1";
                                break;
                            case "1":
                                shimingImg.setImageResource(R.mipmap.yishiming);
                                userIsAuth="1";
                                break;
                            case "0":
                                userIsAuth="-1";
                                break;
                        }

                        portraitPath=infoEntity.getResult().getPotrait();
                        // The server gives a relative portrait path, which is joined to a fixed
                        // base address and written back into userInfo, so ActivityProfile receives
                        // the full URL through the extra.
                        portraitUrl="https://www.registry.example/portal/"+portraitPath;
                        userInfo.setPotrait(portraitUrl);
                        // The default head image is shown while loading and stays if the load
                        // fails.
                        Glide.with(mContext)
                                .load(portraitUrl)
                                .error(R.mipmap.default_headimage)
                                .placeholder(R.mipmap.default_headimage)
                                .into(avatarImg);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                if (infoEntity.getResult_code().equals("500")){
                    // Later taps and later onResume calls then take the logged-out path.
                    auth=null;
                    isLogined=false;
                    PreferenceCache.removeToken();
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // A network failure keeps auth, so a later onResume or refreshData can retry with
                // the same token.
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                    auth=null;
                }
            }

            @Override
            public void onComplete() {
                Logger.e("LogTAG","onComolete");
            }
        });
    }

    @Override
    public void refreshData() {
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing keeps a late response from reaching onNext after the views are unbound; the
        // field is null if no request was ever made.
        if (userInfoDisposable!=null){
            userInfoDisposable.dispose();
        }
        // Cleared so that when the view is recreated, onResume fetches again even though isLogined
        // may still be true.
        userInfo=null;
        unbinder.unbind();
    }

    /**
     * 密码至少8位，包含字母大小写、数字
     *
     * @param password 密码
     * @return 是否合法
     */
    public static boolean isLegalPass(String password) {
        // The lookaheads require at least one uppercase letter, one lowercase letter and one
        // digit, and the class allows only those, 8 to 16 long: "Abcdefg1" matches, while
        // "abcdefg1" (no uppercase) and "Abc1234!" (symbol) do not.
        return password
                .matches("(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])[a-zA-Z0-9]{8,16}");
    }


    /**
     * 退出登录弹窗
     */
    public void showLoginOutDailog(final Activity mMainAc, final Class<?> aim) {

        // On API 23 and later this opens the overlay permission settings when that permission is
        // missing, then still goes on to build and show the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mMainAc)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                startActivity(intent);
            }
        }


        if (mMainAc == null) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(mMainAc)
                .content("确定要退出吗？")
                .positiveText("是")
                .negativeText("否")
                .positiveColor(getResources().getColor(R.color.orange))
                .negativeColor(getResources().getColor(R.color.orange))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears the in-memory token and the shared flag along with the stored
                        // user info, token and verification state. The next onResume then takes
                        // the logged-out path before the login screen opens.
                        auth=null;
                        isLogined=false;
                        PreferenceCache.removeMyUserInfo();
                        PreferenceCache.removeToken();
                        PreferenceCache.removeIsauth();
                        Glide.with(mContext)
                                .load(R.mipmap.default_headimage)
                                .error(R.mipmap.default_headimage)
                                .placeholder(R.mipmap.default_headimage)
                                .into(avatarImg);
                        startActivity(new Intent(getActivity(), ActivityLogin.class));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick({R.id.avatar_img, R.id.jump_dailishenqing,R.id.jump_dengjiyushen, R.id.jump_ershoufang, R.id.jump_lishijilu, R.id.jump_setting, R.id.jump_shimingrenzheng, R.id.jump_tuichudenglu, R.id.jump_wodeshoucang, R.id.jump_wodeyuyue, R.id.jump_yijianfankui ,R.id.jump_zufang})
    public void onViewClicked(View view) {
        // Most entries need a token: with auth null or empty, the target class goes to
        // showLoginDailog instead of being started. jump_setting opens without a check, and
        // jump_dailishenqing only shows a toast.
        switch (view.getId()) {
            case R.id.avatar_img:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(), ActivityProfile.class);

                }else {
                    Intent intent=new Intent(getActivity(),ActivityProfile.class);
                    // userInfo can still be null here if the fetch has not finished or did not
                    // return "200", so the extra may be null.
                    intent.putExtra("userInfo",userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.jump_dailishenqing:
                ToastUtils.showToast(getActivity(),"正在研发中，尽请期待");
                break;
            case R.id.jump_dengjiyushen:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(),ActivityMyNeTtoApply.class);
                }else {
                    startActivity(new Intent(getActivity(),ActivityMyNeTtoApply.class));
                }
                break;
            case R.id.jump_ershoufang:

                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(), MyReleaseHouseActivity.class);
                }else {
                    startActivity(new Intent(getActivity(),MyReleaseHouseActivity.class));
                }
                break;
            case R.id.jump_lishijilu:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(), MyHistoryRecordActivity.class);
                }else {
                    startActivity(new Intent(getActivity(),MyHistoryRecordActivity.class));
                }
                break;
            case R.id.jump_setting:
                startActivity(new Intent(getActivity(),ActivitySetting.class));
                break;
            case R.id.jump_shimingrenzheng:
                if (TextUtils.isEmpty(auth)){
                    // The logged-out path passes MainActivity rather than the certification
                    // screen.
                    showLoginDailog(getActivity(),MainActivity.class);
                }else {
                    // Request code 1021 is matched in onActivityResult; while userIsAuth is still
                    // empty, neither branch runs.
                    if (userIsAuth.equals("-1")){
                        startActivityForResult(new Intent(getActivity(),ActivityCertification.class),1021);
                    }else if (userIsAuth.equals("1")){
                        Toast.makeText(getActivity(),"已实名认证",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.jump_tuichudenglu:
                // Runs without a token check; the row is only visible if a token was present at
                // the last init or onResume.
                showLoginOutDailog(getActivity(), MainActivity.class);
                break;
            case R.id.jump_wodeshoucang:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(),ActivityMyKore.class);
                }else{
                    startActivity(new Intent(getActivity(),ActivityMyKore.class));
                }
                break;
            case R.id.jump_wodeyuyue:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(), ActivityWodeyuyue.class);
                }else {
                    startActivity(new Intent(getActivity(), ActivityWodeyuyue.class));
                }
                break;
            case R.id.jump_yijianfankui:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(),MyFeedbackActivity.class);
                }else {
                    startActivity(new Intent(getActivity(),MyFeedbackActivity.class));
                }
                break;
            case R.id.jump_zufang:
                if (TextUtils.isEmpty(auth)){
                    showLoginDailog(getActivity(),MyRentHouseListActivity.class);
                }else {
                    startActivity(new Intent(getActivity(),MyRentHouseListActivity.class));
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the certification request (1021) finishing with result code 1022 triggers a
        // refetch, which updates the verification icon and userIsAuth.
        if (requestCode==1021&&1022==resultCode){
            getUserInfo();
        }
    }
}
