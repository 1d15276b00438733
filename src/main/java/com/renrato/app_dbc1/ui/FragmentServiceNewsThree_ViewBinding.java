/*
 * Looks up the XRecyclerView with id serviceRv in the inflated view and stores it in
 * FragmentServiceNewsThree's serviceRv field; unbind nulls that field. unbind also drops the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentServiceNewsThree_ViewBinding implements Unbinder {
    private FragmentServiceNewsThree target;

    @UiThread
    public FragmentServiceNewsThree_ViewBinding(FragmentServiceNewsThree target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an XRecyclerView, naming the field in the
        // message.
        target.serviceRv = Utils.findRequiredViewAsType(source, R.id.serviceRv, "field 'serviceRv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentServiceNewsThree target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceRv = null;
    }
}
