/*
 * Fragment for a form that collects five values: a calculation method, a total amount, a term of
 * 1–30, a rate and a down-payment share. It passes them as strings to ActivityFangDaiUsiro.
 * onCreateView binds the views and then fixes a call order: rvdata builds the rate rows that
 * rvinit hands to the adapter, and init creates the lists that data fills and wires to the
 * pickers. Tapping dkll opens a rate panel, locks the form and calls process2("商业0"). Choosing a
 * rate from a list row, the base item or the custom entry, or pressing cancel, unlocks the form
 * and calls process2("商业1"). The host activity must implement FragmentInteraction2, or onAttach
 * throws.
 */
package com.renrato.app_dbc1.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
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
import com.renrato.app_dbc1.adapter.BottomSheetLiLvGjjAdapter;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.bean.PickViewTypeBean;
import com.renrato.app_dbc1.ui.base.BaseFragment;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.utils.PickViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class FragmentDKShangYe extends BaseFragment implements MyRvItemClickListener{

    @BindView(R.id.item_lilv_first)
    TextView itemLilvFirst;
    @BindView(R.id.jsfs)
    TextView jsfs;
    @BindView(R.id.l_shoufuxuanze)
    RelativeLayout lShoufuxuanze;
    @BindView(R.id.dkze_num)
    EditText dkzeNum;
    @BindView(R.id.sfxz_num)
    TextView sfxzNum;
    @BindView(R.id.dknx)
    TextView dknx;
    @BindView(R.id.dkll)
    TextView dkll;
    @BindView(R.id.sfxz_line)
    View sfxzLine;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.bottom_cencel)
    TextView bottom_cencel;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.lilv_rv)
    RecyclerView rv;
    @BindView(R.id.ver2)
    TextView ver2;
    @BindView(R.id.zhu_layout)
    LinearLayout zhuLayout;
    @BindView(R.id.zidingyililv_edittext)
    EditText zidingyililvEdittext;
    @BindView(R.id.lilv_bottom_enter)
    TextView lilvBottomEnter;

    /**
     * Looked up with the same id as layout, so both fields refer to the same panel view.
     */
    View mBottomSheet;
    BottomSheetBehavior mBehavior;
    /**
     * Application context, available before attach. It is used for the Toasts, the layout manager
     * and the adapter.
     */
    private Context context = MyApplication.getMyApplication();

    /**
     * Filled in data(). A picker position indexes straight into these lists.
     */
    private ArrayList<PickViewTypeBean> jsfsMList;
    private ArrayList<PickViewTypeBean> dknxMList;
    private ArrayList<PickViewTypeBean> sfxzMList;

    /**
     * Rate rows for the panel, each a map with one entry under "item_lilv".
     */
    private ArrayList<HashMap<String, Object>> listItem;
    private BottomSheetLiLvGjjAdapter adapter;

    /**
     * Rate percentage as text. It is set by any rate choice, stays "" until then, and enter_button
     * falls back to "4.9" while it is empty.
     */
    private String eJieMianll="";
    private String eJisuanfangshi = "";
    private String eDaikuanzonge = "" ;
    private String eDaikuannianxian = "";
    private String eShoufuxuanze = "";

    /**
     * Starting value for the rate list labels. rvdata() adds 0.5 five times, giving 7.0, 7.5, 8.0,
     * 8.5 and 9.0. rvdata() resets it first, so each call gives the same labels. The labels
     * must stay in line with the fixed positions 0–4 in onItemClick.
     */
    private double discount = 6.5;

    /**
     * Host activity, set in onAttach and nulled in onDetach. The click handlers call it without a
     * null check, so they rely on running while the fragment is attached.
     */
    private FragmentInteraction2 listterner;

    /**
     * Host callback that receives "商业0" when the rate panel opens and "商业1" when it closes.
     */
    public interface FragmentInteraction2{
        void process2(String strs);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and listeners; unbinding twice would throw.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host cannot receive process2 calls.
        if(activity instanceof FragmentInteraction2){
            listterner = (FragmentInteraction2) activity;
        }else{
            throw new IllegalArgumentException("activity must implements FragmentInteraction2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listterner=null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dk_shangye, container, false);
        unbinder = ButterKnife.bind(this, view);
        mBottomSheet = view.findViewById(R.id.layout);
        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        mBehavior = BottomSheetBehavior.from(mBottomSheet);
        //初始化数据
        rvdata();
        //初始化rv
        rvinit();
        //底部弹窗初始化
        bottomsheetInit();
        //初始化配置
        init();
        //控件监听初始化
        data();

        return view;
    }

    public void bottomsheetInit(){
        // The panel is shown and hidden with setVisibility elsewhere, not through behavior states.
        // The callback reacts to nothing.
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

    public void rvinit(){
        //初始化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //采用的是垂直线性布局
        rv.setLayoutManager(linearLayoutManager);
        //初始化适配器
        adapter = new BottomSheetLiLvGjjAdapter(context, listItem);
        //适配器绑定点击监听
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    public void init(){
        jsfsMList = new ArrayList<>();
        dknxMList = new ArrayList<>();
        sfxzMList = new ArrayList<>();
        // Allows unsigned decimal input only, for both the amount and the custom rate.
        dkzeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        zidingyililvEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    //提供精确的加法运算
    private static double add(double num1, double num2) {
        // Building from Double.toString works on the decimal text: 6.5 + 0.5 is computed from
        // "6.5" and "0.5" and gives exactly 7.0.
        BigDecimal b1 = new BigDecimal(Double.toString(num1));
        BigDecimal b2 = new BigDecimal(Double.toString(num2));
        return b1.add(b2).doubleValue();
    }
    //初始化rv的数据
    public void rvdata(){
        listItem = new ArrayList<HashMap<String, Object>>();
        discount = 6.5;
        for (int i = 0; i < 5; i++) {
            discount = add(discount,0.5D);
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Concatenating a double keeps one decimal, so the first label is "7.0折", not "7折".
            map.put("item_lilv", discount+"折");
            listItem.add(map);

        }
    }

    public void data(){
        jsfsMList.add(new PickViewTypeBean(0, "按贷款总额"));
        jsfsMList.add(new PickViewTypeBean(1, "按房价总额"));
        // Ids and names run 1 to 30, so picker position p gives the value p+1.
        for (int i = 1; i < 31; i++) {
            dknxMList.add(new PickViewTypeBean(i, i+""));
        }
        // sum goes up by 5 before each add: i=0 stores "25" and i=13 stores "90", for 14 entries
        // with ids 0–13.
        int sum = 20;
        for (int i = 0; i < 14; i++) {
            sum = sum+5;
            sfxzMList.add(new PickViewTypeBean(i, sum+""));
        }
        //bottom_cencel点击
        bottom_cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuLayout.setBackgroundResource(R.color.white);
                zidingyililvEdittext.setText("");
                jsfs.setClickable(true);
                dknx.setClickable(true);
                dkzeNum.setFocusable(true);
                dkzeNum.setFocusableInTouchMode(true);
                dkzeNum.requestFocus();
                dkzeNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                layout.setVisibility(View.GONE);
                listterner.process2("商业1");
            }
        });
        //计算方式点击
        jsfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickViewUtil.alertBottomWheelOption(getActivity(), jsfsMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        jsfs.setText(jsfsMList.get(postion).getName());
                        // The branch compares the displayed text, so the literal must match the
                        // jsfsMList entry exactly.
                        if (jsfs.getText().toString().equals("按房价总额")){
                            lShoufuxuanze.setVisibility(View.VISIBLE);
                            sfxzLine.setVisibility(View.VISIBLE);
                            ver2.setText("房价总额");
                        }else {
                            // Only the down-payment row is hidden. sfxzNum's text is still read
                            // and sent when the enter button is pressed.
                            lShoufuxuanze.setVisibility(View.GONE);
                            sfxzLine.setVisibility(View.GONE);
                            ver2.setText("贷款总额");
                        }
                    }
                });
            }
        });
        //首付选择
        sfxzNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickViewUtil.alertBottomWheelOption(getActivity(), sfxzMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        sfxzNum.setText(sfxzMList.get(postion).getName());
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
                        dknx.setText(dknxMList.get(postion).getName());
                    }
                });
            }
        });
        //贷款利率
        dkll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the other inputs so taps go to the panel. setFocusable(false) also clears
                // focusable-in-touch-mode, which is why every unlocking path sets both back.
                listterner.process2("商业0");
                layout.setVisibility(View.VISIBLE);
                jsfs.setClickable(false);
                dknx.setClickable(false);
                dkzeNum.setFocusable(false);
                enterButton.setClickable(false);
                zhuLayout.setBackgroundResource(R.color.transparent);
            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {
        if (postion == 0){
            eJieMianll="3.43";
            dkll.setText("7.0折(3.43%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process2("商业1");
        }else if (postion == 1){
            eJieMianll="3.675";
            dkll.setText("7.5折(3.675%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process2("商业1");
        }else if (postion == 2){
            eJieMianll="3.92\t";
            dkll.setText("8.0折(3.92%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process2("商业1");
        }else if (postion == 3){
            eJieMianll="4.165";
            dkll.setText("8.5折(4.165%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process2("商业1");
        }else if (postion == 4){
            eJieMianll="4.41";
            dkll.setText("9.0折(4.41%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process2("商业1");
        }
    }

    @OnClick({R.id.item_lilv_first, R.id.enter_button , R.id.lilv_bottom_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_lilv_first:
                jsfs.setClickable(true);
                dknx.setClickable(true);
                dkzeNum.setFocusable(true);
                dkzeNum.setFocusableInTouchMode(true);
                dkzeNum.requestFocus();
                dkzeNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                // Picking the base item sets the undiscounted 4.9 rate directly.
                dkll.setText("最新基准利率(4.9%)");
                layout.setVisibility(View.GONE);
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process2("商业1");
                eJieMianll="4.9";
                break;
            case R.id.enter_button:
                // Only the exact strings "", "0" and "." are rejected. Input such as "0.0" passes.
                if (dkzeNum.getText().toString().equals("")||dkzeNum.getText().toString().equals("0")||dkzeNum.getText().toString().equals(".")){
                    Toast.makeText(context,"请填写价格并且价格不能为0",Toast.LENGTH_SHORT).show();
                }else {
                    // The labels are copied as shown. A picker that was never opened sends the
                    // text the layout started with.
                    eDaikuannianxian = (String) dknx.getText();
                    eDaikuanzonge = dkzeNum.getText().toString();
                    eJisuanfangshi = (String) jsfs.getText();
                    eShoufuxuanze = (String) sfxzNum.getText();
                    // With no rate chosen yet, the base 4.9 is used.
                    if (eJieMianll.equals("")){
                        eJieMianll="4.9";
                    }
                    if (eDaikuanzonge.equals("")){
                        eDaikuanzonge="0";
                    }
                    // All five values travel as strings under fixed keys; no number is parsed
                    // here.
                    Bundle bundle = new Bundle();
                    bundle.putString("eJisuanfangshi", eJisuanfangshi);
                    bundle.putString("eDaikuanzonge", eDaikuanzonge);
                    bundle.putString("eDaikuannianxian",eDaikuannianxian);
                    bundle.putString("eJieMianll",eJieMianll);
                    bundle.putString("eShoufuxuanze",eShoufuxuanze);
                    Intent intent = new Intent(getActivity().getApplicationContext(), ActivityFangDaiUsiro.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
                break;

            case R.id.lilv_bottom_enter:
                // The field is overwritten before the check. An empty entry leaves it as "", so a
                // later press of the enter button falls back to "4.9".
                eJieMianll = zidingyililvEdittext.getText().toString();
                if (eJieMianll.equals("")){
                    Toast.makeText(context,"请输入利率",Toast.LENGTH_SHORT).show();
                }else {
                    jsfs.setClickable(true);
                    dknx.setClickable(true);
                    dkzeNum.setFocusable(true);
                    dkzeNum.setFocusableInTouchMode(true);
                    dkzeNum.requestFocus();
                    dkzeNum.requestFocusFromTouch();
                    enterButton.setClickable(true);
                    layout.setVisibility(View.GONE);
                    zhuLayout.setBackgroundResource(R.color.white);
                    listterner.process2("商业1");
                    // The label is built from the raw input: entering 3.8 shows "自定义(3.8%)".
                    dkll.setText("自定义("+eJieMianll+"%)");
                }
                break;
        }
    }
}
