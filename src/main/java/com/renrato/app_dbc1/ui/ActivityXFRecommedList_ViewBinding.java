/*
 * Connects ActivityXFRecommedList's fields to views found under a root view and sends back-button
 * clicks to onViewClicked. unbind undoes all of this.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityXFRecommedList_ViewBinding implements Unbinder {
    private ActivityXFRecommedList target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView1440;

    @UiThread
    public ActivityXFRecommedList_ViewBinding(ActivityXFRecommedList target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityXFRecommedList_ViewBinding(final ActivityXFRecommedList target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView1440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        // The view with id fangyuan_rv is bound to the field xrvSearchResult.
        target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.fangyuan_rv, "field 'xrvSearchResult'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityXFRecommedList target = this.target;
        // A second call throws, because target is cleared right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.xrvSearchResult = null;
        target.tvEmpty = null;

        // Removes the listener so the view no longer holds a reference to target.
        backView1440.setOnClickListener(null);
        backView1440 = null;
    }
}
