/*
 * Sets HomeSearchHousesFragment's xrvSearchResult and tvEmpty from views found by id in the
 * inflated layout, and nulls them on unbind. ButterKnife.bind in the fragment returns this object
 * as its Unbinder.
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

public class HomeSearchHousesFragment_ViewBinding implements Unbinder {
    private HomeSearchHousesFragment target;

    @UiThread
    public HomeSearchHousesFragment_ViewBinding(HomeSearchHousesFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or has another view type.
        target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSearchHousesFragment target = this.target;
        // A second unbind throws; target is cleared first so that the check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrvSearchResult = null;
        target.tvEmpty = null;
    }
}
