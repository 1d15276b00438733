/*
 * Looks up the tv_reload button for ActivityNoNetwork, stores it in the activity's field and
 * forwards its clicks to onViewClicked through a debouncing listener. unbind releases both and
 * throws if it runs a second time.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityNoNetwork_ViewBinding implements Unbinder {
  private ActivityNoNetwork target;

  private View tvReloadView;

  @UiThread
  public ActivityNoNetwork_ViewBinding(ActivityNoNetwork target) {
    // The search root defaults to the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNoNetwork_ViewBinding(final ActivityNoNetwork target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", Button.class);
    // Kept separately so unbind can still remove the click listener after the activity's field is
    // cleared.
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNoNetwork target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReload = null;

    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
