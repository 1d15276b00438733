/*
 * Backs a ViewPager with one page per image bean, each page inflated from popup_hmore_photo. Each
 * page shows the default image, then loads the bean's file path from the files base URL when that
 * path is set. Tapping a page's image sends its position and the whole list to the registered
 * listener. instantiateItem adds each page's view to the container and returns it, destroyItem
 * removes it, and isViewFromObject matches them by identity.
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
import com.renrato.app_dbc1.api.OnItemPopupViewPagerZLmorePhotoClickListener;
import com.renrato.app_dbc1.bean.HouseRentEntity;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class ZLMorePhotoPopupAdapter extends PagerAdapter {
    private List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> datas;
    private Context context;
    /**
     * This field is overwritten on every instantiateItem, so it refers to the most recently built
     * page, which is not necessarily the one on screen.
     */
    private ImageView imageView;
    private OnItemPopupViewPagerZLmorePhotoClickListener listener;
    private TextView popup_page;

    public ZLMorePhotoPopupAdapter(List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0:datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so identity is enough
        // here.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The layout is inflated with no parent, so the root's layout attributes from the XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_hmore_photo, null);
        ScreenAdapterTools.getInstance().loadView(view);
        this.imageView = view.findViewById(R.id.popup_img);
        //先清空，再显示默认图
        imageView.setImageDrawable(null);
        // The default image stays in place while Glide loads, and for good if the file path is
        // null.
        if (imageView.getDrawable() == null){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        // The list is non-null here, because getCount returns 0 for a null list and no page is
        // built.
        if (datas.get(position).getFilePath() != null){
            Glide.with(context)
                    .load("https://www.housing.example/files/"+datas.get(position).getFilePath())
                    .into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one registered after the pages were built
                // still receives taps.
                if (listener != null)
                    listener.OnItemPopupViewPagerHmorePhotoClick(position,datas);
            }
        });
        container.addView(view);
        return view;
    }

    public void setOnItemPopupViewPagerZLmorePhotoClickListener(OnItemPopupViewPagerZLmorePhotoClickListener listener){
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
