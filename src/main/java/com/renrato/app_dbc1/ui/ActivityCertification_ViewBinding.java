/*
 * Connects ActivityCertification to its layout. The constructor looks up each required view by id
 * and stores it in the matching field of the activity. The five clickable views get a debouncing
 * listener that forwards to onViewClicked, and they are also kept in fields here so unbind can
 * detach those listeners. unbind clears the activity's view fields and listeners, and may be
 * called once only.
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

public class ActivityCertification_ViewBinding implements Unbinder {
  private ActivityCertification target;

  private View view2131296906;

  private View view2131296907;

  private View view2131296908;

  private View view2131296922;

  private View view2131296635;

  @UiThread
  public ActivityCertification_ViewBinding(ActivityCertification target) {
    // Uses the window's decor view as the root, so it finds views only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCertification_ViewBinding(final ActivityCertification target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message includes the
    // given description naming the field and method. castView throws when the view is not of the
    // given class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one step and get no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
    target.tvCertIdnum = Utils.findRequiredViewAsType(source, R.id.tv_cert_idnum, "field 'tvCertIdnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_mae_img, "field 'ivCardMaeImg' and method 'onViewClicked'");
    target.ivCardMaeImg = Utils.castView(view, R.id.iv_card_mae_img, "field 'ivCardMaeImg'", ImageView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_ushiro_img, "field 'ivCardUshiroImg' and method 'onViewClicked'");
    target.ivCardUshiroImg = Utils.castView(view, R.id.iv_card_ushiro_img, "field 'ivCardUshiroImg'", ImageView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_img, "field 'ivUpdateImg' and method 'onViewClicked'");
    target.ivUpdateImg = Utils.castView(view, R.id.iv_update_img, "field 'ivUpdateImg'", ImageView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    view2131296635 = view;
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
    ActivityCertification target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvCertName = null;
    target.tvCertIdnum = null;
    target.ivCardMaeImg = null;
    target.ivCardUshiroImg = null;
    target.ivUpdateImg = null;
    target.enterButton = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // onViewClicked.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
