/*
 * Shows the result of a certificate query: it reads a certificate id and a certificate number from
 * the launching intent and a token from PreferenceCache, then requests the certificate through
 * RetrofitService. It binds the returned house, tudi, diya and chafeng sections into four tab
 * panels and a status card. A tip line expands and collapses on tap, and a Handler runnable folds
 * it to one line shortly after start. The refresh text first re-requests the data to read the
 * refresh count, then asks for confirmation and repeats the request with the flush flag set,
 * rebinding the same views. Four tab buttons choose which panel is visible.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.CerInfoEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.renrato.app_dbc1.utils.WaterMarkUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Extends MyBaseActivity, which supplies openActivity and myFinish for the back button. All state
 * lives in instance fields that the initial load, the count check and the confirmed refresh read
 * and overwrite in turn.
 */
public class ActivityCertificateQueryResult extends MyBaseActivity {


    private String auth = "";  //  辅助验证用
    private String cqzh = "";  //  房证号
    /**
     * Certificate id taken from the "zsID" intent extra in initView. It is sent with cqzh and auth
     * on every getCerInfo call.
     */
    private String id = "";
    /**
     * Starts empty, so the first load in getcertData sends an empty flush value. It becomes "1"
     * only once a refresh count check succeeds.
     */
    private String flush = ""; //  是否刷新

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are usable only after that call. Every
     * method below that touches them runs after it.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.clear_txt)
    TextView clearTxt;
    @BindView(R.id.bdc_name)
    AppCompatTextView bdcName;
    @BindView(R.id.tag_left_img)
    AppCompatImageView tagLeftImg;
    @BindView(R.id.tag_right_img)
    AppCompatImageView tagRightImg;
    @BindView(R.id.listtxt1)
    TextView listtxt1;
    @BindView(R.id.house_xiangguan_btn)
    LinearLayout houseXiangguanBtn;
    @BindView(R.id.listtxt2)
    TextView listtxt2;
    @BindView(R.id.tudi_xiangguan_btn)
    LinearLayout tudiXiangguanBtn;
    @BindView(R.id.listtxt3)
    TextView listtxt3;
    @BindView(R.id.diya_xiangguan_btn)
    LinearLayout diyaXiangguanBtn;
    @BindView(R.id.listtxt4)
    TextView listtxt4;
    @BindView(R.id.chafeng_xiangguan_btn)
    LinearLayout chafengXiangguanBtn;
    @BindView(R.id.house_xiangguan)
    ScrollView houseXiangguan;
    @BindView(R.id.tudi_xiangguan)
    ScrollView tudiXiangguan;
    @BindView(R.id.shifou_diya)
    ScrollView shifouDiya;
    @BindView(R.id.chafeng_xiangguan)
    ScrollView chafengXiangguan;
    @BindView(R.id.tv_certificatequery_result_tip)
    TextView tvCertificatequeryResultTip;
    @BindView(R.id.cardbg_img)
    RelativeLayout cardbgImg;
    @BindView(R.id.zs_bg_)
    LinearLayout zsBg;
    @BindView(R.id.zs_bg_one)
    LinearLayout zsBgOne;
    @BindView(R.id.zs_bg_two)
    LinearLayout zsBgTwo;
    @BindView(R.id.zs_bg_three)
    LinearLayout zsBgThree;
    @BindView(R.id.water_mark_img)
    ImageView waterMarkImg;
    /**
     * Eleven house lines, filled in order from the houseData getters by both the initial load and
     * a confirmed refresh.
     */
    @BindView(R.id.house_dataline1)
    TextView houseDataline1;
    @BindView(R.id.house_dataline2)
    TextView houseDataline2;
    @BindView(R.id.house_dataline3)
    TextView houseDataline3;
    @BindView(R.id.house_dataline4)
    TextView houseDataline4;
    @BindView(R.id.house_dataline5)
    TextView houseDataline5;
    @BindView(R.id.house_dataline6)
    TextView houseDataline6;
    @BindView(R.id.house_dataline7)
    TextView houseDataline7;
    @BindView(R.id.house_dataline8)
    TextView houseDataline8;
    @BindView(R.id.datahouse_dataline9)
    TextView datahouseDataline9;
    @BindView(R.id.datalhouse_dataline10)
    TextView datalhouseDataline10;
    @BindView(R.id.house_dataline11)
    TextView houseDataline11;
    /**
     * Seven tudi lines, filled from the tudiData getters in the same order on every successful
     * load.
     */
    @BindView(R.id.tudi_dataline1)
    TextView tudiDataline1;
    @BindView(R.id.tudi_dataline2)
    TextView tudiDataline2;
    @BindView(R.id.tudi_dataline3)
    TextView tudiDataline3;
    @BindView(R.id.tudi_dataline4)
    TextView tudiDataline4;
    @BindView(R.id.tudi_dataline5)
    TextView tudiDataline5;
    @BindView(R.id.tudi_dataline6)
    TextView tudiDataline6;
    @BindView(R.id.tudi_dataline7)
    TextView tudiDataline7;
    /**
     * Single diya line that shows "是" or "否" from diyaData.getSfdy().
     */
    @BindView(R.id.diya_dataline1)
    TextView diyaDataline1;
    /**
     * Seven chafeng lines: the first is the "是"/"否" flag, the other six are copied from
     * chafengData getters.
     */
    @BindView(R.id.chafeng_dataline1)
    TextView chafengDataline1;
    @BindView(R.id.chafeng_dataline2)
    TextView chafengDataline2;
    @BindView(R.id.chafeng_dataline3)
    TextView chafengDataline3;
    @BindView(R.id.chafeng_dataline4)
    TextView chafengDataline4;
    @BindView(R.id.chafeng_dataline5)
    TextView chafengDataline5;
    @BindView(R.id.chafeng_dataline6)
    TextView chafengDataline6;
    @BindView(R.id.chafeng_dataline7)
    TextView chafengDataline7;
    /**
     * One underline per tab, in the same order as listtxt1 to listtxt4. onViewClicked shows the
     * selected one and hides the others.
     */
    @BindView(R.id.diyixian)
    View diyixian;
    @BindView(R.id.dierxian)
    View dierxian;
    @BindView(R.id.disanxian)
    View disanxian;
    @BindView(R.id.disixian)
    View disixian;


    /**
     * Refresh count text from the response's five part. The refresh branch compares it with the
     * string "3", so a missing or non-numeric value never matches the limit.
     */
    private String flushCount;
    /**
     * Holds only the Disposable of the refresh count check. The initial load and the confirmed
     * refresh do not keep theirs, so onDestroy can cancel only this one.
     */
    private Disposable countDisposable;
    /**
     * Latest section beans from a "200" response. They are overwritten as a group by the initial
     * load and again by a confirmed refresh.
     */
    private CerInfoEntity.ResultBean.OneBean houseData;
    private CerInfoEntity.ResultBean.TwoBean tudiData;
    private CerInfoEntity.ResultBean.ThreeBean diyaData;
    private CerInfoEntity.ResultBean.FourBean chafengData;
    /**
     * Shared holder for the card background. It is reassigned in every status branch just before
     * cardbgImg.setBackground.
     */
    private Drawable drawable;
    @BindView(R.id.chafeng_ver1)
    TextView chafengVer1;
    @BindView(R.id.chafeng_ver2)
    TextView chafengVer2;
    @BindView(R.id.chafeng_ver3)
    TextView chafengVer3;
    @BindView(R.id.chafeng_ver4)
    TextView chafengVer4;
    @BindView(R.id.chafeng_ver5)
    TextView chafengVer5;
    @BindView(R.id.chafeng_ver6)
    TextView chafengVer6;
    @BindView(R.id.chafeng_ver7)
    TextView chafengVer7;
    @BindView(R.id.diya_ver1)
    TextView diyaVer1;
    @BindView(R.id.tudi_ver1)
    TextView tudiVer1;
    @BindView(R.id.tudi_ver2)
    TextView tudiVer2;
    @BindView(R.id.tudi_ver3)
    TextView tudiVer3;
    @BindView(R.id.tudi_ver4)
    TextView tudiVer4;
    @BindView(R.id.tudi_ver5)
    TextView tudiVer5;
    @BindView(R.id.tudi_ver6)
    TextView tudiVer6;
    @BindView(R.id.tudi_ver7)
    TextView tudiVer7;
    @BindView(R.id.house_ver1)
    TextView houseVer1;
    @BindView(R.id.house_ver2)
    TextView houseVer2;
    @BindView(R.id.house_ver3)
    TextView houseVer3;
    @BindView(R.id.house_ver4)
    TextView houseVer4;
    @BindView(R.id.house_ver5)
    TextView houseVer5;
    @BindView(R.id.house_ver6)
    TextView houseVer6;
    @BindView(R.id.house_ver7)
    TextView houseVer7;
    @BindView(R.id.house_ver8)
    TextView houseVer8;
    @BindView(R.id.house_ver9)
    TextView houseVer9;
    @BindView(R.id.house_ver10)
    TextView houseVer10;
    @BindView(R.id.house_ver11)
    TextView houseVer11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificatequery_result);
        // Must run before initView, because initView writes to title, clearTxt and the tip view.
        ButterKnife.bind(this);
        // Must run before getcertData, because it fills auth, id and cqzh, which the request
        // reads.
        initView();
        getcertData();//  获取证书数据
        // The screen adapter is reset and then given the decor view only after setContentView and
        // binding, so it sees the final view tree.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    private void initView() {
        title.setText("证书查询");
        // The token is read once, here. A token that changes later is not picked up by later
        // refreshes on this screen.
        auth = PreferenceCache.getToken();
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent. That null is then passed unchanged
        // to every getCerInfo call.
        id = intent.getStringExtra("zsID");
        cqzh = intent.getStringExtra("cqzhID");
        // The toolbar's clear text is repurposed as the refresh button. Its clicks go to the
        // clear_txt case in onViewClicked.
        clearTxt.setText("刷新");
        clearTxt.setTextColor(getResources().getColor(R.color.orange));
        tvCertificatequeryResultTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the exact value 1. One line expands to ten, and any other max-lines
                // value, ten included, collapses back to one.
                if (tvCertificatequeryResultTip.getMaxLines() == 1) {
                    tvCertificatequeryResultTip.setMaxLines(10);
                } else {
                    tvCertificatequeryResultTip.setMaxLines(1);
                }
            }
        });
        // Posted with no delay, so the first run happens as soon as the main thread is free. See
        // the runnable below for when it stops.
        handler.post(runnable);
    }

    /**
     * 获取证书基本信息
     */
    private void getcertData() {
        // Closed in onNext or in onError, so the progress dialog does not outlive the request on
        // either path.
        MyDialog.showProgressDialog(this);
        // On the first load flush is still "", so this is a plain fetch. If getcertData runs after
        // a count check, it sends "1".
        RetrofitService.getCerInfo(flush, cqzh, id, auth)
                .subscribe(new Observer<CerInfoEntity>() {

                    // The Disposable is not kept, so this request is not cancelled when the
                    // activity is destroyed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CerInfoEntity cerInfoEntity) {
                        MyDialog.closeProgressDialog();
                        // Only "200" binds data. For any other code the dialog is closed and every
                        // view keeps its layout defaults.
                        if (cerInfoEntity.getResult_code().equals("200")) {
                            // Read before the sections, so the refresh button knows the current
                            // count even if binding further down throws.
                            flushCount = cerInfoEntity.getResult().getFive().getCount();
                            houseData = cerInfoEntity.getResult().getOne();
                            tudiData = cerInfoEntity.getResult().getTwo();
                            diyaData = cerInfoEntity.getResult().getThree();
                            chafengData = cerInfoEntity.getResult().getFour();
                            // bdcName and houseDataline2 both show getQlr(), so the card header
                            // and the house tab's second line stay the same.
                            bdcName.setText(houseData.getQlr());
                            // Seal-up takes precedence over mortgage for the card background. When
                            // both apply, both tag views are shown and the right tag keeps
                            // whatever image it already had. The mortgage-only and normal branches
                            // leave tagLeftImg as the layout has it (gone).
                            if (chafengData.getSfcf().equals("查封") && diyaData.getSfdy().equals("抵押")) {
                                tagLeftImg.setVisibility(View.VISIBLE);
                                tagRightImg.setVisibility(View.VISIBLE);
                                drawable = getResources().getDrawable(R.mipmap.certificationstate_sealup_bg);
                                cardbgImg.setBackground(drawable);
                            } else if (chafengData.getSfcf().equals("查封")) {
                                tagLeftImg.setVisibility(View.VISIBLE);
                                tagRightImg.setImageResource(R.mipmap.certificationstate_sealup_tip);
                                drawable = getResources().getDrawable(R.mipmap.certificationstate_sealup_bg);
                                cardbgImg.setBackground(drawable);
                            } else if (diyaData.getSfdy().equals("抵押")) {
                                tagRightImg.setVisibility(View.VISIBLE);
                                tagRightImg.setImageResource(R.mipmap.certificationstate_mortgage_tip);
                                drawable = getResources().getDrawable(R.mipmap.certificationstate_mortgage_bg);
                                cardbgImg.setBackground(drawable);
                            } else {
                                tagRightImg.setVisibility(View.VISIBLE);
                                tagRightImg.setImageResource(R.mipmap.certificationstate_normal_tip);
                                drawable = getResources().getDrawable(R.mipmap.certificationstate_normal_bg);
                                cardbgImg.setBackground(drawable);
                            }
                            // Values are set as returned. A null from a getter leaves that
                            // TextView empty, because setText(null) shows an empty string.
                            houseDataline1.setText(houseData.getBdcqzh());
                            houseDataline2.setText(houseData.getQlr());
                            houseDataline3.setText(houseData.getQlrzh());
                            houseDataline4.setText(houseData.getGtqk());
                            houseDataline5.setText(houseData.getZl());
                            houseDataline6.setText(houseData.getBdcdyh());
                            houseDataline7.setText(houseData.getFwsyqlx());
                            houseDataline8.setText(houseData.getFwsyqxz());
                            datahouseDataline9.setText(houseData.getYt());
                            datalhouseDataline10.setText(houseData.getJzmj());
                            houseDataline11.setText(houseData.getSdc());
                            tudiDataline1.setText(tudiData.getTdqllx());
                            tudiDataline2.setText(tudiData.getTdqlxz());
                            tudiDataline3.setText(tudiData.getTdyt());
                            tudiDataline4.setText(tudiData.getFttdmj());
                            tudiDataline5.setText(tudiData.getSyqx());
                            tudiDataline6.setText(tudiData.getQsrq());
                            tudiDataline7.setText(tudiData.getZzrq());
                            // Any value other than "抵押" or "" leaves diyaDataline1 with its
                            // previous text. For example, "无" changes nothing.
                            if (diyaData.getSfdy().equals("抵押")) {
                                diyaDataline1.setText("是");
                            } else if (diyaData.getSfdy().equals("")) {
                                diyaDataline1.setText("否");
                            }
                            // Same three-way rule as above: "查封" gives "是", "" gives "否", and
                            // anything else leaves the line untouched.
                            if (chafengData.getSfcf().equals("查封")) {
                                chafengDataline1.setText("是");
                            } else if (chafengData.getSfcf().equals("")) {
                                chafengDataline1.setText("否");
                            }
                            // These six lines are filled whatever the flag above was, so an
                            // unsealed certificate shows whatever the server returns in these
                            // fields.
                            chafengDataline2.setText(chafengData.getCfjg());
                            chafengDataline3.setText(chafengData.getCfwh());
                            chafengDataline4.setText(chafengData.getCfqsrq());
                            chafengDataline5.setText(chafengData.getCfjzrq());
                            chafengDataline6.setText(chafengData.getCfqx());
                            chafengDataline7.setText(chafengData.getDjrq());
                            // The watermark is built from the date in the five part and set as the
                            // background drawable of waterMarkImg. It is redrawn on every
                            // successful load.
                            waterMarkImg.setBackground(new WaterMarkUtil(ActivityCertificateQueryResult.this, cerInfoEntity.getResult().getFive().getDate(), -45, 18));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure only shows a toast. The card and tabs keep
                        // their layout defaults, and the refresh button can still be used.
                        MyDialog.closeProgressDialog();
                        ToastUtils.showToast(ActivityCertificateQueryResult.this, "获取证书信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created during field initialisation on the main thread, so it posts to the main looper. Tip
     * lines can therefore be changed from run() without switching threads.
     */
    Handler handler = new Handler();
    /**
     * Counts runnable executions. It is never reset, so the tip auto-collapses only once per
     * activity instance.
     */
    private int tipCount = 0;
    /**
     * Trace: run 1 (at once) sets tipCount to 1 and schedules itself in 5000 ms. Run 2 sets
     * tipCount to 2, schedules again, then collapses the tip. removeCallbacks drops that
     * just-scheduled run, so there are exactly two runs and the collapse comes about 5 s after
     * start.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                tipCount++;
                handler.postDelayed(this, 5000);
                if (tipCount == 2) {
                    tvCertificatequeryResultTip.setMaxLines(1);
                    // Removing after postDelayed is what stops the loop. Without this line the
                    // runnable would keep re-posting every 5 s forever.
                    handler.removeCallbacks(runnable);
                }
            } catch (Exception e) {
            }

        }
    };

    /**
     * One ButterKnife click handler for the back icon, the refresh text and the four tab buttons,
     * dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.clear_txt, R.id.house_xiangguan_btn, R.id.tudi_xiangguan_btn, R.id.diya_xiangguan_btn, R.id.chafeng_xiangguan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Opens the query entry screen before finishing this one, so going back returns
                // there and not to whatever screen launched this one.
                openActivity(ActivityZhengshuchaxunMae.class);
                myFinish();
                break;
            case R.id.clear_txt:
                // The progress dialog is shown before the limit check, so the limit-reached branch
                // below must close it itself.
                MyDialog.showProgressDialog(ActivityCertificateQueryResult.this);
                // flushCount is null until a "200" response arrives. "3".equals(null) is false, so
                // a refresh is still attempted when the first load failed.
                if (!"3".equals(flushCount)) {
                    // The count check sends an empty flush value, the same as a first load. Only
                    // its count field decides whether the confirmation dialog appears.
                    RetrofitService.getCerInfo("", cqzh, id, auth)
                            .subscribe(new Observer<CerInfoEntity>() {

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Only this subscription is stored, so onDestroy can cancel
                                    // the count check while it is still in flight.
                                    countDisposable = d;
                                }

                                @Override
                                public void onNext(CerInfoEntity cerInfoEntity) {
                                    // For non-"200" codes nothing happens here, and the progress
                                    // dialog is closed by the click handler itself.
                                    if (cerInfoEntity.getResult_code().equals("200")) {
                                        // Set even when the limit is reached, so a later call to
                                        // getcertData would also send "1".
                                        flush = "1";
                                        flushCount = cerInfoEntity.getResult().getFive().getCount();
                                        // Server count "3" means the daily limit is used up.
                                        // Example: count "2" skips this branch and shows the
                                        // dialog with "2".
                                        if (flushCount.equals("3")) {
                                            ToastUtils.showToast(ActivityCertificateQueryResult.this, "您今天刷新的次数已用完，请明天尝试");
                                        } else {
                                            // The message embeds flushCount as the server returned
                                            // it, so what the user sees matches the count just
                                            // checked.
                                            new MaterialDialog.Builder(ActivityCertificateQueryResult.this)
                                                    .content("一天只能刷新3次，你目前已经刷新了" + flushCount + "次")
                                                    .positiveText("是")
                                                    .negativeText("否")
                                                    .positiveColor(getResources().getColor(R.color.orange))
                                                    .negativeColor(getResources().getColor(R.color.orange))
                                                    .onPositive((dialog, which) -> {
                                                        // Set again inside the callback so the confirmed
                                                        // request always sends "1", whatever flush held
                                                        // before.
                                                        flush = "1";
                                                        // Same endpoint and arguments as the first load but
                                                        // with flush "1". Its Disposable is not stored.
                                                        RetrofitService.getCerInfo(flush, cqzh, id, auth)
                                                                .subscribe(new Observer<CerInfoEntity>() {
                                                                    @Override
                                                                    public void onSubscribe(Disposable d) {

                                                                    }

                                                                    @Override
                                                                    public void onNext(CerInfoEntity cerInfoEntity) {
                                                                        // Closed before the code switch, so the dialog goes
                                                                        // away for 200, 500, 505 and any other code.
                                                                        MyDialog.closeProgressDialog();
                                                                        switch (cerInfoEntity.getResult_code()) {
                                                                            // Rebinds everything the first load binds, except
                                                                            // flushCount, which keeps the value from the count
                                                                            // check.
                                                                            case "200":
                                                                                houseData = cerInfoEntity.getResult().getOne();
                                                                                tudiData = cerInfoEntity.getResult().getTwo();
                                                                                diyaData = cerInfoEntity.getResult().getThree();
                                                                                chafengData = cerInfoEntity.getResult().getFour();
                                                                                bdcName.setText(houseData.getQlr());
                                                                                if (chafengData.getSfcf().equals("查封") && diyaData.getSfdy().equals("抵押")) {
                                                                                    tagLeftImg.setVisibility(View.VISIBLE);
                                                                                    tagRightImg.setVisibility(View.VISIBLE);
                                                                                    drawable = getResources().getDrawable(R.mipmap.certificationstate_sealup_bg);
                                                                                    cardbgImg.setBackground(drawable);
                                                                                } else if (chafengData.getSfcf().equals("查封")) {
                                                                                    tagLeftImg.setVisibility(View.VISIBLE);
                                                                                    tagRightImg.setImageResource(R.mipmap.certificationstate_sealup_tip);
                                                                                    drawable = getResources().getDrawable(R.mipmap.certificationstate_sealup_bg);
                                                                                    cardbgImg.setBackground(drawable);
                                                                                } else if (diyaData.getSfdy().equals("抵押")) {
                                                                                    // Unlike the first load, this branch and the normal
                                                                                    // branch hide the left tag explicitly. That clears a
                                                                                    // seal-up tag left over from an earlier load.
                                                                                    tagLeftImg.setVisibility(View.GONE);
                                                                                    tagRightImg.setVisibility(View.VISIBLE);
                                                                                    tagRightImg.setImageResource(R.mipmap.certificationstate_mortgage_tip);
                                                                                    drawable = getResources().getDrawable(R.mipmap.certificationstate_mortgage_bg);
                                                                                    cardbgImg.setBackground(drawable);
                                                                                } else {
                                                                                    tagLeftImg.setVisibility(View.GONE);
                                                                                    tagRightImg.setVisibility(View.VISIBLE);
                                                                                    tagRightImg.setImageResource(R.mipmap.certificationstate_normal_tip);
                                                                                    drawable = getResources().getDrawable(R.mipmap.certificationstate_normal_bg);
                                                                                    cardbgImg.setBackground(drawable);
                                                                                }
                                                                                houseDataline1.setText(houseData.getBdcqzh());
                                                                                houseDataline2.setText(houseData.getQlr());
                                                                                houseDataline3.setText(houseData.getQlrzh());
                                                                                houseDataline4.setText(houseData.getGtqk());
                                                                                houseDataline5.setText(houseData.getZl());
                                                                                houseDataline6.setText(houseData.getBdcdyh());
                                                                                houseDataline7.setText(houseData.getFwsyqlx());
                                                                                houseDataline8.setText(houseData.getFwsyqxz());
                                                                                datahouseDataline9.setText(houseData.getYt());
                                                                                datalhouseDataline10.setText(houseData.getJzmj());
                                                                                houseDataline11.setText(houseData.getSdc());
                                                                                tudiDataline1.setText(tudiData.getTdqllx());
                                                                                tudiDataline2.setText(tudiData.getTdqlxz());
                                                                                tudiDataline3.setText(tudiData.getTdyt());
                                                                                tudiDataline4.setText(tudiData.getFttdmj());
                                                                                tudiDataline5.setText(tudiData.getSyqx());
                                                                                tudiDataline6.setText(tudiData.getQsrq());
                                                                                tudiDataline7.setText(tudiData.getZzrq());
                                                                                if (diyaData.getSfdy().equals("抵押")) {
                                                                                    diyaDataline1.setText("是");
                                                                                } else if (diyaData.getSfdy().equals("")) {
                                                                                    diyaDataline1.setText("否");
                                                                                }
                                                                                if (chafengData.getSfcf().equals("查封")) {
                                                                                    chafengDataline1.setText("是");
                                                                                } else if (chafengData.getSfcf().equals("")) {
                                                                                    chafengDataline1.setText("否");
                                                                                }
                                                                                chafengDataline2.setText(chafengData.getCfjg());
                                                                                chafengDataline3.setText(chafengData.getCfwh());
                                                                                chafengDataline4.setText(chafengData.getCfqsrq());
                                                                                chafengDataline5.setText(chafengData.getCfjzrq());
                                                                                chafengDataline6.setText(chafengData.getCfqx());
                                                                                chafengDataline7.setText(chafengData.getDjrq());
                                                                                waterMarkImg.setBackground(new WaterMarkUtil(ActivityCertificateQueryResult.this, cerInfoEntity.getResult().getFive().getDate(), -45, 18));
                                                                                break;
                                                                            // The server's own message is shown on 500, and the
                                                                            // views keep the data from the previous load.
                                                                            case "500":
                                                                                Toast.makeText(ActivityCertificateQueryResult.this, cerInfoEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                                                                break;
                                                                            // 505 is matched but ignored. It and any unlisted
                                                                            // code leave the screen unchanged after the dialog
                                                                            // closes.
                                                                            case "505":

                                                                                break;
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        // The failure is silent: only the progress dialog
                                                                        // closes, and the current data stays on screen.
                                                                        MyDialog.closeProgressDialog();
                                                                    }

                                                                    @Override
                                                                    public void onComplete() {

                                                                    }
                                                                });
                                                    }).onNegative((dialog, which) -> {
                                                // Declining closes both dialogs, sends no request
                                                // and leaves flush as "1".
                                                dialog.dismiss();
                                                MyDialog.closeProgressDialog();
                                            }).show();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed count check only closes the progress dialog. No
                                    // toast is shown, unlike a failed first load.
                                    MyDialog.closeProgressDialog();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Closes the dialog opened above, because no request is made when the limit is
                    // already reached.
                    MyDialog.closeProgressDialog();
                    ToastUtils.showToast(this, "您今天刷新的次数已用完，请明天尝试");
                }
                MyDialog.closeProgressDialog();
                break;
            // Every tab case follows one pattern: the chosen label turns orange and its underline
            // and panel are shown, while the other three labels turn black, their underlines
            // become INVISIBLE and their panels GONE. INVISIBLE underlines keep their space in the
            // tab row, and GONE panels free theirs.
            case R.id.house_xiangguan_btn:
                listtxt1.setTextColor(getResources().getColor(R.color.orange));
                // The underline colour is set on each selection rather than once at startup, so it
                // is orange whatever the layout default is.
                diyixian.setBackgroundColor(getResources().getColor(R.color.orange));
                diyixian.setVisibility(View.VISIBLE);
                houseXiangguan.setVisibility(View.VISIBLE);
                listtxt2.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.INVISIBLE);
                tudiXiangguan.setVisibility(View.GONE);
                listtxt3.setTextColor(getResources().getColor(R.color.black));
                disanxian.setVisibility(View.INVISIBLE);
                shifouDiya.setVisibility(View.GONE);
                listtxt4.setTextColor(getResources().getColor(R.color.black));
                disixian.setVisibility(View.INVISIBLE);
                chafengXiangguan.setVisibility(View.GONE);
                break;
            // Same pattern as the house tab, with listtxt2, dierxian and tudiXiangguan as the
            // selected trio.
            case R.id.tudi_xiangguan_btn:
                listtxt2.setTextColor(getResources().getColor(R.color.orange));
                dierxian.setBackgroundColor(getResources().getColor(R.color.orange));
                dierxian.setVisibility(View.VISIBLE);
                tudiXiangguan.setVisibility(View.VISIBLE);
                listtxt1.setTextColor(getResources().getColor(R.color.black));
                diyixian.setVisibility(View.INVISIBLE);
                houseXiangguan.setVisibility(View.GONE);
                listtxt3.setTextColor(getResources().getColor(R.color.black));
                disanxian.setVisibility(View.INVISIBLE);
                shifouDiya.setVisibility(View.GONE);
                listtxt4.setTextColor(getResources().getColor(R.color.black));
                disixian.setVisibility(View.INVISIBLE);
                chafengXiangguan.setVisibility(View.GONE);
                break;
            // Same pattern, with listtxt3, disanxian and shifouDiya as the selected trio.
            case R.id.diya_xiangguan_btn:
                listtxt3.setTextColor(getResources().getColor(R.color.orange));
                disanxian.setBackgroundColor(getResources().getColor(R.color.orange));
                disanxian.setVisibility(View.VISIBLE);
                shifouDiya.setVisibility(View.VISIBLE);
                listtxt2.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.INVISIBLE);
                tudiXiangguan.setVisibility(View.GONE);
                listtxt1.setTextColor(getResources().getColor(R.color.black));
                diyixian.setVisibility(View.INVISIBLE);
                houseXiangguan.setVisibility(View.GONE);
                listtxt4.setTextColor(getResources().getColor(R.color.black));
                disixian.setVisibility(View.INVISIBLE);
                chafengXiangguan.setVisibility(View.GONE);
                break;
            // Same pattern, with listtxt4, disixian and chafengXiangguan as the selected trio.
            case R.id.chafeng_xiangguan_btn:
                listtxt4.setTextColor(getResources().getColor(R.color.orange));
                disixian.setBackgroundColor(getResources().getColor(R.color.orange));
                disixian.setVisibility(View.VISIBLE);
                chafengXiangguan.setVisibility(View.VISIBLE);
                listtxt2.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.INVISIBLE);
                tudiXiangguan.setVisibility(View.GONE);
                listtxt3.setTextColor(getResources().getColor(R.color.black));
                disanxian.setVisibility(View.INVISIBLE);
                shifouDiya.setVisibility(View.GONE);
                listtxt1.setTextColor(getResources().getColor(R.color.black));
                diyixian.setVisibility(View.INVISIBLE);
                houseXiangguan.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null until the refresh count check subscribes, so the check guards screens where refresh
        // was never tapped.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
        super.onDestroy();
    }

}
