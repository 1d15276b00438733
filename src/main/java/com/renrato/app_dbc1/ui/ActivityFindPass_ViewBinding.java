/*
 * Connects an ActivityFindPass screen to its layout. The two-argument constructor finds each
 * field's view by id under a root view and casts it to the field's type. It sends clicks on the
 * back icon, the enter button and the getCode view to the activity's onViewClicked, which then
 * uses the view id to choose an action. A missing or wrongly typed view stops binding with an
 * exception from Butter Knife's Utils. unbind clears the target's fields and then detaches the
 * three click listeners; a second call throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityFindPass_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null here marks the bindings as already
   * cleared.
   */
  private ActivityFindPass target;

  /**
   * Clickable views are stored separately so unbind can still reach them after the target's fields
   * are nulled.
   */
  private View ivBackView;

  private View enterButtonView;

  private View getCodeView;

  @UiThread
  public ActivityFindPass_ViewBinding(ActivityFindPass target) {
    // Uses the window's decor view as the lookup root, so any id in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFindPass_ViewBinding(final ActivityFindPass target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view gets its own debouncing listener, and all of them forward to the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // The four edit texts need a type check only; they have no click listeners.
    target.phoneNumEdittext = Utils.findRequiredViewAsType(source, R.id.phone_num_edittext, "field 'phoneNumEdittext'", AppCompatEditText.class);
    target.yzmEdittext = Utils.findRequiredViewAsType(source, R.id.yzm_edittext, "field 'yzmEdittext'", AppCompatEditText.class);
    target.dlmmEdittext = Utils.findRequiredViewAsType(source, R.id.dlmm_edittext, "field 'dlmmEdittext'", AppCompatEditText.class);
    target.qrmmEdittext = Utils.findRequiredViewAsType(source, R.id.qrmm_edittext, "field 'qrmmEdittext'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    // getCode is bound as a TextView, and the activity passes it to its countdown timer.
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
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
    ActivityFindPass target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.phoneNumEdittext = null;
    target.yzmEdittext = null;
    target.dlmmEdittext = null;
    target.qrmmEdittext = null;
    target.enterButton = null;
    target.getCode = null;

    // Listener removal has to use the stored views, because the matching fields on the target were
    // just set to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
