/*
 * Connects ActivityChangePass's annotated fields to views in its layout and routes clicks on the
 * back and confirm buttons to onViewClicked. The constructor looks up each view by id and casts it
 * to the field's type. unbind clears the fields and listeners, and it can run only once per
 * binding.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityChangePass_ViewBinding implements Unbinder {
  private ActivityChangePass target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View enterButtonView;

  @UiThread
  public ActivityChangePass_ViewBinding(ActivityChangePass target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChangePass_ViewBinding(final ActivityChangePass target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before a previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPass'", AppCompatEditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", AppCompatEditText.class);
    target.enterPassAgain = Utils.findRequiredViewAsType(source, R.id.enter_pass_again, "field 'enterPassAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityChangePass target = this.target;
    // A second call finds target null and throws, so unbinding twice is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.oldPass = null;
    target.newPass = null;
    target.enterPassAgain = null;
    target.enterButton = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
  }
}
