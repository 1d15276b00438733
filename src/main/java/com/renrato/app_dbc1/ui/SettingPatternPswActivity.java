package com.renrato.app_dbc1.ui;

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
 * 设置手势密码: the pattern is drawn twice; when both match it is kept in PreferenceCache, the
 * gesture flag is turned on and the screen closes with RESULT_OK. Opened by ActivitySetting's
 * gesture switch and, for a change, by ClosePatternPswActivity.
 */
public class SettingPatternPswActivity extends MyBaseActivity implements GestureLockView.OnPatternListener {

    /**
     * The fewest dots a pattern may join.
     */
    private static final int MIN_DOTS = 4;

    private ImageView ivBack;
    private AppCompatTextView title;
    private TextView patternTip;
    private TextView patternReset;
    private GestureLockView patternView;
    /**
     * The first drawing, waiting for its confirmation; null before it.
     */
    private String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_psw);
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.title);
        patternTip = findViewById(R.id.pattern_tip);
        patternReset = findViewById(R.id.pattern_reset);
        patternView = findViewById(R.id.pattern_view);
        title.setText("设置手势密码");
        ivBack.setOnClickListener(v -> myFinish());
        patternReset.setOnClickListener(v -> restart());
        patternView.setOnPatternListener(this);
        restart();
    }

    private void restart() {
        firstPattern = null;
        patternView.clearPattern();
        showTip("请绘制手势密码", false);
        patternReset.setVisibility(View.GONE);
    }

    @Override
    public void onPatternComplete(String pattern) {
        patternView.clearPattern();
        if (pattern.length() < MIN_DOTS) {
            showTip("至少连接" + MIN_DOTS + "个点，请重新绘制", true);
            return;
        }
        if (firstPattern == null) {
            firstPattern = pattern;
            showTip("请再次绘制手势密码", false);
            patternReset.setVisibility(View.VISIBLE);
        } else if (firstPattern.equals(pattern)) {
            PreferenceCache.putGesturePattern(pattern);
            PreferenceCache.putGestureFlag(true);
            MToast.showShort("手势密码设置成功");
            setResult(RESULT_OK);
            myFinish();
        } else {
            // Both drawings start over.
            firstPattern = null;
            patternReset.setVisibility(View.GONE);
            showTip("与上一次绘制不一致，请重新绘制", true);
        }
    }

    private void showTip(String tip, boolean error) {
        patternTip.setText(tip);
        patternTip.setTextColor(getResources().getColor(error ? R.color.red : R.color.commin_item_font_color));
    }
}
