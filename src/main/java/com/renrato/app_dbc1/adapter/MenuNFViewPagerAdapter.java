/*
 * Pages through a list of prepared views in a ViewPager, using each view as its own page key; a
 * null list gives no pages. instantiateItem adds the view at the position to the container, and
 * destroyItem removes the page object it is handed.
 */
package com.renrato.app_dbc1.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MenuNFViewPagerAdapter extends PagerAdapter {
    private List<View> viewList;

    public MenuNFViewPagerAdapter(List<View> viewList){
        this.viewList = viewList;
    }
    @Override
    public int getCount() {
        return viewList!=null?viewList.size():0 ;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Removes the object passed in rather than looking it up by index, so it always removes
        // the exact view the pager tracked for that page.
        container.removeView((View)object);
    }
}
