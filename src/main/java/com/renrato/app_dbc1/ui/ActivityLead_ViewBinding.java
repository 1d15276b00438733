/*
 * Binds the single iv_p1 image view of ActivityLead: the constructor looks it up under the given
 * root, stores it in target.ivP1 and forwards its clicks to onViewClicked through a debouncing
 * listener, and unbind reverses all of this.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityLead_ViewBinding implements Unbinder {
  private ActivityLead target;

  private View ivP1View;

  @UiThread
  public ActivityLead_ViewBinding(ActivityLead target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLead_ViewBinding(final ActivityLead target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_p1, "field 'ivP1' and method 'onViewClicked'");
    target.ivP1 = Utils.castView(view, R.id.iv_p1, "field 'ivP1'", ImageView.class);
    ivP1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLead target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivP1 = null;

    ivP1View.setOnClickListener(null);
    ivP1View = null;
  }
}
