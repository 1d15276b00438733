/*
 * Connects MyRecordHousesFragment's xrvSearchResult and tvEmpty fields to the views in its
 * inflated layout and clears them again. The fragment gets it from ButterKnife.bind and keeps it
 * as its Unbinder.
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

public class MyRecordHousesFragment_ViewBinding implements Unbinder {
  private MyRecordHousesFragment target;

  /**
   * Looks up each view by id and expected type, and throws an exception naming the field when the
   * layout lacks that id.
   */
  @UiThread
  public MyRecordHousesFragment_ViewBinding(MyRecordHousesFragment target, View source) {
    this.target = target;

    target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.xrv_search_result, "field 'xrvSearchResult'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyRecordHousesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvSearchResult = null;
    target.tvEmpty = null;
  }
}
