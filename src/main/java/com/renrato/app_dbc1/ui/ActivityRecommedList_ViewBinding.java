/*
 * Binds ActivityRecommedList's views through ButterKnife. The two-argument constructor finds each
 * id under source, stores it in the activity's field, and routes clicks on iv_back to
 * onViewClicked. unbind nulls those fields and removes the click listener, and it may run only
 * once per binding.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityRecommedList_ViewBinding implements Unbinder {
    private ActivityRecommedList target;

    /**
     * Keeps the iv_back view so unbind can remove the listener set here.
     */
    private View view2131296906;

    /**
     * Uses the window's decor view as the root for the id lookups.
     */
    @UiThread
    public ActivityRecommedList_ViewBinding(ActivityRecommedList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRecommedList_ViewBinding(final ActivityRecommedList target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is not in the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296906 = view;
        // The debouncing listener ignores quick repeat taps, so a double tap does not call
        // myFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.fangyuan_rv, "field 'rv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityRecommedList target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rv = null;

        // Removes the listener so the view no longer refers to the activity.
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
