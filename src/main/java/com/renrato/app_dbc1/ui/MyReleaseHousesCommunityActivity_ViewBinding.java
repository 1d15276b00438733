/*
 * Binds MyReleaseHousesCommunityActivity's search box and result list into its fields, and sends
 * clicks on the back row to the activity's no-argument onViewClicked. The back row is held only
 * here, so unbind can detach its listener after nulling the activity's fields. Calling unbind
 * twice throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class MyReleaseHousesCommunityActivity_ViewBinding implements Unbinder {
  private MyReleaseHousesCommunityActivity target;

  private View view2131297051;

  @UiThread
  public MyReleaseHousesCommunityActivity_ViewBinding(MyReleaseHousesCommunityActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseHousesCommunityActivity_ViewBinding(final MyReleaseHousesCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.xrvCommunResult = Utils.findRequiredViewAsType(source, R.id.xrv_commun_result, "field 'xrvCommunResult'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lly_back, "method 'onViewClicked'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReleaseHousesCommunityActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvCommunResult = null;
    target.textTitle = null;

    view2131297051.setOnClickListener(null);
    view2131297051 = null;
  }
}
