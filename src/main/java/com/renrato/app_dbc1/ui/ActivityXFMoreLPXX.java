/*
 * Shows a read-only detail screen. On creation it inflates its layout, binds the views through
 * ButterKnife and sets the header text. It then copies a fixed set of string extras from the
 * launching Intent into fields, and from those fields into the matching data TextViews. Two of the
 * values are rendered as HTML, and one is parsed as a number and shown with a unit suffix. The
 * back icon is the only control, and it ends the screen through the base class.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

public class ActivityXFMoreLPXX extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.lpxx_jj)
    TextView lpxxJj;
    @BindView(R.id.lpxx_zdjg_txt)
    TextView lpxxZdjgTxt;
    @BindView(R.id.lpxx_zdjg_data)
    TextView lpxxZdjgData;
    @BindView(R.id.lpxx_lpzt_txt)
    TextView lpxxLpztTxt;
    @BindView(R.id.lpxx_lpzt_data)
    TextView lpxxLpztData;
    @BindView(R.id.lpxx_kpsj_txt)
    TextView lpxxKpsjTxt;
    @BindView(R.id.lpxx_kpsj_data)
    TextView lpxxKpsjData;
    @BindView(R.id.lpxx_zxzk_txt)
    TextView lpxxZxzkTxt;
    @BindView(R.id.lpxx_zxzk_data)
    TextView lpxxZxzkData;
    @BindView(R.id.lpxx_wylx_txt)
    TextView lpxxWylxTxt;
    @BindView(R.id.lpxx_wylx_data)
    TextView lpxxWylxData;
    @BindView(R.id.lpxx_rjl_txt)
    TextView lpxxRjlTxt;
    @BindView(R.id.lpxx_rjl_data)
    TextView lpxxRjlData;
    @BindView(R.id.lpxx_jzlb_txt)
    TextView lpxxJzlbTxt;
    @BindView(R.id.lpxx_jzlb_data)
    TextView lpxxJzlbData;
    @BindView(R.id.lpxx_lhl_txt)
    TextView lpxxLhlTxt;
    @BindView(R.id.lpxx_lhl_data)
    TextView lpxxLhlData;
    @BindView(R.id.lpxx_zhs_txt)
    TextView lpxxZhsTxt;
    @BindView(R.id.lpxx_zhs_data)
    TextView lpxxZhsData;
    @BindView(R.id.lpxx_zdmj_txt)
    TextView lpxxZdmjTxt;
    @BindView(R.id.lpxx_zdmj_data)
    TextView lpxxZdmjData;
    @BindView(R.id.lpxx_wyf_txt)
    TextView lpxxWyfTxt;
    @BindView(R.id.lpxx_wyf_data)
    TextView lpxxWyfData;
    @BindView(R.id.lpxx_cwzs_txt)
    TextView lpxxCwzsTxt;
    @BindView(R.id.lpxx_cwzs_data)
    TextView lpxxCwzsData;
    @BindView(R.id.lpxx_dljt_txt)
    TextView lpxxDljtTxt;
    @BindView(R.id.lpxx_dljt_data)
    TextView lpxxDljtData;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * These starting values are only placeholders: getData overwrites every String field with
     * getStringExtra's result, which is null when the launcher left out that key, so an empty
     * string is not a guaranteed fallback.
     */
    private String lpxx_jj_data = "";
    /**
     * Unlike the strings, this keeps its 0.0 default when the extra is missing or empty, so that
     * row then reads "0.0元/平".
     */
    private Double lpxx_zdjg_data = 0.0;
    private String lpxx_lpzt_data = "";
    private String lpxx_kpsj_data = "";
    private String lpxx_zxzk_data = "";
    private String lpxx_wylx_data = "";
    private String lpxx_rjl_data = "";
    private String lpxx_jzlb_data = "";
    private String lpxx_lhl_data = "";
    private String lpxx_zhs_data = "";
    private String lpxx_zdmj_data = "";
    private String lpxx_wyf_data = "";
    private String lpxx_cwzs_data = "";
    private String lpxx_dljt_data = "";

    /**
     * The order matters: the layout must be set before ButterKnife.bind looks up the views.
     * Binding must also happen before initTextView and getData write to the bound fields, which
     * would otherwise still be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_lpxx);
        ButterKnife.bind(this);
        initTextView();
        getData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTextView() {
        title.setText("楼盘信息");

    }

    @SuppressLint("SetTextI18n")
    private void getData() {
        Intent intent = getIntent();
        lpxx_jj_data = intent.getStringExtra("lpxx_jj_data");
        String zdjg = intent.getStringExtra("lpxx_zdjg_data");
        // TextUtils.isEmpty is true for both null and "", so a missing extra skips parsing. A
        // non-numeric string still reaches parseDouble, and the NumberFormatException it throws is
        // not caught here.
        if (!TextUtils.isEmpty(zdjg)) {
            lpxx_zdjg_data = Double.parseDouble(zdjg);
        }
        lpxx_lpzt_data = intent.getStringExtra("lpxx_lpzt_data");
        lpxx_kpsj_data = intent.getStringExtra("lpxx_kpsj_data");
        lpxx_zxzk_data = intent.getStringExtra("lpxx_zxzk_data");
        lpxx_wylx_data = intent.getStringExtra("lpxx_wylx_data");
        lpxx_rjl_data = intent.getStringExtra("lpxx_rjl_data");
        lpxx_jzlb_data = intent.getStringExtra("lpxx_jzlb_data");
        lpxx_lhl_data = intent.getStringExtra("lpxx_lhl_data");
        lpxx_zhs_data = intent.getStringExtra("lpxx_zhs_data");
        lpxx_zdmj_data = intent.getStringExtra("lpxx_zdmj_data");
        lpxx_wyf_data = intent.getStringExtra("lpxx_wyf_data");
        lpxx_cwzs_data = intent.getStringExtra("lpxx_cwzs_data");
        lpxx_dljt_data = intent.getStringExtra("lpxx_dljt_data");

        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // single-argument form. This value is shown as rendered markup rather than as plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lpxxJj.setText(Html.fromHtml(lpxx_jj_data, Html.FROM_HTML_MODE_LEGACY));
        } else {
            lpxxJj.setText(Html.fromHtml(lpxx_jj_data));
        }
        // Concatenation formats the Double with Double.toString, so an extra of "12000" is shown
        // as "12000.0元/平".
        lpxxZdjgData.setText(lpxx_zdjg_data + "元/平");
        lpxxLpztData.setText(lpxx_lpzt_data);
        lpxxKpsjData.setText(lpxx_kpsj_data);
        lpxxZxzkData.setText(lpxx_zxzk_data);
        lpxxWylxData.setText(lpxx_wylx_data);
        lpxxRjlData.setText(lpxx_rjl_data);
        lpxxJzlbData.setText(lpxx_jzlb_data);
        lpxxLhlData.setText(lpxx_lhl_data);
        lpxxZhsData.setText(lpxx_zhs_data);
        lpxxZdmjData.setText(lpxx_zdmj_data);

        // This uses the same version split as the first HTML field; only these two values are
        // interpreted as HTML, and the rest are set as plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lpxxWyfData.setText(Html.fromHtml(lpxx_wyf_data, Html.FROM_HTML_MODE_LEGACY));
        } else {
            lpxxWyfData.setText(Html.fromHtml(lpxx_wyf_data));
        }

        lpxxCwzsData.setText(lpxx_cwzs_data);
        lpxxDljtData.setText(lpxx_dljt_data);
    }

    /**
     * The generated ViewBinding attaches this to the back icon and routes clicks to it through a
     * debouncing listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
