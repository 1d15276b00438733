/*
 * Shows one new-home project from its id. onCreate binds views, starts the map's lifecycle,
 * configures the lists and calls data. On "200", data stores the entity in PreferenceCache, keeps
 * its result and fills every section through showHouse. It then starts two independent requests
 * for the newest news item and review. result stays null until that first success, and selectZbpt,
 * showShare, openLpxx and the album button check it. koreSc tracks the favourite state used by
 * kore, and shownComment is the review zan may like. The MapView's lifecycle is forwarded from the
 * activity's own callbacks.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MenuNFViewPagerAdapter;
import com.renrato.app_dbc1.adapter.XFGwzxGridAdapter;
import com.renrato.app_dbc1.adapter.XFMoreHXJSListAdapter;
import com.renrato.app_dbc1.adapter.XFMoreHXJSTitleAdapter;
import com.renrato.app_dbc1.adapter.XFMoreLPTJAdapter;
import com.renrato.app_dbc1.adapter.XFMoreLPXCAdapter;
import com.renrato.app_dbc1.adapter.XFMorePhotoPopupAdapter;
import com.renrato.app_dbc1.adapter.XFMoreZBPTAdapter;
import com.renrato.app_dbc1.adapter.XFPictureSlidePagerAdapter;
import com.renrato.app_dbc1.api.OnItemPopupViewPagerXFmorePhotoClickListener;
import com.renrato.app_dbc1.api.OnItemViewPagerXFMorePhotoClickListener;
import com.renrato.app_dbc1.api.OnItemXFMoreHXJSTitleClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.bean.KoreDelEntity;
import com.renrato.app_dbc1.bean.LPDTListEntity;
import com.renrato.app_dbc1.bean.MawariMapEntity;
import com.renrato.app_dbc1.bean.NewsKoreEntity;
import com.renrato.app_dbc1.bean.PLListEntity;
import com.renrato.app_dbc1.bean.XFMoreDZEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.MapXFContainer;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.AMapUtils;
import com.renrato.app_dbc1.utils.LngLat;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新房详情: the project named by the "intentKey" extra. Loads it with newhomeMore and shows its
 * photos, facts, floor plans, advisers, albums, nearby places and recommended projects; the
 * latest news item and the latest review come from the first page of their own lists. Each
 * section's "more" opens its page with the project id under "xfId".
 */
public class ActivityXFMore extends MyBaseActivity implements OnItemViewPagerXFMorePhotoClickListener,
        OnItemPopupViewPagerXFmorePhotoClickListener, OnItemXFMoreHXJSTitleClickListener {

    /** Favourite type of a new-home project in bdcsc/save and bdcsc/del (1 news, 2 houses, 4 rentals). */
    private static final String KORE_TYPE = "3";
    /** Advisers per page of guwen_vp, two rows of two. */
    private static final int GWZX_PAGE_SIZE = 4;

    /**
     * The photo pager at the top; its position drives the label in pager.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.service_back)
    ImageView serviceBack;
    @BindView(R.id.service_shoucang)
    ImageView serviceShoucang;
    @BindView(R.id.service_share)
    ImageView serviceShare;
    @BindView(R.id.service_report)
    ImageView serviceReport;
    /**
     * Shows the photo position as "current/total".
     */
    @BindView(R.id.pager)
    TextView pager;
    @BindView(R.id.kaipan_time_data)
    TextView kaipanTimeData;
    @BindView(R.id.dizhi_txt)
    TextView dizhiTxt;
    @BindView(R.id.kaipan_time_txt)
    TextView kaipanTimeTxt;
    @BindView(R.id.house_stuats3)
    TextView houseStuats3;
    @BindView(R.id.house_stuats2)
    TextView houseStuats2;
    @BindView(R.id.home_setsumei)
    TextView homeSetsumei;
    @BindView(R.id.house_stuats1)
    TextView houseStuats1;
    @BindView(R.id.house_junjia_txt)
    TextView houseJunjiaTxt;
    @BindView(R.id.house_junjia_data)
    TextView houseJunjiaData;
    @BindView(R.id.dizhi_data)
    TextView dizhiData;
    @BindView(R.id.kaipantongzhi2)
    TextView kaipantongzhi2;
    @BindView(R.id.bjtongzhi)
    TextView bjtongzhi;
    @BindView(R.id.huxing_js_rv)
    RecyclerView huxingJsRv;
    @BindView(R.id.huxing_list_rv)
    RecyclerView huxingListRv;
    @BindView(R.id.huxing_more)
    LinearLayout huxingMore;
    @BindView(R.id.guwen_vp)
    ViewPager guwenVp;
    @BindView(R.id.guwenol_more)
    LinearLayout guwenolMore;
    @BindView(R.id.lp_dt_orange_data)
    TextView lpDtOrangeData;
    @BindView(R.id.lp_dt_title)
    TextView lpDtTitle;
    @BindView(R.id.lp_dt_naiyou)
    TextView lpDtNaiyou;
    @BindView(R.id.lp_dt_date)
    TextView lpDtDate;
    @BindView(R.id.lp_dt_more)
    LinearLayout lpDtMore;
    @BindView(R.id.lp_dt_layout)
    LinearLayout lpDtLayout;
    @BindView(R.id.lp_xx_kfs_txt)
    TextView lpXxKfsTxt;
    @BindView(R.id.lp_xx_kfs_data)
    TextView lpXxKfsData;
    @BindView(R.id.lp_xx_jfsj_txt)
    TextView lpXxJfsjTxt;
    @BindView(R.id.lp_xx_jfsj_data)
    TextView lpXxJfsjData;
    @BindView(R.id.lp_xx_zxkp_txt)
    TextView lpXxZxkpTxt;
    @BindView(R.id.lp_xx_zxkp_data)
    TextView lpXxZxkpData;
    @BindView(R.id.lp_xx_xkz_txt)
    TextView lpXxXkzTxt;
    @BindView(R.id.lp_xx_xkz_data)
    TextView lpXxXkzData;
    @BindView(R.id.lp_xx_cqnx_txt)
    TextView lpXxCqnxTxt;
    @BindView(R.id.lp_xx_cqnx_data)
    TextView lpXxCqnxData;
    @BindView(R.id.lp_lpxx_more)
    LinearLayout lpLpxxMore;
    @BindView(R.id.lp_yhpj_avatar)
    ImageView lpYhpjAvatar;
    @BindView(R.id.lp_yhpj_username)
    TextView lpYhpjUsername;
    @BindView(R.id.lp_yhpj_score)
    TextView lpYhpjScore;
    @BindView(R.id.lp_yhpj_naiyou)
    TextView lpYhpjNaiyou;
    @BindView(R.id.lp_yhpj_date)
    TextView lpYhpjDate;
    @BindView(R.id.lp_yhpj_zan_count)
    TextView lpYhpjZanCount;
    @BindView(R.id.lp_yhpj_more)
    LinearLayout lpYhpjMore;
    @BindView(R.id.lp_yhpj_layout)
    LinearLayout lpYhpjLayout;
    /**
     * Bound to lp_lpxc_vp but used as a RecyclerView with a two-column grid (set up in initView).
     */
    @BindView(R.id.lp_lpxc_vp)
    RecyclerView lpLpxcRv;
    @BindView(R.id.lp_lpxc_more)
    LinearLayout lpLpxcMore;
    @BindView(R.id.lp_lpxc_layout)
    LinearLayout lpLpxcLayout;
    /**
     * AMap 2D map view; the activity lifecycle callbacks below are forwarded to it.
     */
    @BindView(R.id.xf_map)
    MapView homeMap;
    @BindView(R.id.daohang_img)
    ImageView daohangImg;
    @BindView(R.id.map_container)
    MapXFContainer mapContainer;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lptj_rv)
    RecyclerView lptjRv;
    @BindView(R.id.lp_lptj_layout)
    LinearLayout lpLptjLayout;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.map_ushiro_addr_data)
    TextView mapUshiroAddrData;
    @BindView(R.id.lp_zbpt_img_jt1)
    AppCompatImageView lpZbptImgJt1;
    @BindView(R.id.lp_zbpt_txt_jt1)
    TextView lpZbptTxtJt1;
    @BindView(R.id.lp_zbpt_view1)
    View lpZbptView1;
    @BindView(R.id.lp_zbpt_layout1)
    LinearLayout lpZbptLayout1;
    @BindView(R.id.lp_zbpt_img_jt2)
    AppCompatImageView lpZbptImgJt2;
    @BindView(R.id.lp_zbpt_txt_jt2)
    TextView lpZbptTxtJt2;
    @BindView(R.id.lp_zbpt_view2)
    View lpZbptView2;
    @BindView(R.id.lp_zbpt_layout2)
    LinearLayout lpZbptLayout2;
    @BindView(R.id.lp_zbpt_img_jt3)
    AppCompatImageView lpZbptImgJt3;
    @BindView(R.id.lp_zbpt_txt_jt3)
    TextView lpZbptTxtJt3;
    @BindView(R.id.lp_zbpt_view3)
    View lpZbptView3;
    @BindView(R.id.lp_zbpt_layout3)
    LinearLayout lpZbptLayout3;
    @BindView(R.id.lp_zbpt_img_jt4)
    AppCompatImageView lpZbptImgJt4;
    @BindView(R.id.lp_zbpt_txt_jt4)
    TextView lpZbptTxtJt4;
    @BindView(R.id.lp_zbpt_view4)
    View lpZbptView4;
    @BindView(R.id.lp_zbpt_layout4)
    LinearLayout lpZbptLayout4;
    @BindView(R.id.lp_zbpt_list)
    RecyclerView lpZbptRv;

    /**
     * The project id from the "intentKey" extra, or null when the extra is absent. It is sent with
     * every request and passed on as "xfId".
     */
    private String homeID = "";
    /**
     * Null until newhomeMore first answers "200"; then replaced on every successful load.
     */
    private HouseNewEntity.ResultBean result;
    /** 1 while the project is among the user's favourites, else 0. */
    private int koreSc = 0;

    /**
     * The pager inside the full-screen photo popup, recreated each time a photo is tapped.
     */
    private ViewPager photoVp;
    private PopupWindow popupWindow;

    private XFMoreHXJSTitleAdapter hxTitleAdapter;
    private XFMoreHXJSListAdapter hxListAdapter;
    /**
     * Floor-plan group titles; index 0 is always the local "全部" entry.
     */
    private List<HouseNewEntity.ResultBean.HxyqlistBean> hxList = new ArrayList<>();
    /**
     * Every floor plan of the project; the list adapter picks a group's plans from it by section.
     */
    private List<HouseNewEntity.ResultBean.HxlistBean> hxAllDatas = new ArrayList<>();

    /**
     * Backs zbptAdapter, which is created over this list in initView, so selectZbpt clears and
     * refills it instead of replacing it.
     */
    private List<MawariMapEntity> mawariDatas = new ArrayList<>();
    private XFMoreZBPTAdapter zbptAdapter;

    /** The review shown in the review block, or null when the project has none. */
    private PLListEntity.ResultBean.ListBean shownComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_more);
        ButterKnife.bind(this);
        // MapView needs the saved state before the map is used in selectZbpt.
        homeMap.onCreate(savedInstanceState);
        initView();
        data();
    }

    private void initView() {
        homeID = getIntent().getStringExtra("intentKey");
        // The map takes its own drag gestures instead of the page scrolling.
        mapContainer.setScrollView(scroll);

        huxingJsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        huxingListRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off on the inner lists, so the outer NestedScrollView scrolls the
        // whole page as one.
        huxingListRv.setNestedScrollingEnabled(false);
        lpLpxcRv.setLayoutManager(new GridLayoutManager(this, 2));
        lpLpxcRv.setNestedScrollingEnabled(false);
        lptjRv.setLayoutManager(new LinearLayoutManager(this));
        lptjRv.setNestedScrollingEnabled(false);
        lpZbptRv.setLayoutManager(new LinearLayoutManager(this));
        lpZbptRv.setNestedScrollingEnabled(false);
        // The nearby-places adapter exists before any data arrives, so selectZbpt only has to
        // notify it.
        zbptAdapter = new XFMoreZBPTAdapter(mawariDatas, this);
        lpZbptRv.setAdapter(zbptAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Selecting position 0 of a five-photo adapter shows "1/5".
                pager.setText((position + 1) + "/" + viewpager.getAdapter().getCount());
            }
        });
    }

    /**
     * Loads the project. On success it is also stored for ActivityXFMoreLPXC, which reads its
     * albums from PreferenceCache; then the latest news item and review are asked for.
     */
    private void data() {
        MyDialog.showProgressDialog(this);
        RetrofitService.newhomeMore(homeID, PreferenceCache.getToken()).subscribe(new Observer<HouseNewEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HouseNewEntity entity) {
                MyDialog.closeProgressDialog();
                switch (entity.getResult_code()) {
                    case "200":
                        // Stored for ActivityXFMoreLPXC, which reads the albums back from
                        // PreferenceCache instead of an extra.
                        PreferenceCache.putlpxcMore(entity);
                        result = entity.getResult();
                        showHouse();
                        // The news and review requests run side by side, and neither depends on
                        // the other's answer.
                        newsData();
                        commentData();
                        break;
                    case "505":
                        // A "505" answer sends the user to login and closes this screen.
                        Toast.makeText(ActivityXFMore.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(ActivityXFMore.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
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

    @Override
    public void refreshData() {
        data();
    }

    private void showHouse() {
        showPhotos();
        showFacts();
        showHuxing();
        showGuwen();
        showLpxc();
        // Each load starts the nearby-places block on tab 1 and redraws the map.
        selectZbpt(1);
        showLptj();
        // The favourite icon follows the server's flag on every load, overriding any earlier local
        // toggle.
        koreSc = result.isSc() ? 1 : 0;
        serviceShoucang.setImageResource(koreSc == 1 ? R.mipmap.kored : R.mipmap.kore);
    }

    @SuppressLint("SetTextI18n")
    private void showPhotos() {
        // A missing photo list becomes an empty one, so the adapter and the label never see null.
        List<HouseNewEntity.ResultBean.XclistBean> photos = result.getXclist() == null
                ? new ArrayList<HouseNewEntity.ResultBean.XclistBean>() : result.getXclist();
        XFPictureSlidePagerAdapter adapter = new XFPictureSlidePagerAdapter(photos, this);
        adapter.setOnItemViewPagerXFMorePhotoClickListener(this);
        viewpager.setAdapter(adapter);
        // Shows "0/0" with no photos and "1/n" otherwise, since the pager opens on the first
        // photo.
        pager.setText((photos.isEmpty() ? 0 : 1) + "/" + photos.size());
    }

    @SuppressLint("SetTextI18n")
    private void showFacts() {
        HouseNewEntity.ResultBean.XfdataBean xf = result.getXfdata();
        // Without project data the fact fields keep whatever they showed before.
        if (xf == null) {
            return;
        }
        homeSetsumei.setText(xf.getName());
        setTag(houseStuats1, xf.getStatename());
        setTag(houseStuats2, xf.getZzlxname());
        setTag(houseStuats3, xf.getZxzk());
        // An empty price shows "待定"; a price of "12000" shows "12000元/㎡".
        houseJunjiaData.setText(TextUtils.isEmpty(xf.getPrice()) ? "待定" : xf.getPrice() + "元/㎡");
        kaipanTimeData.setText(xf.getTime());
        dizhiData.setText(xf.getAddress());
        mapUshiroAddrData.setText(xf.getAddress());
        lpXxKfsData.setText(xf.getKfs());
        lpXxJfsjData.setText(xf.getJfsj());
        lpXxZxkpData.setText(xf.getZxkp());
        lpXxXkzData.setText(xf.getXkz());
        lpXxCqnxData.setText(xf.getCqnx());
    }

    /** A status label shows only when the project has that value. */
    private void setTag(TextView tag, String text) {
        tag.setText(text);
        // Hidden with GONE, so the remaining status labels close the gap.
        tag.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same title/list pairing as ActivityXFMoreHXJS: "全部" first, so server group k sits at
     * index k+1, and section 0 lists every floor plan.
     */
    private void showHuxing() {
        hxList.clear();
        hxAllDatas.clear();
        // A local entry, not from the server, that stands for every floor plan.
        HouseNewEntity.ResultBean.HxyqlistBean all = new HouseNewEntity.ResultBean.HxyqlistBean();
        all.setName("全部");
        hxList.add(all);
        if (result.getHxyqlist() != null) {
            hxList.addAll(result.getHxyqlist());
        }
        if (result.getHxlist() != null) {
            hxAllDatas.addAll(result.getHxlist());
        }
        // Adapters are made on the first load; later loads refill the same lists and notify them.
        if (hxTitleAdapter == null) {
            hxTitleAdapter = new XFMoreHXJSTitleAdapter(hxList, this);
            hxTitleAdapter.setOnItemXFMoreHXJSTitleClickListener(this);
            huxingJsRv.setAdapter(hxTitleAdapter);
        } else {
            hxTitleAdapter.notifyDataSetChanged();
        }
        if (hxListAdapter == null) {
            hxListAdapter = new XFMoreHXJSListAdapter(hxAllDatas, hxList, this);
            huxingListRv.setAdapter(hxListAdapter);
        } else {
            // A reload returns the list to section 0, the "全部" entry.
            hxListAdapter.setSection(0);
            hxListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnItemXFMoreHXJSTitleClick(int position, List<HouseNewEntity.ResultBean.HxyqlistBean> dataBeans) {
        // The tapped title's position is used directly as the section, so position 0 shows all
        // plans and position k+1 shows server group k.
        hxListAdapter.setSection(position);
        hxListAdapter.notifyDataSetChanged();
    }

    /** One page per GWZX_PAGE_SIZE advisers, each page a two-column grid. */
    private void showGuwen() {
        List<HouseNewEntity.ResultBean.JjrlistBean> advisers = result.getJjrlist() == null
                ? new ArrayList<HouseNewEntity.ResultBean.JjrlistBean>() : result.getJjrlist();
        // Rounds up: 9 advisers make 3 pages (4, 4, 1), and 0 advisers make no pages and hide the
        // pager.
        int totalPage = (int) Math.ceil(advisers.size() * 1.0 / GWZX_PAGE_SIZE);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            GridView gridView = new GridView(this);
            gridView.setNumColumns(2);
            // Each grid gets the full adviser list with its page index i and GWZX_PAGE_SIZE.
            gridView.setAdapter(new XFGwzxGridAdapter(advisers, i, GWZX_PAGE_SIZE, this));
            pages.add(gridView);
        }
        guwenVp.setAdapter(new MenuNFViewPagerAdapter(pages));
        guwenVp.setVisibility(pages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showLpxc() {
        List<HouseNewEntity.ResultBean.LpxclistBean> albums = result.getLpxclist();
        lpLpxcRv.setAdapter(new XFMoreLPXCAdapter(albums, this));
        // A null or empty album list hides the whole album block, though the adapter is still set.
        lpLpxcLayout.setVisibility(albums == null || albums.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showLptj() {
        List<HouseNewEntity.ResultBean.TjlistBean> tj = result.getTjlist();
        lptjRv.setAdapter(new XFMoreLPTJAdapter(tj, this));
        // Recommended projects hide their block the same way when the list is null or empty.
        lpLptjLayout.setVisibility(tj == null || tj.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the places of one facility tab (1 traffic, 2 school, 3 hospital, 4 shopping) with
     * their distance from the project, and marks them on the map.
     */
    private void selectZbpt(int tab) {
        TextView[] texts = {lpZbptTxtJt1, lpZbptTxtJt2, lpZbptTxtJt3, lpZbptTxtJt4};
        View[] lines = {lpZbptView1, lpZbptView2, lpZbptView3, lpZbptView4};
        AppCompatImageView[] images = {lpZbptImgJt1, lpZbptImgJt2, lpZbptImgJt3, lpZbptImgJt4};
        for (int i = 0; i < 4; i++) {
            // Index i stands for tab i+1, so tab 3 highlights the third text, line and dot.
            boolean selected = i == tab - 1;
            texts[i].setTextColor(getResources().getColor(selected ? R.color.orange : R.color.black));
            lines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            images[i].setImageResource(selected ? R.mipmap.orange_yuandian_select : R.mipmap.gray_yuandian_df);
        }
        // Before the project loads only the tab styling changes; the map and list are left alone.
        if (result == null || result.getXfdata() == null) {
            return;
        }
        HouseNewEntity.ResultBean.XfdataBean xf = result.getXfdata();
        // LngLat takes longitude first, while AMap's LatLng takes latitude first.
        LngLat home = new LngLat(xf.getLng(), xf.getLat());
        AMap aMap = homeMap.getMap();
        // clear removes every marker, including the project's own, so the project marker is added
        // again straight after.
        aMap.clear();
        LatLng homeLatLng = new LatLng(xf.getLat(), xf.getLng());
        aMap.addMarker(new MarkerOptions().position(homeLatLng).title(xf.getName()));
        // Centres on the project at zoom level 15 each time a tab is chosen.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(homeLatLng, 15));

        mawariDatas.clear();
        if (result.getZbptlist() != null) {
            for (HouseNewEntity.ResultBean.ZbptlistBean place : result.getZbptlist()) {
                // Place types are strings, so tab 2 matches only places whose type is "2".
                if (!String.valueOf(tab).equals(place.getType())) {
                    continue;
                }
                // The straight-line distance gets "米" appended to form the range text shown in the
                // list.
                String range = AMapUtils.calculateLineDistance(home, new LngLat(place.getLng(), place.getLat())) + "米";
                mawariDatas.add(new MawariMapEntity(place.getName(), range));
                aMap.addMarker(new MarkerOptions().position(new LatLng(place.getLat(), place.getLng()))
                        .title(place.getName())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            }
        }
        // The adapter holds mawariDatas, so one notify shows the refilled list.
        zbptAdapter.notifyDataSetChanged();
    }

    /** The newest news item of the project, or no news block when it has none. */
    private void newsData() {
        // Asks for page "1" of the project's news with an empty third argument and uses its first
        // item.
        RetrofitService.newhomeMoreLPDTMore("1", homeID, "", PreferenceCache.getToken()).subscribe(new Observer<LPDTListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LPDTListEntity entity) {
                if ("200".equals(entity.getResult_code()) && entity.getResult() != null
                        && entity.getResult().getList() != null && !entity.getResult().getList().isEmpty()) {
                    final LPDTListEntity.ResultBean.ListBean news = entity.getResult().getList().get(0);
                    lpDtOrangeData.setText(news.getSource());
                    lpDtTitle.setText(news.getTitle());
                    lpDtNaiyou.setText(news.getContent());
                    lpDtDate.setText(news.getCreateDate());
                    lpDtLayout.setVisibility(View.VISIBLE);
                    // The listener is replaced on each load and opens that item's detail with its
                    // id under "intentKey".
                    lpDtLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ActivityXFMore.this, ActivityXFMoreLPDTNaiyou.class);
                            intent.putExtra("intentKey", news.getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // Any answer without items, including a non-"200" code, hides the news block.
                    lpDtLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are silent here: the block is hidden and no toast or popup is shown.
                lpDtLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** The newest review of the project with its like count as the server has it. */
    private void commentData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("modelid", homeID);
        params.put("pageNo", "1");
        // Page 1 with an empty "zpf" filter; the first item of that page is the one shown.
        params.put("zpf", "");
        RetrofitService.newhomeCommentList(params, PreferenceCache.getToken()).subscribe(new Observer<PLListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PLListEntity entity) {
                if ("200".equals(entity.getResult_code()) && entity.getResult() != null
                        && entity.getResult().getList() != null && !entity.getResult().getList().isEmpty()) {
                    showComment(entity.getResult().getList().get(0));
                } else {
                    // Clearing shownComment also makes zan do nothing while no review is shown.
                    shownComment = null;
                    lpYhpjLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                shownComment = null;
                lpYhpjLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showComment(PLListEntity.ResultBean.ListBean comment) {
        shownComment = comment;
        lpYhpjLayout.setVisibility(View.VISIBLE);
        // With no user object, the avatar and name keep their previous content.
        if (comment.getUserid() != null) {
            try {
                // The user's photo path is appended to a fixed base address; the default head
                // image shows while loading and on failure.
                Glide.with(this).load("https://www.realestate.example/bdcpt/" + comment.getUserid().getPhoto())
                        .placeholder(R.mipmap.default_headimage)
                        .error(R.mipmap.default_headimage)
                        .into(lpYhpjAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lpYhpjUsername.setText(comment.getUserid().getName());
        }
        // A score of 4.5 shows as "4.5分".
        lpYhpjScore.setText(comment.getZpf() + "分");
        lpYhpjNaiyou.setText(comment.getContent());
        lpYhpjDate.setText(comment.getCreateDate());
        // Concatenating with "" turns the count into text, so setText is not handed a number it
        // would take as a resource id.
        lpYhpjZanCount.setText("" + comment.getDzcount());
        // A review the user already liked carries the like icon, as in the review list.
        if ("0".equals(comment.getSfdz())) {
            lpYhpjZanCount.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.xf_dz);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            lpYhpjZanCount.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /** Likes the shown review once; the new count is read back from the server. */
    private void zan() {
        // Only a review whose sfdz is "0" can be liked; any other value, or no review, returns
        // without a request.
        if (shownComment == null || !"0".equals(shownComment.getSfdz())) {
            return;
        }
        RetrofitService.newhomeDz(shownComment.getId(), PreferenceCache.getToken()).subscribe(new Observer<XFMoreDZEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(XFMoreDZEntity entity) {
                switch (entity.getResult_code()) {
                    case "200":
                        ToastUtils.showToast(ActivityXFMore.this, entity.getResult_msg());
                        // The review is read again so the like count and icon come from the server
                        // instead of being updated here.
                        commentData();
                        break;
                    case "505":
                        Toast.makeText(ActivityXFMore.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        // Unlike data, a "505" here opens login but leaves this screen open
                        // underneath.
                        break;
                    default:
                        Toast.makeText(ActivityXFMore.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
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

    /** Adds the project to the favourites, or removes it when it is already there. */
    private void kore() {
        String auth = PreferenceCache.getToken();
        // Without a token the user is sent to login and no request is made.
        if (TextUtils.isEmpty(auth)) {
            ToastUtils.showToast(this, "请先登录");
            openActivity(ActivityLogin.class);
            return;
        }
        // The progress dialog is only shown while the activity is not finishing.
        if (!isFinishing()) MyDialog.showProgressDialog(this);
        // koreSc picks the request: 1 removes the favourite and 0 adds it, both with type
        // KORE_TYPE.
        if (koreSc == 1) {
            RetrofitService.newsDel(homeID, KORE_TYPE, auth).subscribe(new Observer<KoreDelEntity>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(KoreDelEntity entity) {
                    MyDialog.closeProgressDialog();
                    Toast.makeText(ActivityXFMore.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    // The server message is always shown, but the flag and icon change only on
                    // "200".
                    if ("200".equals(entity.getResult_code())) {
                        koreSc = 0;
                        serviceShoucang.setImageResource(R.mipmap.kore);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyDialog.closeProgressDialog();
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
        } else {
            RetrofitService.newsSave(homeID, KORE_TYPE, auth).subscribe(new Observer<NewsKoreEntity>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(NewsKoreEntity entity) {
                    MyDialog.closeProgressDialog();
                    Toast.makeText(ActivityXFMore.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                    if ("200".equals(entity.getResult_code())) {
                        koreSc = 1;
                        serviceShoucang.setImageResource(R.mipmap.kored);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MyDialog.closeProgressDialog();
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
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Falls back to "新房" and an empty address when the project has not loaded.
        String name = result != null && result.getXfdata() != null ? result.getXfdata().getName() : "新房";
        String address = result != null && result.getXfdata() != null ? result.getXfdata().getAddress() : "";
        oks.setTitle(name);
        oks.setTitleUrl("http://download.example:8088/fx/download.html");
        oks.setText(name + " " + address);
        oks.setImageUrl("https://download.example/images/share.png");
        oks.setUrl("http://download.example:8088/fx/download.html");
        oks.setComment("示例房屋服务平台");
        oks.show(this);
    }

    private void openLpxx() {
        if (result == null || result.getXfdata() == null) {
            return;
        }
        HouseNewEntity.ResultBean.XfdataBean xf = result.getXfdata();
        Intent intent = new Intent(this, ActivityXFMoreLPXX.class);
        // Only the intro and the property fee pass through nonNull; the other values are passed as
        // they are.
        intent.putExtra("lpxx_jj_data", nonNull(xf.getJj()));
        intent.putExtra("lpxx_zdjg_data", xf.getPrice());
        intent.putExtra("lpxx_lpzt_data", xf.getStatename());
        intent.putExtra("lpxx_kpsj_data", xf.getTime());
        intent.putExtra("lpxx_zxzk_data", xf.getZxzk());
        intent.putExtra("lpxx_wylx_data", xf.getWylx());
        intent.putExtra("lpxx_rjl_data", xf.getRjl());
        intent.putExtra("lpxx_jzlb_data", xf.getJzlb());
        intent.putExtra("lpxx_lhl_data", xf.getLhl());
        intent.putExtra("lpxx_zhs_data", xf.getZhs());
        intent.putExtra("lpxx_zdmj_data", xf.getZdmj());
        intent.putExtra("lpxx_wyf_data", nonNull(xf.getWyf()));
        intent.putExtra("lpxx_cwzs_data", xf.getCwzs());
        intent.putExtra("lpxx_dljt_data", xf.getDljt());
        startActivity(intent);
    }

    /** ActivityXFMoreLPXX renders these two as HTML, which takes no null. */
    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void openWithId(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Every "more" screen gets the same project id under "xfId".
        intent.putExtra("xfId", homeID);
        startActivity(intent);
    }

    @OnClick({R.id.service_back, R.id.service_shoucang, R.id.service_share, R.id.service_report,
            R.id.dizhi_data, R.id.kaipantongzhi2, R.id.bjtongzhi, R.id.huxing_more, R.id.guwenol_more,
            R.id.lp_dt_more, R.id.lp_lpxx_more, R.id.lp_yhpj_zan_count, R.id.lp_yhpj_more, R.id.lp_lpxc_more,
            R.id.daohang_img, R.id.lp_zbpt_layout1, R.id.lp_zbpt_layout2, R.id.lp_zbpt_layout3, R.id.lp_zbpt_layout4})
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
            // These controls only show the in-development toast.
            case R.id.service_report:
            case R.id.dizhi_data:
            case R.id.kaipantongzhi2:
            case R.id.bjtongzhi:
            case R.id.guwenol_more:
            case R.id.daohang_img:
                ToastUtils.showToast(this, "正在研发中，尽请期待");
                break;
            case R.id.huxing_more:
                openWithId(ActivityXFMoreHXJS.class);
                break;
            case R.id.lp_dt_more:
                openWithId(ActivityXFMoreLPDT.class);
                break;
            case R.id.lp_lpxx_more:
                openLpxx();
                break;
            case R.id.lp_yhpj_zan_count:
                zan();
                break;
            case R.id.lp_yhpj_more:
                openWithId(ActivityXFMoreYHPJ.class);
                break;
            case R.id.lp_lpxc_more:
                // The album screen reads the project stored by data() from PreferenceCache.
                if (result != null) {
                    // Nothing opens before the first successful load, since until then nothing has
                    // been stored.
                    openWithId(ActivityXFMoreLPXC.class);
                }
                break;
            case R.id.lp_zbpt_layout1:
                // The four facility tabs map to types 1 to 4 in the same order as their layouts.
                selectZbpt(1);
                break;
            case R.id.lp_zbpt_layout2:
                selectZbpt(2);
                break;
            case R.id.lp_zbpt_layout3:
                selectZbpt(3);
                break;
            case R.id.lp_zbpt_layout4:
                selectZbpt(4);
                break;
        }
    }

    /** A new pager over the project photos, opened at the tapped photo. */
    private void showPopupWindow(List<HouseNewEntity.ResultBean.XclistBean> photos) {
        // Inflated with no parent, as the PopupWindow supplies the container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_viewpager_popup_homephoto, null);
        photoVp = contentView.findViewById(R.id.vp_popup_hmorephoto);
        final TextView popupPage = contentView.findViewById(R.id.popup_page);
        // The count is captured once for the label; the popup always shows this list.
        final int size = photos.size();
        XFMorePhotoPopupAdapter adapter = new XFMorePhotoPopupAdapter(photos, this);
        adapter.setOnItemPopupViewPagerXFmorePhotoClickListener(this);
        photoVp.setAdapter(adapter);
        photoVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                popupPage.setText((position + 1) + "/" + size);
            }
        });
        // -1 is MATCH_PARENT for both sides, so the popup covers the screen; focusable lets it
        // take key and touch input.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        // The popup gets a background drawable from the app's white image.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.white));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void OnItemViewPagerXFMorePhotoClick(int position, List<HouseNewEntity.ResultBean.XclistBean> datalist, View view) {
        // The popup must be built first, because showPopupWindow is what assigns photoVp.
        showPopupWindow(datalist);
        photoVp.setCurrentItem(position);
        // onPageSelected does not fire for the first page, so the label is set here as well.
        ((TextView) popupWindow.getContentView().findViewById(R.id.popup_page))
                .setText((position + 1) + "/" + datalist.size());
    }

    @Override
    public void OnItemPopupViewPagerHmorePhotoClick(int position, List<HouseNewEntity.ResultBean.XclistBean> imgUrl) {
        // Tapping a photo in the popup closes it and returns to the page.
        popupWindow.dismiss();
    }

    /** Answer to the CALL_PHONE request that XFGwzxGridAdapter makes from an adviser's call button. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this request code is handled here; all others go to the base class.
        if (requestCode == XFGwzxGridAdapter.REQUEST_CODE_ASK_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The call is not placed here; the user is asked to tap the call button again.
                ToastUtils.showToast(this, "已获得拨号权限，请再次点击拨打");
            } else {
                ToastUtils.showToast(this, "未获得拨号权限，无法拨打电话");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each activity lifecycle step is passed to the MapView so it pauses, resumes, saves and
        // frees its state along with the screen.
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
        super.onDestroy();
        homeMap.onDestroy();
    }
}
