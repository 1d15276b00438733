/*
 * Connects an ActivityXFMoreLPXX instance to its views. The constructor looks up each required
 * view by resource id under a root view, casts it to the field's declared type and stores it in
 * the activity's package-private fields. It also registers a click listener on the back icon that
 * calls the activity's onViewClicked. unbind reverses this by nulling every field and detaching
 * that listener, and it may run only once per binding. The binding must be built after the
 * activity's content view exists, because the lookups fail otherwise.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityXFMoreLPXX_ViewBinding implements Unbinder {
  /**
   * This is held so that unbind can reach the fields; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  private ActivityXFMoreLPXX target;

  /**
   * This is kept separately from target.ivBack so that unbind can still remove the listener after
   * the activity's field has been nulled.
   */
  private View ivBackView;

  /**
   * This convenience form uses the window's decor view as the search root, so it covers everything
   * placed by setContentView.
   */
  @UiThread
  public ActivityXFMoreLPXX_ViewBinding(ActivityXFMoreLPXX target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFMoreLPXX_ViewBinding(final ActivityXFMoreLPXX target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted
    // description names the field and method in that message. castView then checks that the found
    // view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each call both finds and type-checks its view, and a missing id or a view of another class
    // throws. The layout must therefore contain all these ids with compatible view types.
    target.lpxxJj = Utils.findRequiredViewAsType(source, R.id.lpxx_jj, "field 'lpxxJj'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.lpxxZdjgTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_zdjg_txt, "field 'lpxxZdjgTxt'", TextView.class);
    target.lpxxZdjgData = Utils.findRequiredViewAsType(source, R.id.lpxx_zdjg_data, "field 'lpxxZdjgData'", TextView.class);
    target.lpxxLpztTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_lpzt_txt, "field 'lpxxLpztTxt'", TextView.class);
    target.lpxxLpztData = Utils.findRequiredViewAsType(source, R.id.lpxx_lpzt_data, "field 'lpxxLpztData'", TextView.class);
    target.lpxxKpsjTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_kpsj_txt, "field 'lpxxKpsjTxt'", TextView.class);
    target.lpxxKpsjData = Utils.findRequiredViewAsType(source, R.id.lpxx_kpsj_data, "field 'lpxxKpsjData'", TextView.class);
    target.lpxxZxzkTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_zxzk_txt, "field 'lpxxZxzkTxt'", TextView.class);
    target.lpxxZxzkData = Utils.findRequiredViewAsType(source, R.id.lpxx_zxzk_data, "field 'lpxxZxzkData'", TextView.class);
    target.lpxxWylxTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_wylx_txt, "field 'lpxxWylxTxt'", TextView.class);
    target.lpxxWylxData = Utils.findRequiredViewAsType(source, R.id.lpxx_wylx_data, "field 'lpxxWylxData'", TextView.class);
    target.lpxxRjlTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_rjl_txt, "field 'lpxxRjlTxt'", TextView.class);
    target.lpxxRjlData = Utils.findRequiredViewAsType(source, R.id.lpxx_rjl_data, "field 'lpxxRjlData'", TextView.class);
    target.lpxxJzlbTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_jzlb_txt, "field 'lpxxJzlbTxt'", TextView.class);
    target.lpxxJzlbData = Utils.findRequiredViewAsType(source, R.id.lpxx_jzlb_data, "field 'lpxxJzlbData'", TextView.class);
    target.lpxxLhlTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_lhl_txt, "field 'lpxxLhlTxt'", TextView.class);
    target.lpxxLhlData = Utils.findRequiredViewAsType(source, R.id.lpxx_lhl_data, "field 'lpxxLhlData'", TextView.class);
    target.lpxxZhsTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_zhs_txt, "field 'lpxxZhsTxt'", TextView.class);
    target.lpxxZhsData = Utils.findRequiredViewAsType(source, R.id.lpxx_zhs_data, "field 'lpxxZhsData'", TextView.class);
    target.lpxxZdmjTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_zdmj_txt, "field 'lpxxZdmjTxt'", TextView.class);
    target.lpxxZdmjData = Utils.findRequiredViewAsType(source, R.id.lpxx_zdmj_data, "field 'lpxxZdmjData'", TextView.class);
    target.lpxxWyfTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_wyf_txt, "field 'lpxxWyfTxt'", TextView.class);
    target.lpxxWyfData = Utils.findRequiredViewAsType(source, R.id.lpxx_wyf_data, "field 'lpxxWyfData'", TextView.class);
    target.lpxxCwzsTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_cwzs_txt, "field 'lpxxCwzsTxt'", TextView.class);
    target.lpxxCwzsData = Utils.findRequiredViewAsType(source, R.id.lpxx_cwzs_data, "field 'lpxxCwzsData'", TextView.class);
    target.lpxxDljtTxt = Utils.findRequiredViewAsType(source, R.id.lpxx_dljt_txt, "field 'lpxxDljtTxt'", TextView.class);
    target.lpxxDljtData = Utils.findRequiredViewAsType(source, R.id.lpxx_dljt_data, "field 'lpxxDljtData'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMoreLPXX target = this.target;
    // A second call finds target already null and throws, so a binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lpxxJj = null;
    target.title = null;
    target.lpxxZdjgTxt = null;
    target.lpxxZdjgData = null;
    target.lpxxLpztTxt = null;
    target.lpxxLpztData = null;
    target.lpxxKpsjTxt = null;
    target.lpxxKpsjData = null;
    target.lpxxZxzkTxt = null;
    target.lpxxZxzkData = null;
    target.lpxxWylxTxt = null;
    target.lpxxWylxData = null;
    target.lpxxRjlTxt = null;
    target.lpxxRjlData = null;
    target.lpxxJzlbTxt = null;
    target.lpxxJzlbData = null;
    target.lpxxLhlTxt = null;
    target.lpxxLhlData = null;
    target.lpxxZhsTxt = null;
    target.lpxxZhsData = null;
    target.lpxxZdmjTxt = null;
    target.lpxxZdmjData = null;
    target.lpxxWyfTxt = null;
    target.lpxxWyfData = null;
    target.lpxxCwzsTxt = null;
    target.lpxxCwzsData = null;
    target.lpxxDljtTxt = null;
    target.lpxxDljtData = null;
    target.scroll = null;

    // Detaching the listener drops the anonymous listener, which holds the captured target
    // activity, from the back icon.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
