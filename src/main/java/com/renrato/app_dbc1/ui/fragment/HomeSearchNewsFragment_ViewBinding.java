/*
 * Sets HomeSearchNewsFragment's xrvSearchResult and tvEmpty from the inflated layout by id, and
 * nulls them on unbind. The fragment gets this Unbinder from ButterKnife.bind.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeSearchNewsFragment_ViewBinding implements Unbinder {
    private HomeSearchNewsFragment target;

    @UiThread
    public HomeSearchNewsFragment_ViewBinding(HomeSearchNewsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has the wrong type.
        target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchNewsFragment target = this.target;
        // Unbinding twice throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvSearchResult = null;
        target.tvEmpty = null;
    }
}
