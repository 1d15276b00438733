/*
 * Binds the views of the ActivityZl layout to the activity's fields and wires three click
 * handlers, each forwarding to target.onViewClicked with the clicked view. The constructor finds
 * and casts each view and fails on a missing id or a wrong type. unbind nulls the fields, removes
 * the listeners and can run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.MyDropDownMenu;

public class ActivityZl_ViewBinding implements Unbinder {
  private ActivityZl target;

  private View view2131296906;

  private View view2131296641;

  private View view2131296957;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public ActivityZl_ViewBinding(ActivityZl target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZl_ViewBinding(final ActivityZl target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ershoufang_click_more, "field 'ershoufangClickMore' and method 'onViewClicked'");
    target.ershoufangClickMore = Utils.castView(view, R.id.ershoufang_click_more, "field 'ershoufangClickMore'", TextView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPagerErshoufang = Utils.findRequiredViewAsType(source, R.id.viewPager_ershoufang, "field 'viewPagerErshoufang'", ViewPager.class);
    // The field group is filled from the view whose id is menu_points; the names differ, so
    // renaming either side must keep this pairing.
    target.group = Utils.findRequiredViewAsType(source, R.id.menu_points, "field 'group'", LinearLayout.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", MyDropDownMenu.class);
    target.myAppBarLayout = Utils.findRequiredViewAsType(source, R.id.myAppBarLayout, "field 'myAppBarLayout'", AppBarLayout.class);
    // jump_youxuanzuf gets a listener but no field; view2131296957 is the only reference kept, and
    // unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.jump_youxuanzuf, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before any field is touched, so a repeated unbind throws "Bindings
    // already cleared." rather than running twice.
    ActivityZl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.ershoufangClickMore = null;
    target.viewPagerErshoufang = null;
    target.group = null;
    target.mDropDownMenu = null;
    target.myAppBarLayout = null;

    // Removing the listeners releases the anonymous listeners, and each of them holds the
    // activity.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
