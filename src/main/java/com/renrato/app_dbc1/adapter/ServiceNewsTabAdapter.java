/*
 * A FragmentPagerAdapter over the given manager that reports a count of zero, so a pager using it
 * has no pages.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ServiceNewsTabAdapter extends FragmentPagerAdapter{

    public ServiceNewsTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() { return 0; }

    @Override
    public Fragment getItem(int i) { return null; }
}
