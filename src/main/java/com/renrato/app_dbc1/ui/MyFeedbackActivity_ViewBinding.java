/*
 * Connects MyFeedbackActivity to its layout. The constructor looks up five views by ID, stores
 * them in the activity's fields, and wires the back and submit views to onViewClicked. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.nex3z.flowlayout.FlowLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MyFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MyFeedbackActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewBack;

  private View viewEnterButton;

  @UiThread
  public MyFeedbackActivity_ViewBinding(MyFeedbackActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFeedbackActivity_ViewBinding(final MyFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the ID is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.flTypeSearch = Utils.findRequiredViewAsType(source, R.id.fl_type_search, "field 'flTypeSearch'", FlowLayout.class);
    target.etFeedbackDetail = Utils.findRequiredViewAsType(source, R.id.et_feedback_detail, "field 'etFeedbackDetail'", MaterialEditText.class);
    target.xrvPhoto = Utils.findRequiredViewAsType(source, R.id.xrv_photo, "field 'xrvPhoto'", RecyclerView.class);
    target.etMyPhone = Utils.findRequiredViewAsType(source, R.id.et_my_phone, "field 'etMyPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_button, "method 'onViewClicked'");
    viewEnterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flTypeSearch = null;
    target.etFeedbackDetail = null;
    target.xrvPhoto = null;
    target.etMyPhone = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
  }
}
