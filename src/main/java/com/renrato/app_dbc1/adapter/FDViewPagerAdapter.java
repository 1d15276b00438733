/*
 * Supplies a fixed list of fragments to a pager, optionally with tab titles. getCount follows the
 * list size, and titles exist only when the three-argument constructor is used.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FDViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] titles;//标题


    public FDViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    public FDViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        mFragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {

        // An out-of-range position falls back to the first fragment rather than throwing.
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when no titles were given; otherwise the position must lie within the
        // titles array.
        if (titles != null && titles.length > 0) {
            return titles[position];
        } else {
            return null;
        }
    }
}
