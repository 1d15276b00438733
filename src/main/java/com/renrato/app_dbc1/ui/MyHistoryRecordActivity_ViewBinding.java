/*
 * Wires a MyHistoryRecordActivity's views into its fields and sends clicks on the back icon and
 * the clear row to the activity's onViewClicked, passing the clicked view so the activity can
 * switch on its id. The constructor looks up each required view under a source root and keeps the
 * two clickable views in its own fields. unbind later nulls the activity's fields and detaches
 * those listeners, and it may run only once per binding.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class MyHistoryRecordActivity_ViewBinding implements Unbinder {
  private MyHistoryRecordActivity target;

  private View view2131296906;

  private View view2131297052;

  @UiThread
  public MyHistoryRecordActivity_ViewBinding(MyHistoryRecordActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryRecordActivity_ViewBinding(final MyHistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so the same view object is stored
    // and listened to.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    // A debouncing listener lets only one of several rapid taps reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lly_clear, "field 'llyClear' and method 'onViewClicked'");
    target.llyClear = Utils.castView(view, R.id.lly_clear, "field 'llyClear'", LinearLayout.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryRecordActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llyClear = null;
    target.title = null;

    // Listeners are removed through the references kept here, because the activity's own fields
    // were nulled just above.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
