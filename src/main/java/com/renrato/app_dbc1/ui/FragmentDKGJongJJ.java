/*
 * A Fragment that collects a loan amount, a calculation method, a term, a sfxzNum choice and a
 * rate, then passes all five as strings to ActivityFangDaiUsiro. onCreateView binds the views,
 * builds the rate rows for a RecyclerView inside a bottom sheet, and wires the wheel pickers and
 * click handlers. Every rate choice is stored in yJieMianll, whether it comes from a list row, the
 * fixed first item or the custom-rate field. The enter button reads that value later. While the
 * sheet is open, the pickers, the amount field and the enter button are disabled, and each handler
 * that closes the sheet re-enables them and reports a string to the host through
 * FragmentInteraction.process.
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
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.utils.PickViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FragmentDKGJongJJ extends Fragment implements MyRvItemClickListener {
    /**
     * Root of the bottom sheet. It is the same view bound as the layout field, and onCreateView
     * reads its BottomSheetBehavior from it.
     */
    private View mBottomSheet;

    @BindView(R.id.dkze_num)
    EditText dkzeNum;
    @BindView(R.id.jsfs)
    TextView jsfs;
    @BindView(R.id.dknx)
    TextView dknx;

    @BindView(R.id.dkll)
    TextView dkll;

    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;

    @BindView(R.id.l_daikuanlilv)
    RelativeLayout lDaikuanlilv;

    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.lilv_rv)
    RecyclerView rv;
    @BindView(R.id.lilv_bottom_enter)
    TextView lilvBottomEnter;
    @BindView(R.id.bottom_cencel)
    TextView bottom_cencel;
    @BindView(R.id.zidingyililv_edittext)
    EditText zidingyililvEdittext;
    @BindView(R.id.item_lilv_first)
    TextView itemLilvFirst;
    @BindView(R.id.zhu_layout)
    LinearLayout zhuLayout;
    @BindView(R.id.ver2)
    TextView ver2;
    @BindView(R.id.sfxz_num)
    TextView sfxzNum;
    @BindView(R.id.l_shoufuxuanze)
    RelativeLayout lShoufuxuanze;
    @BindView(R.id.l_daikuannianxian)
    RelativeLayout lDaikuannianxian;
    @BindView(R.id.l_jisuanfangshi)
    RelativeLayout lJisuanfangshi;
    @BindView(R.id.sfxz_line)
    View sfxzLine;
    /**
     * Option lists for the three wheel pickers. init creates them empty and data fills them once.
     * A picker callback's position indexes straight into the matching list.
     */
    private ArrayList<PickViewTypeBean> jsfsMList;
    private ArrayList<PickViewTypeBean> dknxMList;
    private ArrayList<PickViewTypeBean> sfxzMList;

    private Context context = MyApplication.getMyApplication();
    private BottomSheetLiLvGjjAdapter adapter;
    Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach. The click handlers call process on it, so they rely
     * on the fragment being attached.
     */
    private FragmentDKGJongJJ.FragmentInteraction listterner;  //回调
    /**
     * Values sent to ActivityFangDaiUsiro. yJieMianll is set by the rate sheet and keeps its value
     * until the next rate choice. The other four are read from the views only when the enter
     * button is pressed.
     */
    private String yJieMianll = "";
    private String yJisuanfangshi = "";
    private String yDaikuanzonge = "";
    private String yDaikuannianxian = "";
    private String yShoufuxuanze = "";


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host does not implement FragmentInteraction, so later calls
        // to listterner.process need no type check.
        if (activity instanceof FragmentDKGJongJJ.FragmentInteraction) {
            listterner = (FragmentDKGJongJJ.FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listterner = null;
    }

    private BottomSheetBehavior mBehavior;
    /**
     * Rows for the rate list. Each row is a map with a single item_lilv key whose value is a label
     * such as "1.1倍". The adapter receives this same list instance.
     */
    private ArrayList<HashMap<String, Object>> listItem; // rv的数据


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dk_gongjj, container, false);

        // Binding has to come first, because every following call touches bound views.
        unbinder = ButterKnife.bind(this, v);

        /*bottomSheet*/
        mBottomSheet = v.findViewById(R.id.layout);
        // from throws IllegalArgumentException unless the view's layout params carry a
        // BottomSheetBehavior. The layout view must therefore sit in a CoordinatorLayout with that
        // behavior.
        mBehavior = BottomSheetBehavior.from(mBottomSheet);
        // rvdata must run before rvinit, because the adapter is built around listItem. init must
        // run before data, because data fills the lists that init creates.
        rvdata();
        rvinit();

        bottomsheetInit();
        init();
        data();
        return v;
    }

    /**
     * Keeps the collapsed state reachable when the sheet is dragged. The callback ignores state
     * changes and sliding; the click handlers show and hide the sheet by setting layout to VISIBLE
     * or GONE.
     */
    public void bottomsheetInit() {
        mBehavior.setSkipCollapsed(false);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {


            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * The fragment itself is the row click listener, so a tap on a row reaches onItemClick with
     * that row's position.
     */
    public void rvinit() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        // 设置适配器
        adapter = new BottomSheetLiLvGjjAdapter(context, listItem);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    private static double add(double v1, double v2) {
        // Going through Double.toString keeps the decimal digits as printed. For example, 1.1 plus
        // 0.1 gives 1.2 here, rather than the 1.2000000000000002 that plain double addition
        // yields.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Builds five rows. multiple is raised before each row is added, so the rows read 1.1, 1.2,
     * 1.3, 1.4 and 1.5, and 1.0 never appears. Row positions 0 to 4 therefore line up with the
     * fixed cases in onItemClick.
     */
    private void rvdata() {
        listItem = new ArrayList<>();

        double multiple = 1.0;
        for (int i = 0; i < 5; i++) {
            multiple = add(multiple, 0.1);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("item_lilv", multiple + "倍");
            listItem.add(map);
        }
    }


    public void init() {
        jsfsMList = new ArrayList<>();
        dknxMList = new ArrayList<>();
        sfxzMList = new ArrayList<>();

        // Both fields accept digits and one decimal point, with no sign.
        dkzeNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        zidingyililvEdittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void data() {
        /*计算方式*/
        jsfsMList.add(new PickViewTypeBean(0, "按贷款总额"));
        jsfsMList.add(new PickViewTypeBean(1, "按房价总额"));
        /*贷款年限*/
        for (int i = 1; i <=30; i++) {
            // Term options 1 to 30, with ids equal to their labels, so picker position p shows p +
            // 1.
            dknxMList.add(new PickViewTypeBean(i, i + ""));
        }
        /*商贷首份.此为最小商贷首份加上预设值*/
        int j = 5 * 1 + 10;
        for (int i = 0; i <15; i++) {
            j += 5;
            sfxzMList.add(new PickViewTypeBean(i , j + ""));
        }
        /*底部叉叉关闭*/
        bottom_cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Reports "1" on closing, paired with the "0" sent when the sheet opens.
                listterner.process("1");   // 字符串
            }
        });
        /*计算方式*/
        jsfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickViewUtil.alertBottomWheelOption(getActivity(), jsfsMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        jsfs.setText(jsfsMList.get(postion).getName());
                        // Compares the shown text with the second option's label. The sfxz row and
                        // its divider are visible only for that option, and ver2's caption
                        // switches to match.
                        if (jsfs.getText().toString().equals("按房价总额")) {
                            lShoufuxuanze.setVisibility(View.VISIBLE);
                            sfxzLine.setVisibility(View.VISIBLE);
                            ver2.setText("房价总额");
                        } else {
                            lShoufuxuanze.setVisibility(View.GONE);
                            sfxzLine.setVisibility(View.GONE);
                            ver2.setText("贷款总额");
                        }
                    }
                });
            }
        });
        /*商贷首份*/
        sfxzNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickViewUtil.alertBottomWheelOption(getActivity(), sfxzMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Only the label is kept; the chosen position is not stored.
                        sfxzNum.setText(sfxzMList.get(postion).getName() );
                    }
                });

            }
        });
        /*贷款年限*/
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

        /*贷款利率*/
        dkll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the host "0" before opening the sheet, then disables the pickers, the
                // amount field and the enter button so only the sheet reacts. setFocusable(false)
                // also clears focusable-in-touch-mode, which is why each closing path sets both
                // flags back.
                listterner.process("0");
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
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the view fields that ButterKnife bound, so any handler that fires after this sees
        // null views.
        unbinder.unbind();
    }


    /**
     * Positions 0 to 4 match the 1.1 to 1.5 rows built by rvdata. Each stored rate is the row's
     * multiple times the 3.25 used by item_lilv_first; for example, 1.1 × 3.25 = 3.575. Each case
     * re-enables the inputs, hides the sheet and reports "组合1" rather than the "1" sent by the
     * other closing paths. Any other position changes nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            yJieMianll = "3.575";
            dkll.setText("1.1倍(3.575%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process("组合1");   // 字符串
        } else if (position == 1) {
            yJieMianll = "3.9";
            dkll.setText("1.2倍(3.9%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process("组合1");   // 字符串
        } else if (position == 2) {
            yJieMianll = "4.225\t";
            dkll.setText("1.3倍(4.225%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process("组合1");   // 字符串
        } else if (position == 3) {
            yJieMianll = "4.55";
            dkll.setText("1.4倍(4.55%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process("组合1");   // 字符串
        } else if (position == 4) {
            yJieMianll = "4.875";
            dkll.setText("1.5倍(4.875%)");
            jsfs.setClickable(true);
            dknx.setClickable(true);
            dkzeNum.setFocusable(true);
            dkzeNum.setFocusableInTouchMode(true);
            dkzeNum.requestFocus();
            dkzeNum.requestFocusFromTouch();
            enterButton.setClickable(true);
            layout.setVisibility(View.GONE);
            zhuLayout.setBackgroundResource(R.color.white);
            listterner.process("组合1");   // 字符串
        }

    }

    /**
     * Handles the enter button, the custom-rate confirm and the fixed first item. Only the enter
     * button leaves the screen; the other two close the rate sheet.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.enter_button, R.id.lilv_bottom_enter, R.id.item_lilv_first})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.enter_button:
                // Only an empty field or the exact text "0" or "." is rejected; a value such as "0.0"
                // passes.
                if (dkzeNum.getText().toString().equals("") || dkzeNum.getText().toString().equals("0") || dkzeNum.getText().toString().equals(".")) {
                    Toast.makeText(context, "请填写价格并且价格不能为0", Toast.LENGTH_SHORT).show();
                } else {
                    // The picker texts are taken exactly as shown. A picker that was never used
                    // passes whatever text the layout set, and yShoufuxuanze is read even while
                    // its row is hidden.
                    yDaikuannianxian = (String) dknx.getText();
                    yDaikuanzonge = dkzeNum.getText().toString();
                    yJisuanfangshi = (String) jsfs.getText();
                    yShoufuxuanze = (String) sfxzNum.getText();
                    // If no rate was chosen, this falls back to 3.25, the same value that the
                    // fixed first item sets.
                    if (yJieMianll.equals(""))
                        yJieMianll = "3.25";
                    if (yDaikuanzonge.equals(""))
                        yDaikuanzonge = "0";

                    // 传至下一个Activity
                    Bundle bundle = new Bundle();
                    bundle.putString("yJisuanfangshi", yJisuanfangshi);
                    bundle.putString("yDaikuanzonge", yDaikuanzonge);
                    bundle.putString("yDaikuannianxian", yDaikuannianxian);
                    bundle.putString("yJieMianll", yJieMianll);
                    bundle.putString("yShoufuxuanze", yShoufuxuanze);

                    // requireNonNull throws if the fragment has lost its activity, instead of
                    // building the intent with a null context.
                    Intent intent = new Intent(Objects.requireNonNull(getActivity()).getApplicationContext(), ActivityFangDaiUsiro.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }


                break;

            case R.id.lilv_bottom_enter:

                // The field is overwritten before the check. An empty submission therefore also
                // discards any earlier choice, and a later enter press falls back to 3.25.
                yJieMianll = zidingyililvEdittext.getText().toString();
                if (yJieMianll.equals("")) {
                    Toast.makeText(context, "请输入利率", Toast.LENGTH_SHORT).show();
                } else {
                    jsfs.setClickable(true);
                    dknx.setClickable(true);
                    dkzeNum.setFocusable(true);
                    dkzeNum.setFocusableInTouchMode(true);
                    dkzeNum.requestFocus();
                    dkzeNum.requestFocusFromTouch();
                    enterButton.setClickable(true);
                    layout.setVisibility(View.GONE);
                    zhuLayout.setBackgroundResource(R.color.white);
                    listterner.process("1");   // 字符串
                    // The label shows the typed text unchanged, inside the custom-rate wrapper.
                    dkll.setText("自定义(" + yJieMianll + "%)");
                }

                break;

            case R.id.item_lilv_first:   //此为固定利率
                jsfs.setClickable(true);
                dknx.setClickable(true);
                dkzeNum.setFocusable(true);
                dkzeNum.setFocusableInTouchMode(true);
                dkzeNum.requestFocus();
                dkzeNum.requestFocusFromTouch();
                enterButton.setClickable(true);
                // Shows and stores the same 3.25 that enter uses when nothing was chosen, and
                // reports "1" like the cross button.
                dkll.setText("最新基准利率(3.25%)");
                layout.setVisibility(View.GONE);
                zhuLayout.setBackgroundResource(R.color.white);
                listterner.process("1");   // 字符串
                yJieMianll = "3.25";

                break;
        }
    }

    /* 回调方法 */
    public interface FragmentInteraction {

        //自定义回调方法，data为参数
        void process(String data);//回调
    }
}
