/*
 * Connects a MyRentHouseListActivity to its layout: the constructor looks up the result list and
 * the empty-state text into the activity's fields and routes clicks on the back icon and the
 * release area to the activity's one onViewClicked(View). The two clickable views are kept here so
 * unbind can detach their listeners, and unbind works only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRentHouseListActivity_ViewBinding implements Unbinder {
    private MyRentHouseListActivity target;

    private View viewIvBack;

    private View viewLlyRelease;

    @UiThread
    public MyRentHouseListActivity_ViewBinding(MyRentHouseListActivity target) {
        // Searches the window's decor view for the ids, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRentHouseListActivity_ViewBinding(final MyRentHouseListActivity target, View source) {
        this.target = target;

        View view;
        target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // A missing id makes this lookup throw with the method named in the message; both clicks
        // share one handler, which must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_release, "method 'onViewClicked'");
        viewLlyRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRentHouseListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching handles that
        // are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvSearchResult = null;
        target.tvEmpty = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlyRelease.setOnClickListener(null);
        viewLlyRelease = null;
    }
}
