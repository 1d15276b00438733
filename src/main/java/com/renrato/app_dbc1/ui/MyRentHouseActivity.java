/*
 * Runs the Android form for publishing a rental listing or editing an existing one, then
 * submitting it to the server. onCreate reads the token and creates the lists, then checks the
 * "intentKey" extra: without it the form only pre-fills contact details from the user-info
 * request, and with it the listing is loaded and every field is filled before the contact details
 * are requested. Selector fields are filled from dictionaries in ZLBaseDataCache and store display
 * names, while images, community and room configuration come back from other screens through
 * onActivityResult. On submit, checkData validates the fields in order, turns names back into
 * dictionary codes, compresses each image and posts one multipart request.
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.renrato.app_dbc1.bean.HouseRentEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.bean.PickViewTypeBean;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.MyDialog;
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
 * 我要租房(出租房屋)
 */

public class MyRentHouseActivity extends MyBaseActivity implements RadioGroup.OnCheckedChangeListener, OnItemViewPagerHmorePhotoClickListener {
    @BindView(R.id.title)
    AppCompatTextView  title;
    @BindView(R.id.updatehouse_title)
    TextView           updatehouseTitle;
    @BindView(R.id.update_house_data)
    AppCompatEditText  updateHouseData;
    @BindView(R.id.mianji_txt)
    TextView           mianjiTxt;
    @BindView(R.id.jump_dengjiyushen)
    LinearLayout       jumpDengjiyushen;
    @BindView(R.id.update_house)
    ViewPager          updateHouse;
    /**
     * Holds the rent, sent as "sj"; checkData validates it under the label "售价".
     */
    @BindView(R.id.dengjiyushen_edittext)
    AppCompatEditText  dengjiyushenEdittext;
    @BindView(R.id.huxing_edit_text)
    AppCompatEditText  huxingEditText;
    @BindView(R.id.mianji_edittext)
    AppCompatEditText  mianjiEdittext;
    /**
     * Bound to jiaofangnianfen_edittext, but it holds the move-in time (bdc_rzsj).
     */
    @BindView(R.id.jiaofangnianfen_edittext)
    AppCompatEditText  rzsjEdittext;
    /**
     * Bound to the louceng_edittext view but holds the lease mode picked from the "bdc_zlfs"
     * dictionary.
     */
    @BindView(R.id.louceng_edittext)
    AppCompatEditText  zlfsEdittext;
    @BindView(R.id.chaoxiang_edittext)
    AppCompatEditText  chaoxiangEdittext;
    @BindView(R.id.quyu_edittext)
    AppCompatEditText  quyuEdittext;
    @BindView(R.id.xiaoqu_edittext)
    AppCompatEditText  xiaoquEdittext;
    @BindView(R.id.dizhi_edittext)
    AppCompatEditText  dizhiEdittext;
    @BindView(R.id.et_houses_detail)
    MaterialEditText   etHousesDetail;
    @BindView(R.id.jiaofangnianfen_text)
    TextView           jiaofangnianfenText;
    @BindView(R.id.louceng_text)
    TextView           loucengText;
    @BindView(R.id.danjia_text)
    TextView           danjiaText;
    @BindView(R.id.zhuangxiu_text)
    TextView           zhuangxiuText;
    @BindView(R.id.chaoxiang_text)
    TextView           chaoxiangText;
    @BindView(R.id.shifoutongtou_text)
    TextView           shifoutongtouText;
    @BindView(R.id.quyu_text)
    TextView           quyuText;
    @BindView(R.id.dizhi_text)
    TextView           dizhiText;
    @BindView(R.id.fangwuxiangqing_text)
    TextView           fangwuxiangqingText;
    @BindView(R.id.lianxiren_text)
    TextView           lianxirenText;
    @BindView(R.id.typeRadioGroup)
    RadioGroup         typeRadioGroup;
    @BindView(R.id.manRadioButton)
    RadioButton        manRadioButton;
    @BindView(R.id.womanRadioButton)
    RadioButton        womanRadioButton;
    @BindView(R.id.qingtianxiechenghu_txt)
    EditText           qingtianxiechenghuTxt;
    @BindView(R.id.sellhouse_phone_txt)
    TextView           sellhousePhoneTxt;
    @BindView(R.id.fangwupeizhi_data)
    AppCompatEditText  fangwupeizhiData;
    /**
     * Bound to the shifoutongtou_edittext view but holds the deposit/payment type picked from
     * "bdc_yjlx".
     */
    @BindView(R.id.shifoutongtou_edittext)
    AppCompatEditText  yafufangshiEdittext;
    @BindView(R.id.zhuangxiu_edittext)
    AppCompatEditText  zhuangxiuEdittext;
    /**
     * Bound to the danjia_edittext view but holds the floor text "floor/total", such as "5/18",
     * written by the floor picker.
     */
    @BindView(R.id.danjia_edittext)
    AppCompatEditText  loucengEdittext;
    @BindView(R.id.renzheng_img)
    ImageView          renzhengImg;
    @BindView(R.id.enter_button)
    AppCompatTextView  enterButton;
    @BindView(R.id.cv_image_label)
    CardView           cvImageLabel;
    @BindView(R.id.pager)
    TextView           pager;
    @BindView(R.id.huxing_txt)
    TextView           huxingTxt;
    @BindView(R.id.shoujia_txt)
    TextView           shoujiaTxt;
    private MaterialDialog        dialog;
    private ArrayList<PickViewTypeBean> jfnfList;//交房年份
    private MySellHouseVPAdapter          vpAdapter;//手机相册适配器
    private MySellHousePagerAdapter       henshuPagerAdapter;//图片预览器
    /**
     * Selected community; comes from the community screen or, when editing, is built from the
     * loaded listing with only its id set. checkData sends its id as "xq", so checkCommunity must
     * pass before that line runs.
     */
    private CommunityEntity.ResultBean.Community community;//小区

    /**
     * Passed to the album picker as its selection cap.
     */
    public static final  int ImageMaxNum             = 10;  //发布的房源最多有多少张图片
    /**
     * Request code for the image edit screen; both the album picker result and a tap on existing
     * images end there.
     */
    private final        int ImageRequesCode         = 1;  //图库requestCode
    private final        int CommunityRequesCode     = 17;  //小区requestCode
    /**
     * Set as the result code after a successful save so the calling screen can tell a listing was
     * published.
     */
    public static final  int ReleaseResultCode       = 33;  //发布页面传给主页面的返回值

    /**
     * Current image list shared by the picker, edit screen, pager adapters and upload; it is
     * replaced as a whole, never merged, each time a screen returns a list, and its size decides
     * whether a tap opens the picker or the edit screen.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    private       String        malOrWomal  = "";//性别
    private       String        auth        = "";//token
    /**
     * Gender code from the user-info response; "1" and "2" are the only values that change the
     * radio button styling.
     */
    private       String        sex         = "";//paramet 性别
    /**
     * Null for a new listing; otherwise the id of the listing being edited, which checkData sends
     * as "id" so the server updates it.
     */
    private       String        homeID      = "";//编辑时需要传递的id
    /**
     * Configuration codes returned by MyRentConfigure under request code 100; stays null until
     * that screen returns, and checkData joins it with commas.
     */
    private List<String>  fwpzValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_thehouse);
        ButterKnife.bind(this);
        getToken();
        initView();
        sentakuData();
        createFloorOptions();
        //适配
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    /**
     * Chooses between the two start paths from the "intentKey" extra, which also becomes homeID
     * and so decides later whether the save carries an "id".
     */
    private void sentakuData() {
        //intent传过来的key存在时为重新编辑已有信息，不存在时为新发布
        homeID = getIntent().getStringExtra("intentKey");

        if (homeID == null) {
            userData();
        } else {
            getHenshuHomeData();
        }

    }

    private void getHenshuHomeData() {
        // Loads the listing with the token from PreferenceCache and copies each field of Homedata
        // into its view, only when result_code is "200"; other codes leave the form empty. After
        // filling, a second request loads the current user's name, phone and gender into the
        // contact fields.
        RetrofitService.houseRentMore(homeID,PreferenceCache.getToken()).subscribe(new Observer<HouseRentEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(HouseRentEntity houseRentEntity) {

                if (houseRentEntity.getResult_code().equals("200")) {

                    if (houseRentEntity.getResult().getHomedata().getImg() != null) {
                        urlList.addAll(houseRentEntity.getResult().getHomedata().getImg());
                        test();
                    }

                    updateHouseData.setText(houseRentEntity.getResult().getHomedata().getTitle());//设置标题

                    dengjiyushenEdittext.setText(
                            houseRentEntity.getResult().getHomedata().getSj());//设置出租信息的租金

                    // Rebuilds the room layout in the "{js}室{jt}厅{jw}卫" format, e.g. js 3, jt 2,
                    // jw 1 gives "3室2厅1卫", which is the shape checkData and showMoldDailog later
                    // cut apart with indexOf.
                    String js = houseRentEntity.getResult().getHomedata().getJs();//拼接设置户型信息
                    String jt = houseRentEntity.getResult().getHomedata().getJt();
                    String jw = houseRentEntity.getResult().getHomedata().getJw();
                    huxingEditText.setText(js + "室" + jt + "厅" + jw + "卫");

                    mianjiEdittext.setText("" + houseRentEntity.getResult().getHomedata().getMj());//设置面积
                    // Writes floor and total as "lc/zlc", e.g. 5 and 18 give "5/18", the format
                    // showFloorDailog and checkData split on "/".
                    loucengEdittext.setText(houseRentEntity.getResult().getHomedata().getLc() + "/" +
                            houseRentEntity.getResult().getHomedata().getZlc());//楼层
                    zlfsEdittext.setText(houseRentEntity.getResult().getHomedata().getZlfs());//租赁方式
                    zhuangxiuEdittext.setText(houseRentEntity.getResult().getHomedata().getZxzk());//装修
                    chaoxiangEdittext.setText(houseRentEntity.getResult().getHomedata().getCx());//朝向
                    yafufangshiEdittext.setText(houseRentEntity.getResult().getHomedata().getYjlx());//压付方式
                    rzsjEdittext.setText(houseRentEntity.getResult().getHomedata().getRzsj());//入住时间
                    fangwupeizhiData.setText(houseRentEntity.getResult().getHomedata().getFwpz());//房屋配置

                    quyuEdittext.setText(houseRentEntity.getResult().getHomedata().getArea());//区域
                    // The community is rebuilt with only its id, which is enough for checkData to
                    // send "xq"; any exception while reading the name or id is printed and leaves
                    // community as it was.
                    try {//小区数据可能为空，捕获异常
                        xiaoquEdittext.setText(houseRentEntity.getResult().getHomedata().getXqName());//小区名称
                        community = new CommunityEntity.ResultBean.Community();
                        community.setId(houseRentEntity.getResult().getHomedata().getXq());//小区id
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    dizhiEdittext.setText(houseRentEntity.getResult().getHomedata().getAddress());//地址
                    etHousesDetail.setText(houseRentEntity.getResult().getHomedata().getFwxq());

                    //初始化图片为隐藏图片
                    cvImageLabel.setVisibility(View.VISIBLE);
                    pager.setVisibility(View.GONE);

                    //根据token获取当前登陆用户的电话号码和用户名
                    RetrofitService.getUserInfo(auth).subscribe(new Observer<UserInfoEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onNext(UserInfoEntity userInfoEntity) {
                            if (userInfoEntity.getResult_code().equals("200")) {
                                sex = userInfoEntity.getResult().getGender();
                                qingtianxiechenghuTxt.setText(userInfoEntity.getResult().getName());//称呼
                                sellhousePhoneTxt.setText(userInfoEntity.getResult().getMobile());//电话号码

                                // Gender "1" selects the "先生" form of address and styles the left
                                // button, "2" selects "女士" and styles the right one; any other
                                // value leaves malOrWomal empty and both buttons unstyled.
                                if (sex.equals("1")) {
                                    malOrWomal = "先生";
                                    manRadioButton.setBackgroundResource(R.drawable.radio_button_left_bg_set);//改变先生女士按钮样式
                                } else if (sex.equals("2")) {
                                    malOrWomal = "女士";
                                    womanRadioButton.setBackgroundResource(R.drawable.radio_button_right_bg_set);//改变先生女士按钮样式
                                }
                            } else {
                                Logger.d("LogTag", userInfoEntity.getResult_msg());
                            }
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

            // A NullPointerException shows its own message through ToastUtils; any other error
            // shows its message, or "加载失败" when the message is null.
            @Override
            public void onError(Throwable e) {
                if (e instanceof NullPointerException) {
                    ToastUtils.showToast(MyRentHouseActivity.this, e.getMessage());
                } else {
                    MToast.showLong(e.getMessage() != null ? e.getMessage() : "加载失败");
                }
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Caches the stored token in auth, which getUserInfo and houseRentSave receive; the edit load
     * reads PreferenceCache itself.
     */
    private void getToken() {
        auth = PreferenceCache.getToken();
    }

    /**
     * Registers the gender listener and creates jfnfList and urlList; urlList must exist before
     * getHenshuHomeData appends the loaded image records.
     */
    private void initView() {
        title.setText("我要租房");
        typeRadioGroup.setOnCheckedChangeListener(this);
        jfnfList = new ArrayList<>();
        urlList = new ArrayList<>();
    }


    //根据token值获取电话号码和用户名
    private void userData() {
        MyDialog.showProgressDialog(this);
        RetrofitService.getUserInfo(auth).subscribe(new Observer<UserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                if (userInfoEntity.getResult_code().equals("200")) {
                    sex = userInfoEntity.getResult().getGender();
                    qingtianxiechenghuTxt.setText(userInfoEntity.getResult().getName());//称呼
                    sellhousePhoneTxt.setText(userInfoEntity.getResult().getMobile());//电话号码

                    if (sex.equals("1")) {
                        malOrWomal = "先生";
                        manRadioButton.setBackgroundResource(R.drawable.radio_button_left_bg_set);//改变先生女士按钮样式
                    } else if (sex.equals("2")) {
                        malOrWomal = "女士";
                        womanRadioButton.setBackgroundResource(R.drawable.radio_button_right_bg_set);//改变先生女士按钮样式
                    }
                } else {
                    Logger.d("LogTag", userInfoEntity.getResult_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println(e.toString());
                MyDialog.closeProgressDialog();
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
            }
        });
    }

    //楼层选取器名称
    private OptionsPickerView     floorOptions;
    /**
     * First picker column: floor labels; each index matches the list at the same index in
     * options2Items.
     */
    private ArrayList<String>     options1Items  = new ArrayList<>();//第一级楼层
    /**
     * Second picker column: for each floor, the total-floor labels that floor can be paired with,
     * each prefixed with "共".
     */
    private ArrayList<ArrayList<String>> options2Items  = new ArrayList<>();//第二级楼层
    /**
     * 生产楼层数据
     */
    @SuppressLint("SetTextI18n")
    private void createFloorOptions() {
        // Builds the two-level floor data once in onCreate and reuses it for every floor picker.
        // Floors run from -2 to 99 with 0 skipped, giving 101 entries: "-2", "-1", "1" … "99".
        // Each floor's totals start at the floor itself, or at 1 for basements, and end at 99, so
        // a positive floor is never paired with a smaller total.
        int j;
        for (int i = -2; i < 100; i++) {
            if (i == 0) continue;
            options1Items.add(i + "");
            ArrayList<String> list;
            j = i;
            // For basement floors the totals start at 1; e.g. floor -2 gets "共1" to "共99" (99
            // items), while floor 5 gets "共5" to "共99" (95 items).
            if (i < 1) j = 1;
            list = new ArrayList<>();
            for (; j < 100; j++) {
                list.add("共" + j);
            }
            options2Items.add(list);
        }
        floorOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // substring(1) removes the "共" prefix, so choosing "5" and "共18" writes "5/18".
            loucengEdittext.setText(options1Items.get(options1) + "/" + options2Items.get(options1).get(option2).substring(1));
        }).setTitleText("楼层选择")
                .setLabels("层", "层", "")
                .build();

        floorOptions.setPicker(options1Items, options2Items);//二级选择器
    }

    @OnClick({R.id.update_photo, R.id.enter_button, R.id.jiaofangnianfen_edittext,  R.id.quyu_edittext,
            R.id.chaoxiang_edittext, R.id.louceng_edittext, R.id.shifoutongtou_edittext,
            R.id.xiaoqu_edittext, R.id.iv_back, R.id.huxing_edit_text,
            R.id.cv_image_label, R.id.danjia_edittext, R.id.zhuangxiu_edittext, R.id.fangwupeizhi_data})
    public void onViewClicked(View view) {
        // Dispatches taps on the form fields; each selector field opens the picker or screen that
        // writes its value, and the enter button runs checkData.
        switch (view.getId()) {
            //户型
            case R.id.huxing_edit_text:
                showMoldDailog();
                break;
            //房屋配置
            case R.id.fangwupeizhi_data:
                // Request code 100 is matched with result code 100 in onActivityResult, which
                // reads the configuration text and codes.
                startActivityForResult(new Intent(MyRentHouseActivity.this, MyRentConfigure.class), 100);
                break;
            //返回按钮
            case R.id.iv_back:
                myFinish();
                break;
            //入住时间
            case R.id.jiaofangnianfen_edittext:
                showDictionDailog(rzsjEdittext, "bdc_rzsj");
                break;
            //租赁方式
            case R.id.louceng_edittext:
                showDictionDailog(zlfsEdittext, "bdc_zlfs");
                break;
            //楼层
            case R.id.danjia_edittext:
                showFloorDailog();
                break;
            //装修情况
            case R.id.zhuangxiu_edittext:
                showDictionDailog(zhuangxiuEdittext, "bdc_zxzk");
                break;
            //朝向
            case R.id.chaoxiang_edittext:
                showDictionDailog(chaoxiangEdittext, "bdc_cx");
                break;
            //押付方式
            case R.id.shifoutongtou_edittext:
                showDictionDailog(yafufangshiEdittext, "bdc_yjlx");
                break;
            //区域
            case R.id.quyu_edittext:
                // The district picker is only shown here and returns at once, so the community
                // text is cleared when the picker opens, not when a district is chosen;
                // checkCommunity then fails until a community is picked again.
                showDictionDailog(quyuEdittext, "bdc_district");
                if (!TextUtils.isEmpty(xiaoquEdittext.getText().toString())) {
                    xiaoquEdittext.setText("");
                }
                break;
            //小区
            case R.id.xiaoqu_edittext:
                // A community can only be chosen inside a district; the district's display name is
                // turned back into its "bdc_district" code and passed to the community screen.
                if (TextUtils.isEmpty(quyuEdittext.getText().toString())) {
                    MToast.showLong("请先选择区域再选小区");
                    break;
                }
                Intent i = new Intent(this, MyReleaseHousesCommunityActivity.class);
                List<MDictionary> bdcDistrict = ZLBaseDataCache.getInstance().getMDictionaries("bdc_district");

                i.putExtra(MyReleaseHousesCommunityActivity.DistrictCode_Int, MDictionaryUtil.getCodeByName(bdcDistrict, quyuEdittext.getText().toString()));
                startActivityForResult(i, CommunityRequesCode);//打开小区页面(选择活设置)
                break;

            //出店图片/大图预览界面控件
            case R.id.update_photo:
            case R.id.cv_image_label:
                // Taps on the card and on the upload button share one rule: with images already
                // chosen, open the edit screen; otherwise open the album picker.
                if (mAlbumFiles.size() > 0) {
                    gotoImageEdit();
                } else {
                    imageChoice();
                }
                break;
            case R.id.enter_button:
                checkData();
                break;
            default:
                break;

        }
    }

    //验证数据完整数
    private void checkData () {
        if (VerifyUtil.isNotNull(updateHouseData.getText().toString(), "标题", false)
                && VerifyUtil.isNotNull(dengjiyushenEdittext.getText().toString(), "售价", false)
                && VerifyUtil.isNotNull(huxingEditText.getText().toString(), "户型", true)
                && VerifyUtil.isNotNull(mianjiEdittext.getText().toString(), "面积", false)
                && VerifyUtil.isNotNull(zlfsEdittext.getText().toString(), "租赁方式", false)
                && VerifyUtil.isNotNull(loucengEdittext.getText().toString(), "楼层", true)
                && VerifyUtil.isNotNull(zhuangxiuEdittext.getText().toString(), "装修", true)
                && VerifyUtil.isNotNull(chaoxiangEdittext.getText().toString(), "朝向", true)
                && VerifyUtil.isNotNull(yafufangshiEdittext.getText().toString(), "押付方式", true)
                && VerifyUtil.isNotNull(rzsjEdittext.getText().toString(), "入住时间", false)
                && VerifyUtil.isNotNull(quyuEdittext.getText().toString(), "区域", true)
                && checkCommunity()
                && VerifyUtil.isNotNull(dizhiEdittext.getText().toString(), "地址", false)
                && VerifyUtil.isNotNull(etHousesDetail.getText().toString(), "房屋详情", false)
                && VerifyUtil.isNotNull(qingtianxiechenghuTxt.getText().toString(), "称呼", false)
                && VerifyUtil.isNotNull(sellhousePhoneTxt.getText().toString(), "联系电话", false)
                && checkImages()
                ) {
            showProgressDialog("数据正在保存...");
            // Selector fields hold display names, so each is turned back into its code through the
            // matching cache dictionary before sending.
            HashMap<String, String> param = new HashMap<>();
            param.put("title", updateHouseData.getText().toString());
            param.put("mj", mianjiEdittext.getText().toString());
            param.put("sj", dengjiyushenEdittext.getText().toString());
            List<MDictionary> zlfs = ZLBaseDataCache.getInstance().getMDictionaries("bdc_zlfs");
            param.put("zlfsvalue", MDictionaryUtil.getCodeByName(zlfs, zlfsEdittext.getText().toString()));
            // Cuts the layout text at its markers, e.g. "3室2厅1卫" gives js "3", jt "2" and jw "1".
            String huxing = huxingEditText.getText().toString();
            String js = huxing.substring(0, huxing.indexOf("室"));
            param.put("js", js);
            String jt = huxing.substring(huxing.indexOf("室") + 1, huxing.indexOf("厅"));
            param.put("jt", jt);
            String jw = huxing.substring(huxing.indexOf("厅") + 1, huxing.indexOf("卫"));
            param.put("jw", jw);
            List<MDictionary> districts = ZLBaseDataCache.getInstance().getMDictionaries("bdc_district");
            param.put("areavalue", MDictionaryUtil.getCodeByName(districts, quyuEdittext.getText().toString()));
            param.put("xq", community.getId());
            param.put("address", dizhiEdittext.getText().toString());
            // Splits "floor/total", e.g. "5/18" gives lc "5" and zlc "18", and "-1/6" gives lc
            // "-1" and zlc "6".
            String lc = loucengEdittext.getText().toString();
            param.put("lc", lc.split("/")[0]);
            param.put("zlc", lc.split("/")[1]);
            List<MDictionary> bdcZxzk = ZLBaseDataCache.getInstance().getMDictionaries("bdc_zxzk");
            param.put("zxzkvalue", MDictionaryUtil.getCodeByName(bdcZxzk, zhuangxiuEdittext.getText().toString()));
            List<MDictionary> rzsj = ZLBaseDataCache.getInstance().getMDictionaries("bdc_rzsj");
            param.put("rzsjvalue", MDictionaryUtil.getCodeByName(rzsj, rzsjEdittext.getText().toString()));
            List<MDictionary> bdcCx = ZLBaseDataCache.getInstance().getMDictionaries("bdc_cx");
            param.put("cxvalue", MDictionaryUtil.getCodeByName(bdcCx, chaoxiangEdittext.getText().toString()));
            List<MDictionary> bdcYjlx = ZLBaseDataCache.getInstance().getMDictionaries("bdc_yjlx");
            param.put("yjlxvalue", MDictionaryUtil.getCodeByName(bdcYjlx, yafufangshiEdittext.getText().toString()));
            String str = "";
            //未选择房屋配置时为空
            if (fwpzValue != null) {
                for (int i = 0; i < fwpzValue.size(); i++) {
                    str += fwpzValue.get(i) + ",";
                }
            }
            param.put("fwpzvalue", str.isEmpty() ? str : str.substring(0, str.length() - 1));
            param.put("fwxq", etHousesDetail.getText().toString());
            param.put("lxr", qingtianxiechenghuTxt.getText().toString());
            param.put("lxdh", sellhousePhoneTxt.getText().toString());
            List<MultipartBody.Part> files = new ArrayList<>();
            if (homeID != null) {
                param.put("id", homeID);
            }
            // Each image is compressed to a JPEG of at most 720×1080 at quality 80 in the public
            // Pictures directory; an IOException on any one image cancels the whole submission and
            // closes the progress dialog.
            for (int i = 0; i < mAlbumFiles.size(); i++) {
                File file = null;
                try {
                    file = new Compressor(this)
                            .setMaxWidth(720)
                            .setMaxHeight(1080)
                            .setQuality(80)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(new File(mAlbumFiles.get(i).getPath()));
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    MToast.showLong("图片处理失败");
                    return;
                }
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every image is sent as its own part under the same "attachs" field, named after
                // the compressed file.
                MultipartBody.Part part = MultipartBody.Part.createFormData("attachs", file.getName(), fileBody);
                files.add(part);
            }
            // The body is read as JSON; only result_code "200" counts as success, which sets
            // ReleaseResultCode and closes the screen. Any other code shows result_msg, and a body
            // that cannot be read or parsed shows "发布失败".
            RetrofitService.houseRentSave(param, files, auth).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody s) {
                    dismissProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(s.string());
                        if (jsonObject.has("result_code") && jsonObject.get("result_code").toString().equals("200")) {
                            MToast.showLong("发布成功!");
                            setResult(ReleaseResultCode);
                            MyRentHouseActivity.this.finish();

                        } else {
                            MToast.showLong(jsonObject.get("result_msg").toString());
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        MToast.showLong("发布失败");
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // NoNetworkException opens the network-error popup and other errors show their
                    // message; a NullPointerException therefore shows its message twice, once
                    // through each toast helper.
                    dismissProgressDialog();
                    if(e instanceof NoNetworkException){
                        showNetWorkErrorPopup();
                    }else{
                        MToast.showLong(e.getMessage());
                    }
                    if (e instanceof NullPointerException) {
                        ToastUtils.showToast(MyRentHouseActivity.this, e.getMessage());
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void refreshData() {
        checkData();
    }

    /**
     * Requires at least one image; the edit load does not put downloaded images into mAlbumFiles,
     * so an edited listing also needs images chosen here.
     */
    private boolean checkImages() {
        if (mAlbumFiles.size()==0) {
            MToast.showLong("请选择房源上传图片");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Needs both a Community object and non-empty community text (a new district clears the text).
     */
    private boolean checkCommunity() {
        if (community == null || TextUtils.isEmpty(xiaoquEdittext.getText())) {
            MToast.showLong("请选择小区");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 界面跳转到图库选择
     */
    private void imageChoice() {
        Album.image(this).multipleChoice().camera(true).columnCount(2).selectCount(ImageMaxNum)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> albumFiles) {
                        mAlbumFiles = albumFiles;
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

    /**
     * 跳转到编辑界面
     */
    private void gotoImageEdit() {
        // Hands the whole current list to the edit screen under "mAlbumFiles"; the edited list
        // comes back under the same key with ImageRequesCode.
        Intent intent = new Intent(this, MyReleaseHousesImageActivity.class);
        intent.putExtra("mAlbumFiles",mAlbumFiles);
        startActivityForResult(intent, ImageRequesCode);
    }

    //数据字典Picker
    private void showDictionDailog(AppCompatEditText editText, String bdc) {
        List<MDictionary> mDictionaries;
        if (TextUtils.isEmpty(bdc)) {
            mDictionaries = ConstantData.yesOrNoArr;
        } else {
            mDictionaries = ZLBaseDataCache.getInstance().getMDictionaries(bdc);
        }
        ArrayList<String> nameArr = new ArrayList<>();
        for (MDictionary dic : mDictionaries) {
            nameArr.add(dic.getName());
        }
        String text = editText.getText().toString();
        int position = 0;
        if (!TextUtils.isEmpty(text)) {
            position = MDictionaryUtil.getPostionByName(mDictionaries, text);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View v) -> {
            editText.setText(mDictionaries.get(options1).getName());
        }).build();
        picker.setPicker(nameArr);
        picker.setSelectOptions(position);
        picker.show();
    }

    //楼层选取器
    private void showFloorDailog() {
        // Reopens the floor picker on the current value; e.g. "5/18" gives position1 6 (after
        // "-2", "-1", "1" … "4") and position2 13, the index of "共18" in a list that starts at
        // "共5". Empty text or text without "/" opens on the first entry.
        int position1 = 0, position2 = 0;
        String floorStr = loucengEdittext.getText().toString();
        if (!TextUtils.isEmpty(floorStr) && floorStr.contains("/")) {
            position1 = options1Items.indexOf(floorStr.split("/")[0]);
            position2 = options2Items.get(position1).indexOf("共" + floorStr.split("/")[1]);
        }
        floorOptions.setSelectOptions(position1, position2);
        floorOptions.show();
    }

    //户型
    private void showMoldDailog() {
        List<MDictionary> jsDictionaries = ZLBaseDataCache.getInstance().getMDictionaries("bdc_js");
        List<MDictionary> jtDictionaries = ZLBaseDataCache.getInstance().getMDictionaries("bdc_jt");
        List<MDictionary> jwDictionaries = ZLBaseDataCache.getInstance().getMDictionaries("bdc_jw");
        String mold = huxingEditText.getText().toString();
        int jsPosition = 0, jtPosition = 0, jwPosition = 0;
        if (!TextUtils.isEmpty(mold)) {
            jsPosition = MDictionaryUtil.getPostionByCode(jsDictionaries, mold.substring(0, mold.indexOf("室")));
            jtPosition = MDictionaryUtil.getPostionByCode(jtDictionaries, mold.substring(mold.indexOf("室") + 1, mold.indexOf("厅")));
            jwPosition = MDictionaryUtil.getPostionByCode(jwDictionaries, mold.substring(mold.indexOf("厅") + 1, mold.indexOf("卫")));
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View v) -> {
            huxingEditText.setText(jsDictionaries.get(options1).getCode() + "室"
                    + jtDictionaries.get(option2).getCode() + "厅" + jwDictionaries.get(options3).getCode() + "卫");
        }).setTitleText("户型选择")
                .setLabels("室", "厅", "卫")
                .build();
        // setNPicker treats the three columns as independent, so any room count can pair with any
        // hall or bathroom count.
        picker.setNPicker(jsDictionaries, jtDictionaries, jwDictionaries);
        picker.setSelectOptions(jsPosition, jtPosition, jwPosition);
        picker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image edit screen returns ImageResponse with the final list under "mAlbumFiles". A
        // non-empty list swaps the card for the pager and counter. An empty list adds 30dp of
        // padding around the pager, empties it and brings the card back.
        if (requestCode == ImageRequesCode && resultCode == MyReleaseHousesImageActivity.ImageResponse) {//图库返回选择的图片文件
            mAlbumFiles = (ArrayList<AlbumFile>) data.getExtras().getSerializable("mAlbumFiles");
            if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
                cvImageLabel.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);

                //设置图片适配器，显示图片
                henshuPagerAdapter = new MySellHousePagerAdapter(mAlbumFiles, this);
                henshuPagerAdapter.setOnItemViewPagerHmorePhotoClickListener(this);
                updateHouse.setAdapter(henshuPagerAdapter);//适配器
                // The listener is replaced rather than added, so returning from the edit screen
                // several times does not stack counters.
                updateHouse.clearOnPageChangeListeners();
                updateHouse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Counter is 1-based, e.g. the second of four images shows "2/4".
                        pager.setText((position + 1) + "/" + mAlbumFiles.size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                henshuPagerAdapter.notifyDataSetChanged();//数据更新

            } else {
                int padding = dpTpPx(30);
                updateHouse.setPadding(padding, padding, padding, padding);
                updateHouse.setAdapter(null);
                cvImageLabel.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
            }
        } else if (requestCode == CommunityRequesCode && resultCode == MyReleaseHousesCommunityActivity.CommunityResponseCode) {
            //小区页面返回的值
            community = (CommunityEntity.ResultBean.Community) data.getExtras().getSerializable(MyReleaseHousesCommunityActivity.Community_Int);
            xiaoquEdittext.setText(community.getXqmc());
        }
        // Checked on its own so the configuration result is handled apart from the image and
        // community branches; the text shows the chosen items and the code list feeds "fwpzvalue".
        if (requestCode ==100 && resultCode ==100) {
            fangwupeizhiData.setText(data.getStringExtra("myRentfwpz"));
            fwpzValue = (List<String>) data.getSerializableExtra("myRentfwpzValue");
        }
    }




    //dp转px
    public int dpTpPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 30dp at density 2.75
        // gives 82.5 + 0.5, so 83.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()) + 0.5);
    }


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
                    pager.setText((position + 1) + "/" + mAlbumFiles.size());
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
     * Shared by every download thread; each thread overwrites it before building its file path.
     */
    String photoName = "";
    //修改页面的图片
    private AlbumFile albumFile;
    private List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> urlList;
    /**
     * For up to 11 image records in urlList, downloads each one and writes its bytes on a new
     * thread to "/com.test/" in external storage under the last path segment, replacing any
     * existing file, then adds the file path to mAlbumFiles. More than 11 records download
     * nothing, and download errors are not reported.
     */
    private void getHomePhoto() {
        mAlbumFiles = new ArrayList<>();
        albumFile = new AlbumFile();
        if (urlList.size() <= 11) {
            for (int i = 0; i < urlList.size(); i++) {
                System.out.println(urlList.get(i).getFilePath());
                int finalI1 = i;
                RetrofitService.downloadHomePhoto("https://www.housing-portal.example/photos/" + urlList.get(i).getFilePath()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileOutputStream fos = null;
                                BufferedOutputStream bos = null;
                                try {
                                    byte[] bytes = responseBody.bytes();
                                    // Keeps the text after the last "/", e.g. "a/b/c.jpg" gives
                                    // "c.jpg"; a path with no "/" is used whole, since lastIndexOf
                                    // gives -1.
                                    photoName = urlList.get(finalI1).getFilePath().subSequence(urlList.get(finalI1).getFilePath().lastIndexOf("/") + 1, urlList.get(finalI1).getFilePath().length()).toString();

                                    File file = new File(Environment.getExternalStorageDirectory() + "/com.test/", photoName);

                                    try {
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        file.createNewFile();
                                        fos = new FileOutputStream(file);
                                        bos = new BufferedOutputStream(fos);
                                        bos.write(bytes);
                                        bos.flush();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (fos != null) {
                                            try {
                                                fos.close();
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

                                        // Runs in the finally block, so the path is recorded even
                                        // when the write failed.
                                        albumFile.setPath(Environment.getExternalStorageDirectory() + "/com.test/" + photoName);
                                        mAlbumFiles.add(albumFile);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof UndeliverableException) {

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

        }
    }
    @Override
    public void OnItemViewPagerHmorePhotoClick(int position, List<HMoreEntity.ResultBean.HomedataBean.ImgBean> moreVPList, View view) {
        if (mAlbumFiles.size() > 0) {
            gotoImageEdit();
        } else {
            imageChoice();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }


    private void test() {
    }

}
