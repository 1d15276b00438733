/*
 * Connects ActivityXFMoreLPDT's back button, title, category grid, entry list and empty-text view
 * to its fields and sends back-button clicks to onViewClicked. unbind clears all five fields and
 * the listener. A binding is used from construction until one unbind call, and a second call
 * throws.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityXFMoreLPDT_ViewBinding implements Unbinder {
  private ActivityXFMoreLPDT target;

  private View ivBackView;

  @UiThread
  public ActivityXFMoreLPDT_ViewBinding(ActivityXFMoreLPDT target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFMoreLPDT_ViewBinding(final ActivityXFMoreLPDT target, View source) {
    this.target = target;

    View view;
    // A missing ID fails here, with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Repeat clicks in quick succession are dropped before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.lpdtTitleRv = Utils.findRequiredViewAsType(source, R.id.lpdt_title_rv, "field 'lpdtTitleRv'", RecyclerView.class);
    // The view with this ID must be an XRecyclerView, since the activity calls its refresh and
    // load-more methods.
    target.lpdtDataRv = Utils.findRequiredViewAsType(source, R.id.lpdt_data_rv, "field 'lpdtDataRv'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMoreLPDT target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.lpdtTitleRv = null;
    target.lpdtDataRv = null;
    target.tvEmpty = null;

    // The click listener is removed so the back view no longer points at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
