/*
 * Connects MyReleaseHousesImageActivity to its layout by filling in its title and RecyclerView
 * fields and routing the back and confirm clicks to its onViewClicked. unbind undoes all of this
 * and can run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class MyReleaseHousesImageActivity_ViewBinding implements Unbinder {
  private MyReleaseHousesImageActivity target;

  private View viewIvBack;

  private View viewEnterButton;

  @UiThread
  public MyReleaseHousesImageActivity_ViewBinding(MyReleaseHousesImageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseHousesImageActivity_ViewBinding(final MyReleaseHousesImageActivity target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or one of the wrong type, makes the lookup throw at bind
    // time instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.xrvPhotoResult = Utils.findRequiredViewAsType(source, R.id.xrv_photo_result, "field 'xrvPhotoResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap on
    // confirm does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button, "method 'onViewClicked'");
    viewEnterButton = view;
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
    MyReleaseHousesImageActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.xrvPhotoResult = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
  }
}
