/*
 * Connects FragmentServiceNewsOne to its layout. The constructor finds the serviceRv view in
 * source and assigns it, failing if the view is absent or of another type. unbind clears the field
 * and the held target, and a second call throws IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentServiceNewsOne_ViewBinding implements Unbinder {
  private FragmentServiceNewsOne target;

  @UiThread
  public FragmentServiceNewsOne_ViewBinding(FragmentServiceNewsOne target, View source) {
    this.target = target;

    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.serviceRv, "field 'serviceRv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentServiceNewsOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRv = null;
  }
}
