/*
 * Builds month-by-month repayment tables for a home loan and shows them in two lists that the user
 * switches between. onCreate runs a fixed sequence: init stores the launching Intent, data parses
 * its extras into a principal, monthly rates and a month count, rvdata fills two sets of String
 * arrays, and rvinit hands those arrays to one FDResultAdapter per RecyclerView. The extras
 * describe either a single loan (the y or e group) or a combined provident-fund plus commercial
 * loan (the s group). Each loan is computed under both equal-principal and equal-installment
 * repayment. The methods pass nothing to each other directly; they share the activity's fields, so
 * each step relies on the one before it.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.FDResultAdapter;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.text.DecimalFormat;

/**
 * Inputs, intermediate values and results all live in fields, so the calculate methods read state
 * set by data() and leave their output for rvinit.
 */
public class ActivityFangDaiUsiro extends MyBaseActivity {
    /**
     * ButterKnife.bind in onCreate assigns these views after setContentView; ButterKnife requires
     * such fields to be non-private, and they are null until that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;

    /**
     * rv shows the one* arrays (equal-principal rows) and rv2 the two* arrays (equal-installment
     * rows); onViewClicked decides which one is visible.
     */
    @BindView(R.id.dk_data_rv)
    RecyclerView rv;
    @BindView(R.id.dk_data_rv2)
    RecyclerView rv2;
    @BindView(R.id.debj_txt)
    TextView debjTxt;
    @BindView(R.id.diyixian)
    View diyixian;
    @BindView(R.id.debj_layout)
    LinearLayout debjLayout;
    @BindView(R.id.debx_txt)
    TextView debxTxt;
    @BindView(R.id.dierxian)
    View dierxian;
    @BindView(R.id.debx_layout)
    LinearLayout debxLayout;
    /**
     * rvinit passes each adapter the array references that exist at that moment, so reassigning an
     * array field later does not change what an adapter holds.
     */
    private FDResultAdapter adapter,adapter2;
    /**
     * Set by init and read by getdata, so init has to run first.
     */
    Intent intent;
    //组合贷款
    String sGongJiJinll, sShangDaill, sGongjijinjine, sShangdaijine, sDaikuanzonge, sDaikuannianxian, sShoufuxuanze;
    /**
     * The y and e groups each describe one single loan: calculation mode, total in ten-thousands,
     * term in years, rate in percent and down payment in percent; data() uses the first group
     * whose total is non-null.
     */
    String yJisuanfangshi, yDaikuanzonge, yDaikuannianxian, yJieMianll, yShoufuxuanze;
    String eJisuanfangshi, eDaikuanzonge, eDaikuannianxian, eJieMianll, eShoufuxuanze;
    String sJisuanfangshi;

    //组合贷款计算方式
    private double secondGJJMoney;              //公积金贷款金额
    /**
     * secondGJJMoney and secondSDMoney are multiplied by 10000 in data(); the combined
     * calculations use these two amounts, not firstZonge.
     */
    private double secondSDMoney;                //商贷总额
    /**
     * Holds years × 12 for every loan kind; it stays 0 when no total extra arrives, and then every
     * calculation loop runs zero times.
     */
    private int firstNianx; //贷款期数（月）
    /**
     * In the by-house-price mode this is the entered total minus the down payment, so it is the
     * principal actually borrowed.
     */
    private double firstZonge; //贷款总额
    private double firstLilv;                 //贷款利率
    private double firstMaePay;   //首付比例
    /**
     * Annual percent / 100 / 12; e.g. 4.9 becomes 0.049 / 12 ≈ 0.0040833 per month.
     */
    private double firstMontRate; //月利率
    /**
     * Assigned only in the by-house-price branch; otherwise it keeps its default 0.
     */
    private double pasentoData;                 //首付款

    /**
     * Per-part doubles for the combined loan, reallocated by both zuhe methods; only their per-row
     * sums are formatted into strings.
     */
    double[] monthHAFCapital; //组合 公积金的每月本金
    double[] monthCommCapital;                //组合 商业贷款的每月本金
    double[] monthHAFInterest;                //组合 公积金的每月利息
    double[] monthCommInterest;               //组合 商业贷款的每月利息
    double[] monthHAFSum;                   //组合 公积金的每月应还额
    double[] monthCommSum;                  //组合 商业贷款月应还


    private String[] oneYearStrings;       //还款方式1的期数序号
    private String[] oneTimeStrings;       //还款方式1的月序号
    private String[] oneCapitalStrings;        //还款方式1的月还本金
    private String[] oneInterestStrings;       //还款方式1的月还利息
    private String[] oneMonthPayStrings;       //还款方式1的月还月供
    private String[] oneNokoruPayStrings;      //还款方式1的月还剩余的贷款本金
    private String[] twoYearStrings;       //还款方式2的期数序号
    private String[] twoTimeStrings;       //还款方式2的月序号
    private String[] twoCapitalStrings;        //还款方式2的月还本金
    private String[] twoInterestStrings;       //还款方式2的月还利息
    private String[] twoMonthPayStrings;       //还款方式2的月还月供
    private String[] twoNokoruPayStrings;      //还款方式2的月还剩余额
    private String[] monthCapital;
    private String[] monthInterest;
    private String[] monthSum;
    private String[] monthNokoru;
    /**
     * Combined-loan rates: annual percent divided by 100, then by 12 for the monthly value used in
     * every per-month formula.
     */
    private double secondGJJLilv;
    private double secondSDLilv;
    private double secondGJJMontRate;
    private double secondSDMontRate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_fdusiro);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Order matters: init supplies the Intent that data reads, data sets the amounts and
        // firstNianx that rvdata uses, and rvdata creates the arrays that rvinit hands to the
        // adapters.
        init();
        data();
        rvdata();
        rvinit();
    }

    public void rvdata() {
        // A non-null single-loan total selects the single formulas on firstZonge; otherwise the
        // combined formulas on the two part amounts run, including when no total extra was sent at
        // all.
        if (yDaikuanzonge != null || eDaikuanzonge != null) {
            calculateTypeTwo(firstNianx);
            calculateTypeOne(firstNianx);
        } else {
            zuheCalculateTypeTwo(firstNianx);
            zuheCalculateTypeOne(firstNianx);
        }
    }

    public void rvinit() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        rv.setLayoutManager(layout);
        // Argument order is month-within-year, capital, interest, payment, remaining, running
        // period number.
        adapter = new FDResultAdapter(this, oneTimeStrings, oneCapitalStrings, oneInterestStrings, oneMonthPayStrings, oneNokoruPayStrings, oneYearStrings);
        rv.setAdapter(adapter);

        LinearLayoutManager layout2 = new LinearLayoutManager(this);
        rv2.setLayoutManager(layout2);
        adapter2 = new FDResultAdapter(this, twoTimeStrings, twoCapitalStrings, twoInterestStrings, twoMonthPayStrings, twoNokoruPayStrings, twoYearStrings);
        rv2.setAdapter(adapter2);
    }

    public void init() {
        intent = getIntent();
        title.setText("详细结果");

    }

    public void data() {

        // getdata must run first, because every branch below parses the strings it stores.
        getdata();
        // Groups are tried in the order y, e, s; the first with a non-null total wins and the
        // others are ignored.
        if (yDaikuanzonge != null) {
            firstZonge = Double.parseDouble(yDaikuanzonge);       //贷款总额
            firstZonge = firstZonge * 10000;
            firstLilv = Double.parseDouble(yJieMianll);           //贷款利率
            firstLilv = firstLilv / 100;
            firstMontRate = firstLilv / 12;
            firstNianx = Integer.valueOf(yDaikuannianxian);        //贷款年限
            firstNianx = firstNianx * 12;
            // In the by-house-price mode the total is the house price and the down payment comes
            // off it: 100 with 30 percent gives 1,000,000 − 300,000 = 700,000 borrowed. Any other
            // mode takes the total as the loan itself.
            if (yJisuanfangshi.equals("按房价总额")) {
                firstMaePay = Double.parseDouble(yShoufuxuanze);
                firstMaePay = firstMaePay / 100;
                pasentoData = firstZonge * firstMaePay;
                firstZonge = firstZonge - pasentoData;
            }

        } else if (eDaikuanzonge != null) {

            firstZonge = Double.parseDouble(eDaikuanzonge);       //贷款总额
            firstZonge = firstZonge * 10000;
            firstLilv = Double.parseDouble(eJieMianll);           //利率
            firstLilv = firstLilv / 100;
            firstMontRate = firstLilv / 12;
            firstNianx = Integer.valueOf(eDaikuannianxian);        //贷款年限
            firstNianx = firstNianx * 12;
            if (eJisuanfangshi.equals("按房价总额")) {
                firstMaePay = Double.parseDouble(eShoufuxuanze);
                firstMaePay = firstMaePay / 100;
                pasentoData = firstZonge * firstMaePay;
                firstZonge = firstZonge - pasentoData;
            }
        } else if (sDaikuanzonge != null) {
            // firstZonge is parsed here, but the combined methods compute only from the part
            // amounts and rates below.
            firstZonge = Double.parseDouble(sDaikuanzonge);       //贷款总额
            firstZonge = firstZonge * 10000;
            secondGJJMoney = Double.parseDouble(sGongjijinjine);
            secondGJJMoney = secondGJJMoney * 10000;
            secondSDMoney= Double.parseDouble(sShangdaijine);
            secondSDMoney = secondSDMoney * 10000;

            secondGJJLilv=Double.parseDouble(sGongJiJinll);
            secondGJJLilv=secondGJJLilv/100;
            secondGJJMontRate=secondGJJLilv/12;

            secondSDLilv=Double.parseDouble(sShangDaill);
            secondSDLilv=secondSDLilv/100;
            secondSDMontRate=secondSDLilv/12;



            // Integer.valueOf throws NumberFormatException on a non-integer year string, as
            // Double.parseDouble does on a malformed number.
            firstNianx = Integer.valueOf(sDaikuannianxian);        //贷款年限
            firstNianx = firstNianx * 12;

        }
    }

    /**
     * A missing extra yields null; data() tests only the three total extras, so the other strings
     * of the chosen group must be present, because parsing null throws.
     */
    public void getdata() {
        yJisuanfangshi = intent.getStringExtra("yJisuanfangshi");
        yDaikuanzonge = intent.getStringExtra("yDaikuanzonge");         //贷款总额
        yDaikuannianxian = intent.getStringExtra("yDaikuannianxian");    //贷款年限
        yJieMianll = intent.getStringExtra("yJieMianll");               //贷款利率
        yShoufuxuanze = intent.getStringExtra("yShoufuxuanze");         //首付比例（百分数）

        eJisuanfangshi = intent.getStringExtra("eJisuanfangshi");
        eDaikuanzonge = intent.getStringExtra("eDaikuanzonge");         //贷款总额
        eDaikuannianxian = intent.getStringExtra("eDaikuannianxian");    //贷款年限
        eJieMianll = intent.getStringExtra("eJieMianll");               //贷款利率
        eShoufuxuanze = intent.getStringExtra("eShoufuxuanze");         //首付比例（百分数）

        sGongJiJinll = intent.getStringExtra("sGongJiJinll");
        sShangDaill = intent.getStringExtra("sShangDaill");
        sGongjijinjine = intent.getStringExtra("sGongjijinjine");
        sShangdaijine = intent.getStringExtra("sShangdaijine");
        sJisuanfangshi = intent.getStringExtra("sJisuanfangshi");
        sDaikuanzonge = intent.getStringExtra("sDaikuanzonge");
        sDaikuannianxian = intent.getStringExtra("sDaikuannianxian");
        sShoufuxuanze = intent.getStringExtra("sShoufuxuanze");

    }

    //等额本息计算
    public void calculateTypeOne(int nianx) {
        // Equal installment: each month pays M = P·r·(1+r)^n / ((1+r)^n − 1), the capital part
        // grows with (1+r)^a, and interest is M minus capital. For 120,000 at 6 percent over 12
        // months, r = 0.005 and M ≈ 10,327.97, so the first row shows capital 9,728, interest 600
        // and payment 10,328.
        int nianxianInt = nianx;
        twoTimeStrings = new String[nianxianInt + 1];
        twoCapitalStrings = new String[nianxianInt + 1];
        twoInterestStrings = new String[nianxianInt + 1];
        twoMonthPayStrings = new String[nianxianInt + 1];
        twoNokoruPayStrings = new String[nianxianInt + 1];
        twoYearStrings=new String[nianxianInt+1];
        monthCapital = new String[nianxianInt + 1];
        monthInterest = new String[nianxianInt + 1];
        monthSum = new String[nianxianInt + 1];
        monthNokoru = new String[nianxianInt + 1];
        double sumJiexi = firstZonge;
        // #,### prints whole numbers with grouping separators and DecimalFormat's default
        // half-even rounding, so the shown capital and interest need not add up exactly to the
        // shown payment.
        DecimalFormat df = new DecimalFormat("#,###");
        int monthOfYear = 0;
        int period=0;
        for (int a = 0; a < nianx; a++) {
            monthCapital[a] = df.format(firstZonge * firstMontRate * Math.pow(1 + firstMontRate, a) / (Math.pow(1 + firstMontRate, nianx) - 1));

            monthInterest[a] = df.format(firstZonge * firstMontRate * (Math.pow(1 + firstMontRate, nianx) - Math.pow(1 + firstMontRate, a)) / (Math.pow(1 + firstMontRate, nianx) - 1));
            monthSum[a] = df.format( firstZonge * firstMontRate * Math.pow(1 + firstMontRate, nianx) / (Math.pow(1 + firstMontRate, nianx) - 1));


            // The remaining figure is the principal still owed after this month's payment.
            sumJiexi = firstZonge * (Math.pow(1 + firstMontRate, nianx) - Math.pow(1 + firstMontRate, a + 1)) / (Math.pow(1 + firstMontRate, nianx) - 1);
            monthNokoru[a] = df.format(sumJiexi);

            // monthOfYear counts 1 to 12 and then restarts: it is reset only after it reaches 12.
            // Meanwhile period numbers the periods 1 to nianx.
            if ((monthOfYear / 12) == 1) {
                monthOfYear = 0;
            }
            monthOfYear = monthOfYear + 1;
            twoTimeStrings[a] = String.valueOf(monthOfYear);
            twoCapitalStrings[a] = monthCapital[a];
            twoInterestStrings[a] = monthInterest[a];
            twoMonthPayStrings[a] = monthSum[a];
            twoNokoruPayStrings[a] = monthNokoru[a];

            // period counts across years while monthOfYear restarts; with 24 periods, row 13 shows
            // month 1 and period 13.
            period=period+1;
            twoYearStrings[a]=String.valueOf(period);
        }
    }

    //等额本金计算
    public void calculateTypeTwo(int nianx) {
        // Equal principal: each month repays P/n plus interest on the principal still owed before
        // it, so the payment falls by P·r/n each month. For 120,000 at r = 0.005 over 12 months
        // the rows show capital 10,000, payments 10,600, 10,550, … 10,050 and remaining 110,000,
        // 100,000, … 0.
        int nianxianInt = nianx;
        oneTimeStrings = new String[nianxianInt + 1];
        oneCapitalStrings = new String[nianxianInt + 1];
        oneInterestStrings = new String[nianxianInt + 1];
        oneMonthPayStrings = new String[nianxianInt + 1];
        oneNokoruPayStrings = new String[nianxianInt + 1];
        oneYearStrings=new String[nianxianInt+1];
        monthCapital = new String[nianxianInt + 1];
        monthInterest = new String[nianxianInt + 1];
        monthSum = new String[nianxianInt + 1];
        monthNokoru = new String[nianxianInt + 1];

        double sumJiexi = firstZonge;
        DecimalFormat df = new DecimalFormat("#,###");
        double avrageJiexi = firstZonge / nianx;    //每月的平均还款本金 总本金除以贷款期数
        double sumBenjin = 0;
        int monthOfYear = 0;
        int period=0;
        for (int a = 0; a < nianx; a++) {
            monthCapital[a] = df.format(firstZonge / nianx);
            // sumBenjin still holds the principal repaid before this month, since it grows only
            // two lines further down.
            monthInterest[a] = df.format((firstZonge - sumBenjin) * firstMontRate);
            monthSum[a] = df.format((firstZonge / nianx + (firstZonge - sumBenjin) * firstMontRate));
            sumBenjin = sumBenjin+(firstZonge / nianx) ;
            sumJiexi = sumJiexi - avrageJiexi;
            monthNokoru[a] = df.format(sumJiexi);

            if ((monthOfYear / 12) == 1) {
                monthOfYear = 0;
            }

            monthOfYear = monthOfYear + 1;
            oneTimeStrings[a] = String.valueOf(monthOfYear);
            oneCapitalStrings[a] = monthCapital[a];
            oneInterestStrings[a] = monthInterest[a];
            oneMonthPayStrings[a] = monthSum[a];
            oneNokoruPayStrings[a] = monthNokoru[a];

            period=period+1;
            oneYearStrings[a]=String.valueOf(period);

        }
    }


    //组合等额本金
    public void zuheCalculateTypeTwo(int nianx) {
        // Combined equal principal: the provident-fund and commercial parts are each repaid by
        // equal principal over the same nianx months at their own monthly rate, and each row shows
        // the sum of both parts.
        int nianxianInt = nianx;
        oneTimeStrings = new String[nianxianInt + 1];
        oneCapitalStrings = new String[nianxianInt + 1];
        oneInterestStrings = new String[nianxianInt + 1];
        oneMonthPayStrings = new String[nianxianInt + 1];
        oneNokoruPayStrings = new String[nianxianInt + 1];
        oneYearStrings=new String[nianxianInt+1];
        monthCommCapital = new double[nianxianInt + 1];
        monthCommInterest = new double[nianxianInt + 1];
        monthCommSum = new double[nianxianInt + 1];
        monthHAFCapital = new double[nianxianInt + 1];
        monthHAFInterest = new double[nianxianInt + 1];
        monthHAFSum = new double[nianxianInt + 1];

        monthNokoru = new String[nianxianInt + 1];

        // With no principal yet repaid this equals row 0's combined payment, the starting term of
        // the closed-form remaining sum below.
        double avrageJiexi = secondGJJMoney / nianx + (secondGJJMoney - 0) * secondGJJMontRate + (secondSDMoney / nianx + (secondSDMoney - 0) * secondSDMontRate);    //首月公积金与商贷应还额之和
        DecimalFormat df = new DecimalFormat("#,###");
        // The remaining column is the sum of the payments still to come. Each month both parts
        // pay (amount × rate / n) less than the month before, so in that example 3,550 × 119
        // less 8.75 × (1 + ... + 119) = 359,975 are left after the first row.
        double result;     //剩余应还本利和
        double sumBenjin = 0;  //已偿还公积金
        double sumBenjin1 = 0; //已偿还商贷
        int monthOfYear = 0;
        int period=0;
        for (int b = 0; b < nianx; b++) {

            // 商贷等额本金
            monthCommCapital[b] = (secondSDMoney / nianx);         //每月等额本金的金额
            monthCommInterest[b] = (secondSDMoney - sumBenjin1) * secondSDMontRate;   //每月的利息
            monthCommSum[b] = (secondSDMoney / nianx + (secondSDMoney - sumBenjin1) * secondSDMontRate);     //每月应还的金额
            sumBenjin1 = sumBenjin1 + (secondSDMoney / nianx);

            // 公积金等额本金
            monthHAFCapital[b] = (secondGJJMoney / nianx);
            monthHAFInterest[b] = (secondGJJMoney - sumBenjin) * secondGJJMontRate;
            monthHAFSum[b] = (secondGJJMoney / nianx + (secondGJJMoney - sumBenjin) * secondGJJMontRate);
            sumBenjin = sumBenjin + (secondGJJMoney / nianx);
            if ((monthOfYear / 12) == 1) {
                monthOfYear = 0;
            }
            monthOfYear = monthOfYear + 1;
            oneTimeStrings[b] = String.valueOf(monthOfYear);

            // Computed per row from the closed form, not by running subtraction; on the final row
            // b = nianx − 1 the leading factor is 0, so the last remaining value is exactly 0.
            result = (nianx - b - 1) * (avrageJiexi - (secondGJJMoney * secondGJJMontRate + secondSDMoney * secondSDMontRate) * (nianx + b) / (2.0 * nianx));
            monthNokoru[b] = df.format(result);    //剩余应该偿还的本利和

            // The parts are added as unrounded doubles and rounded only once, when the sum is
            // formatted.
            oneCapitalStrings[b] = df.format(monthCommCapital[b] + monthHAFCapital[b]);
            oneInterestStrings[b] = df.format(monthCommInterest[b] + monthHAFInterest[b]);
            oneMonthPayStrings[b] = df.format(monthCommSum[b] + monthHAFSum[b]);
            oneNokoruPayStrings[b] = monthNokoru[b];
            period = period + 1;
            oneYearStrings[b] = String.valueOf(period);
        }
    }


    //组合等额本息
    public void zuheCalculateTypeOne(int nianx) {
        // Combined equal installment: each part has its own fixed installment from its own monthly
        // rate over the same nianx months, and the rows show summed capital, interest and payment.
        int nianxianInt = nianx;
        twoTimeStrings = new String[nianxianInt + 1];
        twoCapitalStrings = new String[nianxianInt + 1];
        twoInterestStrings = new String[nianxianInt + 1];
        twoMonthPayStrings = new String[nianxianInt + 1];
        twoNokoruPayStrings = new String[nianxianInt + 1];
        twoYearStrings=new String[nianxianInt+1];
        monthCommCapital = new double[nianxianInt + 1];
        monthCommInterest = new double[nianxianInt + 1];
        monthCommSum = new double[nianxianInt + 1];
        monthHAFCapital = new double[nianxianInt + 1];
        monthHAFInterest = new double[nianxianInt + 1];
        monthHAFSum = new double[nianxianInt + 1];
        monthNokoru = new String[nianxianInt + 1];
        // The remaining column here falls by the fixed monthly installment of both parts.
        double avrageJiexi = secondGJJMoney * secondGJJMontRate * Math.pow(1 + secondGJJMontRate, nianx) / (Math.pow(1 + secondGJJMontRate, nianx) - 1) + secondSDMoney * secondSDMontRate * Math.pow(1 + secondSDMontRate, nianx) / (Math.pow(1 + secondSDMontRate, nianx) - 1);    //公积金与商贷每月应还额之和
        DecimalFormat df = new DecimalFormat("#,###");
        // Starts at the total of all installments; e.g. an installment of 10,327.97 over 12 months
        // starts at 123,935.64, and the first row then shows 113,608.
        double result = avrageJiexi * nianx;
        int monthOfYear = 0;
        int period = 0;
        for (int b = 0; b < nianx; b++) {
            // 商贷还款计算;
            monthCommCapital[b] = secondSDMoney * secondSDMontRate * Math.pow(1 + secondSDMontRate, b) / (Math.pow(1 + secondSDMontRate, nianx) - 1);
            monthCommInterest[b] = secondSDMoney * secondSDMontRate * (Math.pow(1 + secondSDMontRate, nianx) - Math.pow(1 + secondSDMontRate, b)) / (Math.pow(1 + secondSDMontRate, nianx) - 1);
            monthCommSum[b] = (secondSDMoney * secondSDMontRate * (Math.pow(1 + secondSDMontRate, nianx)) / (Math.pow(1 + secondSDMontRate, nianx) - 1));
            //公积金还款计算
            monthHAFCapital[b] = secondGJJMoney * secondGJJMontRate * Math.pow(1 + secondGJJMontRate, b) / (Math.pow(1 + secondGJJMontRate, nianx) - 1);
            monthHAFInterest[b] = (secondGJJMoney * secondGJJMontRate * (Math.pow(1 + secondGJJMontRate, nianx) - Math.pow(1 + secondGJJMontRate, b)) / (Math.pow(1 + secondGJJMontRate, nianx) - 1));
            monthHAFSum[b] = (secondGJJMoney * secondGJJMontRate * (Math.pow(1 + secondGJJMontRate, nianx)) / (Math.pow(1 + secondGJJMontRate, nianx) - 1));

            if ((monthOfYear / 12) == 1) {
                monthOfYear = 0;
            }
            monthOfYear = monthOfYear + 1;
            twoTimeStrings[b] = String.valueOf(monthOfYear);
            // Subtracted before formatting, so each row shows what is left after its own payment,
            // and the last row comes to about 0.
            result = result - avrageJiexi;
            monthNokoru[b] = df.format(result);    //剩余应该偿还的本利和
            twoCapitalStrings[b] = df.format(monthCommCapital[b] + monthHAFCapital[b]);
            twoInterestStrings[b] = df.format(monthCommInterest[b] + monthHAFInterest[b]);
            twoMonthPayStrings[b] = df.format(monthCommSum[b] + monthHAFSum[b]);
            twoNokoruPayStrings[b] = monthNokoru[b];


            period=period+1;
            twoYearStrings[b]=String.valueOf(period);


        }

    }

    /**
     * Tapping a header shows its list and hides the other, colours its label orange and the other
     * black, and shows only its own underline view.
     */
    @OnClick({R.id.debj_layout, R.id.debx_layout, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.debj_layout:
                rv.setVisibility(View.VISIBLE);
                rv2.setVisibility(View.GONE);
                debxTxt.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.GONE);
                debjTxt.setTextColor(getResources().getColor(R.color.orange));
                diyixian.setVisibility(View.VISIBLE);
                break;
            case R.id.debx_layout:
                rv2.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                debjTxt.setTextColor(getResources().getColor(R.color.black));
                diyixian.setVisibility(View.GONE);
                debxTxt.setTextColor(getResources().getColor(R.color.orange));
                dierxian.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_back:
                myFinish();
                break;
        }
    }
}
