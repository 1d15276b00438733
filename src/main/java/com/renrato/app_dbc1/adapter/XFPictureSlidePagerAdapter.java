/*
 * Shows a list of pictures as swipeable pages. Each page inflates its own layout, shows a default
 * image, then loads the item's file path after a fixed image address. A click on a page's image
 * reports the page's position and the whole list to a listener. That listener can be set at any
 * time, because it is read only when the click happens. Each page's view is its own key object,
 * which destroyItem and isViewFromObject rely on.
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

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemViewPagerXFMorePhotoClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class XFPictureSlidePagerAdapter extends PagerAdapter {

    private List<HouseNewEntity.ResultBean.XclistBean> datas;
    private Context context;
    /**
     * Each instantiateItem overwrites this field, so it refers only to the image of the page
     * created last; each click listener is bound to its own page's view instead.
     */
    private ImageView imageView;
    private OnItemViewPagerXFMorePhotoClickListener listener;


    public XFPictureSlidePagerAdapter(List<HouseNewEntity.ResultBean.XclistBean> datas, Context context) {

        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager asks for no items from it.
        return datas == null ? 0 : datas.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.home_detail_pager, null);
        imageView = view.findViewById(R.id.iv_main_pic);
        // Clears any earlier image and puts the default in place, so an item with a null file path
        // keeps showing the default.
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() == null) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        // The file path is appended to the fixed image address, and both the placeholder and the
        // error image are the default, so a failed load still shows it.
        if (datas.get(position).getFilePath() != null) {
            Glide.with(context)
                    .load("https://www.property.example/images/" + datas.get(position).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnItemViewPagerXFMorePhotoClick(position, datas, view);
                }
            }
        });

        container.addView(view);
        return view;
    }

    public void setOnItemViewPagerXFMorePhotoClickListener(OnItemViewPagerXFMorePhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
