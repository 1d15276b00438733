/*
 * Finds the RecyclerView with id newhouse_rv and assigns it to ActivityMyNewHouse.rv; unbind()
 * nulls that field and may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityMyNewHouse_ViewBinding implements Unbinder {
    private ActivityMyNewHouse target;

    @UiThread
    public ActivityMyNewHouse_ViewBinding(ActivityMyNewHouse target) {
        // Searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMyNewHouse_ViewBinding(ActivityMyNewHouse target, View source) {
        this.target = target;

        // Throws if newhouse_rv is missing or is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.newhouse_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityMyNewHouse target = this.target;
        // A second unbind() throws here because the first call nulled target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // No listeners were attached, so clearing this field is the only cleanup.
        target.rv = null;

    }
}
