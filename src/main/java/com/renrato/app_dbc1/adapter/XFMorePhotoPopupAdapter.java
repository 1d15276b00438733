/*
 * Supplies ViewPager pages, one per XclistBean, each built from the popup_hmore_photo layout.
 * Every page first shows the default image, and Glide then replaces it when the entry has a file
 * path. Each page view is added to the container when it is created, serves as its own key object
 * and is removed in destroyItem. Image taps pass the page position and the whole list to an
 * optional listener.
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
import com.renrato.app_dbc1.api.OnItemPopupViewPagerXFmorePhotoClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class XFMorePhotoPopupAdapter extends PagerAdapter {
    private List<HouseNewEntity.ResultBean.XclistBean> datas;
    private Context context;
    /**
     * Holds the ImageView of the page instantiated most recently. Each click handler captures only
     * its own position, not this field.
     */
    private ImageView imageView;
    private OnItemPopupViewPagerXFmorePhotoClickListener listener;
    private TextView popup_page;

    public XFMorePhotoPopupAdapter(List<HouseNewEntity.ResultBean.XclistBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_hmore_photo, null);
        ScreenAdapterTools.getInstance().loadView(view);
        imageView = view.findViewById(R.id.popup_img);
        imageView.setImageDrawable(null);
        // The drawable was just cleared, so getDrawable returns null here and every page starts
        // with the default image.
        if (imageView.getDrawable() == null) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(drawable);
        }
        // When the file path is null, no request is made and the default image set above stays.
        if (datas.get(position).getFilePath() != null) {
            Glide.with(context).load("https://www.realestate.example/bdcpt/" + datas.get(position).getFilePath())
                    .into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after pages are
                // built still receives clicks.
                if (listener != null) {
                    listener.OnItemPopupViewPagerHmorePhotoClick(position, datas);
                }
            }
        });
        // The view that is added is also the returned key, which is why isViewFromObject can
        // compare with == and destroyItem can cast it back to a View to remove it.
        container.addView(view);
        return view;
    }

    public void setOnItemPopupViewPagerXFmorePhotoClickListener(OnItemPopupViewPagerXFmorePhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
