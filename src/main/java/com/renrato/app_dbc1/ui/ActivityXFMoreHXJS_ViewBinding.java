/*
 * Connects ActivityXFMoreHXJS to its layout with Butter Knife. The constructor finds the back
 * arrow, title and two RecyclerViews, assigns them to the activity's fields and sends clicks on
 * the back arrow to onViewClicked. unbind nulls those fields, removes the listener and throws if
 * it is called twice.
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

public class ActivityXFMoreHXJS_ViewBinding implements Unbinder {
  private ActivityXFMoreHXJS target;

  /**
   * Saved so unbind can detach the listener after ivBack has been nulled.
   */
  private View ivBackView;

  @UiThread
  public ActivityXFMoreHXJS_ViewBinding(ActivityXFMoreHXJS target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFMoreHXJS_ViewBinding(final ActivityXFMoreHXJS target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so rapid repeated taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.huxingJsRv = Utils.findRequiredViewAsType(source, R.id.hxjs_title_rv, "field 'huxingJsRv'", RecyclerView.class);
    target.hxjsDataRv = Utils.findRequiredViewAsType(source, R.id.hxjs_data_rv, "field 'hxjsDataRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMoreHXJS target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.huxingJsRv = null;
    target.hxjsDataRv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
