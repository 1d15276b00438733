/*
 * Pages a list of album files in a ViewPager, one image per page, showing a default image and then
 * loading each file's path with Glide over it. notifyDataSetChanged records the current page
 * count, and getItemPosition then answers POSITION_NONE that many times, so the pager rebuilds its
 * existing pages instead of keeping old ones. A tap on a page's image goes to the registered
 * listener with that page's position and the photoDatas field. Each page's key is its inflated
 * view, which instantiateItem adds to the container and destroyItem removes.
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
import com.renrato.app_dbc1.api.OnItemViewPagerHmorePhotoClickListener;
import com.renrato.app_dbc1.bean.HMoreEntity;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class MySellHousePagerAdapter extends PagerAdapter {
    private ImageView imageView;
    private ArrayList<AlbumFile> datas;
    private List<HMoreEntity.ResultBean.HomedataBean.ImgBean> photoDatas;
    private Context context;
    private OnItemViewPagerHmorePhotoClickListener listener;

    /**
     * Number of remaining getItemPosition calls that should report POSITION_NONE; it is reset on
     * each notifyDataSetChanged.
     */
    private int mChildCount = 0;

    public MySellHousePagerAdapter(ArrayList<AlbumFile> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.photoDatas = photoDatas;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before the super call, because the pager's refresh asks getItemPosition about each
        // existing page. With 3 pages, the next 3 calls return POSITION_NONE and later calls fall
        // back to the default.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Counts down once per call, so only the refresh that follows notifyDataSetChanged sees
        // POSITION_NONE.
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_detail_pager, null);
        imageView = view.findViewById(R.id.iv_main_pic);
        // Clearing first makes the null check below always hold, so every new page starts on the
        // default image until Glide replaces it.
        imageView.setImageDrawable(null);
        if(imageView.getDrawable() == null){
            Drawable mDrawable = context.getResources().getDrawable(R.mipmap.default_img);
            imageView.setImageDrawable(mDrawable);
        }
        // A null path skips the load and leaves the default image in place.
        if (datas.get(position).getPath() != null){
            Glide.with(context).load(datas.get(position).getPath()).into(imageView);
        }
        // The listener keeps this page's position. The imageView field is overwritten by each new
        // page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                   listener.OnItemViewPagerHmorePhotoClick(position, photoDatas, v);
                }
            }
        });
        // Returns the same view it adds, which isViewFromObject and destroyItem rely on.
        container.addView(view);
        return view;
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
