/*
 * Runs the combined-loan screen of a mortgage calculator, where a provident fund loan and a
 * commercial loan are entered with their rates, a term and a calculation mode, and passes the
 * values to ActivityFangDaiUsiro in a Bundle. onCreateView sets things up in a fixed order: rate
 * list data, the RecyclerView adapter, the bottom sheet, input types, then the picker data and
 * text watchers. The jsfs picker switches between two modes. In loan-total mode the total field is
 * the sum of the two loan fields; in house-price mode the user types a price and the loan is the
 * price minus the chosen down payment. Rates are picked in an in-layout panel shown by visibility
 * and filled with discount or multiplier rows, and rvclickSwitch records which list is showing so
 * onItemClick knows which rate to set. While the panel is open the other inputs are locked and the
 * host is sent "组合0"; the closing paths unlock them and send "组合1".
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.BottomSheetLiLvZuheAdapter;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.bean.PickViewTypeBean;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.utils.DoubleArith;
import com.renrato.app_dbc1.utils.PickViewUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * 贷款组合
 */
public class FragmentDKZuHe extends Fragment implements MyRvItemClickListener {
    /**
     * Host activity, cast in onAttach. It receives the "组合0" and "组合1" signals as the rate panel
     * opens and closes, and it is set back to null in onDetach.
     */
    private FragmentInteraction3 listterner;
    /**
     * Application-wide context, not the host activity. It is used for the layout manager, the
     * adapter and every toast.
     */
    private Context context = MyApplication.getMyApplication();
    @BindView(R.id.jsfs)
    TextView jsfs;
    @BindView(R.id.dknx)
    TextView dknx;
    @BindView(R.id.dkze_fjze_num)
    EditText dkzeFjzeNum;
    @BindView(R.id.fjze_line)
    View fjzeLine;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.gjjdk_num)
    EditText gjjdkNum;
    @BindView(R.id.ver2)
    TextView ver2;
    @BindView(R.id.dkze_num)
    EditText dkzeNum;
    @BindView(R.id.sydk_num)
    EditText sydkNum;
    @BindView(R.id.gjjlv)
    TextView gjjlv;
    @BindView(R.id.dkll)
    TextView dkll;
    Unbinder unbinder;
    @BindView(R.id.zhu_layout)
    LinearLayout zhuLayout;
    @BindView(R.id.item_gjjlilv_first)
    TextView itemGjjlilvFirst;
    @BindView(R.id.item_sdlilv_first)
    TextView itemSdlilvFirst;
    @BindView(R.id.zidingyililv_edittext)
    EditText zidingyililvEdittext;
    @BindView(R.id.lilv_bottom_enter)
    TextView lilvBottomEnter;
    @BindView(R.id.gjjlilv_bottom_enter)
    TextView gjjlilvBottomEnter;
    @BindView(R.id.bottom_cencel)
    TextView bottom_cencel;
    @BindView(R.id.behaviorLayout)
    LinearLayout layout;
    /**
     * Wraps the same behaviorLayout view that is bound to layout. The panel is shown and hidden
     * through layout's visibility, not through this behavior's state.
     */
    private BottomSheetBehavior mBehavior;
    private View mBottomSheet;
    /**
     * 利率列表数据
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private BottomSheetLiLvZuheAdapter adapter;
    /**
     * 0 until a panel has been opened, 1 after the commercial rate panel (dkll), 2 after the
     * provident fund panel (gjjlv). onItemClick ignores taps while it is 0.
     */
    private int rvclickSwitch = 0;
    @BindView(R.id.lilv_rv)
    RecyclerView rv;
    private int kdze_data;

    @BindView(R.id.sfxz_line)
    View sfxzLine;
    @BindView(R.id.l_fjze_layout)
        RelativeLayout lFjzeLayout;
    @BindView(R.id.l_shoufuxuanze)
    RelativeLayout lShoufuxuanze;
    @BindView(R.id.sfxz_num)
    TextView sfxzNum;
    /**
     * Two decimals with no grouping, used when the down payment picker recomputes the loan. For
     * example 700000 is shown as "700000.00".
     */
    private DecimalFormat finalDf = new DecimalFormat("######0.00");

    /**
     * These strings hold what enter_button puts into the Bundle. The two rates stay empty until a
     * rate is chosen; empty rates get the defaults 3.25 and 4.9 at submit time.
     */
    private String sGongJiJinll = "";
    private String sShangDaill = "";
    private String sGongjijinjine = "";
    private String sShangdaijine = "";
    private String sJisuanfangshi = "";
    private String sDaikuanzonge = "";
    private String sDaikuannianxian = "";
    private String sShoufuxuanze = ""; // 首付选择


    /**
     * Options for the three wheel pickers. The lists are created in init and filled in data, so
     * init must come first.
     */
    private ArrayList<PickViewTypeBean> jsfsMList;//计算方式
    private ArrayList<PickViewTypeBean> dknxMList;//贷款年限
    private ArrayList<PickViewTypeBean> sfxzMList;//首付选择



    /**
     * Uses the Activity overload. It fails at once with IllegalArgumentException if the host does
     * not implement FragmentInteraction3, because the click handlers call process3 on it without a
     * null check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentInteraction3) {
            listterner = (FragmentInteraction3) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction3");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listterner = null;
    }

    /**
     * Views are bound first because every later step touches bound fields. rvdata must run before
     * rvinit, because the adapter is built over listItem. init must run before data, because data
     * adds to the lists that init creates.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dk_zuhe, container, false);
        unbinder = ButterKnife.bind(this, v);
        mBottomSheet = v.findViewById(R.id.behaviorLayout);
        // BottomSheetBehavior.from throws unless behaviorLayout is a direct child of a
        // CoordinatorLayout with a BottomSheetBehavior set in its layout params.
        mBehavior = BottomSheetBehavior.from(mBottomSheet);
        rvdata();
        rvinit();
        bottomsheetInit();
        init();
        data();
        return v;
    }

    /**
     * Registers a callback whose methods are empty. The panel is opened and closed elsewhere by
     * visibility, so nothing here reacts to dragging or state changes.
     */
    public void bottomsheetInit() {
        mBehavior.setSkipCollapsed(false);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }


    /**
     * Fills the picker lists and installs the click listeners and text watchers that keep the
     * amount fields in step with each other.
     */
    public void data() {
        //计算方式
        jsfsMList.add(new PickViewTypeBean(0,"按贷款总额"));
        // Only the chosen name is written into jsfs. Mode checks throughout this class compare
        // jsfs text with "按房价总额", so these labels and those checks must match.
        jsfsMList.add(new PickViewTypeBean(1,"按房价总额"));

        //贷款年限
        for(int i=1;i<31;i++) {
            // Terms of 1 to 30; the id and the label are both the year count.
            dknxMList.add(new PickViewTypeBean(i,""+i));
        }

        //首付选择
        int rate=15;
        // rate is raised before each add, so the 15 entries read "20", "25" up to "90", with ids 0
        // to 14. These labels are later parsed as down payment percentages.
        for(int i=0;i<15;i++){
            rate+=5;
            sfxzMList.add(new PickViewTypeBean(i,""+rate));
        }
        // Switching mode clears every amount field. jsfs is updated before the fields are cleared,
        // so the watchers already see the new mode. In loan-total mode, clearing gjjdkNum or
        // sydkNum writes "0" back into dkzeNum. In house-price mode, dkzeNum is left empty and its
        // watcher sets dkzeFjzeNum to "0".
        jsfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickViewUtil.alertBottomWheelOption(getActivity(), jsfsMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        jsfs.setText(jsfsMList.get(postion).getName());//计算方式文本
                        // House-price mode: dkzeNum becomes the editable price, and the down
                        // payment row and derived loan row are shown. dkzeFjzeNum is made
                        // non-focusable because its value is computed.
                        if (jsfs.getText().toString().equals("按房价总额")) {
                            lShoufuxuanze.setVisibility(View.VISIBLE);
                            sfxzLine.setVisibility(View.VISIBLE);
                            dkzeNum.setText("");
                            gjjdkNum.setText("");
                            dkzeNum.setText("");
                            sydkNum.setText("");
                            ver2.setText("房价总额");
                            dkzeNum.setFocusable(true);
                            dkzeNum.setFocusableInTouchMode(true);
                            dkzeNum.requestFocus();
                            dkzeNum.requestFocusFromTouch();
                            dkzeFjzeNum.setFocusable(false);
                            lFjzeLayout.setVisibility(View.VISIBLE);
                            fjzeLine.setVisibility(View.VISIBLE);

                        } else {
                            // Loan-total mode: dkzeNum is non-focusable again, because the loan
                            // watchers fill it with the sum.
                            lShoufuxuanze.setVisibility(View.GONE);
                            sfxzLine.setVisibility(View.GONE);
                            dkzeNum.setText("");
                            gjjdkNum.setText("");
                            dkzeNum.setText("");
                            sydkNum.setText("");
                            ver2.setText("贷款总额");
                            dkzeNum.setFocusable(false);
                            lFjzeLayout.setVisibility(View.GONE);
                            fjzeLine.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });


        //首付选择
        sfxzNum.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                PickViewUtil.alertBottomWheelOption(getActivity(), sfxzMList, new PickViewUtil.OnWheelViewClick(){
                    @Override
                    public void onClick(View view,int postion){
                        sfxzNum.setText(""+sfxzMList.get(postion).getName());
                        // Recomputes only when a price is entered. Otherwise the loan
                        // field is reset to 0.
                        if(!"".equals(dkzeNum.getText().toString())) {
                            // With a price of 1,000,000 and label "30", sfxzData becomes 0.3 after
                            // the division. The down payment is then 300,000 and the loan 700,000,
                            // written with finalDf as "700000.00".
                            sfxzData = Double.parseDouble(sfxzNum.getText().toString());

                            // A lone "." is not parsed, so dkzeTwo keeps the last price that was
                            // parsed.
                            if (!dkzeNum.getText().toString().equals(".")) {
                                dkzeTwo = Double.parseDouble(dkzeNum.getText().toString());
                            }

                            sfxzData /= 100;
                            fjzeResult = sfxzData * dkzeTwo;
                            fjzeNakaDkze = dkzeTwo - fjzeResult;

                            // This write also updates fjzeNakaDkze, which enter_button sends and
                            // checks in house-price mode.
                            dkzeFjzeNum.setText("" + String.valueOf(finalDf.format(fjzeNakaDkze)));

                        }else {
                            dkzeFjzeNum.setText("0");//贷款总额变回0
                        }

                    }
                });
            }
        });

        //贷款年限
        dknx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickViewUtil.alertBottomWheelOption(getActivity(), dknxMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Only the label changes; the term is read from dknx's text at submit
                        // time.
                        dknx.setText(dknxMList.get(postion).getName());
                    }
                });
            }
        });


        //公积金贷款
        gjjdkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!"".equals(s.toString())){
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // In house price mode dkzeNum is the typed price, so the loan sum must not
                // overwrite it. In loan total mode the total is gjj plus sd. It reads 0 while
                // either field is empty or holds a lone decimal point.
                if(!jsfs.getText().toString().equals("按房价总额")) {
                    if (sydkNum.getText().toString().equals("")
                            || gjjdkNum.getText().toString().equals("")
                            || sydkNum.getText().toString().equals(".")
                            || gjjdkNum.getText().toString().equals(".")) {
                        dkzeNum.setText("0");
                    }else {
                        // For example, "300000" and "400000" give zeResult 700000.0, and dkzeNum
                        // shows "700000.0". That write in turn fires the dkzeNum watcher.
                        gjjdkNumsj = Double.parseDouble(gjjdkNum.getText().toString());
                        sydkNumsj = Double.parseDouble(sydkNum.getText().toString());
                        zeResult = gjjdkNumsj + sydkNumsj;
                        dkzeNum.setText("" + zeResult);
                    }
                }
            }
        });

        //商贷
        sydkNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the provident fund watcher, so editing either loan field refreshes
                // the total.
                if(!jsfs.getText().toString().equals("按房价总额")) {
                    if (sydkNum.getText().toString().equals("")
                            || gjjdkNum.getText().toString().equals("")
                            || sydkNum.getText().toString().equals(".")
                            || gjjdkNum.getText().toString().equals(".")) {
                        dkzeNum.setText("0");
                    } else {
                        gjjdkNumsj = Double.parseDouble(gjjdkNum.getText().toString());
                        sydkNumsj = Double.parseDouble(sydkNum.getText().toString());
                        zeResult = gjjdkNumsj + sydkNumsj;
                        dkzeNum.setText("" + zeResult);
                    }
                }
            }
        });

        // Recomputes the derived loan on every change to dkzeNum, whether the user typed a price
        // or the loan watchers wrote a sum. It reads the current down payment label from sfxzNum.
        dkzeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!"".equals(s.toString())) {
                    sfxzData = Double.parseDouble(sfxzNum.getText().toString());//首付点数
                    if (!dkzeNum.getText().toString().equals(".")) {
                        dkzeTwo = Double.parseDouble(dkzeNum.getText().toString());
                    }
                    // fjzeNakaDkze is what enter_button compares and sends in house-price mode, so
                    // it has to be refreshed here whenever the price changes.
                    sfxzData = DoubleArith.div(sfxzData, 100.0);
                    fjzeResult = DoubleArith.mul(sfxzData, dkzeTwo);
                    fjzeNakaDkze = DoubleArith.sub(dkzeTwo, fjzeResult);
                    // Whole units with thousands separators, unlike the two decimals the down
                    // payment picker writes. For example 700000.4 shows as "700,000".
                    DecimalFormat decimalFormat = new DecimalFormat("#,###");
                    dkzeFjzeNum.setText("" + decimalFormat.format(fjzeNakaDkze));
                }else if (s.toString().equals("")) {
                    dkzeFjzeNum.setText("0");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * dkzeNum starts non-focusable, matching loan-total mode, where the watchers fill it in.
     */
    public void init() {
        jsfsMList=new ArrayList<PickViewTypeBean>();
        dknxMList=new ArrayList<PickViewTypeBean>();
        sfxzMList=new ArrayList<PickViewTypeBean>();
        // Decimal keypads still let a lone "." through, which is why the watchers and enter_button
        // test for ".".
        dkzeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dkzeNum.setFocusable(false);//不可编辑
        dkzeNum.setTextIsSelectable(false);
        dkzeNum.setLongClickable(false);
        dkzeFjzeNum.setTextIsSelectable(false);
        dkzeFjzeNum.setLongClickable(false);
        zidingyililvEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        sydkNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        gjjdkNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dkzeFjzeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /***
     * 返回的是两个参数的和
     * @param v1 加数
     * @param v2 被加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Adds the short decimal forms from Double.toString, so 1.1 + 0.1 gives 1.2. Plain double
        // addition gives 1.2000000000000002, which would then appear in a list label.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Scratch values shared by the listeners: the last parsed loans and their sum, the down
     * payment fraction, the last parsed price, the down payment and the derived loan. enter_button
     * sends zeResult or fjzeNakaDkze from here, not the text of the fields.
     */
    private double gjjdkNumsj,sydkNumsj;
    private double zeResult;
    private double sfxzData=0;//首付点数
    private double dkzeTwo=0;//贷款总额 请利用这个值做计算
    private double fjzeResult=0;//首付金额
    private double fjzeNakaDkze=0;


    /**
     * Running counters used to build list labels. Each build resets its counter afterwards, so the
     * next build starts again at 1 or 6.5.
     */
    private double gjjMultiple = 1;
    private double sdDiscount = 6.5;

    /***
     *
     * 利率倍数初始数据(1.1倍 ~ 1.5倍)
     */
    private void rvdata()
    {
        // Starts at 1, so the five adds give 1.1 to 1.5, stored under "item_lilv" as "1.1倍" to
        // "1.5倍".
        gjjMultiple=1;

        listItem = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            gjjMultiple=add(gjjMultiple,0.1);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("item_lilv", gjjMultiple+"倍");
            listItem.add(map);
        }
    }

    /**
     * Passes listItem itself and this fragment as the item listener, so later refills of listItem
     * and the onItemClick handler both work through this adapter.
     */
    private void rvinit() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        adapter = new BottomSheetLiLvZuheAdapter(context, listItem);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();

    }

    /**
     * Handles clicks on the two rate rows, the panel's base-rate rows, its cancel and confirm
     * buttons, and the submit button. Opening a panel (dkll or gjjlv) locks the other inputs and
     * sends "组合0"; the closing paths unlock them and send "组合1".
     */
    @OnClick({R.id.gjjlilv_bottom_enter, R.id.bottom_cencel, R.id.lilv_bottom_enter, R.id.dkll, R.id.enter_button, R.id.gjjlv, R.id.item_gjjlilv_first, R.id.item_sdlilv_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dkll:
                zidingyililvEdittext.setText("");
                listterner.process3("组合0");//右边利率不可点击
                // Only one of the two confirm buttons is visible at a time, so a typed custom rate
                // becomes the commercial rate here and the provident fund rate when opened from
                // gjjlv.
                lilvBottomEnter.setVisibility(View.VISIBLE);
                gjjlilvBottomEnter.setVisibility(View.GONE);
                rvclickSwitch = 1;//bottomsheet数据设置
                itemSdlilvFirst.setText("最新基准利率(4.9%)");
                itemSdlilvFirst.setVisibility(View.VISIBLE);
                itemGjjlilvFirst.setVisibility(View.GONE);

                listItem.clear();
                // Discount list for the commercial rate. sdDiscount starts at 6.5 and rises by 0.5
                // five times, giving 7.0折 to 9.0折. It is reset to 6.5 afterwards so the next
                // opening starts from the same value.
                for (int i = 0; i < 5; i++) {
                    sdDiscount=add(sdDiscount,0.5);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("item_lilv",sdDiscount+"折");
                    listItem.add(map);
                }
                sdDiscount=6.5;
                adapter.notifyDataSetChanged();

                //设置滑块向上滑
                layout.setVisibility(View.VISIBLE);
                // The pickers, loan fields and submit button stay disabled while the panel is up.
                // Each closing path in this switch and in onItemClick turns them back on.
                jsfs.setClickable(false);
                dknx.setClickable(false);
                gjjdkNum.setFocusable(false);
                sydkNum.setFocusable(false);
                enterButton.setClickable(false);
                zhuLayout.setBackgroundResource(R.color.transparent);
                break;

            // Base commercial rate row. It sets both the visible label and sShangDaill to 4.9.
            case R.id.item_sdlilv_first:
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);
                gjjdkNum.requestFocus();
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);
                sydkNum.requestFocus();
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);//设置click
                dkll.setText("最新基准利率(4.9%)");
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");//左，右边利率可点击
                sShangDaill="4.9";
                break;
            // Base provident fund rate row. It also calls restoreDkzeFocus, because opening this
            // panel made dkzeNum non-focusable.
            case R.id.item_gjjlilv_first:
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);
                gjjdkNum.requestFocus();
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);
                sydkNum.requestFocus();
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);//设置click
                gjjlv.setText("最新基准利率(3.25%)");
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");//左，右边利率可点击
                sGongJiJinll="3.25";
                restoreDkzeFocus();
                break;
            case R.id.gjjlv:
                zidingyililvEdittext.setText("");
                listterner.process3("组合0");//右边利率不可点击
                gjjlilvBottomEnter.setVisibility(View.VISIBLE);
                lilvBottomEnter.setVisibility(View.GONE);
                rvclickSwitch = 2;//bottomsheet数据设置
                itemGjjlilvFirst.setText("最新基准利率(3.25%)");
                itemGjjlilvFirst.setVisibility(View.VISIBLE);
                itemSdlilvFirst.setVisibility(View.GONE);
                //设置滑块向上滑
                layout.setVisibility(View.VISIBLE);
                jsfs.setClickable(false);
                dknx.setClickable(false);
                // Unlike the commercial panel, this one also locks dkzeNum. That is why the
                // provident fund closing paths call restoreDkzeFocus.
                dkzeNum.setFocusable(false);
                gjjdkNum.setFocusable(false);
                sydkNum.setFocusable(false);


                enterButton.setClickable(false);

                //设置公积金利率倍数（1.1倍 ~ 1.5倍）
                listItem.clear();
                // Multiplier list for the provident fund rate, 1.1倍 to 1.5倍, built the same way as
                // rvdata. gjjMultiple is reset to 1 afterwards so a later rebuild gives the same
                // labels.
                gjjMultiple=1;
                for (int i = 0; i < 5; i++) {
                    gjjMultiple=add(gjjMultiple,0.1);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("item_lilv", gjjMultiple+"倍");
                    listItem.add(map);
                }
                gjjMultiple=1;
                adapter.notifyDataSetChanged();
                zhuLayout.setBackgroundResource(R.color.transparent);
                break;

            case R.id.enter_button:

                // All three amounts must be non-empty and not exactly "0", and the two loans not a lone
                // decimal point. Text such as "0.0" or "00" still passes this check.
                if (!dkzeNum.getText().toString().equals("") && !dkzeNum.getText().toString().equals("0") && !gjjdkNum.getText().toString().equals("") && !sydkNum.getText().toString().equals("") && !gjjdkNum.getText().toString().equals("0") && !sydkNum.getText().toString().equals("0")
                        && !gjjdkNum.getText().toString().equals(".") && !sydkNum.getText().toString().equals(".")) {
                    sDaikuannianxian=(String) dknx.getText();
                    sJisuanfangshi=(String) jsfs.getText();
                    sShangdaijine = sydkNum.getText().toString();
                    sGongjijinjine = gjjdkNum.getText().toString();
                    sShoufuxuanze= (String) sfxzNum.getText();
                    //默认
                    if (sGongJiJinll.equals("")) {
                        sGongJiJinll = "3.25";
                    }
                    if (sShangDaill.equals("")) {
                        sShangDaill = "4.9";
                    }
                    if (sDaikuanzonge.equals("")) {
                        sDaikuanzonge = "0";
                    }
                    if (sydkNum.getText().toString().equals("")) {//商业贷款金额
                        sShangdaijine = "0";
                    }
                    if (gjjdkNum.getText().toString().equals("")) {//公积金贷款金额
                        sGongjijinjine = "0";
                    }
                    // Total sent on is zeResult, the last sum computed by the amount watchers, not
                    // the text in dkzeNum. In house price mode it is the derived loan.
                    sDaikuanzonge=""+(jsfs.getText().toString().equals("按房价总额") ? fjzeNakaDkze : zeResult);//相加的总金额
                    // The Bundle keys are the field names; the receiving activity has to read the
                    // same strings.
                    Bundle bundle =new Bundle();
                    bundle.putString("sJisuanfangshi",sJisuanfangshi);
                    bundle.putString("sDaikuanzonge",sDaikuanzonge);
                    bundle.putString("sDaikuannianxian",sDaikuannianxian);
                    bundle.putString("sGongJiJinll",sGongJiJinll);
                    bundle.putString("sShangDaill",sShangDaill);
                    bundle.putString("sShangdaijine",sShangdaijine);
                    bundle.putString("sGongjijinjine",sGongjijinjine);

                    bundle.putString("sShoufuxuanze",sShoufuxuanze);
                    // Both sides of the house-price check go through this format, so they are
                    // compared as rounded whole units with grouping, not as raw doubles.
                    DecimalFormat df = new DecimalFormat("#,###");
                    if (jsfs.getText().toString().equals("按房价总额")) {
                        Double gjjdkResult, sydkResult;
                        gjjdkResult = Double.parseDouble(gjjdkNum.getText().toString());
                        sydkResult = Double.parseDouble(sydkNum.getText().toString());
                        // add() sums the two loans on their decimal forms before they are
                        // formatted for the comparison.
                        Double addResult = add(gjjdkResult, sydkResult);

                        // Both sides are rounded to whole units, as the loan shows, so the two loan
                        // amounts must add up to the shown loan. Example: with a loan of 700,000,
                        // gjj 300,000 plus sd 400,000 passes, while 300,000 plus 399,999 shows the
                        // toast.
                        String fjzeStr = df.format(fjzeNakaDkze);
                        String resStr = df.format(addResult);
                        System.out.println(fjzeStr+"  ="+"fjzeStr"+resStr+"  ="+"resStr");
                        if (!fjzeStr.equals(resStr)){
                            Toast.makeText(context, "公积金与商贷金额相加不等于总额", Toast.LENGTH_SHORT).show();
                        }else {
                            Intent intent;
                            // The intent is built with the application context but started through
                            // the activity, so it opens in the activity's task.
                            intent =new Intent (Objects.requireNonNull(getActivity()).getApplicationContext(),ActivityFangDaiUsiro.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }




                    } else {

                        // Loan-total mode skips the consistency check, because dkzeNum is already
                        // the sum of the two loans.
                        Intent intent;
                        intent =new Intent (Objects.requireNonNull(getActivity()).getApplicationContext(),ActivityFangDaiUsiro.class);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                } else {
                    // One message covers every failure of the gate above, including a "0" or a
                    // lone "." in a loan field and a "0" total.
                    Toast.makeText(context, "商贷与公积金贷款不能为空！", Toast.LENGTH_SHORT).show();
                }
                break;

            // Closes the panel without changing either rate. It also re-enables dkzeNum through
            // restoreDkzeFocus in case the provident fund panel had locked it.
            case R.id.bottom_cencel:
                zhuLayout.setBackgroundResource(R.color.white);
                zidingyililvEdittext.setText("");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);
                gjjdkNum.requestFocus();
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);
                sydkNum.requestFocus();
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);//设置click
                layout.setVisibility(View.GONE);//隐藏
                listterner.process3("组合1");//右，左边利率可点击
                restoreDkzeFocus();
                break;
            case R.id.lilv_bottom_enter:
                // The typed rate is stored before the empty check. An empty entry therefore also
                // clears any earlier commercial choice, which then falls back to 4.9 at submit.
                sShangDaill=zidingyililvEdittext.getText().toString();
                if (!sShangDaill.equals("")) {
                    jsfs.setClickable(true);
                    dknx.setClickable(true);
                    gjjdkNum.setFocusable(true);
                    gjjdkNum.setFocusableInTouchMode(true);
                    gjjdkNum.requestFocus();
                    gjjdkNum.requestFocusFromTouch();
                    sydkNum.setFocusable(true);
                    sydkNum.setFocusableInTouchMode(true);
                    sydkNum.requestFocus();
                    sydkNum.requestFocusFromTouch();
                    enterButton.setClickable(true);//设置click
                    layout.setVisibility(View.GONE);//隐藏
                    zhuLayout.setBackgroundResource(R.color.white);
                    listterner.process3("组合1");//右，左边利率可点击
                    dkll.setText("自定义(" + sShangDaill+"%)");
                }else {
                    Toast.makeText(context, "请输入利率", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.gjjlilv_bottom_enter:
                // Same flow for the provident fund rate. An empty entry clears the earlier value,
                // which falls back to 3.25 at submit.
                sGongJiJinll=zidingyililvEdittext.getText().toString();
                if (!sGongJiJinll.equals("")) {
                    jsfs.setClickable(true);
                    dknx.setClickable(true);
                    gjjdkNum.setFocusable(true);
                    gjjdkNum.setFocusableInTouchMode(true);
                    gjjdkNum.requestFocus();
                    gjjdkNum.requestFocusFromTouch();
                    sydkNum.setFocusable(true);
                    sydkNum.setFocusableInTouchMode(true);
                    sydkNum.requestFocus();
                    sydkNum.requestFocusFromTouch();
                    enterButton.setClickable(true);//设置click
                    layout.setVisibility(View.GONE);//隐藏
                    zhuLayout.setBackgroundResource(R.color.white);
                    listterner.process3("组合1");//右，左边利率可点击
                    gjjlv.setText("自定义(" + sGongJiJinll+"%)");
                    restoreDkzeFocus();
                }else {
                    Toast.makeText(context, "请输入利率", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Positions match the five discount rows built under dkll: 0 to 4 are 7.0折 to 9.0折 of the
        // 4.9 base, for example 4.9 × 0.7 = 3.43 and 4.9 × 0.9 = 4.41. The rates and labels here
        // are fixed strings, so they must be kept in step with that list.
        if (rvclickSwitch == 1) {
            //点击的是商贷
            if(postion==0){
                sShangDaill="3.43";
                dkll.setText("7.0折(3.43%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==1){
                sShangDaill="3.675";
                dkll.setText("7.5折(3.675%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==2){
                sShangDaill="3.92";
                dkll.setText("8.0折(3.92%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==3){
                sShangDaill="4.165";
                dkll.setText("8.5折(4.165%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==4){
                sShangDaill="4.41";
                dkll.setText("9.0折(4.41%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }
        } else if (rvclickSwitch == 2) {
            //点击的是公积金
            restoreDkzeFocus();
            // Positions match the 1.1倍 to 1.5倍 rows of the 3.25 base, for example 3.25 × 1.1 =
            // 3.575 and 3.25 × 1.5 = 4.875, again as fixed strings.
            if(postion==0){
                sGongJiJinll="3.575";
                gjjlv.setText("1.1倍(3.575%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==1){
                sGongJiJinll="3.9";
                gjjlv.setText("1.2倍(3.9%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==2){
                sGongJiJinll="4.225";
                gjjlv.setText("1.3倍(4.225%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==3){
                sGongJiJinll="4.55";
                gjjlv.setText("1.4倍(4.55%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }else if(postion==4){
                sGongJiJinll="4.875";
                gjjlv.setText("1.5倍(4.875%)");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                gjjdkNum.setFocusable(true);
                gjjdkNum.setFocusableInTouchMode(true);//设置focusable
                gjjdkNum.requestFocus();//获取焦点
                gjjdkNum.requestFocusFromTouch();
                sydkNum.setFocusable(true);
                sydkNum.setFocusableInTouchMode(true);//设置focusable
                sydkNum.requestFocus();//获取焦点
                sydkNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);//隐藏
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process3("组合1");
            }
        }
    }

    /**
     * Makes dkzeNum typeable again after the provident fund panel locked it, but only in
     * house-price mode. In loan-total mode the field stays non-focusable because it is computed.
     */
    private void restoreDkzeFocus() {
        if (jsfs.getText().toString().equals("按房价总额")) {
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
        }
    }

    /**
     * Implemented by the host activity. In this class process3 is called with "组合0" when a rate
     * panel opens and with "组合1" when it closes.
     */
    public interface FragmentInteraction3 {//左边利率和右边利率是否可点击
        void process3(String id);        //response 接口的目的是将数据 同步到主界面
    }
}
