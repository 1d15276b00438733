/*
 * Connects the ActivityNeTtoApplyType layout to its activity. It looks up the back button, the
 * title and the two choice images by id, stores them in the activity's fields, and sends clicks on
 * the three images to onViewClicked. unbind reverses this once, and a second call throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityNeTtoApplyType_ViewBinding implements Unbinder {
  private ActivityNeTtoApplyType target;

  /**
   * Held separately so that unbind can detach the listeners after it has nulled the activity's
   * fields.
   */
  private View viewIvBack;

  private View viewGerenzhuce;

  private View viewQiyezhuce;

  @UiThread
  public ActivityNeTtoApplyType_ViewBinding(ActivityNeTtoApplyType target) {
    // The search root is the whole window, so binding must happen after
    // setContentView(R.layout.activity_register); a missing id throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNeTtoApplyType_ViewBinding(final ActivityNeTtoApplyType target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced: after one handled click, clicks on any debouncing listener are ignored until a
    // re-enable posted to the main thread runs, so a double tap on gerenzhuce sends only one
    // readAgreement request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title has no click handler, so it is found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.gerenzhuce, "field 'gerenzhuce' and method 'onViewClicked'");
    target.gerenzhuce = Utils.castView(view, R.id.gerenzhuce, "field 'gerenzhuce'", ImageView.class);
    viewGerenzhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiyezhuce, "field 'qiyezhuce' and method 'onViewClicked'");
    target.qiyezhuce = Utils.castView(view, R.id.qiyezhuce, "field 'qiyezhuce'", ImageView.class);
    viewQiyezhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNeTtoApplyType target = this.target;
    // Clearing target before the field resets makes any repeated unbind throw here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.gerenzhuce = null;
    target.qiyezhuce = null;

    // Removing each listener drops the view's reference to the captured target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewGerenzhuce.setOnClickListener(null);
    viewGerenzhuce = null;
    viewQiyezhuce.setOnClickListener(null);
    viewQiyezhuce = null;
  }
}
