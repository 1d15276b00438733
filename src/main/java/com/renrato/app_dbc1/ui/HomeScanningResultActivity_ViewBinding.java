/*
 * Binds HomeScanningResultActivity's result and title text views and routes iv_back clicks to its
 * onViewClicked. unbind nulls both fields and removes the listener. It also clears the target, so
 * a second unbind throws IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class HomeScanningResultActivity_ViewBinding implements Unbinder {
    private HomeScanningResultActivity target;

    private View ivBackView;

    @UiThread
    public HomeScanningResultActivity_ViewBinding(HomeScanningResultActivity target) {
        // For an activity, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeScanningResultActivity_ViewBinding(final HomeScanningResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class.
        target.tvScannResult = Utils.findRequiredViewAsType(source, R.id.tv_scann_result, "field 'tvScannResult'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener ignores clicks in quick succession, so a double tap calls finish
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target reachable after the field is cleared, so its view fields
        // can still be nulled.
        HomeScanningResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScannResult = null;
        target.title = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
