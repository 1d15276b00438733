/*
 * Supplies ViewPager pages inflated from home_detail_pager, one per image bean. Each page shows
 * the default image, then loads the bean's file path from the files base URL when that path is
 * set. Tapping a page's image passes its position, the list and the tapped view to the registered
 * listener. Pages are added in instantiateItem, removed in destroyItem, and matched to their key
 * object by identity.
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
import com.renrato.app_dbc1.api.OnItemViewPagerZLMorePhotoClickListener;
import com.renrato.app_dbc1.bean.HouseRentEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ZLPictureSlidePagerAdapter extends PagerAdapter {
    private List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> datas;
    private Context context;
    /**
     * This field is reassigned for each new page, so it only refers to the page built most
     * recently.
     */
    private ImageView imageView;
    private OnItemViewPagerZLMorePhotoClickListener listener;

    public ZLPictureSlidePagerAdapter(List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0:datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so the root's XML layout attributes are not applied. Unlike
        // the popup adapter, this one does no screen adaptation.
        View view = LayoutInflater.from(context).inflate(R.layout.home_detail_pager, null);
        this.imageView = view.findViewById(R.id.iv_main_pic);
        //先清空，再显示默认图
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() == null){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        // A null file path leaves the default image on the page.
        if (datas.get(position).getFilePath() != null){
            Glide.with(context)
                    .load("https://www.housing.example/files/"+datas.get(position).getFilePath())
                    .into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time; taps before one is registered do nothing.
                if (listener != null)
                    listener.OnItemViewPagerZLMorePhotoClick(position,datas,v);
            }
        });
        container.addView(view);
        return view;
    }

    public void setOnItemViewPagerZLMorePhotoClickListener(OnItemViewPagerZLMorePhotoClickListener listener){
        this.listener = listener;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView((View) object);
    }
}
