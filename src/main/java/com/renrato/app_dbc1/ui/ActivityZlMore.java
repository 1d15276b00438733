/*
 * Shows one rental by the id in the "intentKey" extra, then lets the user collect it, report it,
 * share it, call its contact or open related lists. onCreate binds the views and starts the map,
 * init reads the id and token and sets up the views, and data() fetches the detail so that show()
 * can fill every view from it. The fields homedata, photoList, xqID and koreSc are filled by
 * show() and read later by the click handlers, the page counter and kore(). The map view gets each
 * activity lifecycle call passed on to it, and popupWindow holds the open full-screen photo so
 * that the close tap and onDestroy can dismiss it.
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
import com.orhanobut.logger.Logger;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.ZLMorePhotoPopupAdapter;
import com.renrato.app_dbc1.adapter.ZLPictureSlidePagerAdapter;
import com.renrato.app_dbc1.adapter.ZLXiangQingTJFYAdapter;
import com.renrato.app_dbc1.api.OnItemPopupViewPagerZLmorePhotoClickListener;
import com.renrato.app_dbc1.api.OnItemViewPagerZLMorePhotoClickListener;
import com.renrato.app_dbc1.bean.HomeReportEntity;
import com.renrato.app_dbc1.bean.HouseRentEntity;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Rental detail for the "intentKey" extra (the rental id): photos, facts, facilities, the map,
 * the contact and recommended rentals; opens the other rentals of its estate. A logged-in user
 * collects it (type "4") or drops it again.
 */
public class ActivityZlMore extends MyBaseActivity implements OnItemViewPagerZLMorePhotoClickListener,
        OnItemPopupViewPagerZLmorePhotoClickListener {

    /** Collect type of rentals, as ActivityMyKore lists them. */
    private static final String KORE_TYPE = "4";

    /**
     * View references used by the methods below; they must be set before init() runs, since init
     * calls methods on several of them.
     */
    ImageView serviceBack;
    ImageView serviceShoucang;
    ImageView serviceShare;
    TextView zhankaiquanbu;
    TextView honieBunseki;
    ImageView sxla2;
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
    TextView tjfyClickMore2;
    TextView callPhone;
    TextView colname;
    TextView lianxirenNameData;
    MapView homeMap;
    MapContainer mapContainer;
    ScrollView scroll;
    ImageView daohangImg;
    ImageView serviceReport;
    TextView fangwupeizhiData;
    TextView xiaoquName;
    LinearLayout jumpMapLayout;
    TextView txqCount;
    LinearLayout jumpTxqfyLayout;
    TextView mapJumpAddr;

    /**
     * Read once in init and sent with every request: the detail, collect, drop and report calls.
     */
    private String rentID;
    /**
     * Token read in init; empty means logged out, and kore() and report() then show the login
     * prompt instead of calling the server.
     */
    private String auth = "";
    /** 1 while the rental is collected: the next tap on the star drops it. */
    private int koreSc = 0;
    /**
     * Null until the first "200" response; the call button, showShare and latLng check for null
     * before using it.
     */
    private HouseRentEntity.ResultBean.HomedataBean homedata;
    /** The estate's id, sent to ActivityRentTxqList. */
    private String xqID;
    /**
     * show() replaces this list rather than clearing it, and the page listener from init reads the
     * field on every swipe, so the counter always uses the newest size.
     */
    private List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> photoList = new ArrayList<>();
    /**
     * Whether the house description is shown in full; toggled by the zhankaiquanbu tap.
     */
    private boolean expanded;
    /**
     * Only the last full-screen photo popup is kept here; a popup opened earlier is no longer
     * referenced.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlmore);
        ButterKnife.bind(this);
        // The map view must get savedInstanceState before the map is used in showMap.
        homeMap.onCreate(savedInstanceState);
        // init runs before data() so that rentID and auth are set when the request is built.
        init();
        data();
    }

    private void init() {
        rentID = getIntent().getStringExtra("intentKey");
        auth = PreferenceCache.getToken();
        mapContainer.setScrollView(scroll);
        tjfyRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the recommended list scrolls along with the outer ScrollView
        // instead of on its own.
        tjfyRv.setNestedScrollingEnabled(false);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Counter is 1-based: position 0 with 5 photos shows "1/5".
                pager.setText((position + 1) + "/" + photoList.size());
            }
        });
    }

    @Override
    public void refreshData() {
        // Fetches the detail again with the token read in init; the token is not read again here.
        data();
    }

    private void data() {
        // The progress dialog is closed in onNext, onError or onComplete, whichever comes first.
        MyDialog.showProgressDialog(this);
        RetrofitService.houseRentMore(rentID, auth).subscribe(new Observer<HouseRentEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HouseRentEntity houseRentEntity) {
                MyDialog.closeProgressDialog();
                // "200" fills the screen, "505" means the token was refused, and any other code
                // shows the server's message.
                switch (houseRentEntity.getResult_code()) {
                    case "200":
                        show(houseRentEntity.getResult());
                        break;
                    case "505":
                        Toast.makeText(ActivityZlMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        // Closes this screen after opening login, so the empty detail is not left
                        // behind it.
                        myFinish();
                        break;
                    default:
                        Toast.makeText(ActivityZlMore.this, houseRentEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("LogTAG", "ZlMore: " + e.getMessage());
                MyDialog.closeProgressDialog();
                // Without a network the base activity's network popup shows; any other error shows
                // its message.
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void show(HouseRentEntity.ResultBean result) {
        // With no result the views keep their earlier content; the progress dialog is already
        // closed by onNext.
        if (result == null || result.getHomedata() == null) {
            return;
        }
        homedata = result.getHomedata();

        // A null image list becomes an empty list, so the adapter and the counter never see null.
        photoList = homedata.getImg() == null ? new ArrayList<>() : homedata.getImg();
        ZLPictureSlidePagerAdapter pagerAdapter = new ZLPictureSlidePagerAdapter(photoList, this);
        pagerAdapter.setOnItemViewPagerZLMorePhotoClickListener(this);
        viewpager.setAdapter(pagerAdapter);
        // An empty list shows "0/0"; otherwise the first page is shown, e.g. 3 photos give "1/3".
        pager.setText((photoList.isEmpty() ? 0 : 1) + "/" + photoList.size());

        homeSetsumei.setText(text(homedata.getTitle()));
        shoujiaData.setText(text(homedata.getSj()) + "元/月");
        // text() turns null into "", so a missing part leaves a gap instead of "null": js "2", jt
        // null, jw "1" gives "2室厅1卫".
        huxingData.setText(text(homedata.getJs()) + "室" + text(homedata.getJt()) + "厅" + text(homedata.getJw()) + "卫");
        mianjiData.setText(text(homedata.getMj()) + "㎡");
        danjiaData.setText(text(homedata.getYjlx()));
        loucengData.setText(text(homedata.getZlfs()));
        zhuangxiuData.setText(text(homedata.getZxzk()));
        chaoxiangData.setText(text(homedata.getCx()));
        // Floor and total floors, e.g. lc "5" and zlc "18" give "5/18层".
        shifoutongtouData.setText(text(homedata.getLc()) + "/" + text(homedata.getZlc()) + "层");
        jiaofangnianfenData.setText(text(homedata.getRzsj()));
        quyuData.setText(text(homedata.getArea()));
        dizhiData.setText(text(homedata.getAddress()));
        fangwupeizhiData.setText(text(homedata.getFwpz()));
        honieBunseki.setText(text(homedata.getFwxq()));
        mapJumpAddr.setText(text(homedata.getAddress()));

        colname.setText(text(homedata.getYhlxlable()));
        lianxirenNameData.setText(text(homedata.getLxr()));

        HouseRentEntity.ResultBean.XqxxBean xqxx = result.getXqxx();
        // The estate id comes from homedata.getXq, then from xqxx; if neither is set it stays
        // null, and the estate tap then reports that there are no rentals.
        xqID = !TextUtils.isEmpty(homedata.getXq()) ? homedata.getXq() : (xqxx == null ? null : xqxx.getId());
        xiaoquName.setText(!TextUtils.isEmpty(homedata.getXqName()) ? homedata.getXqName() : (xqxx == null ? "" : text(xqxx.getXqmc())));
        // The count shows only when zzfy is not empty, e.g. "3" gives "3套在租".
        txqCount.setText(xqxx == null || TextUtils.isEmpty(xqxx.getZzfy()) ? "" : xqxx.getZzfy() + "套在租");

        // Runs after homedata is set, because latLng() reads the coordinates from it.
        showMap();

        List<HouseRentEntity.ResultBean.RecomhomeBean> recomhome = result.getRecomhome() == null ? new ArrayList<>() : result.getRecomhome();
        tjfyRv.setAdapter(new ZLXiangQingTJFYAdapter(this, recomhome));

        // The server's sc flag decides whether the next star tap drops the rental (1) or collects
        // it (0).
        koreSc = result.isSc() ? 1 : 0;
        serviceShoucang.setImageResource(result.isSc() ? R.mipmap.kored : R.mipmap.kore);
    }

    /**
     * Centres the map on the rental and marks it, when the rental has coordinates.
     */
    private void showMap() {
        LatLng latLng = latLng();
        // Rentals without usable coordinates leave the map untouched.
        if (latLng == null) {
            return;
        }
        AMap aMap = homeMap.getMap();
        if (aMap != null) {
            // Zoom level 16, centred on the rental.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            aMap.addMarker(new MarkerOptions().position(latLng).title(homedata.getTitle()));
        }
    }

    private LatLng latLng() {
        if (homedata == null) {
            return null;
        }
        try {
            // parseDouble throws NumberFormatException on text that is not a number and
            // NullPointerException on null; both are caught and give null.
            return new LatLng(Double.parseDouble(homedata.getLat()), Double.parseDouble(homedata.getLng()));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public void onViewClicked(View view) {
        // Dispatches by view id; the chat, navigation and map-jump ids only show a toast.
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
            case R.id.zhankaiquanbu:
                expanded = !expanded;
                // Collapsed, the description shows three lines; expanded, Integer.MAX_VALUE lifts
                // the limit.
                honieBunseki.setMaxLines(expanded ? Integer.MAX_VALUE : 3);
                zhankaiquanbu.setText(expanded ? "收起" : "展开全部");
                // The arrow turns 180 degrees while the text is expanded and back to 0 when it
                // collapses.
                sxla2.setRotation(expanded ? 180 : 0);
                break;
            case R.id.jump_txqfy_layout:
                if (TextUtils.isEmpty(xqID)) {
                    Toast.makeText(this, "暂无同小区房源", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The "sameRentId" key carries the estate id, not the rental id.
                    bundle.putString("sameRentId", xqID);
                    openActivity(ActivityRentTxqList.class, bundle);
                }
                break;
            case R.id.tjfy_click_more2:
                openActivity(ActivityRentRecommedList.class);
                break;
            case R.id.callPhone:
                // Without loaded data or a phone number the tap does nothing.
                if (homedata != null && !TextUtils.isEmpty(homedata.getLxdh())) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in;
                        // ActivityNotFoundException is thrown when no app handles it.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + homedata.getLxdh())));
                    } catch (ActivityNotFoundException e) {
                        MToast.showShort("无法拨打电话");
                    }
                }
                break;
            case R.id.lets_chat:
            case R.id.daohang_img:
            case R.id.jump_map_layout:
                ToastUtils.showToast(this, "正在研发中，尽请期待");
                break;
        }
    }

    /**
     * Collects the rental, or drops it when it is collected; without a token the login prompt
     * comes up instead.
     */
    private void kore() {
        // Logged out: the login prompt shows and no request is sent.
        if (TextUtils.isEmpty(auth)) {
            showLoginDailog(this, null);
            return;
        }
        // No dialog is shown while the activity is finishing.
        if (!isFinishing()) MyDialog.showProgressDialog(this);
        // koreSc picks the call: 1 sends newsDel to drop the rental, 0 sends newsSave to collect
        // it.
        if (koreSc == 1) {
            RetrofitService.newsDel(rentID, KORE_TYPE, auth).subscribe(new Observer<KoreDelEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(KoreDelEntity koreDelEntity) {
                    // The server's message always shows, but the icon and koreSc change only on
                    // "200", so a refused call leaves the state as it was.
                    Toast.makeText(ActivityZlMore.this, koreDelEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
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
                    // Closes the dialog on success; on failure koreError closes it instead.
                    MyDialog.closeProgressDialog();
                }
            });
        } else {
            RetrofitService.newsSave(rentID, KORE_TYPE, auth).subscribe(new Observer<NewsKoreEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(NewsKoreEntity newsKoreEntity) {
                    Toast.makeText(ActivityZlMore.this, newsKoreEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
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
     * Shared failure path for the drop and collect calls: logs the error, closes the dialog and
     * reports it the same way data() does.
     */
    private void koreError(Throwable e) {
        Logger.e("LogTAG", "ZlMore kore: " + e.getMessage());
        MyDialog.closeProgressDialog();
        if (e instanceof NoNetworkException) {
            showNetWorkErrorPopup();
        } else {
            MToast.showLong(e.getMessage());
        }
    }

    /**
     * Asks for the reason and sends it with IService.homeReport (type "4"); logged-in users only.
     */
    private void report() {
        if (TextUtils.isEmpty(auth)) {
            showLoginDailog(this, null);
            return;
        }
        // The false argument forbids empty input, so an empty reason cannot be submitted; the
        // callback runs with the typed text when the dialog is confirmed.
        new MaterialDialog.Builder(this)
                .title("举报")
                .input("请输入举报原因", "", false, (dialog, input) -> sendReport(input.toString()))
                .positiveText("提交")
                .negativeText("取消")
                .show();
    }

    private void sendReport(String tipmsg) {
        // This call sets its own schedulers: the request runs on the io scheduler and the
        // callbacks on the main thread, because they show Toasts. No progress dialog is shown.
        RetrofitService.getService().homeReport(rentID, tipmsg, KORE_TYPE, auth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeReportEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeReportEntity homeReportEntity) {
                        if ("200".equals(homeReportEntity.getResult_code())) {
                            Toast.makeText(ActivityZlMore.this, "举报已提交", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ActivityZlMore.this, homeReportEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same network-or-message split as the other calls, but nothing is
                        // logged.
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
        oks.disableSSOWhenAuthorize();
        // Before the detail has loaded, a default name is used for the title and the text.
        String name = homedata == null ? "示例房屋服务平台" : text(homedata.getTitle());
        oks.setTitle(name);
        oks.setTitleUrl("http://download.example:8088/fx/download.html");
        // With data, the text is the title followed by the monthly price, e.g. "title 2000元/月".
        oks.setText(homedata == null ? name : name + " " + text(homedata.getSj()) + "元/月");
        oks.setImageUrl("https://download.example/images/share.png");
        oks.setUrl("http://download.example:8088/fx/download.html");
        oks.setComment("示例房屋服务平台");
        oks.show(this);
    }

    /**
     * A tap on a photo opens all photos full screen at that one.
     */
    @Override
    public void OnItemViewPagerZLMorePhotoClick(int position, List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> datalist, View view) {
        // A new popup view and adapter are built on each tap, from the list the pager adapter
        // passes in.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_viewpager_popup_homephoto, null);
        ViewPager photoVp = contentView.findViewById(R.id.vp_popup_hmorephoto);
        TextView popupPage = contentView.findViewById(R.id.popup_page);
        ZLMorePhotoPopupAdapter popupAdapter = new ZLMorePhotoPopupAdapter(datalist, this);
        popupAdapter.setOnItemPopupViewPagerZLmorePhotoClickListener(this);
        photoVp.setAdapter(popupAdapter);
        photoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The listener reads the passed list, so the counter matches the popup's pages and
                // not photoList.
                popupPage.setText((page + 1) + "/" + datalist.size());
            }
        });
        photoVp.setCurrentItem(position);
        // Set directly, because selecting the page that is already current, such as position 0,
        // fires no page change.
        popupPage.setText((position + 1) + "/" + datalist.size());
        // -1 is MATCH_PARENT for width and height, so the popup covers the screen; true makes it
        // focusable.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        // The black drawable fills the screen behind the photos.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * A tap on the full-screen photo closes it.
     */
    @Override
    public void OnItemPopupViewPagerHmorePhotoClick(int position, List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> imgUrl) {
        // The null check guards the case where no popup has been opened yet.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Maps null to "", so no view shows the word "null".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given each lifecycle call along with the activity: resume, pause, save
        // and destroy.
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
        // An open photo popup is dismissed before the activity goes, and the map is destroyed
        // before super.onDestroy().
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        homeMap.onDestroy();
        super.onDestroy();
    }
}
