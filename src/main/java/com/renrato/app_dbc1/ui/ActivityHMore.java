/*
 * Loads one second-hand listing, using the id in the "intentKey" extra and the saved token, and
 * show fills the whole screen from a "200" reply. onCreate has to bind the ButterKnife fields
 * before homeMap.onCreate and init run. The map view is driven by the activity's resume, pause,
 * save and destroy callbacks. homedata stays null until a reply holds it, and it feeds the map,
 * share, call and same-block actions. photoList backs the page counter, and koreSc decides whether
 * the star adds or drops the collection. A tap on a photo opens a full-screen PopupWindow, and a
 * tap inside it closes it again.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.orhanobut.logger.Logger;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.HMorePhotoPopupAdapter;
import com.renrato.app_dbc1.adapter.XiangQingTJFYAdapter;
import com.renrato.app_dbc1.adapter.XiangQingTXQFYAdapter;
import com.renrato.app_dbc1.api.OnItemPopupViewPagerHmorePhotoClickListener;
import com.renrato.app_dbc1.api.OnItemViewPagerHmorePhotoClickListener;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.renrato.app_dbc1.bean.HomeReportEntity;
import com.renrato.app_dbc1.bean.KoreDelEntity;
import com.renrato.app_dbc1.bean.NewsKoreEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.MapContainer;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Second-hand house detail for the "intentKey" extra (the listing id): photos, facts, the block's
 * price trend, the map, the contact, listings of the same block and recommended ones. A logged-in
 * user collects it (type "2") or drops it again.
 */
public class ActivityHMore extends MyBaseActivity implements OnItemViewPagerHmorePhotoClickListener,
        OnItemPopupViewPagerHmorePhotoClickListener {

    /** Collect type of second-hand houses, as ActivityMyKore lists them. */
    private static final String KORE_TYPE = "2";

    /**
     * ButterKnife fills these fields in bind, so they are package-visible and non-final, and they
     * are null until onCreate has bound them.
     */
    ImageView serviceBack;
    ImageView serviceShoucang;
    ImageView serviceShare;
    TextView hongetsujunjiaData;
    TextView huanbishangyueData;
    LineChart mLineChart;
    ImageView fangdongAvatar;
    TextView xxfangchanData;
    TextView kaishaShoukai;
    TextView zhankaiquanbu1;
    ImageView sxla1;
    TextView honieBunseki;
    TextView zhankaiquanbu2;
    ImageView sxla2;
    RecyclerView txqfyRv;
    RecyclerView tjfyRv;
    ViewPager viewpager;
    TextView pager;
    TextView shoujiaData;
    TextView huxingData;
    TextView mianjiData;
    TextView danjiaData;
    TextView loucengData;
    TextView zhuangxiuData;
    TextView chaoxiangData;
    TextView shifoutongtouData;
    TextView jiaofangnianfenData;
    TextView quyuData;
    TextView dizhiData;
    TextView homeSetsumei;
    LinearLayout zhongjieLayout;
    TextView txqClickMore1;
    TextView tjfyClickMore2;
    TextView callPhone;
    TextView colname;
    TextView lianxirenNameData;
    MapView homeMap;
    MapContainer mapContainer;
    ScrollView scroll;
    ImageView daohangImg;
    ImageView serviceReport;
    LinearLayout zhankai1View;

    /**
     * The listing id from the "intentKey" extra. It is sent with the detail load, the collect and
     * drop calls, the report and the recommended-list request.
     */
    private String homeID;
    /**
     * Token read once in init; when it is null or empty, the collect and report actions show the
     * login dialog instead.
     */
    private String auth = "";
    /** 1 while the listing is collected: the next tap on the star drops it. */
    private int koreSc = 0;
    /**
     * Null until show gets a reply with homedata; each reader checks it for null before use.
     */
    private HMoreEntity.ResultBean.HomedataBean homedata;
    /**
     * Starts empty, so the page listener set up in init can read its size before any reply
     * arrives; show replaces it with the reply's images.
     */
    private List<HMoreEntity.ResultBean.HomedataBean.ImgBean> photoList = new ArrayList<>();
    /**
     * Whether kaishaShoukai (expanded1) and honieBunseki (expanded2) show in full; toggle works
     * out the new value and returns it.
     */
    private boolean expanded1;
    private boolean expanded2;
    /**
     * The full-screen photo viewer, kept so a tap inside it and onDestroy can dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hmore);
        // Binding has to come before homeMap.onCreate and init, because both use the bound fields.
        ButterKnife.bind(this);
        // MapView must receive the saved state here; the lifecycle overrides at the end of the
        // class forward the remaining callbacks.
        homeMap.onCreate(savedInstanceState);
        init();
        data();
    }

    private void init() {
        // A missing extra leaves homeID null, and it is still sent with the detail request.
        homeID = getIntent().getStringExtra("intentKey");
        auth = PreferenceCache.getToken();
        mapContainer.setScrollView(scroll);
        txqfyRv.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, both lists move along with the outer ScrollView instead of
        // scrolling on their own.
        txqfyRv.setNestedScrollingEnabled(false);
        tjfyRv.setLayoutManager(new LinearLayoutManager(this));
        tjfyRv.setNestedScrollingEnabled(false);
        mLineChart.setNoDataText("暂无价格走势");
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is one-based, e.g. the third of five photos reads "3/5".
                pager.setText((position + 1) + "/" + photoList.size());
            }
        });
    }

    @Override
    public void refreshData() {
        data();
    }

    private void data() {
        MyDialog.showProgressDialog(this);
        // The token is sent even when it is empty; the reply's sc flag, read in show, sets the
        // star.
        RetrofitService.homeMore(homeID, auth).subscribe(new Observer<HMoreEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HMoreEntity hMoreEntity) {
                MyDialog.closeProgressDialog();
                // Code "505" sends the user to the login screen and closes this one; any code
                // other than "200" and "505" only toasts the server message.
                switch (hMoreEntity.getResult_code()) {
                    case "200":
                        show(hMoreEntity.getResult());
                        break;
                    case "505":
                        Toast.makeText(ActivityHMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(ActivityHMore.this, hMoreEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("LogTAG", "HMore: " + e.getMessage());
                MyDialog.closeProgressDialog();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // The dialog is also closed here, in addition to onNext and onError, so it goes
                // away however the stream ends.
                MyDialog.closeProgressDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void show(HMoreEntity.ResultBean result) {
        // A reply without homedata leaves both the screen and the homedata field as they were.
        if (result == null || result.getHomedata() == null) {
            return;
        }
        homedata = result.getHomedata();

        // A null image list becomes an empty one, so the adapter and the counter always get a
        // list, e.g. no images reads "0/0".
        photoList = homedata.getImg() == null ? new ArrayList<>() : homedata.getImg();
        PictureSlidePagerAdapter pagerAdapter = new PictureSlidePagerAdapter(photoList, this);
        pagerAdapter.setOnItemViewPagerHmorePhotoClickListener(this);
        viewpager.setAdapter(pagerAdapter);
        // The counter starts at 1 when there is a photo, since the pager shows the first photo.
        pager.setText((photoList.isEmpty() ? 0 : 1) + "/" + photoList.size());

        homeSetsumei.setText(text(homedata.getTitle()));
        shoujiaData.setText(text(homedata.getPrice()) + "万");
        // text turns null parts into empty strings, e.g. a missing hall count reads "3室厅1卫" rather
        // than containing "null".
        huxingData.setText(text(homedata.getJs()) + "室" + text(homedata.getJt()) + "厅" + text(homedata.getJw()) + "卫");
        mianjiData.setText(text(homedata.getArea()) + "㎡");
        danjiaData.setText(text(homedata.getUnitPrice()) + "元/㎡");
        // Shown as own floor over total floors, e.g. "5/18层".
        loucengData.setText(text(homedata.getSslc()) + "/" + text(homedata.getZlc()) + "层");
        zhuangxiuData.setText(text(homedata.getZxzk()));
        chaoxiangData.setText(text(homedata.getCx()));
        shifoutongtouData.setText(text(homedata.getSftt()));
        jiaofangnianfenData.setText(text(homedata.getJfnf()));
        quyuData.setText(text(homedata.getDistrict()));
        dizhiData.setText(text(homedata.getAddr()));
        honieBunseki.setText(text(homedata.getXxms()));

        colname.setText(text(homedata.getYhlxlable()));
        lianxirenNameData.setText(text(homedata.getLxr()));
        // The default head image is set first and stays when the reply has no photo; Glide also
        // shows it as a placeholder while the photo loads.
        fangdongAvatar.setImageResource(R.mipmap.default_headimage);
        if (!TextUtils.isEmpty(homedata.getPhoto())) {
            // The photo field holds a path that is joined to a fixed server base.
            Glide.with(this).load("https://www.registry.example/bdcpt/" + homedata.getPhoto())
                    .placeholder(R.mipmap.default_headimage).into(fangdongAvatar);
        }
        HMoreEntity.ResultBean.HomedataBean.ZhongjieBean zhongjie = homedata.getZhongjie();
        // With no zhongjie object the whole agency block is hidden; an empty jianjie hides only
        // the expand row.
        if (zhongjie == null) {
            zhongjieLayout.setVisibility(View.GONE);
        } else {
            zhongjieLayout.setVisibility(View.VISIBLE);
            xxfangchanData.setText(text(zhongjie.getName()));
            kaishaShoukai.setText(text(zhongjie.getJianjie()));
            zhankai1View.setVisibility(TextUtils.isEmpty(zhongjie.getJianjie()) ? View.GONE : View.VISIBLE);
        }

        // Both run after homedata is set, because showMap reads its coordinates and title.
        showTrend(result.getZoushi());
        showMap();

        // Null lists become empty ones, so both adapters always get a list.
        List<HMoreEntity.ResultBean.SamehomeBean> samehome = result.getSamehome() == null ? new ArrayList<>() : result.getSamehome();
        txqfyRv.setAdapter(new XiangQingTXQFYAdapter(this, samehome));
        List<HMoreEntity.ResultBean.RecomhomeBean> recomhome = result.getRecomhome() == null ? new ArrayList<>() : result.getRecomhome();
        tjfyRv.setAdapter(new XiangQingTJFYAdapter(this, recomhome));

        // koreSc follows the sc flag, so the next star tap knows whether to add or drop the
        // listing.
        koreSc = result.isSc() ? 1 : 0;
        serviceShoucang.setImageResource(result.isSc() ? R.mipmap.kored : R.mipmap.kore);
    }

    /**
     * This month's average is the last point; the change against the month before is in percent,
     * e.g. 20000 after 19800 gives "+1.01%".
     */
    @SuppressLint("SetTextI18n")
    private void showTrend(List<HMoreEntity.ResultBean.ZoushiBean> zoushi) {
        // Each price that parses becomes a point at the next x index. A null point, or a price
        // that is null or not a number, is skipped without leaving a gap, e.g. "100","x","120"
        // plot at x 0 and 1.
        List<Entry> entries = new ArrayList<>();
        if (zoushi != null) {
            for (HMoreEntity.ResultBean.ZoushiBean point : zoushi) {
                try {
                    entries.add(new Entry(entries.size(), Float.parseFloat(point.getPrice())));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no points, both labels show "--" and the chart data is cleared, so the no-data text
        // set in init is shown.
        if (entries.isEmpty()) {
            hongetsujunjiaData.setText("--");
            huanbishangyueData.setText("--");
            mLineChart.setData(null);
            mLineChart.invalidate();
            return;
        }
        float last = entries.get(entries.size() - 1).getY();
        // "#.##" drops trailing zeros, e.g. 20000 prints "20000" and 19876.5 prints "19876.5".
        hongetsujunjiaData.setText(new DecimalFormat("#.##").format(last) + "元/㎡");
        // A change needs a month before whose price is not zero, because the formula divides by
        // it; otherwise the label shows "--".
        if (entries.size() > 1 && entries.get(entries.size() - 2).getY() != 0) {
            float before = entries.get(entries.size() - 2).getY();
            double change = (last - before) * 100.0 / before;
            // The plus sign is added only for non-negative values because DecimalFormat already
            // writes the minus, e.g. 19500 after 20000 gives "-2.50%".
            huanbishangyueData.setText((change >= 0 ? "+" : "") + new DecimalFormat("0.00").format(change) + "%");
        } else {
            huanbishangyueData.setText("--");
        }
        // The chart is rebuilt from the parsed points on each reply, so an older trend never
        // lingers.
        LineDataSet dataSet = new LineDataSet(entries, "均价");
        dataSet.setColor(getResources().getColor(R.color.orange));
        mLineChart.setData(new LineData(dataSet));
        mLineChart.invalidate();
    }

    /**
     * Centres the map on the listing and marks it, when the listing has coordinates.
     */
    private void showMap() {
        // Stops when there is no listing or its coordinates do not parse.
        LatLng latLng = latLng();
        if (latLng == null) {
            return;
        }
        // When getMap gives null, the camera move and the marker are both skipped.
        AMap aMap = homeMap.getMap();
        if (aMap != null) {
            // Moves to the listing at zoom 16 without animation, then adds a marker titled with
            // the listing's title.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            aMap.addMarker(new MarkerOptions().position(latLng).title(homedata.getTitle()));
        }
    }

    private LatLng latLng() {
        if (homedata == null) {
            return null;
        }
        try {
            // A null lat or lng makes parseDouble throw NullPointerException, and text that is not
            // a number throws NumberFormatException; both give null.
            return new LatLng(Double.parseDouble(homedata.getLat()), Double.parseDouble(homedata.getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Dispatches by the clicked view's id; an id with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_back:
                myFinish();
                break;
            case R.id.service_shoucang:
                kore();
                break;
            case R.id.service_share:
                showShare();
                break;
            case R.id.service_report:
                report();
                break;
            case R.id.zhankaiquanbu1:
                // The returned state is stored back into the field, because toggle gets only a
                // copy of the boolean.
                expanded1 = toggle(kaishaShoukai, zhankaiquanbu1, sxla1, expanded1);
                break;
            case R.id.zhankaiquanbu2:
                expanded2 = toggle(honieBunseki, zhankaiquanbu2, sxla2, expanded2);
                break;
            case R.id.txq_click_more1:
                // The same-block list needs the block id, so when homedata, the block or its id is
                // missing, only a toast appears.
                if (homedata == null || homedata.getBlock() == null || TextUtils.isEmpty(homedata.getBlock().getId())) {
                    Toast.makeText(this, "暂无同小区房源", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sameHomeId", homedata.getBlock().getId());
                    openActivity(ActivitySameHomeList.class, bundle);
                }
                break;
            // The braces give this case its own bundle variable, separate from the one declared in
            // the case above.
            case R.id.tjfy_click_more2: {
                Bundle bundle = new Bundle();
                bundle.putString("HMoretj", "type_hMore");
                bundle.putString("recommdHomeId", homeID);
                openActivity(ActivityRecommedList.class, bundle);
                break;
            }
            case R.id.callPhone:
                // Nothing happens without a phone number; ACTION_DIAL only fills in the dialler,
                // and the user still places the call.
                if (homedata != null && !TextUtils.isEmpty(homedata.getLxdh())) {
                    startOutside(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + homedata.getLxdh())), "无法拨打电话");
                }
                break;
            case R.id.lets_chat:
            case R.id.daohang_img:
                ToastUtils.showToast(this, "正在研发中，尽请期待");
                break;
        }
    }

    /**
     * Shows the whole text (and "收起") or its first three lines (and "展开全部"); returns the new
     * state.
     */
    private boolean toggle(TextView text, TextView button, ImageView arrow, boolean expanded) {
        // Collapsed text keeps three lines; expanding lifts the limit and turns the arrow 180
        // degrees, e.g. false comes back as true with "收起" shown.
        expanded = !expanded;
        text.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
        button.setText(expanded ? "收起" : "展开全部");
        arrow.setRotation(expanded ? 180 : 0);
        return expanded;
    }

    private void startOutside(Intent intent, String failMessage) {
        try {
            // A device with no app for the intent throws ActivityNotFoundException, which becomes
            // a short toast here.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MToast.showShort(failMessage);
        }
    }

    /**
     * Collects the listing, or drops it when it is collected; without a token the login prompt
     * comes up instead.
     */
    private void kore() {
        // Without a token no request is sent, and the base activity's login dialog appears.
        if (TextUtils.isEmpty(auth)) {
            showLoginDailog(this, null);
            return;
        }
        if (!isFinishing()) MyDialog.showProgressDialog(this);
        // koreSc picks the call: 1 drops through newsDel, 0 saves through newsSave, and both use
        // type "2".
        if (koreSc == 1) {
            RetrofitService.newsDel(homeID, KORE_TYPE, auth).subscribe(new Observer<KoreDelEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(KoreDelEntity koreDelEntity) {
                    Toast.makeText(ActivityHMore.this, koreDelEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    // Only a "200" reply changes the star and koreSc, so after any other reply the
                    // next tap tries the same action again; onComplete or koreError closes the
                    // dialog.
                    if (koreDelEntity.getResult_code().equals("200")) {
                        serviceShoucang.setImageResource(R.mipmap.kore);
                        koreSc = 0;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    koreError(e);
                }

                @Override
                public void onComplete() {
                    MyDialog.closeProgressDialog();
                }
            });
        } else {
            RetrofitService.newsSave(homeID, KORE_TYPE, auth).subscribe(new Observer<NewsKoreEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(NewsKoreEntity newsKoreEntity) {
                    Toast.makeText(ActivityHMore.this, newsKoreEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    if (newsKoreEntity.getResult_code().equals("200")) {
                        serviceShoucang.setImageResource(R.mipmap.kored);
                        koreSc = 1;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    koreError(e);
                }

                @Override
                public void onComplete() {
                    MyDialog.closeProgressDialog();
                }
            });
        }
    }

    /**
     * Shared by both collect calls: it logs the error, closes the dialog and reports the error the
     * same way data does.
     */
    private void koreError(Throwable e) {
        Logger.e("LogTAG", "HMore kore: " + e.getMessage());
        MyDialog.closeProgressDialog();
        if (e instanceof NoNetworkException) {
            showNetWorkErrorPopup();
        } else {
            MToast.showLong(e.getMessage());
        }
    }

    /**
     * Asks for the reason and sends it with IService.homeReport (type "2"); logged-in users only.
     */
    private void report() {
        if (TextUtils.isEmpty(auth)) {
            showLoginDailog(this, null);
            return;
        }
        // The input does not allow an empty value, so a reason must be typed before it can be
        // submitted.
        new MaterialDialog.Builder(this)
                .title("举报")
                .input("请输入举报原因", "", false, (dialog, input) -> sendReport(input.toString()))
                .positiveText("提交")
                .negativeText("取消")
                .show();
    }

    private void sendReport(String tipmsg) {
        // No progress dialog here; the outcome shows only as a toast or the network popup.
        RetrofitService.homeReport(homeID, tipmsg, KORE_TYPE, auth)
                .subscribe(new Observer<HomeReportEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeReportEntity homeReportEntity) {
                        // "200" shows a fixed confirmation; any other code shows the server's
                        // message.
                        Toast.makeText(ActivityHMore.this, "200".equals(homeReportEntity.getResult_code())
                                ? "举报已提交" : homeReportEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // Tells ShareSDK to authorise through its web flow instead of the platform's client app.
        oks.disableSSOWhenAuthorize();
        // Without homedata, the platform name is used for both title and text; otherwise the text
        // is the title plus the price in 万, e.g. a price of "120" adds " 120万".
        String name = homedata == null ? "示例房屋服务平台" : text(homedata.getTitle());
        oks.setTitle(name);
        oks.setTitleUrl("http://download.example:8088/fx/download.html");
        oks.setText(homedata == null ? name : name + " " + text(homedata.getPrice()) + "万");
        oks.setImageUrl("https://download.example/images/share.png");
        oks.setUrl("http://download.example:8088/fx/download.html");
        oks.setComment("示例房屋服务平台");
        oks.show(this);
    }

    /**
     * A tap on a photo opens all photos full screen at that one.
     */
    @Override
    public void OnItemViewPagerHmorePhotoClick(int position, List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datalist, View view) {
        // A new popup is built on each tap; datalist comes from the pager adapter and backs both
        // the popup pager and its counter.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_viewpager_popup_homephoto, null);
        ViewPager photoVp = contentView.findViewById(R.id.vp_popup_hmorephoto);
        TextView popupPage = contentView.findViewById(R.id.popup_page);
        HMorePhotoPopupAdapter popupAdapter = new HMorePhotoPopupAdapter(datalist, this);
        popupAdapter.setOnItemPopupViewPagerHmorePhotoClickListener(this);
        photoVp.setAdapter(popupAdapter);
        photoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                popupPage.setText((page + 1) + "/" + datalist.size());
            }
        });
        photoVp.setCurrentItem(position);
        // Set by hand because setCurrentItem fires no page change when the tapped photo is the
        // first; at position 0 the label would otherwise stay empty.
        popupPage.setText((position + 1) + "/" + datalist.size());
        // Made focusable and given a background drawable, so the back key also closes the viewer.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * A tap on the full-screen photo closes it.
     */
    @Override
    public void OnItemPopupViewPagerHmorePhotoClick(int position, List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datalist) {
        // Only the most recent popup is held, and a tap closes it whatever page it shows.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Turns null into "", so setText and string joins never show "null".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView follows the activity's lifecycle only through these forwarded calls.
        homeMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        homeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        homeMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed first, so its window does not outlive the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The map is destroyed before super.onDestroy, the reverse of the order used in onCreate.
        homeMap.onDestroy();
        super.onDestroy();
    }
}
