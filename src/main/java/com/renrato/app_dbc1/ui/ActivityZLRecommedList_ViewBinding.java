/*
 * Links an ActivityZLRecommedList's back button, title and XRecyclerView fields to views found by
 * id under a root view. It routes back-button clicks to onViewClicked(). unbind sets the fields to
 * null, removes the listener, and may be called only once.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityZLRecommedList_ViewBinding implements Unbinder {
  private ActivityZLRecommedList target;

  /**
   * Holds the back-button view so that unbind can remove its listener.
   */
  private View view2131296906;

  @UiThread
  public ActivityZLRecommedList_ViewBinding(ActivityZLRecommedList target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZLRecommedList_ViewBinding(final ActivityZLRecommedList target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and its message includes the quoted field and
    // method names.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // The cast checks that the view is an XRecyclerView; a layout that puts a different view type
    // at this id fails here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.fangyuan_rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZLRecommedList target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.rv = null;

    // Removing the listener drops the handler's reference to the activity.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
  }
}
