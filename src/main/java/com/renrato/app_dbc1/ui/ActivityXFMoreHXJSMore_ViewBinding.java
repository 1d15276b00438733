/*
 * Connects ActivityXFMoreHXJSMore to its layout with Butter Knife. The constructor finds each view
 * by id under the given root, casts it and assigns it to the matching field of the activity. It
 * also sends clicks on the back arrow to onViewClicked. unbind reverses this: it nulls every bound
 * field and removes the click listener. One instance serves a single bind and unbind cycle.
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

public class ActivityXFMoreHXJSMore_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second call can be detected.
   */
  private ActivityXFMoreHXJSMore target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View ivBackView;

  @UiThread
  public ActivityXFMoreHXJSMore_ViewBinding(ActivityXFMoreHXJSMore target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityXFMoreHXJSMore_ViewBinding(final ActivityXFMoreHXJSMore target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not under the root; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining view is found and cast to its field's declared type in one call; a missing id
    // or a wrong type makes binding fail.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.hxjsImg = Utils.findRequiredViewAsType(source, R.id.hxjs_img, "field 'hxjsImg'", ImageView.class);
    target.hxTitle = Utils.findRequiredViewAsType(source, R.id.hx_title, "field 'hxTitle'", TextView.class);
    target.hxTime = Utils.findRequiredViewAsType(source, R.id.hx_time, "field 'hxTime'", TextView.class);
    target.houseStuats1 = Utils.findRequiredViewAsType(source, R.id.house_stuats1, "field 'houseStuats1'", TextView.class);
    target.houseStuats2 = Utils.findRequiredViewAsType(source, R.id.house_stuats2, "field 'houseStuats2'", TextView.class);
    target.houseStuats3 = Utils.findRequiredViewAsType(source, R.id.house_stuats3, "field 'houseStuats3'", TextView.class);
    target.jushiData = Utils.findRequiredViewAsType(source, R.id.jushi_data, "field 'jushiData'", TextView.class);
    target.jushiTxt = Utils.findRequiredViewAsType(source, R.id.jushi_txt, "field 'jushiTxt'", TextView.class);
    target.jumpDengjiyushen = Utils.findRequiredViewAsType(source, R.id.jump_dengjiyushen, "field 'jumpDengjiyushen'", LinearLayout.class);
    target.danjiaData = Utils.findRequiredViewAsType(source, R.id.danjia_data, "field 'danjiaData'", TextView.class);
    target.danjiaTxt = Utils.findRequiredViewAsType(source, R.id.danjia_txt, "field 'danjiaTxt'", TextView.class);
    target.jumpWodeyuyue = Utils.findRequiredViewAsType(source, R.id.jump_wodeyuyue, "field 'jumpWodeyuyue'", LinearLayout.class);
    target.zongjiaData = Utils.findRequiredViewAsType(source, R.id.zongjia_data, "field 'zongjiaData'", TextView.class);
    target.zongjiaTxt = Utils.findRequiredViewAsType(source, R.id.zongjia_txt, "field 'zongjiaTxt'", TextView.class);
    target.jumpDailishenqing = Utils.findRequiredViewAsType(source, R.id.jump_dailishenqing, "field 'jumpDailishenqing'", LinearLayout.class);
    target.jianmianTxt = Utils.findRequiredViewAsType(source, R.id.jianmian_txt, "field 'jianmianTxt'", TextView.class);
    target.jianmianData = Utils.findRequiredViewAsType(source, R.id.jianmian_data, "field 'jianmianData'", TextView.class);
    target.chaoxiangTxt = Utils.findRequiredViewAsType(source, R.id.chaoxiang_txt, "field 'chaoxiangTxt'", TextView.class);
    target.chaoxiangData = Utils.findRequiredViewAsType(source, R.id.chaoxiang_data, "field 'chaoxiangData'", TextView.class);
    target.miaoshuTxt = Utils.findRequiredViewAsType(source, R.id.miaoshu_txt, "field 'miaoshuTxt'", TextView.class);
    target.miaoshuData = Utils.findRequiredViewAsType(source, R.id.miaoshu_data, "field 'miaoshuData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMoreHXJSMore target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds references to its views.
    target.ivBack = null;
    target.title = null;
    target.hxjsImg = null;
    target.hxTitle = null;
    target.hxTime = null;
    target.houseStuats1 = null;
    target.houseStuats2 = null;
    target.houseStuats3 = null;
    target.jushiData = null;
    target.jushiTxt = null;
    target.jumpDengjiyushen = null;
    target.danjiaData = null;
    target.danjiaTxt = null;
    target.jumpWodeyuyue = null;
    target.zongjiaData = null;
    target.zongjiaTxt = null;
    target.jumpDailishenqing = null;
    target.jianmianTxt = null;
    target.jianmianData = null;
    target.chaoxiangTxt = null;
    target.chaoxiangData = null;
    target.miaoshuTxt = null;
    target.miaoshuData = null;

    // The listener is removed through the saved view, because the ivBack field was nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
