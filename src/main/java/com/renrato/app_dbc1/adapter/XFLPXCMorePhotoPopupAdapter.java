/*
 * Pages through photo entries in a ViewPager, one freshly inflated page per entry. Each page shows
 * a default image until Glide loads the entry's file path appended to a fixed base URL. Tapping a
 * page's image passes its position and the whole list to the listener set through the setter.
 * Pages are added to the container in instantiateItem and removed in destroyItem, and the page
 * view itself is the key object.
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
import com.renrato.app_dbc1.api.OnItemPopupViewPagerXFmoreLPXCPhotoClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class XFLPXCMorePhotoPopupAdapter extends PagerAdapter {
    /**
     * Refers only to the most recently instantiated page's image. Each page's click listener
     * captures its own position.
     */
    private ImageView imageView;
    private Context context;
    private List<HouseNewEntity.ResultBean.LpxclistBean.ListBeanX> datas;

    private int section;
    private TextView popup_page;


    public XFLPXCMorePhotoPopupAdapter(List<HouseNewEntity.ResultBean.LpxclistBean.ListBeanX> datas, Context context, int section) {
        this.datas = datas;
        this.context = context;
        this.section = section;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.popup_hmore_photo, null);
        // Applies the screen adaptation library's scaling to the newly inflated page before its
        // views are used.
        ScreenAdapterTools.getInstance().loadView(view);
        /*轮播***当前页面的图片***/
        imageView = view.findViewById(R.id.popup_img);
        // Clearing the image first means the default drawable is always set as the placeholder
        // before the network load starts.
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() == null) {
            final Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        // A null entry keeps the default image.
        if (datas.get(position) != null) {
            Glide.with(context).load("https://www.portal.example/bdcpt/" + datas.get(position).getFilePath()).into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemPopupViewPagerXFmoreLPXCPhotoClick(position, datas);
                }
            }
        });

        //将布局添加到容器中
        container.addView(view);

        return view;
    }


    /**
     * While no listener is set, image taps are ignored.
     */
    private OnItemPopupViewPagerXFmoreLPXCPhotoClickListener listener;


    //并提供Set方法
    public void setOnItemPopupViewPagerXFmoreLPXCPhotoClickListener(OnItemPopupViewPagerXFmoreLPXCPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Matches the addView in instantiateItem, since the object passed here is the view
        // returned there.
        container.removeView((View) object);
    }
}
