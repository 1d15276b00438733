/*
 * Computes a set of fee amounts for one case and shows each one formatted to two decimals with a 元
 * suffix. onCreate inflates the layout, binds the views, sets the title in init and then runs
 * data. data reads five strings and three ints from the launching Intent's extras, then switches
 * on sfzz to choose the rates and bases. Each branch fills the matching TextViews and leaves its
 * numbers in fields, and a final step adds those fields into a total shown in two views. The back
 * icon goes to ActivityShuiFeiMae.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.text.DecimalFormat;

public class ActivityShuiFeiUsiro extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.gongbenfei)
    TextView gongbenfei;
    @BindView(R.id.qishui)
    TextView qishui;
    @BindView(R.id.weixiujijin)
    TextView weixiujijin;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.orange_hj)
    TextView orangeHj;
    @BindView(R.id.grsuodeshui)
    TextView grsuodeshui;
    @BindView(R.id.tdchurangjin)
    TextView tdchurangjin;
    Bundle bundleData;

    /**
     * Filled from the extras in data. Every one of these except fgflx is compared with equals on
     * some path, so those extras must be present.
     */
    String tdlx, fwzk, fgflx, sfzz, sfst, grensuodeshuiStr, sfhjstr, tdcrjstr;

    /**
     * Read with getInt, so they only hold whole numbers; a missing key gives 0.
     */
    double mjnum, zjnum;

    double pgceNum, hjNum, wxjjNum;

    DecimalFormat df;

    /**
     * The number fields start at 0 and are set only by the branches that use them, so any amount a
     * branch skips adds 0 to the total.
     */
    double qishuiNum, gbfNum, huaboNum = 0, grensuodeshuiNum, tdcrjNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_sfresult);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind, because it writes into the bound title view.
        init();
        data();
    }

    public void init() {
        title.setText("税费计算器");
    }

    @SuppressLint("SetTextI18n")
    public void data() {
        // "#.00" always prints two decimals with no grouping and no leading zero, so 0 prints as
        // ".00" and 0.5 as ".50".
        df = new DecimalFormat("#.00");


        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with them.
        bundleData = getIntent().getExtras();


        tdlx = bundleData.getString("tdlxData");
        fwzk = bundleData.getString("fwzkData");
        fgflx = bundleData.getString("fgflxData");
        sfzz = bundleData.getString("sfzzData");
        sfst = bundleData.getString("sfstData");

        mjnum = bundleData.getInt("fwmjData");
        zjnum = bundleData.getInt("fwzjData");
        pgceNum = bundleData.getInt("gjceData");

        // Java matches the case labels no matter where default sits, so default runs only when
        // sfzz is neither 住宅 nor 房改房. A null sfzz throws NullPointerException here.
        switch (sfzz) {
            default:
                // Example: zjnum 100 gives 100 * 10000 * 0.04 = 40000, shown as "40000.00元".
                qishuiNum = zjnum * 10000 * 0.04;
                sfhjstr = df.format(qishuiNum);
                qishui.setText(sfhjstr + "元");
                sfhjstr = "";

                gongbenfei.setText("550元");
                gbfNum = 550;

                // The ints are whole numbers, so this product is a multiple of 2000. The test
                // below only zeroes a gjceData of 0 or less.
                grensuodeshuiNum = pgceNum * 10000 * 0.2;
                if (grensuodeshuiNum < 1) {
                    grensuodeshuiNum = 0;
                }
                grensuodeshuiStr = df.format(grensuodeshuiNum);
                grsuodeshui.setText(grensuodeshuiStr + "元");

                break;

            case "住宅":

                // The 划拨 amount is 1% of zjnum * 10000. When tdlx is anything else, tdchurangjin
                // keeps its layout text and tdcrjNum stays 0.
                if (tdlx.equals("划拨")) {
                    tdcrjNum = zjnum * 10000 * 0.01;
                    tdcrjstr = df.format(tdcrjNum);
                    tdchurangjin.setText(tdcrjstr + "元");
                }

                gongbenfei.setText("80元");
                gbfNum = 80;

                sfhjstr = "";

                // Rate chosen by sfst and a 90 area limit: 第一套 gives 1% or 1.5%, 第二套 gives 1% or
                // 2%, and 第三套或三套以上 gives 3%. Example: 第一套, mjnum 100, zjnum 200 gives 30000. Any
                // other sfst leaves qishuiNum at 0 and the view unchanged.
                if (sfst.equals("第一套") && mjnum <= 90) {
                    qishuiNum = zjnum * 10000 * 0.01;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第一套") && mjnum > 90) {
                    qishuiNum = zjnum * 10000 * 0.015;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第二套") && mjnum <= 90) {
                    qishuiNum = zjnum * 10000 * 0.01;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第二套") && mjnum > 90) {
                    qishuiNum = zjnum * 10000 * 0.02;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第三套或三套以上")) {
                    qishuiNum = zjnum * 10000 * 0.03;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                }

                // The empty branch skips this amount only for 满五年 together with 第一套. Otherwise the
                // rate is 2% above 144 area and 1% up to 144. Unlike the default case, this branch
                // ignores gjceData.
                if (fwzk.equals("满五年") && sfst.equals("第一套")) {

                } else {
                    if (mjnum > 144) {
                        grensuodeshuiNum = zjnum * 10000 * 0.02;

                    } else {
                        grensuodeshuiNum = zjnum * 10000 * 0.01;
                    }
                    grensuodeshuiStr = df.format(grensuodeshuiNum);
                    grsuodeshui.setText(grensuodeshuiStr + "元");
                }


                break;

            case "房改房":

                // fgflx is the only string here that is checked for null. A null or unmatched
                // value leaves wxjjNum at 0, which shows as ".00元".
                if (fgflx != null) {
                    if (fgflx.equals("680元房改房")) {
                        // Example: mjnum 80 gives 80 * 3.4 = 272, shown as "272.00元".
                        wxjjNum = mjnum * 3.4;
                    } else if (fgflx.equals("806元房改房")) {
                        wxjjNum = mjnum * 4.03;
                    }

                }
                sfhjstr = df.format(wxjjNum);
                weixiujijin.setText(sfhjstr + "元");

                gongbenfei.setText("80元");
                gbfNum = 80;

                sfhjstr = "";

                if (sfst.equals("第一套") && mjnum <= 90) {
                    qishuiNum = zjnum * 10000 * 0.01;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第一套") && mjnum > 90) {
                    qishuiNum = zjnum * 10000 * 0.015;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第二套") && mjnum <= 90) {
                    qishuiNum = zjnum * 10000 * 0.01;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第二套") && mjnum > 90) {
                    qishuiNum = zjnum * 10000 * 0.02;
                    sfhjstr = df.format(qishuiNum);
                    qishui.setText(sfhjstr + "元");
                    sfhjstr = "";
                } else if (sfst.equals("第三套或三套以上")) {
                    qishuiNum = zjnum * 10000 * 0.03;
                }

                // The display is repeated after the chain so the 第三套或三套以上 branch, which only sets
                // the number, still gets shown. It also shows 0 as ".00元" when no branch matched.
                sfhjstr = df.format(qishuiNum);
                qishui.setText(sfhjstr + "元");
                sfhjstr = "";




                if (fwzk.equals("满五年") && sfst.equals("第一套")) {

                } else {
                    if (mjnum > 144) {
                        grensuodeshuiNum = zjnum * 10000 * 0.02;

                    } else {
                        grensuodeshuiNum = zjnum * 10000 * 0.01;
                    }
                    grensuodeshuiStr = df.format(grensuodeshuiNum);
                    grsuodeshui.setText(grensuodeshuiStr + "元");
                }


                if (tdlx.equals("划拨")) {
                    tdcrjNum = zjnum * 10000 * 0.01;
                    tdcrjstr = df.format(tdcrjNum);
                    tdchurangjin.setText(tdcrjstr + "元");
                }


                break;
        }


        // Example: 住宅, 第一套, mjnum 100, zjnum 200, 满五年, tdlx not 划拨 gives 30000 + 80 = 30080, shown
        // as "30080.00".
        hjNum = qishuiNum + wxjjNum + gbfNum + huaboNum + tdcrjNum + grensuodeshuiNum;

        sfhjstr = df.format(hjNum);
        // orangeHj gets the bare number, while heji gets the same text with 元 appended.
        orangeHj.setText(sfhjstr);
        heji.setText(sfhjstr + "元");
        sfhjstr = "";


    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        // openActivity is called before myFinish, both from MyBaseActivity.
        openActivity(ActivityShuiFeiMae.class);
        myFinish();

    }

}
