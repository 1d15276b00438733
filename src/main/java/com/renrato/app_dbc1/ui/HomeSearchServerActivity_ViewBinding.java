/*
 * ButterKnife binding for HomeSearchServerActivity, created by ButterKnife.bind(this) in its
 * onCreate. The constructor looks up the back button and title in the view tree and fills the
 * activity's fields, and unbind undoes that.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

/**
 * Binds HomeSearchServerActivity's views and its back-button handler; unbind clears them.
 */
public class HomeSearchServerActivity_ViewBinding implements Unbinder {
  private HomeSearchServerActivity target;

  private View ivBackView;

  @UiThread
  public HomeSearchServerActivity_ViewBinding(HomeSearchServerActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchServerActivity_ViewBinding(final HomeSearchServerActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks iv_back, an exception is thrown here, and its text names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops a click that arrives before the previous one is handled, so a
    // double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchServerActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;

    // Clearing the listener drops the back view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
