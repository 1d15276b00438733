/*
 * Binds ActivityInstallApp's download progress bar. The constructor finds down_progress under the
 * given root, or under the window's decor view, and casts it to ProgressBar, throwing if the view
 * is absent. unbind nulls that field and the activity reference, and throws if it is called a
 * second time.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityInstallApp_ViewBinding implements Unbinder {
  private ActivityInstallApp target;

  @UiThread
  public ActivityInstallApp_ViewBinding(ActivityInstallApp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInstallApp_ViewBinding(ActivityInstallApp target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInstallApp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
