/*
 * Connects ActivityXFMoreLPXC's back button, title and photo grid to its fields and sends
 * back-button clicks to onViewClicked. unbind clears the fields and the listener. Only the first
 * unbind succeeds.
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

public class ActivityXFMoreLPXC_ViewBinding implements Unbinder {
  private ActivityXFMoreLPXC target;

  private View ivBackView;

  @UiThread
  public ActivityXFMoreLPXC_ViewBinding(ActivityXFMoreLPXC target) {
    // The window's decor view is the root searched for each ID.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFMoreLPXC_ViewBinding(final ActivityXFMoreLPXC target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no view with this ID, naming the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Quick repeat clicks are filtered before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.lpxcRv = Utils.findRequiredViewAsType(source, R.id.lpxc_rv, "field 'lpxcRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMoreLPXC target = this.target;
    // Clearing target right after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.lpxcRv = null;

    // Dropping the listener releases the view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
