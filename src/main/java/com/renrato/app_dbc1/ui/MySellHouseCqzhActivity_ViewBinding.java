/*
 * Connects the activity's back button, title text view and RecyclerView fields to views found
 * under a root view, and routes back-button clicks to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root, so the layout must already
 * be in that window, because findRequiredView looks each id up there. unbind clears the three
 * fields and the click listener; a second call throws IllegalStateException.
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

public class MySellHouseCqzhActivity_ViewBinding implements Unbinder {
  private MySellHouseCqzhActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View view2131296906;

  @UiThread
  public MySellHouseCqzhActivity_ViewBinding(MySellHouseCqzhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellHouseCqzhActivity_ViewBinding(final MySellHouseCqzhActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.cqzhRv = Utils.findRequiredViewAsType(source, R.id.cqzh_rv, "field 'cqzhRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellHouseCqzhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the check above reject any later call.
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.cqzhRv = null;

    view2131296906.setOnClickListener(null);
    view2131296906 = null;
  }
}
