/*
 * Connects the annotated fields and the onViewClicked handler of ActivityZhengshuchaxunMae to
 * views in its layout, and releases them again. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each required view by id and assigns
 * it to the target field. For iv_back and clear_txt it also installs a debouncing click listener
 * that forwards to onViewClicked. The two view fields keep those clickable views so unbind can
 * remove their listeners.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityZhengshuchaxunMae_ViewBinding implements Unbinder {
  private ActivityZhengshuchaxunMae target;

  private View view2131296503;

  private View view2131296906;

  @UiThread
  public ActivityZhengshuchaxunMae_ViewBinding(ActivityZhengshuchaxunMae target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZhengshuchaxunMae_ViewBinding(final ActivityZhengshuchaxunMae target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296906 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on refresh starts
    // only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.zhengshulistRv = Utils.findRequiredViewAsType(source, R.id.zhengshulist_rv, "field 'zhengshulistRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_txt, "field 'clearTxt' and method 'onViewClicked'");
    target.clearTxt = Utils.castView(view, R.id.clear_txt, "field 'clearTxt'", TextView.class);
    view2131296503 = view;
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
    ActivityZhengshuchaxunMae target = this.target;
    // unbind can run once only; the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.zhengshulistRv = null;
    target.clearTxt = null;

    // Listeners are removed so that the views no longer hold references to the activity through
    // the anonymous classes.
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
