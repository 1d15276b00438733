package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

/**
 * 人脸识别. Opened by ActivitySetting's face switch (no extra): a recognised face turns the face
 * check on, or off when it is on, and the screen closes with RESULT_OK. Opened by FragmentMenu with
 * "getdetecter" 3 when the face check is on: a recognised face unlocks; back does not leave.
 */
public class DetecterActivity extends MyBaseActivity {

    private ImageView ivBack;
    private AppCompatTextView title;
    private TextView detecterTip;
    private TextView detecterStart;
    private int getdetecter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detecter);
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.title);
        detecterTip = findViewById(R.id.detecter_tip);
        detecterStart = findViewById(R.id.detecter_start);
        getdetecter = getIntent().getIntExtra("getdetecter", 0);
        if (getdetecter == 3) {
            title.setText("人脸识别解锁");
            ivBack.setVisibility(View.GONE);
        } else {
            title.setText(PreferenceCache.getDetecter() ? "关闭人脸识别" : "开启人脸识别");
        }
        ivBack.setOnClickListener(v -> myFinish());
        // The camera and the ArcSoft face engine (keys in common.FaceDB) are a device and an
        // outside engine that this build does not have: as their stand-in, "开始识别" counts as a
        // face found and matched.
        detecterStart.setOnClickListener(v -> onFaceRecognised());
    }

    private void onFaceRecognised() {
        if (getdetecter == 3) {
            MToast.showShort("识别成功");
        } else {
            boolean on = !PreferenceCache.getDetecter();
            PreferenceCache.putDetecter(on);
            MToast.showShort(on ? "人脸识别已开启" : "人脸识别已关闭");
        }
        setResult(RESULT_OK);
        myFinish();
    }

    @Override
    public void onBackPressed() {
        // When unlocking, a recognised face is the only way past this screen.
        if (getdetecter != 3) {
            super.onBackPressed();
        }
    }
}
