/*
 * Shows a home's album photos, grouped into sections in a three-column grid, using data already
 * stored in PreferenceCache; no request is sent here. Tapping a photo opens a full-screen popup
 * whose pager holds that section's photos, starting at the tapped one, with a "current/total"
 * label. Tapping a photo inside the popup closes it. popupWindow and photoVp are replaced by each
 * new popup, so the tap handlers and onDestroy act on the latest one.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.SectionedSpanSizeLookup;
import com.renrato.app_dbc1.adapter.XFLPXCMorePhotoPopupAdapter;
import com.renrato.app_dbc1.adapter.XFMoreLPXCMoreAdapter;
import com.renrato.app_dbc1.api.OnItemPopupViewPagerXFmoreLPXCPhotoClickListener;
import com.renrato.app_dbc1.api.XFMoreLPXCClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import java.util.List;

public class ActivityXFMoreLPXC extends MyBaseActivity implements XFMoreLPXCClickListener, OnItemPopupViewPagerXFmoreLPXCPhotoClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.lpxc_rv)
    RecyclerView lpxcRv;
    private XFMoreLPXCMoreAdapter adapter;
    /**
     * Assigned by showPopupWindow; onItemClick reads it right after that call, so the two must run
     * in this order.
     */
    ViewPager photoVp;
    private XFLPXCMorePhotoPopupAdapter popupViewPagerAdapter;
    private  PopupWindow popupWindow;
    private String homeID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_lpxc);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("楼盘相册");
        homeID = getIntent().getStringExtra("xfId");
        Data();
    }

    private void Data()  {
        if (adapter == null) {
            // getlpxcMore() must return an entity with a non-null result, otherwise this line
            // throws a NullPointerException.
            adapter = new XFMoreLPXCMoreAdapter(this, PreferenceCache.getlpxcMore().getResult().getLpxclist());
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            // The span size for each position is decided by SectionedSpanSizeLookup, using the
            // adapter and the manager.
            manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));
            lpxcRv.setLayoutManager(manager);
            adapter.setOnItemClickListener(this);
            lpxcRv.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // A popup that is still showing is dismissed before the activity is destroyed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    private void showPopupWindow(View view, List<HouseNewEntity.ResultBean.LpxclistBean> photoDatas, int section) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_viewpager_popup_homephoto, null);
        photoVp = contentView.findViewById(R.id.vp_popup_hmorephoto);
        TextView popup_page = contentView.findViewById(R.id.popup_page);
        // The pager gets only the photos of the tapped section; the section index is passed to the
        // adapter as well.
        popupViewPagerAdapter = new XFLPXCMorePhotoPopupAdapter(photoDatas.get(section).getList(), this,section);
        popupViewPagerAdapter.setOnItemPopupViewPagerXFmoreLPXCPhotoClickListener(this);
        photoVp.setAdapter(popupViewPagerAdapter);

        photoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions start at 0, so the first of 12 photos reads "1/12".
                popup_page.setText(String.valueOf(position + 1) + "/" + photoDatas.get(section).getList().size());
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.white));
        // Centered over the whole window.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
    }


    @Override
    public void onItemClick(int section, int position, List<HouseNewEntity.ResultBean.LpxclistBean> list, View view) {
        showPopupWindow(view, list,section);
        // Runs after the adapter is set, so the pager opens on the tapped photo.
        photoVp.setCurrentItem(position);
    }

    @Override
    public void OnItemPopupViewPagerXFmoreLPXCPhotoClick(int position, List<HouseNewEntity.ResultBean.LpxclistBean.ListBeanX> listBeanXES) {
        // Closes the most recently opened popup.
        popupWindow.dismiss();
    }
}
