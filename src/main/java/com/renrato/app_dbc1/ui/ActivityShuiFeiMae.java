/*
 * Tax-fee calculator input screen: it collects property type, area, total price, property count,
 * land type, reform-house type, holding time and an appraisal difference, then passes them in a
 * Bundle to ActivityShuiFeiUsiro. onCreate binds the views and then calls init() and data() in
 * that order, because data() fills the lists that init() creates. Choosing a property type shows
 * or hides input rows. The submit branch of onViewClicked reads that visibility to decide which
 * optional keys go into the Bundle. The remaining pickers open from onViewClicked, and each picker
 * writes the chosen label into its TextView, which submit later reads back as text.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.PickViewTypeBean;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PickViewUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;

public class ActivityShuiFeiMae extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.sfzz)
    TextView sfzz;
    @BindView(R.id.l_shifouzhuzhai)
    RelativeLayout lShifouzhuzhai;
    @BindView(R.id.mj_num)
    EditText mjNum;
    @BindView(R.id.zj_num)
    EditText zjNum;
    @BindView(R.id.sfst)
    TextView sfst;
    @BindView(R.id.l_shifoushoutao)
    RelativeLayout lShifoushoutao;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.hengxian)
    View hengxian;
    @BindView(R.id.tdlx)
    TextView tdlx;
    @BindView(R.id.fgflx)
    TextView fgflx;
    @BindView(R.id.l_fanggaifangleixing)
    RelativeLayout lFanggaifangleixing;
    @BindView(R.id.fgfleixing_line)
    View fgfleixingLine;
    @BindView(R.id.fwzk)
    TextView fwzk;
    @BindView(R.id.l_fangwuqingkuang)
    RelativeLayout lFangwuqingkuang;
    @BindView(R.id.fangwuqingkuang_line)
    View fangwuqingkuangLine;
    @BindView(R.id.l_pingguchae)
    RelativeLayout lPingguchae;
    @BindView(R.id.pgchae)
    View pgchae;
    @BindView(R.id.pingguchae)
    EditText pingguchae;

    /**
     * Option lists for the bottom wheel pickers; the picker callback gets a position, which
     * indexes back into the same list to find the chosen label.
     */
    private ArrayList<PickViewTypeBean> sfzzMList;
    private ArrayList<PickViewTypeBean> sfstMList;
    private ArrayList<PickViewTypeBean> fgflxMList;
    private ArrayList<PickViewTypeBean> tdlxMList;
    private ArrayList<PickViewTypeBean> fwqkMList;

    /**
     * Numbers parsed at submit; as instance fields they keep their values across repeated submits
     * on the same screen.
     */
    int pgceData, fwmjData, fwzjData;
    /**
     * Raw texts read from the inputs and picker labels at submit; the picker values are the
     * displayed labels, not the bean ids.
     */
    String fwmjstr, fwzjstr, pgcestr, sfzzData, sfstData, tdlxData, fgflxData, fwzkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_sfui);

        // Must come after setContentView, since binding looks views up in the window, and before
        // init(), which uses the bound fields.
        ButterKnife.bind(this);

        init();
        data();
        // Runs last so the screen adaptation covers the fully set up view tree of the window.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    /**
     * Creates the empty option lists; it must run before data(), which would otherwise add to null
     * lists.
     */
    public void init() {
        title.setText("税费计算器");
        enterButton.setText("开始计算");

        sfzzMList = new ArrayList<>();
        sfstMList = new ArrayList<>();
        tdlxMList = new ArrayList<>();
        fgflxMList = new ArrayList<>();
        fwqkMList = new ArrayList<>();

        // Opens a numeric keyboard for whole numbers, as the submit parses them.
        mjNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        zjNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        pingguchae.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Only the labels are used later: the submit sends the displayed text, so the ids 0..2 never
     * leave this screen.
     */
    public void data() {
        sfzzMList.add(new PickViewTypeBean(0, "非住宅"));
        sfzzMList.add(new PickViewTypeBean(1, "住宅"));
        sfzzMList.add(new PickViewTypeBean(2, "房改房"));
        sfstMList.add(new PickViewTypeBean(0, "第三套或三套以上"));
        sfstMList.add(new PickViewTypeBean(1, "第二套"));
        sfstMList.add(new PickViewTypeBean(2, "第一套"));
        tdlxMList.add(new PickViewTypeBean(0, "划拨"));
        tdlxMList.add(new PickViewTypeBean(1, "出让"));
        fgflxMList.add(new PickViewTypeBean(0, "806元房改房"));
        fgflxMList.add(new PickViewTypeBean(1, "680元房改房"));
        fwqkMList.add(new PickViewTypeBean(0, "不满五年"));
        fwqkMList.add(new PickViewTypeBean(1, "满五年"));


        // sfzz and sfst get their listeners here rather than through @OnClick, so the binding
        // class does not handle their clicks.
        sfzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickViewUtil.alertBottomWheelOption(ActivityShuiFeiMae.this, sfzzMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        sfzz.setText(sfzzMList.get(postion).getName());
                        // Show only the rows that apply to the chosen property type
                        switch (sfzzMList.get(postion).getName()) {
                            // Non-residential shows only the appraisal row: this makes the submit
                            // require pingguchae and add gjceData, while the count, holding-time
                            // and reform-type rows are hidden.
                            case "非住宅":
                                lShifoushoutao.setVisibility(View.GONE);
                                hengxian.setVisibility(View.GONE);
                                lFangwuqingkuang.setVisibility(View.GONE);
                                fangwuqingkuangLine.setVisibility(View.GONE);
                                lFanggaifangleixing.setVisibility(View.GONE);
                                fgfleixingLine.setVisibility(View.GONE);
                                lPingguchae.setVisibility(View.VISIBLE);
                                pgchae.setVisibility(View.VISIBLE);
                                break;
                            case "住宅":
                                lShifoushoutao.setVisibility(View.VISIBLE);
                                hengxian.setVisibility(View.VISIBLE);
                                lFangwuqingkuang.setVisibility(View.VISIBLE);
                                fangwuqingkuangLine.setVisibility(View.VISIBLE);
                                lFanggaifangleixing.setVisibility(View.GONE);
                                fgfleixingLine.setVisibility(View.GONE);
                                lPingguchae.setVisibility(View.GONE);
                                pgchae.setVisibility(View.GONE);
                                break;
                            // Reform housing is the only case that shows the reform-type row, so
                            // fgflxData reaches the Bundle only after this choice; the count row
                            // stays visible but its divider hengxian is hidden.
                            case "房改房":
                                lShifoushoutao.setVisibility(View.VISIBLE);
                                hengxian.setVisibility(View.GONE);
                                lFanggaifangleixing.setVisibility(View.VISIBLE);
                                fgfleixingLine.setVisibility(View.VISIBLE);
                                lFangwuqingkuang.setVisibility(View.VISIBLE);
                                fangwuqingkuangLine.setVisibility(View.VISIBLE);
                                lPingguchae.setVisibility(View.GONE);
                                pgchae.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        sfst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickViewUtil.alertBottomWheelOption(ActivityShuiFeiMae.this, sfstMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        sfst.setText(sfstMList.get(postion).getName());
                    }
                });
            }
        });
    }

    /**
     * Handles the five ids that the binding class wires up; sfzz and sfst are handled in data()
     * instead.
     */
    @OnClick({R.id.iv_back, R.id.enter_button, R.id.tdlx, R.id.fgflx, R.id.fwzk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.enter_button:
                // Checks run in order (area, then total price, then appraisal) and only the first
                // failure shows a toast; an empty field or a literal "0" counts as missing.
                if (mjNum.getText().toString().equals("0") || mjNum.getText().toString().equals("")) {
                    Toast.makeText(ActivityShuiFeiMae.this, "请填写面积", Toast.LENGTH_SHORT).show();
                } else if (zjNum.getText().toString().equals("0") || zjNum.getText().toString().equals("")) {
                    Toast.makeText(ActivityShuiFeiMae.this, "请填写总价", Toast.LENGTH_SHORT).show();
                } else if (sfzz.getText().toString().equals("非住宅") && pingguchae.getText().toString().equals("")) {
                    Toast.makeText(ActivityShuiFeiMae.this, "请填写估价差额", Toast.LENGTH_SHORT).show();
                } else {
                    // Picker texts are read as shown; if the user never opened a picker, this is
                    // whatever text the layout gave that view.
                    tdlxData = tdlx.getText().toString();
                    fgflxData = fgflx.getText().toString();
                    fwzkData = fwzk.getText().toString();

                    pgcestr = pingguchae.getText().toString();
                    sfzzData = (String) sfzz.getText();
                    sfstData = (String) sfst.getText();
                    fwmjstr = mjNum.getText().toString();
                    fwzjstr = zjNum.getText().toString();


                    // Area and total price must parse, or the screen stays open and asks for them
                    // again. If pingguchae does not parse, pgceData keeps its earlier value, which
                    // is 0 on the first submit.
                    // pingguchae is often empty when its row is hidden, but pgceData is only sent
                    // when that row is visible.
                    try {
                        // Integer.parseInt also fails on values beyond int range, e.g.
                        // "3000000000", which then gets the same "fill in area" toast as an empty
                        // field.
                        fwmjData = Integer.parseInt(fwmjstr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(ActivityShuiFeiMae.this, "请填写面积", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    try {
                        fwzjData = Integer.parseInt(fwzjstr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(ActivityShuiFeiMae.this, "请填写总价", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    try {
                        pgceData = Integer.parseInt(pgcestr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Keys always present: sfzzData, fwmjData, fwzjData, sfstData, tdlxData,
                    // fwzkData; the receiving screen must read these exact names.
                    Bundle bundle = new Bundle();
                    bundle.putString("sfzzData", sfzzData);
                    bundle.putInt("fwmjData", fwmjData);
                    bundle.putInt("fwzjData", fwzjData);
                    bundle.putString("sfstData", sfstData);
                    bundle.putString("tdlxData", tdlxData);
                    bundle.putString("fwzkData", fwzkData);
                    // Row visibility here reflects the last property-type pick, so the optional
                    // keys follow that choice.
                    if (lFanggaifangleixing.getVisibility() == View.VISIBLE) {
                        bundle.putString("fgflxData", fgflxData);
                    }
                    if (lPingguchae.getVisibility() == View.VISIBLE) {
                        // The appraisal value goes under the key "gjceData", not under the field's
                        // own name.
                        bundle.putInt("gjceData", pgceData);
                    }
                    // The Bundle goes to the result screen, and this screen then calls myFinish()
                    // straight after opening it.
                    openActivity(ActivityShuiFeiUsiro.class, bundle);
                    myFinish();
                }
                break;
            // Each of the three pickers below only writes the chosen label into the tapped
            // TextView; the values are read back as text at submit.
            case R.id.tdlx:
                PickViewUtil.alertBottomWheelOption(ActivityShuiFeiMae.this, tdlxMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tdlx.setText(tdlxMList.get(postion).getName());
                    }
                });
                break;
            case R.id.fgflx:
                PickViewUtil.alertBottomWheelOption(ActivityShuiFeiMae.this, fgflxMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        fgflx.setText(fgflxMList.get(postion).getName());
                    }
                });
                break;
            case R.id.fwzk:
                PickViewUtil.alertBottomWheelOption(ActivityShuiFeiMae.this, fwqkMList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        fwzk.setText(fwqkMList.get(postion).getName());
                    }
                });
                break;
            // Ids not listed above do nothing.
            default:
                break;
        }
    }
}
