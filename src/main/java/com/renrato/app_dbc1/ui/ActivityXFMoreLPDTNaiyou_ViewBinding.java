/*
 * Connects ActivityXFMoreLPDTNaiyou's back button, title and text view to its fields and sends
 * back-button clicks to onViewClicked. unbind clears those fields and the listener. One binding
 * serves from construction until a single unbind call.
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

public class ActivityXFMoreLPDTNaiyou_ViewBinding implements Unbinder {
  private ActivityXFMoreLPDTNaiyou target;

  private View ivBackView;

  @UiThread
  public ActivityXFMoreLPDTNaiyou_ViewBinding(ActivityXFMoreLPDTNaiyou target) {
    // The window's decor view is the root searched for each view ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFMoreLPDTNaiyou_ViewBinding(final ActivityXFMoreLPDTNaiyou target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.lpdtData = Utils.findRequiredViewAsType(source, R.id.lpdt_data, "field 'lpdtData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMoreLPDTNaiyou target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.lpdtData = null;

    // Removing the listener stops the back view from holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
