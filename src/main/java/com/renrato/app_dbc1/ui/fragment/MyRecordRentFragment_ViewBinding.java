/*
 * Finds the fragment's list view and empty-text view in the inflated layout and stores them in its
 * fields. unbind sets those fields back to null.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyRecordRentFragment_ViewBinding implements Unbinder {
  private MyRecordRentFragment target;

  @UiThread
  public MyRecordRentFragment_ViewBinding(MyRecordRentFragment target, View source) {
    this.target = target;

    target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordRentFragment target = this.target;
    // Because the target is set to null just below, a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSearchResult = null;
    target.tvEmpty = null;
  }
}
