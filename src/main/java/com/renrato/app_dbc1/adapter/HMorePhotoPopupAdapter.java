/*
 * Pager adapter that shows one photo per page from a list of image records. Each page is inflated
 * fresh, scaled by ScreenAdapterTools, given a default image, and then loaded by Glide from the
 * record's file path when one is present. A tap on the image reports the page position and the
 * whole list to the listener set through the setter. Pages are added to the container in
 * instantiateItem and removed in destroyItem, and the page view itself is the key object, so
 * isViewFromObject only compares identity.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemPopupViewPagerHmorePhotoClickListener;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class HMorePhotoPopupAdapter extends PagerAdapter {

    private Context context;
    private List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datas;  //后台返回的JSON数据实体类
    /**
     * Holds only the most recently built page's image, because each instantiateItem call
     * overwrites it.
     */
    private ImageView imageView;
    private TextView popup_page;
    /**
     * May stay null; it is read when a tap happens, so setting it after pages exist still affects
     * those pages.
     */
    private OnItemPopupViewPagerHmorePhotoClickListener listener;

    public HMorePhotoPopupAdapter(List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for one.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent; the page is attached to the container explicitly just before
        // it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_hmore_photo, null);
        ScreenAdapterTools.getInstance().loadView(view);
        imageView = view.findViewById(R.id.popup_img);
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() == null) {
            // The default image stays visible until Glide finishes, and stays for good when the
            // record has no file path.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        if (datas.get(position).getFilePath() != null) {
            Glide.with(context).load("https://images.example/files/" + datas.get(position).getFilePath()).into(imageView);
        }
        //点击图片时通知监听器
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when this page was built, so each page
                    // reports its own index.
                    listener.OnItemPopupViewPagerHmorePhotoClick(position, datas);
                }
            }
        });
        container.addView(view);
        return view;
    }


    public void setOnItemPopupViewPagerHmorePhotoClickListener(OnItemPopupViewPagerHmorePhotoClickListener listener){
        this.listener = listener;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
