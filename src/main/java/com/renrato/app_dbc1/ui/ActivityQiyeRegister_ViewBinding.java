/*
 * Connects the ten view fields of ActivityQiyeRegister to views in its layout and makes each of
 * them a click source for onViewClicked, then reverses that in unbind. For each id the constructor
 * finds the view under the root and casts it to the field's declared type. It stores the view on
 * the target, keeps it in a private field and sets a debounced listener. unbind clears the
 * target's fields and detaches each listener through those private fields; it may run only once.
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

public class ActivityQiyeRegister_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call, which is how a repeated unbind is
   * detected.
   */
  private ActivityQiyeRegister target;

  /**
   * Each of the ten View fields keeps one bound view so unbind can clear its listener without
   * searching the layout again.
   */
  private View view2131296906;

  private View view2131296933;

  private View view2131296931;

  private View view2131296929;

  private View view2131297287;

  private View view2131297770;

  private View view2131296836;

  private View view2131296613;

  private View view2131297309;

  private View view2131296635;

  @UiThread
  public ActivityQiyeRegister_ViewBinding(ActivityQiyeRegister target) {
    // Resolves views from the activity window's decor view, so this works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQiyeRegister_ViewBinding(final ActivityQiyeRegister target, View source) {
    this.target = target;

    // view is reused for every lookup; each result is copied into its own private field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and the description string names the
    // field in that message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    // The anonymous listener captures target as a final parameter, so the activity stays reachable
    // from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jigou_type_edittext, "field 'jigouTypeEdittext' and method 'onViewClicked'");
    // The edit text fields get the same click handling as the buttons and report to the same
    // onViewClicked.
    target.jigouTypeEdittext = Utils.castView(view, R.id.jigou_type_edittext, "field 'jigouTypeEdittext'", AppCompatEditText.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jigou_name_edittext, "field 'jigouNameEdittext' and method 'onViewClicked'");
    target.jigouNameEdittext = Utils.castView(view, R.id.jigou_name_edittext, "field 'jigouNameEdittext'", AppCompatEditText.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jigou_code_edittext, "field 'jigouCodeEdittext' and method 'onViewClicked'");
    target.jigouCodeEdittext = Utils.castView(view, R.id.jigou_code_edittext, "field 'jigouCodeEdittext'", AppCompatEditText.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_num_edittext, "field 'phoneNumEdittext' and method 'onViewClicked'");
    target.phoneNumEdittext = Utils.castView(view, R.id.phone_num_edittext, "field 'phoneNumEdittext'", AppCompatEditText.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzm_edittext, "field 'yzmEdittext' and method 'onViewClicked'");
    target.yzmEdittext = Utils.castView(view, R.id.yzm_edittext, "field 'yzmEdittext'", AppCompatEditText.class);
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hqyzm_btn, "field 'hqyzmBtn' and method 'onViewClicked'");
    // hqyzmBtn is declared as a TextView, so the layout view with this id must be a TextView or a
    // subclass of it.
    target.hqyzmBtn = Utils.castView(view, R.id.hqyzm_btn, "field 'hqyzmBtn'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlmm_edittext, "field 'dlmmEdittext' and method 'onViewClicked'");
    target.dlmmEdittext = Utils.castView(view, R.id.dlmm_edittext, "field 'dlmmEdittext'", AppCompatEditText.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrmm_edittext, "field 'qrmmEdittext' and method 'onViewClicked'");
    target.qrmmEdittext = Utils.castView(view, R.id.qrmm_edittext, "field 'qrmmEdittext'", AppCompatEditText.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    // enterButton is cast to AppCompatTextView, so a view of any other type under this id fails
    // the type check here.
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    view2131296635 = view;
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
    ActivityQiyeRegister target = this.target;
    // A second unbind throws here instead of touching the already cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its references to the layout's views.
    target.ivBack = null;
    target.jigouTypeEdittext = null;
    target.jigouNameEdittext = null;
    target.jigouCodeEdittext = null;
    target.phoneNumEdittext = null;
    target.yzmEdittext = null;
    target.hqyzmBtn = null;
    target.dlmmEdittext = null;
    target.qrmmEdittext = null;
    target.enterButton = null;

    // Each listener is removed before its view reference is dropped; the order among the ten pairs
    // does not matter.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
