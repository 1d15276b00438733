/*
 * Connects ActivityNewsMore's fields to the views of its layout and sends clicks on the back icon
 * and the three tab headers to the activity's onViewClicked. The constructor looks up every view
 * under a root view, checks the expected type where a field needs one, and installs the click
 * listeners. unbind later nulls the fields and removes the listeners. unbind works once per
 * binding: it clears target first, so a second call finds it null and throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityNewsMore_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ActivityNewsMore target;

  /**
   * These four references are kept so unbind can remove the click listeners after the target's
   * fields are nulled.
   */
  private View bdczxLayoutView;
  private View fyzxLayoutView;
  private View ivBackView;
  private View rwzxLayoutView;

  @UiThread
  public ActivityNewsMore_ViewBinding(ActivityNewsMore target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNewsMore_ViewBinding(final ActivityNewsMore target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is not found under
    // source.
    target.diyixian = Utils.findRequiredView(source, R.id.diyixian, "field 'diyixian'");
    view = Utils.findRequiredView(source, R.id.bdczx_layout, "field 'bdczxLayout' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout, so a layout that uses another view type
    // fails here rather than later at use.
    target.bdczxLayout = Utils.castView(view, R.id.bdczx_layout, "field 'bdczxLayout'", LinearLayout.class);
    bdczxLayoutView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards the clicked view;
    // onViewClicked then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dierxian = Utils.findRequiredView(source, R.id.dierxian, "field 'dierxian'");
    view = Utils.findRequiredView(source, R.id.fyzx_layout, "field 'fyzxLayout' and method 'onViewClicked'");
    target.fyzxLayout = Utils.castView(view, R.id.fyzx_layout, "field 'fyzxLayout'", LinearLayout.class);
    fyzxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.disanxian = Utils.findRequiredView(source, R.id.disanxian, "field 'disanxian'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv'", XRecyclerView.class);
    target.bdczxTxt = Utils.findRequiredViewAsType(source, R.id.bdczx_txt, "field 'bdczxTxt'", TextView.class);
    target.fyzxTxt = Utils.findRequiredViewAsType(source, R.id.fyzx_txt, "field 'fyzxTxt'", TextView.class);
    target.rwzxTxt = Utils.findRequiredViewAsType(source, R.id.rwzx_txt, "field 'rwzxTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rwzx_layout, "field 'rwzxLayout' and method 'onViewClicked'");
    target.rwzxLayout = Utils.castView(view, R.id.rwzx_layout, "field 'rwzxLayout'", LinearLayout.class);
    rwzxLayoutView = view;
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
    ActivityNewsMore target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.diyixian = null;
    target.bdczxLayout = null;
    target.dierxian = null;
    target.fyzxLayout = null;
    target.disanxian = null;
    target.rv = null;
    target.bdczxTxt = null;
    target.fyzxTxt = null;
    target.rwzxTxt = null;
    target.ivBack = null;
    target.title = null;
    target.rwzxLayout = null;

    // Listeners are removed through the saved references, because the target's fields were already
    // nulled above.
    bdczxLayoutView.setOnClickListener(null);
    bdczxLayoutView = null;
    fyzxLayoutView.setOnClickListener(null);
    fyzxLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rwzxLayoutView.setOnClickListener(null);
    rwzxLayoutView = null;
  }
}
