/*
 * Binds the views of an ActivityXF to its fields and routes clicks on three views to its
 * onViewClicked(View). unbind undoes all of this. The constructor finds each view by id under a
 * root view and casts it to the field's type. It keeps each clickable view in a field of its own,
 * so unbind can detach that view's listener later.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.MyDropDownMenu;

public class ActivityXF_ViewBinding implements Unbinder {
  private ActivityXF target;

  /**
   * Holds the back-button view so unbind can clear its click listener. The two view fields below
   * do the same for the "more" text and the jump view.
   */
  private View view2131296906;

  private View view2131296641;

  private View view2131296957;

  @UiThread
  public ActivityXF_ViewBinding(ActivityXF target) {
    // With no root given, lookups start at the window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXF_ViewBinding(final ActivityXF target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with an error that names the field and method,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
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
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", MyDropDownMenu.class);
    target.myAppBarLayout = Utils.findRequiredViewAsType(source, R.id.myAppBarLayout, "field 'myAppBarLayout'", AppBarLayout.class);
    target.yxxfRv = Utils.findRequiredViewAsType(source, R.id.yxxf_rv, "field 'yxxfRv'", RecyclerView.class);
    // This view has no field in the activity and is looked up only to attach a handler. All three
    // handlers pass the clicked view, so onViewClicked can tell them apart by id.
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
    ActivityXF target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.ershoufangClickMore = null;
    target.mDropDownMenu = null;
    target.myAppBarLayout = null;
    target.yxxfRv = null;

    // Removing the listeners drops the anonymous handlers, which hold references to the activity.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
