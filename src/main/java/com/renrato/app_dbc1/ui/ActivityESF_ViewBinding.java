/*
 * Fills ActivityESF's fields with views found by id under source; Utils throws when a required
 * view is missing or has the wrong type. Both clickable views call the one target.onViewClicked,
 * which tells them apart by the view it is given. Those two views are kept in their own fields so
 * unbind can detach their listeners after the target's fields are nulled. unbind works only once.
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

/**
 * Binds ActivityESF's views and routes the back button and "more recommended" to onViewClicked; unbind clears them.
 */
public class ActivityESF_ViewBinding implements Unbinder {
  private ActivityESF target;

  private View ivBackView;

  private View ershoufangClickMoreView;

  @UiThread
  public ActivityESF_ViewBinding(ActivityESF target) {
    // Searches the activity's whole decor view, so every bound id must be in the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityESF_ViewBinding(final ActivityESF target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", MyDropDownMenu.class);
    target.viewPagerErshoufang = Utils.findRequiredViewAsType(source, R.id.viewPager_ershoufang, "field 'viewPagerErshoufang'", ViewPager.class);
    // When the id is absent, findRequiredView throws with this description, naming both the field
    // and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.menu_points, "field 'group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ershoufang_click_more, "field 'ershoufangClickMore' and method 'onViewClicked'");
    target.ershoufangClickMore = Utils.castView(view, R.id.ershoufang_click_more, "field 'ershoufangClickMore'", TextView.class);
    ershoufangClickMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myAppBarLayout = Utils.findRequiredViewAsType(source, R.id.myAppBarLayout, "field 'myAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityESF target = this.target;
    // A second unbind fails fast instead of touching views that the first unbind already let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.mDropDownMenu = null;
    target.viewPagerErshoufang = null;
    target.ivBack = null;
    target.title = null;
    target.group = null;
    target.ershoufangClickMore = null;
    target.myAppBarLayout = null;

    // The listeners are removed through the kept views, because the target's fields are already
    // null and can no longer reach them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ershoufangClickMoreView.setOnClickListener(null);
    ershoufangClickMoreView = null;
  }
}
