/*
 * Connects an ActivityProfile's view fields to the views in its layout and routes clicks on four
 * of them to its onViewClicked method, then undoes all of it on unbind. The constructor looks up
 * each view under the given root and stores it in the target's field after a type check. For the
 * clickable views it also keeps the view in a private field, so unbind can later detach the
 * listener. unbind may run once after construction; a second call throws because the target
 * reference has already been cleared.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityProfile_ViewBinding implements Unbinder {
  private ActivityProfile target;

  /**
   * Holds the iv_back view only so unbind can remove its click listener without another lookup;
   * the three View fields below do the same for their views.
   */
  private View view2131296906;

  private View view2131297393;

  private View view2131296376;

  private View view2131296635;

  @UiThread
  public ActivityProfile_ViewBinding(ActivityProfile target) {
    // Uses the activity window's decor view as the search root, so every required view must
    // already be in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfile_ViewBinding(final ActivityProfile target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap does not call onViewClicked twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onViewClicked'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", TextView.class);
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneCer = Utils.findRequiredViewAsType(source, R.id.phone_cer, "field 'phoneCer'", AppCompatImageView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", AppCompatTextView.class);
    target.nameCer = Utils.findRequiredViewAsType(source, R.id.name_cer, "field 'nameCer'", AppCompatImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.avator_img, "field 'avatorImg' and method 'onViewClicked'");
    target.avatorImg = Utils.castView(view, R.id.avator_img, "field 'avatorImg'", AppCompatImageView.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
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
    ActivityProfile target = this.target;
    // target is null only after an earlier unbind, so this guard stops a second call before it
    // touches the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.selectCity = null;
    target.phoneCer = null;
    target.phoneNum = null;
    target.nameCer = null;
    target.realName = null;
    target.avatorImg = null;
    target.enterButton = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the target
    // activity.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
