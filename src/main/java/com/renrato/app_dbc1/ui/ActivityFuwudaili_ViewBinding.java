/*
 * Wires ActivityFuwudaili's three view fields to their layout views and routes clicks on the back
 * arrow to onViewClicked. unbind reverses both the field assignments and the listener.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityFuwudaili_ViewBinding implements Unbinder {
  private ActivityFuwudaili target;

  /**
   * Kept so that unbind can remove the click listener it set, since the target's ivBack field is
   * cleared separately.
   */
  private View ivBackClickView;

  @UiThread
  public ActivityFuwudaili_ViewBinding(ActivityFuwudaili target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFuwudaili_ViewBinding(final ActivityFuwudaili target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the click handler; the view is then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.dailiListRv = Utils.findRequiredViewAsType(source, R.id.dailiList_rv, "field 'dailiListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFuwudaili target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.dailiListRv = null;

    // Removing the listener releases the anonymous listener's hold on target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
