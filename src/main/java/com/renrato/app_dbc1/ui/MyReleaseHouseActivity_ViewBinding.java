/*
 * Binds MyReleaseHouseActivity's result list and empty-text view into its fields, and sends clicks
 * on the back icon and the release row to onViewClicked with the clicked view. The activity has no
 * fields for those two clickable views, so they are kept only here. unbind uses them to detach
 * listeners after clearing the activity's fields, and a second unbind throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyReleaseHouseActivity_ViewBinding implements Unbinder {
  private MyReleaseHouseActivity target;

  private View view2131296906;

  private View view2131297054;

  @UiThread
  public MyReleaseHouseActivity_ViewBinding(MyReleaseHouseActivity target) {
    // Using the decor view as root needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseHouseActivity_ViewBinding(final MyReleaseHouseActivity target, View source) {
    this.target = target;

    View view;
    target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Only a method binding, so the view is looked up but never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_release, "method 'onViewClicked'");
    view2131297054 = view;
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
    MyReleaseHouseActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSearchResult = null;
    target.tvEmpty = null;

    // These references are the only way left to reach the clickable views for detaching.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
