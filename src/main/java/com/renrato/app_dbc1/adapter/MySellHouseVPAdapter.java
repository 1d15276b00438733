/*
 * Shows album files as ViewPager pages, each holding one image that a PhotoViewAttacher makes
 * zoomable once Glide loads the file's path. A placeholder drawable is set first and stays when a
 * file has no path. instantiateItem adds the inflated view as the page's key, isViewFromObject
 * matches by identity, and destroyItem removes it.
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
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class MySellHouseVPAdapter extends PagerAdapter {

    private ImageView imageView;
    private ArrayList<AlbumFile> datas;
    private Context context;
    private PhotoViewAttacher mAttacher;


    public MySellHouseVPAdapter(ArrayList<AlbumFile> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_mysellhouse_photo, null);
        imageView = view.findViewById(R.id.update_house);
        // Cleared so the following check always passes and the placeholder shows until the load
        // finishes.
        imageView.setImageDrawable(null);
        if(imageView.getDrawable() == null){
            Drawable mDrawable = context.getResources().getDrawable(R.mipmap.update_house_photo);
            imageView.setImageDrawable(mDrawable);
        }
        // Only pages with a path get zoom handling. mAttacher keeps just the most recently created
        // attacher.
        if (datas.get(position).getPath() != null){
            Glide.with(context).load(datas.get(position).getPath()).into(imageView);
            mAttacher = new PhotoViewAttacher(imageView);
        }
        container.addView(view);
        return view;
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
