/*
 * Connects ActivityGerenRegister to its layout. The constructor finds each view by id under a
 * source view, which defaults to the window's decor view, and stores it in the matching field of
 * the activity. The five clickable views each get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those five views are also kept here so that unbind can remove their listeners.
 * unbind clears all fields once, and a second call throws.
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

/**
 * Holds the target and the five click views from construction until unbind; a null target marks
 * that unbinding has already happened.
 */
public class ActivityGerenRegister_ViewBinding implements Unbinder {
  private ActivityGerenRegister target;

  private View ivBackView;
  private View enterButtonView;
  private View getCodeView;
  private View checkProtocolView;
  private View userProtocolView;

  @UiThread
  public ActivityGerenRegister_ViewBinding(ActivityGerenRegister target) {
    // The decor view contains the content view set in onCreate, so setContentView must run before
    // this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGerenRegister_ViewBinding(final ActivityGerenRegister target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing; the description
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing base class decides whether a quick repeat click reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no separate reference to
    // them is kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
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
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_protocol, "field 'checkProtocol' and method 'onViewClicked'");
    target.checkProtocol = Utils.castView(view, R.id.check_protocol, "field 'checkProtocol'", ImageView.class);
    checkProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "field 'userProtocol' and method 'onViewClicked'");
    target.userProtocol = Utils.castView(view, R.id.user_protocol, "field 'userProtocol'", TextView.class);
    userProtocolView = view;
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
    ActivityGerenRegister target = this.target;
    // Clearing target right after this check makes any second call fail at this line.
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
    target.checkProtocol = null;
    target.userProtocol = null;

    // The listeners capture the activity, so removing them means the views no longer refer back to
    // it after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    checkProtocolView.setOnClickListener(null);
    checkProtocolView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
  }
}
