/*
 * Connects an ActivityFangDaiUsiro screen to its layout: each annotated field gets its view by id,
 * and clicks on the back icon and the two layout rows go to the activity's onViewClicked. The
 * two-argument constructor does all the lookups against a given root view. unbind undoes this. It
 * clears the target's fields first and then removes the three click listeners, using the views
 * held in this object. Butter Knife's Utils stops binding with an exception if a required id is
 * missing or has the wrong type. A second unbind throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityFangDaiUsiro_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null here is how a repeated unbind is
   * detected.
   */
  private ActivityFangDaiUsiro target;

  /**
   * The clickable views are kept here as well as in the target, because unbind nulls the target's
   * fields before it detaches their listeners.
   */
  private View ivBackView;

  private View debjLayoutView;

  private View debxLayoutView;

  @UiThread
  public ActivityFangDaiUsiro_ViewBinding(ActivityFangDaiUsiro target) {
    // The decor view is used as the lookup root, so any id in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFangDaiUsiro_ViewBinding(final ActivityFangDaiUsiro target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before forwarding the
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.debjTxt = Utils.findRequiredViewAsType(source, R.id.debj_txt, "field 'debjTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.debj_layout, "field 'debjLayout' and method 'onViewClicked'");
    target.debjLayout = Utils.castView(view, R.id.debj_layout, "field 'debjLayout'", LinearLayout.class);
    debjLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // diyixian and dierxian are bound as plain View, so no cast or type check is done for them.
    target.diyixian = Utils.findRequiredView(source, R.id.diyixian, "field 'diyixian'");
    target.debxTxt = Utils.findRequiredViewAsType(source, R.id.debx_txt, "field 'debxTxt'", TextView.class);
    target.dierxian = Utils.findRequiredView(source, R.id.dierxian, "field 'dierxian'");
    view = Utils.findRequiredView(source, R.id.debx_layout, "field 'debxLayout' and method 'onViewClicked'");
    target.debxLayout = Utils.castView(view, R.id.debx_layout, "field 'debxLayout'", LinearLayout.class);
    debxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.dk_data_rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.dk_data_rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFangDaiUsiro target = this.target;
    // Unbinding twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.debjTxt = null;
    target.debjLayout = null;
    target.diyixian = null;
    target.debxTxt = null;
    target.dierxian = null;
    target.debxLayout = null;
    target.rv = null;
    target.rv2 = null;

    // This must run after the target is cleared only because it uses the stored references;
    // without them the listeners could not be reached.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    debjLayoutView.setOnClickListener(null);
    debjLayoutView = null;
    debxLayoutView.setOnClickListener(null);
    debxLayoutView = null;
  }
}
