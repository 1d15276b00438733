/*
 * Binds MenuIconSetting's views by id and routes back-button clicks to onViewClicked, then clears
 * all of it on unbind. The one-argument constructor uses the activity's decor view as the lookup
 * root. Every view is looked up as required, so a missing id or wrong type fails during binding.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MenuIconSetting_ViewBinding implements Unbinder {
  private MenuIconSetting target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewIvBack;

  @UiThread
  public MenuIconSetting_ViewBinding(MenuIconSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuIconSetting_ViewBinding(final MenuIconSetting target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled,
    // then forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.sourceIconRv = Utils.findRequiredViewAsType(source, R.id.source_icon_rv, "field 'sourceIconRv'", XRecyclerView.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuIconSetting target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.sourceIconRv = null;
    target.menuRv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
