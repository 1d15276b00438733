package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.mywidget.GestureLockView;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

/**
 * 验证手势密码: the saved pattern must be drawn; a wrong one is refused and may be drawn again.
 * The "gestureFlg" extra says what a right one does: 1 (ActivitySetting's switch) turns the
 * gesture password off, 2 (ActivitySetting's change row) goes on to SettingPatternPswActivity for
 * a new one, 3 (FragmentMenu, when the flag is on) just unlocks: that screen can't be left by back.
 */
public class ClosePatternPswActivity extends MyBaseActivity implements GestureLockView.OnPatternListener {

    private ImageView ivBack;
    private AppCompatTextView title;
    private TextView patternTip;
    private GestureLockView patternView;
    private int gestureFlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_psw);
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.title);
        patternTip = findViewById(R.id.pattern_tip);
        patternView = findViewById(R.id.pattern_view);
        gestureFlg = getIntent().getIntExtra("gestureFlg", 3);
        switch (gestureFlg) {
            case 1:
                title.setText("关闭手势密码");
                patternTip.setText("请绘制原手势密码");
                break;
            case 2:
                title.setText("修改手势密码");
                patternTip.setText("请绘制原手势密码");
                break;
            default:
                title.setText("手势密码解锁");
                patternTip.setText("请绘制手势密码");
                ivBack.setVisibility(View.GONE);
                break;
        }
        ivBack.setOnClickListener(v -> myFinish());
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternComplete(String pattern) {
        patternView.clearPattern();
        if (!pattern.equals(PreferenceCache.getGesturePattern())) {
            patternTip.setText("手势密码错误，请重新绘制");
            patternTip.setTextColor(getResources().getColor(R.color.red));
            return;
        }
        switch (gestureFlg) {
            case 1:
                PreferenceCache.putGestureFlag(false);
                PreferenceCache.removeGesturePattern();
                MToast.showShort("手势密码已关闭");
                setResult(RESULT_OK);
                break;
            case 2:
                // The caller's result comes from the new pattern's screen.
                Intent intent = new Intent(this, SettingPatternPswActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                break;
            default:
                setResult(RESULT_OK);
                break;
        }
        myFinish();
    }

    @Override
    public void onBackPressed() {
        // When unlocking, drawing the pattern is the only way past this screen.
        if (gestureFlg == 1 || gestureFlg == 2) {
            super.onBackPressed();
        }
    }
}
