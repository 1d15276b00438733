/*
 * Connects a HomeSearchNewhousesActivity to its layout: the constructor finds the back button,
 * title, result list and empty-text view under a root view, stores them in the activity's fields,
 * and sends back-button clicks to onViewClicked. unbind nulls those fields and removes the click
 * listener.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds HomeSearchNewhousesActivity's views and its back-button handler; unbind clears them.
 */
public class HomeSearchNewhousesActivity_ViewBinding implements Unbinder {
  private HomeSearchNewhousesActivity target;

  private View ivBackView;

  @UiThread
  public HomeSearchNewhousesActivity_ViewBinding(HomeSearchNewhousesActivity target) {
    // With no root given, the views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchNewhousesActivity_ViewBinding(final HomeSearchNewhousesActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an error that names this field
    // and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener.
    ivBackView = view;
    // Uses ButterKnife's debouncing listener, which ignores a rapid second tap so onViewClicked
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchNewhousesActivity target = this.target;
    // A second call to unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.xrvSearchResult = null;
    target.tvEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
