/*
 * Connects MyRentConfigure to its layout by filling in its back icon, title, list and confirm
 * button fields, and sends clicks on the back and confirm views to its onViewClicked. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class MyRentConfigure_ViewBinding implements Unbinder {
  private MyRentConfigure target;

  private View viewIvBack;

  private View viewEnterButton;

  @UiThread
  public MyRentConfigure_ViewBinding(MyRentConfigure target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRentConfigure_ViewBinding(final MyRentConfigure target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the ivBack field and the click binding, so one view object gets
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Rapid repeated taps are dropped, so the back action runs only once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.myrentRv = Utils.findRequiredViewAsType(source, R.id.myrent_list, "field 'myrentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", TextView.class);
    viewEnterButton = view;
    // Confirm goes through the same debounced route, so it cannot set the result twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRentConfigure target = this.target;
    // A second unbind call throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.myrentRv = null;
    target.enterButton = null;

    // Removing listeners breaks the link from the views back to the activity. The stored view
    // references are then cleared too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
  }
}
