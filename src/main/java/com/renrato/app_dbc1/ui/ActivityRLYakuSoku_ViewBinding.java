/*
 * Binds ActivityRLYakuSoku's back icon, title and text views from its layout and routes back icon
 * clicks to the target's onViewClicked. unbind clears the three fields and the listener, and it
 * fails on a second call.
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

public class ActivityRLYakuSoku_ViewBinding implements Unbinder {
  private ActivityRLYakuSoku target;

  private View view2131296906;

  @UiThread
  public ActivityRLYakuSoku_ViewBinding(ActivityRLYakuSoku target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRLYakuSoku_ViewBinding(final ActivityRLYakuSoku target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.yakusokuText = Utils.findRequiredViewAsType(source, R.id.yakusoku_text, "field 'yakusokuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRLYakuSoku target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.yakusokuText = null;

    // Removing the listener drops its captured reference to the activity before the view field is
    // cleared.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
  }
}
