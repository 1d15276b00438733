/*
 * Shows the scanned text passed in the Intent under ScanResult and sets a fixed title; the back
 * button finishes the activity.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;

public class HomeScanningResultActivity extends AppCompatActivity {

    /**
     * Extra key shared with HomeScanningActivity, which writes the decoded text under it.
     */
    public static final String ScanResult = "ScanResult";
    @BindView(R.id.tv_scann_result)
    TextView tvScannResult;
    @BindView(R.id.title)
    AppCompatTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_scanning_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("扫描结果");
        // If the extra is absent, getStringExtra returns null and the text view shows nothing.
        tvScannResult.setText(getIntent().getStringExtra(ScanResult));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
