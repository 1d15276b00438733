/*
 * Wires HomeScanningActivity's back button to its onViewClicked method. No fields are bound, so
 * unbind only detaches the listener and clears the target. A second unbind throws
 * IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class HomeScanningActivity_ViewBinding implements Unbinder {
    private HomeScanningActivity target;

    private View ivBackView;

    @UiThread
    public HomeScanningActivity_ViewBinding(HomeScanningActivity target) {
        // The activity constructor searches the window's decor view, so any view in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeScanningActivity_ViewBinding(final HomeScanningActivity target, View source) {
        this.target = target;


        View view;
        // Throws if iv_back is missing; the message names the method it was meant for.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        // This class nulls the field directly, with no local copy, because there are no target
        // fields to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops the last reference from the view back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
