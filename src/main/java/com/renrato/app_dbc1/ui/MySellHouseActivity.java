/*
 * Collects a property-for-sale listing on one form and uploads it together with its photos. When
 * the activity is started with an "intentKey" extra, it first loads that listing and fills the
 * form for editing. Otherwise it only fetches the name, mobile and gender tied to the stored token
 * into the contact fields. Pickers write display text into the form, and checkData later turns
 * that text back into request values: dictionary names through MDictionaryUtil, room counts by
 * splitting at 室, 厅 and 卫, and floors by splitting at "/". Photos pass from the album picker
 * through an edit screen into mAlbumFiles, which feeds both the pager and the multipart upload.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MySellHousePagerAdapter;
import com.renrato.app_dbc1.adapter.MySellHouseVPAdapter;
import com.renrato.app_dbc1.api.OnItemViewPagerHmorePhotoClickListener;
import com.renrato.app_dbc1.bean.CommunityEntity;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.bean.PickViewTypeBean;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.NetworkBaseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PickViewUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.renrato.app_dbc1.utils.VerifyUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.orhanobut.logger.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the radio-group listener and the pager photo-click callback, so both kinds of event
 * come back to this activity.
 */
public class MySellHouseActivity extends NetworkBaseActivity implements RadioGroup.OnCheckedChangeListener, OnItemViewPagerHmorePhotoClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.updatehouse_title)
    TextView updatehouseTitle;
    @BindView(R.id.renzheng_img)
    ImageView renzhengImg;
    @BindView(R.id.jiaofangnianfen_text)
    TextView jiaofangnianfenText;
    @BindView(R.id.jiaofangnianfen_edittext)
    AppCompatEditText jiaofangnianfenEdittext;
    @BindView(R.id.shifoutongtou_text)
    TextView shifoutongtouText;
    @BindView(R.id.shifoutongtou_edittext)
    AppCompatEditText shifoutongtouEdittext;
    @BindView(R.id.louceng_text)
    TextView loucengText;
    @BindView(R.id.louceng_edittext)
    AppCompatEditText loucengEdittext;
    @BindView(R.id.chaoxiang_text)
    TextView chaoxiangText;
    @BindView(R.id.chaoxiang_edittext)
    AppCompatEditText chaoxiangEdittext;
    @BindView(R.id.cqzh_text)
    TextView cqzhText;
    @BindView(R.id.cqzh_edittext)
    AppCompatEditText cqzhEdittext;
    @BindView(R.id.zhuangxiu_text)
    TextView zhuangxiuText;
    @BindView(R.id.zhuangxiu_edittext)
    AppCompatEditText zhuangxiuEdittext;
    @BindView(R.id.quyu_text)
    TextView quyuText;
    @BindView(R.id.quyu_edittext)
    AppCompatEditText quyuEdittext;
    @BindView(R.id.xiaoqu_edittext)
    AppCompatEditText xiaoquEdittext;
    @BindView(R.id.dizhi_text)
    TextView dizhiText;
    @BindView(R.id.dizhi_edittext)
    AppCompatEditText dizhiEdittext;
    @BindView(R.id.fangwuxiangqing_text)
    TextView fangwuxiangqingText;
    @BindView(R.id.et_houses_detail)
    MaterialEditText etHousesDetail;
    @BindView(R.id.lianxiren_text)
    TextView lianxirenText;
    @BindView(R.id.qingtianxiechenghu_txt)
    EditText qingtianxiechenghuTxt;
    @BindView(R.id.manRadioButton)
    RadioButton manRadioButton;
    @BindView(R.id.womanRadioButton)
    RadioButton womanRadioButton;
    @BindView(R.id.typeRadioGroup)
    RadioGroup typeRadioGroup;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.sellhouse_phone_txt)
    TextView sellhousePhoneTxt;
    @BindView(R.id.dengjiyushen_edittext)
    AppCompatEditText dengjiyushenEdittext;
    @BindView(R.id.danjia_edittext)
    AppCompatEditText danjiaEdittext;
    @BindView(R.id.danjia_text)
    TextView danjiaText;
    @BindView(R.id.shoujia_txt)
    TextView shoujiaTxt;
    @BindView(R.id.mianji_txt)
    TextView mianjiTxt;
    @BindView(R.id.mianji_edittext)
    AppCompatEditText mianjiEdittext;
    @BindView(R.id.huxing_txt)
    TextView huxingTxt;
    @BindView(R.id.huxing_edit_text)
    AppCompatEditText huxingEditText;
    @BindView(R.id.jump_dailishenqing)
    LinearLayout jumpDailishenqing;
    @BindView(R.id.jump_dengjiyushen)
    LinearLayout jumpDengjiyushen;
    @BindView(R.id.jump_wodeyuyue)
    LinearLayout jumpWodeyuyue;
    /**
     * Built once in createFloorOptions and reused by showFloorDailog, which only moves the
     * selection before showing the picker.
     */
    private OptionsPickerView floorOptions;
    /**
     * Current-floor labels, parallel to options2Items: entry k of options2Items holds the
     * total-floor choices offered for entry k here.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Photos currently chosen for the listing. The album picker, an accepted edit-screen result
     * and downloadHomePhotoFile each replace the whole list rather than editing it, and
     * checkImages requires the list to be non-empty before upload.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    /**
     * Request code for the photo edit screen. onActivityResult pairs it with that screen's
     * MyReleaseHousesImageActivity.ImageResponse.
     */
    private final int ImageRequesCode = 1;
    /**
     * Request code for the community picker; onActivityResult accepts its result only together
     * with MyReleaseHousesCommunityActivity.CommunityResponseCode.
     */
    private final int CommunityRequesCode = 17;
    //创建数据
    private ArrayList<PickViewTypeBean> jfnfList;
    //上传图片
    @BindView(R.id.update_photo)
    RelativeLayout updatePhoto;
    /**
     * Selected community, whose id is sent as block.id. It is set from the community picker or
     * from a loaded listing's block, and checkData can only reach that use after checkCommunity
     * has rejected null.
     */
    private CommunityEntity.ResultBean.Community community;
    @BindView(R.id.cv_image_label)
    CardView cvImageLabel;
    @BindView(R.id.update_house_data)
    AppCompatEditText updateHouseData;
    @BindView(R.id.update_house)
    ViewPager updateHouse;
    private String malOrWomal = "";
    /**
     * Token read by getToken before any request starts; every RetrofitService call here except the
     * photo download passes it.
     */
    private String auth = "";
    /**
     * Gender code from the user info response; "1" and "2" decide which radio button gets the
     * highlighted background.
     */
    private String sex = "";
    private MySellHouseVPAdapter vpAdapter;
    @BindView(R.id.pager)
    TextView pager;
    private MaterialDialog dialog;
    /**
     * Id of the listing being edited, taken from the "intentKey" extra. It stays null for a new
     * listing, and it is sent as "id" on upload only when it is non-null.
     */
    private String homeID = "";
    /**
     * Image records of a loaded listing; getHomePhoto builds its download paths from their file
     * paths.
     */
    private List<HMoreEntity.ResultBean.HomedataBean.ImgBean> urlList;
    /**
     * Pager adapter over mAlbumFiles. getHenshuHomeData creates it only when it is absent, while
     * an accepted image-edit result always replaces it.
     */
    private MySellHousePagerAdapter henshuPagerAdapter;
    /**
     * Last parsed sale price and area, written by the two text watchers.
     */
    private Double fwzj, fwmj;
    private AlbumFile albumFile;
    /**
     * Upper limit on selected photos, passed to the album picker as its selection count.
     */
    public static final int ImageMaxNum = 10;
    /**
     * Passed to setResult after a successful upload, so the opener can tell a published listing
     * from a plain back press.
     */
    public static final int ReleaseResultCode = 33;
    /**
     * Formats the derived unit price with exactly two decimals; "#.00" drops a leading zero, so
     * 0.5 shows as ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Sale price multiplied by 10000, which is the numerator of the unit price.
     */
    private Double shinfwzj;
    private Double fwdj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellhouse);
        ButterKnife.bind(this);
        // The token must be read before sentakuData, because both requests it can start send the
        // token.
        getToken();
        // initView creates jfnfList and urlList, so it has to run before pickViewData fills
        // jfnfList and before a loaded listing appends to urlList.
        initView();
        pickViewData();
        sentakuData();
        createFloorOptions();
        // Screen adaptation runs last, after the layout has been inflated and bound.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    /**
     * Chooses the start-up request. Without an "intentKey" extra the listing is new and only
     * contact details are fetched; otherwise the full listing is loaded, and that load fetches the
     * contact details itself once it arrives.
     */
    private void sentakuData() {
        homeID = getIntent().getStringExtra("intentKey");
        if (homeID == null) {
            userData();
        } else {
            getHenshuHomeData();
        }
    }

    /**
     * Loads the listing named by homeID and copies its fields into the form, using the same text
     * shapes the pickers write, so checkData can split them the same way when the form is
     * resubmitted.
     */
    private void getHenshuHomeData() {
        RetrofitService.homeMore(homeID, auth)
                .subscribe(new Observer<HMoreEntity>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(HMoreEntity hMoreEntity) {
                        // Any result code other than "200" leaves the form untouched and shows
                        // nothing.
                        if (hMoreEntity.getResult_code().equals("200")) {
                            if (hMoreEntity.getResult().getHomedata().getImg() != null) {
                                urlList.addAll(hMoreEntity.getResult().getHomedata().getImg());
                                test();


                            }
                            // The adapter and its page listener are created only when no adapter
                            // exists yet; otherwise the existing adapter is only notified.
                            if (henshuPagerAdapter == null) {
                                henshuPagerAdapter = new MySellHousePagerAdapter(mAlbumFiles, MySellHouseActivity.this);
                                henshuPagerAdapter.setOnItemViewPagerHmorePhotoClickListener(MySellHouseActivity.this);
                                updateHouse.setAdapter(henshuPagerAdapter);
                                updateHouse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        pager.setVisibility(View.VISIBLE);
                                        // The counter shows the 1-based page out of the listing's
                                        // image count; for example, the second of five images
                                        // shows "2/5".
                                        pager.setText(String.valueOf(position + 1) +
                                                "/" + urlList.size());
                                    }

                                    @Override
                                    public void onPageSelected(int position) {

                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            } else {
                                henshuPagerAdapter.notifyDataSetChanged();
                            }
                            updateHouseData.setText(hMoreEntity.getResult().getHomedata().getTitle());
                            dengjiyushenEdittext.setText(hMoreEntity.getResult().getHomedata().getPrice() + "");
                            String js = hMoreEntity.getResult().getHomedata().getJs();
                            String jt = hMoreEntity.getResult().getHomedata().getJt();
                            String jw = hMoreEntity.getResult().getHomedata().getJw();
                            // Room counts are joined as "<js>室<jt>厅<jw>卫", for example "3室2厅1卫",
                            // which is the shape showMoldDailog and checkData split on.
                            huxingEditText.setText(js + "室" + jt + "厅" + jw + "卫");

                            mianjiEdittext.setText(hMoreEntity.getResult().getHomedata().getArea() + "");
                            danjiaEdittext.setText(hMoreEntity.getResult().getHomedata().getUnitPrice() + "");
                            // Written as "<sslc>/<zlc>", which is the shape showFloorDailog and
                            // checkData split on "/".
                            loucengEdittext.setText(hMoreEntity.getResult().getHomedata().getSslc() + "/" + hMoreEntity.getResult().getHomedata().getZlc());
                            zhuangxiuEdittext.setText(hMoreEntity.getResult().getHomedata().getZxzk());
                            chaoxiangEdittext.setText(hMoreEntity.getResult().getHomedata().getCx());
                            shifoutongtouEdittext.setText(hMoreEntity.getResult().getHomedata().getSftt());
                            jiaofangnianfenEdittext.setText(hMoreEntity.getResult().getHomedata().getJfnf());
                            quyuEdittext.setText(hMoreEntity.getResult().getHomedata().getDistrict());
                            // If the listing has no block, the call chain throws before community
                            // is assigned; the exception is only printed, and checkCommunity later
                            // decides whether the form can be sent.
                            try {
                                xiaoquEdittext.setText(hMoreEntity.getResult().getHomedata().getBlock().getXqmc());
                                community = new CommunityEntity.ResultBean.Community();
                                community.setId(hMoreEntity.getResult().getHomedata().getBlock().getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dizhiEdittext.setText(hMoreEntity.getResult().getHomedata().getAddr());
                            etHousesDetail.setText(hMoreEntity.getResult().getHomedata().getXxms());

                            // The placeholder image card is shown and the counter hidden until
                            // photos come back from the edit screen.
                            cvImageLabel.setVisibility(View.VISIBLE);
                            pager.setVisibility(View.GONE);
                            // Contact details are fetched only after the listing has loaded, and
                            // they fill the same fields that userData fills for a new listing.
                            RetrofitService.getUserInfo(auth)
                                    .subscribe(new Observer<UserInfoEntity>() {
                                        @SuppressLint("ResourceAsColor")
                                        @Override
                                        public void onNext(UserInfoEntity userInfoEntity) {
                                            if (userInfoEntity.getResult_code().equals("200")) {
                                                sex = userInfoEntity.getResult().getGender();
                                                qingtianxiechenghuTxt.setText(userInfoEntity.getResult().getName());
                                                sellhousePhoneTxt.setText(userInfoEntity.getResult().getMobile());

                                                // Gender "1" highlights the left button and "2" the
                                                // right one; any other code highlights neither.
                                                if (sex.equals("1")) {
                                                    malOrWomal = "先生";
                                                    manRadioButton.setBackgroundResource(R.drawable.radio_button_left_bg_set);
                                                } else if (sex.equals("2")) {
                                                    malOrWomal = "女士";
                                                    womanRadioButton.setBackgroundResource(R.drawable.radio_button_right_bg_set);
                                                }

                                            } else {
                                                Logger.d("LogTag", userInfoEntity.getResult_msg());
                                            }
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            System.out.println(e.toString());
                                        }

                                        @Override
                                        public void onComplete() {
                                            MyDialog.closeProgressDialog();
                                        }
                                    });


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is shown to the user and the form closes, as there is no
                        // listing to edit.
                        if (e instanceof NullPointerException) {
                            ToastUtils.showToast(MySellHouseActivity.this, e.getMessage());
                        } else {
                            MToast.showLong("房源信息加载失败");
                        }
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }

    private void getToken() {
        auth = PreferenceCache.getToken();
    }

    private void initView() {
        // Wires the form's input rules: the unit price can't be typed, and it is recomputed
        // whenever the sale price or the area changes.
        title.setText("我要卖房");
        typeRadioGroup.setOnCheckedChangeListener(this);
        // The unit price comes only from the watchers below, so this field is made non-focusable.
        danjiaEdittext.setFocusable(false);
        jfnfList = new ArrayList<>();
        urlList = new ArrayList<>();
        danjiaEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dengjiyushenEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If either field is empty, the unit price becomes "0"; if both are filled, it is
                // price × 10000 ÷ area. For example, price 150 and area 100 give 1500000 ÷ 100 =
                // 15000, shown as "15000.00".
                if (dengjiyushenEdittext.getText().toString().equals("") || mianjiEdittext.getText().toString().equals("")) {
                    danjiaEdittext.setText("0");
                } else {

                    try {
                        fwzj = Double.parseDouble(dengjiyushenEdittext.getText().toString());
                        fwmj = Double.parseDouble(mianjiEdittext.getText().toString());
                    } catch (NumberFormatException e) {
                        danjiaEdittext.setText("0");
                        return;
                    }
                    shinfwzj = fwzj * 10000;
                    // An area of 0 gives an infinite quotient instead of an exception, and that
                    // value goes to the formatter unchanged.
                    fwdj = shinfwzj / fwmj;
                    danjiaEdittext.setText(df.format(fwdj));
                }

            }
        });
        // Mirrors the sale-price watcher, so editing either input recomputes the same unit price
        // from both fields.
        mianjiEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dengjiyushenEdittext.getText().toString().equals("") || mianjiEdittext.getText().toString().equals("")) {
                    danjiaEdittext.setText("0");
                } else {
                    try {
                        fwzj = Double.parseDouble(dengjiyushenEdittext.getText().toString());
                        fwmj = Double.parseDouble(mianjiEdittext.getText().toString());
                    } catch (NumberFormatException e) {
                        danjiaEdittext.setText("0");
                        return;
                    }
                    shinfwzj = fwzj * 10000;
                    fwdj = shinfwzj / fwmj;
                    danjiaEdittext.setText(df.format(fwdj));
                }

            }
        });
    }

    /**
     * Year choices run from 1961 to 2060, with ids 0 to 99, because year is incremented before
     * each add.
     */
    private void pickViewData() {
        int year = 1960;
        for (int i = 0; i < 100; i++) {
            year++;
            // Each choice's id equals its list index, so the wheel callback can read
            // jfnfList.get(position) directly.
            jfnfList.add(new PickViewTypeBean(i, year + "年"));
        }
    }

    /**
     * Fetches the contact name, mobile and gender for a new listing.
     */
    private void userData() {

        // Closed in onComplete or onError.
        MyDialog.showProgressDialog(this);
        RetrofitService.getUserInfo(auth)
                .subscribe(new Observer<UserInfoEntity>() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onNext(UserInfoEntity userInfoEntity) {
                        // Any other result code is only logged, and the contact fields stay as
                        // they were.
                        if (userInfoEntity.getResult_code().equals("200")) {
                            sex = userInfoEntity.getResult().getGender();
                            qingtianxiechenghuTxt.setText(userInfoEntity.getResult().getName());
                            sellhousePhoneTxt.setText(userInfoEntity.getResult().getMobile());
                            if (sex.equals("1")) {
                                malOrWomal = "先生";
                                manRadioButton.setBackgroundResource(R.drawable.radio_button_left_bg_set);
                            } else if (sex.equals("2")) {
                                malOrWomal = "女士";
                                womanRadioButton.setBackgroundResource(R.drawable.radio_button_right_bg_set);
                            }

                        } else {
                            Logger.d("LogTag", userInfoEntity.getResult_msg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed here as well, since onComplete doesn't follow an
                        // onError.
                        System.out.println(e.toString());
                        MyDialog.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        MyDialog.closeProgressDialog();
                    }
                });

    }

    /**
     * Builds the two-level floor picker once. The first wheel lists current floors -2, -1 and 1 to
     * 99, skipping 0, for 101 entries. The second wheel lists total floors from the current floor
     * up to 99, and basement floors offer totals from 1, so -2 gets "共1" to "共99". Choosing "2"
     * and then "共5" writes "2/5", because substring(1) cuts the leading "共".
     */
    @SuppressLint("SetTextI18n")
    private void createFloorOptions() {
        for (int i = -2; i < 100; i++) {
            if (i == 0)
                continue;
            // 地下楼层的总层数从1开始
            int value = i >= 1 ? i : 1;
            options1Items.add(i + "");
            ArrayList<String> floor = new ArrayList<>();
            for (int j = value; j < 100; j++) {
                floor.add("共" + j);
            }
            options2Items.add(floor);
        }
        floorOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The callback indexes the same lists the picker was given, so both parallel lists
            // must keep their order after setPicker.
            loucengEdittext.setText(options1Items.get(options1) + "/" + options2Items.get(options1).get(option2).substring(1));
        }).setTitleText("楼层选择").setLabels("层", "层", "").build();
        floorOptions.setPicker(options1Items, options2Items);
    }

    /**
     * Dispatches clicks on the bound views; most fields open a picker or another screen instead of
     * taking typed text.
     */
    @OnClick({R.id.chaoxiang_edittext, R.id.cqzh_edittext, R.id.cv_image_label, R.id.enter_button, R.id.huxing_edit_text, R.id.iv_back, R.id.jiaofangnianfen_edittext, R.id.louceng_edittext, R.id.quyu_edittext, R.id.shifoutongtou_edittext, R.id.update_photo, R.id.xiaoqu_edittext, R.id.zhuangxiu_edittext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.jiaofangnianfen_edittext:
                PickViewUtil.alertBottomWheelOption(this, jfnfList, new PickViewUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel position doubles as the list index because the ids run from 0
                        // to 99 in order.
                        jiaofangnianfenEdittext.setText(jfnfList.get(postion).getName());
                    }
                });
                break;
            case R.id.louceng_edittext:
                showFloorDailog();
                break;
            case R.id.shifoutongtou_edittext:
                // An empty dictionary code makes showDictionDailog use the fixed yes/no list.
                showDictionDailog(shifoutongtouEdittext, "");
                break;
            case R.id.chaoxiang_edittext:
                showDictionDailog(chaoxiangEdittext, "bdc_cx");
                break;
            case R.id.zhuangxiu_edittext:
                showDictionDailog(zhuangxiuEdittext, "bdc_zxzk");
                break;
            case R.id.quyu_edittext:
                showDictionDailog(quyuEdittext, "bdc_district");
                // The picker is only shown at this point, so the community text is cleared as soon
                // as it opens, even if the district then stays the same. An empty community text
                // makes checkCommunity fail until a new community is chosen.
                if (!TextUtils.isEmpty(xiaoquEdittext.getText().toString())) {
                    xiaoquEdittext.setText("");
                }
                break;
            case R.id.xiaoqu_edittext:
                // Communities are listed per district, so a district has to be chosen first; its
                // display name is turned back into a code for the community picker.
                if (TextUtils.isEmpty(quyuEdittext.getText().toString())) {
                    MToast.showLong("请先选择区域再选小区");
                    return;
                }
                Intent intent = new Intent(this, MyReleaseHousesCommunityActivity.class);
                List<MDictionary> mDictionaries = BaseDataCache.getInstance().getMDictionaries("bdc_district");
                intent.putExtra(MyReleaseHousesCommunityActivity.DistrictCode_Int, MDictionaryUtil.getCodeByName(mDictionaries, quyuEdittext.getText().toString()));
                startActivityForResult(intent, CommunityRequesCode);
                break;
            case R.id.update_photo:
                // With photos already chosen, the edit screen opens directly; with none, the album
                // picker opens first and then leads to the edit screen.
                if (mAlbumFiles.size() > 0) {
                    gotoImageEdit();
                } else {
                    imageChoice();
                }
                break;
            case R.id.cv_image_label:
                gotoImageEdit();
                break;
            case R.id.enter_button:
                checkData();
                break;
            case R.id.cqzh_edittext:
                Intent cqzhIntent = new Intent(this, MySellHouseCqzhActivity.class);
                // 21000 serves as both the request code here and the expected result code in
                // onActivityResult.
                startActivityForResult(cqzhIntent, 21000);
                break;
            case R.id.huxing_edit_text:
                showMoldDailog();
                break;
        }
    }


    /*
     * 检查数据
     * */
    private void checkData() {
        // The && chain stops at the first check that returns false, so later checks don't run,
        // including checkCommunity and checkImages with their own messages. Reaching the body
        // therefore means community is non-null and at least one photo is chosen.
        if (VerifyUtil.isNotNull(updateHouseData.getText().toString(), "标题", false) &&
                VerifyUtil.isNotNull(dengjiyushenEdittext.getText().toString(), "售价", false) &&
                VerifyUtil.isNotNull(huxingEditText.getText().toString(), "户型", true) &&
                VerifyUtil.isNotNull(mianjiEdittext.getText().toString(), "面积", false) &&
                VerifyUtil.isNotNull(danjiaEdittext.getText().toString(), "单价", false) &&
                VerifyUtil.isNotNull(loucengEdittext.getText().toString(), "楼层", true) &&
                VerifyUtil.isNotNull(zhuangxiuEdittext.getText().toString(), "装修", true) &&
                VerifyUtil.isNotNull(chaoxiangEdittext.getText().toString(), "朝向", true) &&
                VerifyUtil.isNotNull(shifoutongtouEdittext.getText().toString(), "是否通透", true) &&
                VerifyUtil.isNotNull(jiaofangnianfenEdittext.getText().toString(), "交房年份", false) &&
                VerifyUtil.isNotNull(quyuEdittext.getText().toString(), "区域", true) &&
                checkCommunity() &&
                VerifyUtil.isNotNull(dizhiEdittext.getText().toString(), "地址", false) &&
                VerifyUtil.isNotNull(etHousesDetail.getText().toString(), "房屋详情", false) &&
                VerifyUtil.isNotNull(qingtianxiechenghuTxt.getText().toString(), "称呼", false) &&
                VerifyUtil.isNotNull(sellhousePhoneTxt.getText().toString(), "联系电话", false) &&
                VerifyUtil.isNotNull(cqzhEdittext.getText().toString(), "产权证号", false) &&
                checkImages()) {
            //保存数据
            showProgressDialog("数据正在保存...");

            // Form values go into a flat string map; room counts, floors and dictionary fields are
            // split or mapped to codes first.
            HashMap<String, String> params = new HashMap<>();
            params.put("title", updateHouseData.getText().toString());
            params.put("area", mianjiEdittext.getText().toString());
            params.put("price", dengjiyushenEdittext.getText().toString());
            params.put("unitPrice", danjiaEdittext.getText().toString());
            String huxingStr = huxingEditText.getText().toString();
            // Splits the room text at 室, 厅 and 卫, so "3室2厅1卫" gives js "3", jt "2" and jw "1". The
            // text must contain all three markers in that order, which both showMoldDailog and a
            // loaded listing produce.
            params.put("js", huxingStr.substring(0, huxingStr.indexOf("室")));
            params.put("jt", huxingStr.substring(huxingStr.indexOf("室") + 1, huxingStr.indexOf("厅")));
            params.put("jw", huxingStr.substring(huxingStr.indexOf("厅") + 1, huxingStr.indexOf("卫")));
            List<MDictionary> mDictionaries = BaseDataCache.getInstance().getMDictionaries("bdc_district");
            // District, decoration and orientation are sent as dictionary codes, looked up from
            // the display names the pickers wrote.
            params.put("district", MDictionaryUtil.getCodeByName(mDictionaries, quyuEdittext.getText().toString()));
            params.put("block.id", community.getId());
            params.put("addr", dizhiEdittext.getText().toString());
            // Floor text "2/5" splits into sslc "2" and zlc "5".
            String[] loulcengStrs = loucengEdittext.getText().toString().split("/");
            params.put("sslc", loulcengStrs[0]);
            params.put("zlc", loulcengStrs[1]);
            params.put("zxzk", MDictionaryUtil.getCodeByName(BaseDataCache.getInstance().getMDictionaries("bdc_zxzk"), zhuangxiuEdittext.getText().toString()));
            // The delivery year is sent as the picker's display text, for example "1990年", not as
            // an id.
            params.put("jfnf", jiaofangnianfenEdittext.getText().toString());
            params.put("cx", MDictionaryUtil.getCodeByName(BaseDataCache.getInstance().getMDictionaries("bdc_cx"), chaoxiangEdittext.getText().toString()));
            // Transparency is mapped through the same yes/no constant list its picker showed.
            params.put("sftt", MDictionaryUtil.getCodeByName(ConstantData.yesOrNoArr, shifoutongtouEdittext.getText().toString()));
            params.put("xxms", etHousesDetail.getText().toString());
            params.put("lxr", qingtianxiechenghuTxt.getText().toString());
            params.put("lxdh", sellhousePhoneTxt.getText().toString());
            params.put("bdcqzh", cqzhEdittext.getText().toString());
            // The id is sent only when editing a loaded listing.
            if (homeID != null) {
                params.put("id", homeID);
            }

            List<MultipartBody.Part> photeParts = new ArrayList<>();
            RequestBody requestBodyFile;
            // Each photo is compressed to at most 720×1080 as JPEG at quality 80 into the public
            // Pictures directory, then added as one part.
            for (int i = 0; i < mAlbumFiles.size(); i++) {

                File newFile = null;
                try {
                    newFile = new Compressor(this)
                            .setMaxWidth(720)
                            .setMaxHeight(1080)
                            .setQuality(80)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(new File(mAlbumFiles.get(i).getPath()));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Falls back to the original file when compression fails.
                    newFile = new File(mAlbumFiles.get(i).getPath());
                }

                requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                // Every file goes under the same part name "attachs", keeping its own file name.
                photeParts.add(MultipartBody.Part.createFormData("attachs", newFile.getName(), requestBodyFile));
            }

            // The progress dialog shown above is dismissed in both onNext and onError.
            RetrofitService.releaseHouses(params, photeParts, auth)
                    .subscribe(new Observer<ResponseBody>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            dismissProgressDialog();
                            try {
                                // The body is parsed as JSON, and only result_code "200" counts as
                                // success. Any other code shows the server's result_msg and keeps
                                // the form open.
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.has("result_code") && jsonObject.get("result_code").toString().equals("200")) {
                                    MToast.showLong("发布成功!");
                                    // ReleaseResultCode tells the caller a listing was published.
                                    setResult(ReleaseResultCode);
                                    finish();
                                } else {
                                    MToast.showLong(jsonObject.get("result_msg").toString());
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                MToast.showLong("发布失败，请重试");
                            }

                        }


                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            // A NoNetworkException opens the base activity's network error popup
                            // instead of a toast.
                            if (e instanceof NoNetworkException) {
                                showNetWorkErrorPopup();
                            } else {
                                MToast.showLong(e.getMessage());
                            }
                            if (e instanceof NullPointerException) {
                                ToastUtils.showToast(MySellHouseActivity.this, e.getMessage());
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 再次发布请求
     */
    @Override
    public void refreshData() {
        // Re-runs the whole validation and upload from the current form state, photo compression
        // included.
        checkData();
    }

    /*
     * 检查图片
     * */
    private boolean checkImages() {
        if (mAlbumFiles.size() == 0) {
            MToast.showLong("请选择房源上传图片");
            return false;
        }
        return true;
    }

    /*
     * 检查小区数据
     * */
    private boolean checkCommunity() {
        // Both the object and the visible text are required; choosing a new district clears only
        // the text, and that alone is enough to fail here.
        if (community == null || TextUtils.isEmpty(xiaoquEdittext.getText())) {
            MToast.showLong("请选择小区");
            return false;
        }
        return true;
    }

    /*
     *
     * @Description: 图片选择
     */
    private void imageChoice() {
        // Opens the album in multiple-choice mode with the camera allowed, up to ImageMaxNum
        // photos, with the current photos pre-checked. A result replaces mAlbumFiles outright and
        // goes straight to the edit screen, while cancelling keeps the previous photos.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(ImageMaxNum)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        gotoImageEdit();
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                })
                .start();
    }

    /*
     * 跳转图片选择后的编辑界面
     * */
    private void gotoImageEdit() {
        // Sends the current photo list to the edit screen; its accepted result comes back under
        // the same "mAlbumFiles" key in onActivityResult.
        Intent intent = new Intent(this, MyReleaseHousesImageActivity.class);
        intent.putExtra("mAlbumFiles", mAlbumFiles);
        startActivityForResult(intent, ImageRequesCode);
    }

    /*
     * 展示字典选择器dailog
     * */
    private void showDictionDailog(AppCompatEditText editText, String dictionCode) {
        // The picker lists display names and preselects the entry matching the field's current
        // text, or position 0 when the field is empty. Picking writes the name back, and checkData
        // maps it to a code later.
        List<MDictionary> mDictionaryList;
        if (TextUtils.isEmpty(dictionCode)) {
            mDictionaryList = ConstantData.yesOrNoArr;
        } else {
            mDictionaryList = BaseDataCache.getInstance().getMDictionaries(dictionCode);
        }

        List<String> list = new ArrayList<>();
        for (MDictionary mDictionary : mDictionaryList) {
            list.add(mDictionary.getName());
        }

        String text = editText.getText().toString();
        int position = 0;
        if (!TextUtils.isEmpty(text)) {
            position = MDictionaryUtil.getPostionByName(mDictionaryList, text);
        }

        // The callback indexes mDictionaryList, which is in the same order as the names list given
        // to setPicker.
        OptionsPickerView dailog = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            editText.setText(mDictionaryList.get(options1).getName());
        }).build();
        dailog.setPicker(list);
        dailog.setSelectOptions(position);
        dailog.show();
    }

    /*
     * 展示楼层选择器dailog
     * */
    private void showFloorDailog() {
        // Reopens the floor picker at the floor already written. For "2/5", first is the index of
        // "2" in options1Items, which is 3, and second is the index of "共5" in that floor's list;
        // that list starts at "共2", so second is also 3. An empty field starts both wheels at
        // index 0.
        int first = 0, second = 0;
        String floorStr = loucengEdittext.getText().toString();
        if (!TextUtils.isEmpty(floorStr) && floorStr.contains("/")) {
            first = options1Items.indexOf(floorStr.split("/")[0]);
            second = options2Items.get(first).indexOf("共" + floorStr.split("/")[1]);
        }
        floorOptions.setSelectOptions(first, second);
        floorOptions.show();
    }

    /*
     * 展示户型选择器dailog
     * */
    private void showMoldDailog() {
        // Room-count picker over three dictionaries. Unlike the other dictionary fields, it writes
        // codes rather than names, joined as "<js>室<jt>厅<jw>卫". To preselect the wheels, the
        // current text is split the same way and each part is located by its code.
        List<MDictionary> jsDictionaries = BaseDataCache.getInstance().getMDictionaries("bdc_js");
        List<MDictionary> jtDictionaries = BaseDataCache.getInstance().getMDictionaries("bdc_jt");
        List<MDictionary> hwDictionaries = BaseDataCache.getInstance().getMDictionaries("bdc_jw");

        int jsPositon = 0, jtPositon = 0, hwPositon = 0;
        String mold = huxingEditText.getText().toString();
        if (!TextUtils.isEmpty(mold)) {
            jsPositon = MDictionaryUtil.getPostionByCode(jsDictionaries, mold.substring(0, mold.indexOf("室")));
            jtPositon = MDictionaryUtil.getPostionByCode(jtDictionaries, mold.substring(mold.indexOf("室") + 1, mold.indexOf("厅")));
            hwPositon = MDictionaryUtil.getPostionByCode(hwDictionaries, mold.substring(mold.indexOf("厅") + 1, mold.indexOf("卫")));

        }

        OptionsPickerView dailog = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            huxingEditText.setText(jsDictionaries.get(options1).getCode() + "室" + jtDictionaries.get(option2).getCode() + "厅" + hwDictionaries.get(options3).getCode() + "卫");
        }).setTitleText("户型选择").setLabels("室", "厅", "卫").build();

        // setNPicker gives three independent wheels, unlike the linked floor picker, so any
        // combination of room, hall and bath counts can be chosen.
        dailog.setNPicker(jsDictionaries, jtDictionaries, hwDictionaries);
        dailog.setSelectOptions(jsPositon, jtPositon, hwPositon);
        dailog.show();

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ImageResponse is the edit screen's accept code. Other results leave the current photos
        // untouched.
        if (requestCode == ImageRequesCode && resultCode == MyReleaseHousesImageActivity.ImageResponse) {
            //获取上传的图片集合
            Bundle bundle = intent.getExtras();
            // The edit screen's list replaces the current photos, including when it is null or
            // empty.
            mAlbumFiles = (ArrayList<AlbumFile>) bundle.getSerializable("mAlbumFiles");
            // Each accepted result builds a new adapter and replaces the page listener.
            if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
                cvImageLabel.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
                henshuPagerAdapter = new MySellHousePagerAdapter(mAlbumFiles, this);
                henshuPagerAdapter.setOnItemViewPagerHmorePhotoClickListener(this);
                updateHouse.setAdapter(henshuPagerAdapter);
                updateHouse.clearOnPageChangeListeners();
                updateHouse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The counter uses the current photo count; for example, the first of
                        // three photos shows "1/3".
                        pager.setText(String.valueOf(position + 1) +
                                "/" + mAlbumFiles.size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                henshuPagerAdapter.notifyDataSetChanged();
            } else {
                // A null or empty list puts the pager back into its placeholder state: 30dp
                // padding, no adapter, the card shown and the counter hidden.
                int padding = dpTpPx(30f);
                updateHouse.setPadding(padding, padding, padding, padding);
                updateHouse.setAdapter(null);
                cvImageLabel.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
            }
        } else if (requestCode == CommunityRequesCode && resultCode == MyReleaseHousesCommunityActivity.CommunityResponseCode) {
            // The chosen community object replaces any earlier one, and its name fills the field
            // that checkCommunity also checks.
            community = (CommunityEntity.ResultBean.Community) intent.getExtras().getSerializable(MyReleaseHousesCommunityActivity.Community_Int);
            xiaoquEdittext.setText(community.getXqmc());

        } else if (requestCode == 21000 && resultCode == 21000) {
            // The certificate number comes back under the "cqzh_data" extra.
            cqzhEdittext.setText(intent.getStringExtra("cqzh_data"));
        }
    }

    /**
     * Converts dp to whole pixels by adding 0.5 and truncating. For example, 30dp at density 1.5
     * is 45.0, giving 45, and 10dp at density 2.625 is 26.25, giving 26.
     */
    public int dpTpPx(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5);
    }


    /**
     * Shows mAlbumFiles through MySellHouseVPAdapter and keeps a 1-based "n/total" counter updated
     * while pages scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showFirstImage() {
        if (mAlbumFiles != null) {
            vpAdapter = new MySellHouseVPAdapter(mAlbumFiles, this);
            updateHouse.setAdapter(vpAdapter);
            updateHouse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    pager.setVisibility(View.VISIBLE);
                    pager.setText(String.valueOf(position + 1) +
                            "/" + mAlbumFiles.size());
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * 下载房源图片
     *
     */
    private void getHomePhoto() {

        // Downloads each image of a loaded listing when there are at most 11, building each path
        // from the image's file path. Each response body is read on a new thread and its bytes are
        // handed to downloadHomePhotoFile.
        if (urlList.size() <= 11) {
            for (int i = 0; i < urlList.size(); i++) {
                String path = "https://www.estate-portal.example/photos/" + urlList.get(i).getFilePath();
                RetrofitService.downloadHomePhoto(path).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    byte[] bytes = responseBody.bytes();
                                    downloadHomePhotoFile(bytes);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }

                    @Override
                    public void onError(Throwable e) {
                        boolean undeliverable = e instanceof UndeliverableException;
                    }

                    @Override
                    public void onComplete() {

                    }
                });


            }
        }
    }

    /**
     * 下载图片的保存方法
     *
     */
    private void downloadHomePhotoFile(byte[] bytes) {
        // Rebuilds mAlbumFiles from urlList. The file name is the part of each file path after the
        // last "/", so "a/b/c.jpg" becomes "c.jpg", stored in a "com.test" folder in external
        // storage. An existing file of that name is deleted and recreated before the bytes are
        // written.
        FileOutputStream os = null;
        BufferedOutputStream bos = null;
        mAlbumFiles = new ArrayList<>();
        for (int b = 0; b < urlList.size(); b++) {
            String fileName = urlList.get(b).getFilePath()
                    .subSequence(urlList.get(b).getFilePath().lastIndexOf("/")
                            + 1, urlList.get(b).getFilePath().length()).toString();


            File file = new File(Environment.getExternalStorageDirectory() + "/com.test/", fileName);
            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                os = new FileOutputStream(file);
                bos = new BufferedOutputStream(os);
                bos.write(bytes);
                bos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The entry is added in the finally block, so every image record gets an AlbumFile
                // whether or not its write succeeded.
                albumFile = new AlbumFile();
                albumFile.setPath(Environment.getExternalStorageDirectory() +
                        "/com.test/" + fileName);
                mAlbumFiles.add(albumFile);


            }
        }

    }


    @Override
    public void OnItemViewPagerHmorePhotoClick(int position, List<HMoreEntity.ResultBean.HomedataBean.ImgBean> url, View view) {
        // Photo taps in the pager follow the same rule as the upload button, whichever page or url
        // was tapped.
        if (mAlbumFiles.size() > 0) {
            gotoImageEdit();
        } else {
            imageChoice();
        }
    }

    private void test() {
    }


}
