/*
 * Supplies ViewPager pages that each show one image from a list of image beans. instantiateItem
 * inflates a page, shows a placeholder, loads the image with Glide from a fixed base URL plus the
 * bean's file path, and adds the page to the container. The page view itself is the key ViewPager
 * tracks, and isViewFromObject and destroyItem depend on that. Taps on an image go to the listener
 * set through setOnItemViewPagerHmorePhotoClickListener.
 */
package com.renrato.app_dbc1.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemViewPagerHmorePhotoClickListener;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class PictureSlidePagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Overwritten on every instantiateItem call, so it only refers to the image of the most
     * recently created page.
     */
    private ImageView imageView;
    private List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datas;
    private OnItemViewPagerHmorePhotoClickListener listener;

    public PictureSlidePagerAdapter(List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        //加载页面布局，并且设置一个图片给它
        View view = LayoutInflater.from(context).inflate(R.layout.home_detail_pager, null);
        imageView = view.findViewById(R.id.iv_main_pic);
        // The drawable is cleared just before the check, so the placeholder is always set; it
        // stays when the bean has no file path, or until Glide replaces it.
        imageView.setImageDrawable(null);
        if (imageView.getDrawable() == null) {//图片加载前先显示默认图片
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        if (datas.get(position).getFilePath() != null) {
            Glide.with(context).load("https://www.registry.example/bdcpt/" + datas.get(position).getFilePath()).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加点击事件
                // The listener is read at tap time, so a listener set after the pages exist still
                // receives clicks.
                if (listener != null) {
                    listener.OnItemViewPagerHmorePhotoClick(position, datas, v);
                }
            }
        });

        container.addView(view);//将页面添加进viewpager
        return view;//把页面返回给viewpager
    }

    public void setOnItemViewPagerHmorePhotoClickListener(OnItemViewPagerHmorePhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
