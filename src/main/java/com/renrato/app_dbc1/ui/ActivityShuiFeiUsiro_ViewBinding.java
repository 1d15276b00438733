/*
 * Connects ActivityShuiFeiUsiro's fields to the views of its inflated layout by id and routes
 * clicks on the back icon to onViewClicked. unbind later clears those fields and the click
 * listener. It can run only once per instance.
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

public class ActivityShuiFeiUsiro_ViewBinding implements Unbinder {
  private ActivityShuiFeiUsiro target;

  /**
   * Kept only so unbind can remove the click listener it sets.
   */
  private View ivBackView;

  @UiThread
  public ActivityShuiFeiUsiro_ViewBinding(ActivityShuiFeiUsiro target) {
    // Looks the views up under the window's decor view, so setContentView must already have run,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShuiFeiUsiro_ViewBinding(final ActivityShuiFeiUsiro target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
    // gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.gongbenfei = Utils.findRequiredViewAsType(source, R.id.gongbenfei, "field 'gongbenfei'", TextView.class);
    target.qishui = Utils.findRequiredViewAsType(source, R.id.qishui, "field 'qishui'", TextView.class);
    target.weixiujijin = Utils.findRequiredViewAsType(source, R.id.weixiujijin, "field 'weixiujijin'", TextView.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.orangeHj = Utils.findRequiredViewAsType(source, R.id.orange_hj, "field 'orangeHj'", TextView.class);
    target.grsuodeshui = Utils.findRequiredViewAsType(source, R.id.grsuodeshui, "field 'grsuodeshui'", TextView.class);
    target.tdchurangjin = Utils.findRequiredViewAsType(source, R.id.tdchurangjin, "field 'tdchurangjin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShuiFeiUsiro target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.gongbenfei = null;
    target.qishui = null;
    target.weixiujijin = null;
    target.heji = null;
    target.orangeHj = null;
    target.grsuodeshui = null;
    target.tdchurangjin = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
