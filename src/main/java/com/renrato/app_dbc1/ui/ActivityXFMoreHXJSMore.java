/*
 * Shows the details of one floor plan. onCreate binds the views. initView then sets the title,
 * reads the plan id from the "intentKey" extra and hides two status labels. data then asks
 * RetrofitService.housetype for that plan with the cached token. initView must run before data,
 * because data sends hxID. On a "200" result the observer loads the image with Glide and fills in
 * the name, date, type, room counts, orientation, HTML description, unit price, area and a
 * computed total; other result codes and errors leave the views as laid out.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HousetypeEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityXFMoreHXJSMore extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.hxjs_img)
    ImageView hxjsImg;
    @BindView(R.id.hx_title)
    TextView hxTitle;
    @BindView(R.id.hx_time)
    TextView hxTime;
    @BindView(R.id.house_stuats1)
    TextView houseStuats1;
    @BindView(R.id.house_stuats2)
    TextView houseStuats2;
    @BindView(R.id.house_stuats3)
    TextView houseStuats3;
    @BindView(R.id.jushi_data)
    TextView jushiData;
    @BindView(R.id.jushi_txt)
    TextView jushiTxt;
    @BindView(R.id.jump_dengjiyushen)
    LinearLayout jumpDengjiyushen;
    @BindView(R.id.danjia_data)
    TextView danjiaData;
    @BindView(R.id.danjia_txt)
    TextView danjiaTxt;
    @BindView(R.id.jump_wodeyuyue)
    LinearLayout jumpWodeyuyue;
    @BindView(R.id.zongjia_data)
    TextView zongjiaData;
    @BindView(R.id.zongjia_txt)
    TextView zongjiaTxt;
    @BindView(R.id.jump_dailishenqing)
    LinearLayout jumpDailishenqing;
    @BindView(R.id.jianmian_txt)
    TextView jianmianTxt;
    @BindView(R.id.jianmian_data)
    TextView jianmianData;
    @BindView(R.id.chaoxiang_txt)
    TextView chaoxiangTxt;
    @BindView(R.id.chaoxiang_data)
    TextView chaoxiangData;
    @BindView(R.id.miaoshu_txt)
    TextView miaoshuTxt;
    @BindView(R.id.miaoshu_data)
    TextView miaoshuData;
    /**
     * Plan id sent to the server; it is set from the Intent in initView.
     */
    private String hxID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_hxjs_more);
        ButterKnife.bind(this);
        initView();
        data();

    }

    private void initView() {
        title.setText("户型介绍");
        hxID = getIntent().getStringExtra("intentKey");

        // Only the first status label is filled from the response, so the other two are hidden.
        houseStuats2.setVisibility(View.GONE);
        houseStuats3.setVisibility(View.GONE);
    }

    private void data() {
        RetrofitService.housetype(hxID,PreferenceCache.getToken()).subscribe(new Observer<HousetypeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(HousetypeEntity housetypeEntity) {

              switch (housetypeEntity.getResult_code()){
                  case "200":
                      // The whole display step sits in one try block. The first exception, such as
                      // a null nested field or a price that will not parse, stops the remaining
                      // setText calls and is only printed, so fields set before it stay filled.
                      try {
                          // Glide shows default_img while loading and again if loading fails. The
                          // image path from the response is appended to a fixed base address.
                          Glide.with(ActivityXFMoreHXJSMore.this)
                                  .load("https://www.housing-portal.example/bdcpt/" + housetypeEntity.getResult().getBdcHousetype().getImg())
                                  .placeholder(R.mipmap.default_img)
                                  .error(R.mipmap.default_img)
                                  .into(hxjsImg);

                          hxTitle.setText(housetypeEntity.getResult().getBdcHousetype().getName());
                          hxTime.setText(housetypeEntity.getResult().getBdcHousetype().getCreateDate());
                          houseStuats1.setText(housetypeEntity.getResult().getBdcHousetype().getTypeName());
                          // Joins three counts from the response with unit labels: values 3, 2 and
                          // 1 give "3室2厅1卫".
                          jushiData.
                                  setText(housetypeEntity.getResult().getBdcHousetype().getJs()
                                          + "室" + housetypeEntity.getResult().getBdcHousetype().getJt() +
                                          "厅" + housetypeEntity.getResult().getBdcHousetype().getJw() + "卫");

                          chaoxiangData.setText(housetypeEntity.getResult().getBdcHousetype().getCxName());
                          // The description arrives as HTML; it is trimmed, then turned into
                          // styled text by Html.fromHtml.
                          miaoshuData.setText(Html.fromHtml(housetypeEntity.getResult().getBdcHousetype().getContent().trim()));

                          String danjia = housetypeEntity.getResult().getBdcHousetype().getPrice();

                          String jianmian = housetypeEntity.getResult().getBdcHousetype().getAcreage();

                          danjiaData.setText(danjia + "元/㎡");
                          jianmianData.setText(jianmian + "㎡");

                          // The total is unit price times area divided by 10000, shown with the 万
                          // suffix. For example, price "20000" and area "89.5" give 1790000 /
                          // 10000 = 179.0, shown as "179.0万". Non-numeric text throws
                          // NumberFormatException, which the catch above handles.
                          Double zongjia = (Double.parseDouble(danjia) * Double.parseDouble(jianmian)) / 10000;

                          zongjiaData.setText(zongjia + "万");
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      break;
                  // Result codes "500" and "505" are accepted with no action.
                  case "500":
                      break;
                  case"505":
                      break;


              }

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow closes the screen through the base class's myFinish.
        myFinish();
    }

}
