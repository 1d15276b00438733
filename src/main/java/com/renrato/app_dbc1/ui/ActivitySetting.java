/*
 * Settings screen with a gesture-password switch, a face-recognition switch, password change,
 * cache clearing and an about page. ButterKnife binds the annotated views and onViewClicked; the
 * gesture switch and its row are found by id and go to onClick. The switch images and the
 * cache-size text come from PreferenceCache. A sub-screen opened with request code 1 (gesture) or
 * 100 (face) makes onActivityResult read the matching state again when it returns. Cache clearing
 * asks for confirmation, then measures and stores the new size.
 */
package com.renrato.app_dbc1.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.DataCleanManager;
import com.renrato.app_dbc1.utils.PreferenceCache;

public class ActivitySetting extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.change_pass)
    TextView changePass;
    @BindView(R.id.jump_change_pass)
    LinearLayout jumpChangePass;
    /**
     * Found with findViewById in initView rather than bound, and handled by this class's onClick.
     */
    private ImageView mIvHandSwitch;
    private LinearLayout mlinearLayputSetting;
    @BindView(R.id.cache_num)
    AppCompatTextView cacheNum;
    @BindView(R.id.about_us)
    TextView aboutUs;
    @BindView(R.id.jump_clear_cache)
    LinearLayout jumpClearCache;
    @BindView(R.id.jump_about_us)
    LinearLayout jumpAboutUs;
    @BindView(R.id.iv_face_switch)
    ImageView ivFaceSwitch;
    /**
     * Login token read in initView; the face switch treats an empty token as logged out.
     */
    private String auth = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // initView must run first, because initData uses the views it looks up and initDetecter
        // needs nothing it sets.
        initView();
        initData();
        initDetecter();
    }


    @OnClick({R.id.iv_back, R.id.jump_change_pass, R.id.jump_clear_cache,
            R.id.jump_about_us, R.id.iv_face_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                openActivity(MainActivity.class);
                myFinish();
                break;
            case R.id.jump_change_pass://密码修改
                openActivity(ActivityChangePass.class);
                myFinish();
                break;
            case R.id.jump_clear_cache:
                showCacheDailog(this, ActivitySetting.class);
                break;
            case R.id.jump_about_us://关于我们
                openActivity(ActivityAbout.class);
                break;
            case R.id.iv_face_switch:
                // Without a token, a login prompt is shown instead; with one, detection returns
                // under request code 100, which refreshes the face switch.
                if (TextUtils.isEmpty(auth)) {
                    showLoginDailog(this, DetecterActivity.class);
                } else {
                    Intent intent = new Intent(this, DetecterActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    private void initView() {
        title.setText("设置");
        mIvHandSwitch = findViewById(R.id.iv_hand_switch);
        mIvHandSwitch.setOnClickListener(this);
        mlinearLayputSetting = findViewById(R.id.ll_setting_hand);
        mlinearLayputSetting.setOnClickListener(this);
        auth = PreferenceCache.getToken();
    }

    private void initData() {
        // When the gesture flag is set, the switch shows auto_bidding_off and the gesture settings
        // row is shown; otherwise it shows auto_bidding_on and the row is hidden.
        if (PreferenceCache.getGestureFlag()) {
            mIvHandSwitch.setImageResource(R.mipmap.auto_bidding_off);
            mlinearLayputSetting.setVisibility(View.VISIBLE);
        } else {
            mIvHandSwitch.setImageResource(R.mipmap.auto_bidding_on);
            mlinearLayputSetting.setVisibility(View.GONE);
        }
        // The size calculation can throw; if it does, the value stored earlier is what gets
        // displayed.
        try {
            PreferenceCache.putCache(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheNum.setText(PreferenceCache.getCache());
    }


    // 人脸识别开关状态展示
    private void initDetecter() {
        // Uses the same image mapping as the gesture switch: flag set shows auto_bidding_off.
        if (PreferenceCache.getDetecter()) {
            ivFaceSwitch.setImageResource(R.mipmap.auto_bidding_off);
        } else {
            ivFaceSwitch.setImageResource(R.mipmap.auto_bidding_on);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hand_switch:
                // With gestures off, the setup screen opens; with gestures on, the close screen
                // opens with gestureFlg 1. Both use request code 1, so initData reads the flag
                // again on return.
                if (!PreferenceCache.getGestureFlag()) {
                    Intent intent = new Intent(this, SettingPatternPswActivity.class);
                    startActivityForResult(intent, 1);

                } else {
                    Intent intent = new Intent(this, ClosePatternPswActivity.class);
                    intent.putExtra("gestureFlg", 1);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_setting_hand:
                // A tap on the row opens the same close screen, but with gestureFlg 2.
                Intent intent = new Intent(this, ClosePatternPswActivity.class);
                intent.putExtra("gestureFlg", 2);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so the state is read again however the sub-screen ended.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            initData();
        }
        if (requestCode == 100){
            initDetecter();
        }
    }

    public void showCacheDailog(Activity context, final Class<?> cls) {
        // With a null context, no dialog is shown.
        if (context == null) {
            return;
        }
        new MaterialDialog.Builder(context)
                .content("是否清理缓存？")
                .positiveText("是")
                .negativeText("否")
                .positiveColor(getResources().getColor(R.color.orange))
                .negativeColor(getResources().getColor(R.color.orange))
                .onPositive((dialog, which) -> {
                    // After clearing, the size is measured again, so the stored and shown value
                    // reflects whatever cache remains.
                    DataCleanManager.clearAllCache(this);
                    try {
                        PreferenceCache.putCache(DataCleanManager.getTotalCacheSize(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cacheNum.setText(PreferenceCache.getCache());
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }
}
