/*
 * Connects ActivitySameHomeList's annotated fields to the views found by id under a root view, and
 * routes taps on the back image to onViewClicked. The constructor fails if a view is missing or
 * has the wrong type. unbind can run once; it nulls the three fields and removes the listener.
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

public class ActivitySameHomeList_ViewBinding implements Unbinder {
    private ActivitySameHomeList target;

    private View ivBackView;

    @UiThread
    public ActivitySameHomeList_ViewBinding(ActivitySameHomeList target) {
        // Searches from the decor view, so this form needs the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySameHomeList_ViewBinding(final ActivitySameHomeList target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Held only so that unbind can detach the listener.
        ivBackView = view;
        // The debouncing listener lets through one click per frame, so repeated taps finish the
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.fangyuan_rv, "field 'rv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySameHomeList target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rv = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
