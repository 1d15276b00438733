/*
 * Connects ActivityFuwudailiList's rv field to the fuwudaili_rv view in the layout and clears it
 * again on unbind.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityFuwudailiList_ViewBinding implements Unbinder {
  private ActivityFuwudailiList target;

  @UiThread
  public ActivityFuwudailiList_ViewBinding(ActivityFuwudailiList target) {
    // With no explicit source view, lookups run against the window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFuwudailiList_ViewBinding(ActivityFuwudailiList target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.fuwudaili_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFuwudailiList target = this.target;
    // A second unbind fails at once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
