/*
 * Hosts a QR or barcode scanner from the lib_zxing library and shows decoded text on a result
 * screen. onCreate puts a CaptureFragment with a custom camera layout into the container and
 * registers analyzeCallback on it. After a success or a failure, reset() asks the fragment to
 * restart its preview, so scanning continues when the user comes back or retries. The back button
 * closes the activity.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.MToast;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class HomeScanningActivity extends AppCompatActivity {
    private CaptureFragment captureFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_scanning);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        captureFragment = new CaptureFragment();
        // Sets the layout the capture fragment uses for its camera view.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.view_my_camera);
        // The callback must be set before the fragment starts decoding, or results have nowhere to
        // go.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The preview restart is queued before the result screen opens, so the scanner is
            // ready again when the user returns.
            reset();
            Intent intent = new Intent(HomeScanningActivity.this, HomeScanningResultActivity.class);
            // The decoded text travels under HomeScanningResultActivity's ScanResult key, which
            // that activity reads.
            intent.putExtra(HomeScanningResultActivity.ScanResult, result);
            startActivity(intent);
        }

        @Override
        public void onAnalyzeFailed() {
            reset();
            // A failed decode only shows a long toast; scanning resumes through reset.
            MToast.showLong("扫描出错");
        }
    };

    private void reset() {

        // The message goes to the capture fragment's own handler, which reacts to the
        // restart_preview id.
        Handler handler = captureFragment.getHandler();
        Message message = Message.obtain();
        message.what = R.id.restart_preview;
        // The preview restarts 500 ms after the result or failure.
        handler.sendMessageDelayed(message, 500);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
