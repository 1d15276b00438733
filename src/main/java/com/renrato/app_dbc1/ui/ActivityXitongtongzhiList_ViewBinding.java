/*
 * Fills the three view fields of an ActivityXitongtongzhiList from its view tree and sets them
 * back to null on unbind. No click handlers are attached here, so no view references need to be
 * kept.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityXitongtongzhiList_ViewBinding implements Unbinder {
  private ActivityXitongtongzhiList target;

  @UiThread
  public ActivityXitongtongzhiList_ViewBinding(ActivityXitongtongzhiList target) {
    // The window decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXitongtongzhiList_ViewBinding(ActivityXitongtongzhiList target, View source) {
    this.target = target;

    // Each lookup both requires the id and checks the view's type, so a layout without one of
    // these ids fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.xitongtongzhi_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXitongtongzhiList target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.rv = null;
  }
}
