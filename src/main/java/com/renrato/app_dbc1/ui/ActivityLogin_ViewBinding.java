/*
 * Connects ActivityLogin's annotated fields and its onViewClicked handler to the views of its
 * layout. The constructor fills user and pass. For each of the four clickable views it stores the
 * view in the target field, keeps it in a private field and attaches a debouncing listener that
 * passes the clicked view on, so onViewClicked can switch on its id. unbind clears the target
 * fields, detaches the listeners and drops the kept views, and may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.utils.ClearEditText;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  private View enterButtonView;

  private View findPassView;

  private View registerView;

  private View enterButton2View;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(final ActivityLogin target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent from the layout, naming the field in
    // the message.
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ClearEditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    enterButtonView = view;
    // The debouncing listener drops a tap that comes right after another, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pass_txt, "field 'findPassTxt' and method 'onViewClicked'");
    target.findPassTxt = Utils.castView(view, R.id.find_pass_txt, "field 'findPassTxt'", TextView.class);
    findPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_register_txt, "field 'userRegisterTxt' and method 'onViewClicked'");
    target.userRegisterTxt = Utils.castView(view, R.id.user_register_txt, "field 'userRegisterTxt'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button2, "field 'enterButton2' and method 'onViewClicked'");
    target.enterButton2 = Utils.castView(view, R.id.enter_button2, "field 'enterButton2'", AppCompatTextView.class);
    enterButton2View = view;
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
    ActivityLogin target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.pass = null;
    target.enterButton = null;
    target.findPassTxt = null;
    target.userRegisterTxt = null;
    target.enterButton2 = null;

    // Removing the listeners drops their references to the activity, which they reach through
    // target.
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
    findPassView.setOnClickListener(null);
    findPassView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    enterButton2View.setOnClickListener(null);
    enterButton2View = null;
  }
}
