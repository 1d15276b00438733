/*
 * Connects ActivityRentTxqList's annotated view fields to the views found by id under a root view,
 * and routes taps on the back image to onViewClicked. The constructor looks up each view and fails
 * if one is missing or has the wrong type. unbind reverses this once, nulling the fields and the
 * click listener.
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

public class ActivityRentTxqList_ViewBinding implements Unbinder {
    private ActivityRentTxqList target;

    private View ivBackView;

    @UiThread
    public ActivityRentTxqList_ViewBinding(ActivityRentTxqList target) {
        // This form searches from the window's decor view, so the activity's content view must be
        // set before it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRentTxqList_ViewBinding(final ActivityRentTxqList target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can remove the listener.
        ivBackView = view;
        // ButterKnife's debouncing listener ignores a second click posted in the same frame, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.fangyuan_rv, "field 'xrvSearchResult'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityRentTxqList target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.xrvSearchResult = null;
        target.tvEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
