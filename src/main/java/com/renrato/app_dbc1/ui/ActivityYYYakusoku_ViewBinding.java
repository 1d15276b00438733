/*
 * Links an ActivityYYYakusoku's back button, title and agreement-text fields to views found by id.
 * It wires the back button to onViewClicked(), and unbind reverses both steps.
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

public class ActivityYYYakusoku_ViewBinding implements Unbinder {
  private ActivityYYYakusoku target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view2131296906;

  @UiThread
  public ActivityYYYakusoku_ViewBinding(ActivityYYYakusoku target) {
    // Lookups start from the window decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityYYYakusoku_ViewBinding(final ActivityYYYakusoku target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    // The debouncing listener ignores rapid repeat taps. The handler calls the no-argument
    // onViewClicked, because the activity's method takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.yakusokuText = Utils.findRequiredViewAsType(source, R.id.yakusoku_text, "field 'yakusokuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityYYYakusoku target = this.target;
    // Binding can be undone only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.yakusokuText = null;

    // Clearing the listener releases the handler's reference to the activity.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
  }
}
