/*
 * Pages through a fixed list of prepared views in a ViewPager. Each page's key object is the view
 * itself, which is added to or removed from the container when the pager asks.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LeadImgAdapter extends PagerAdapter {
    private List<View> data;

    public LeadImgAdapter(List<View> datas){
        data=datas;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=data.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at the same index that instantiateItem added.
        container.removeView(data.get(position));
    }
}
