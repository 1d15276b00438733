/*
 * Binds views from the layout of ActivityCertificateQueryResult into that activity's fields and
 * routes clicks on six of them to its single onViewClicked handler. The constructor finds each id
 * under a root view, checks its type and stores it on the target. The six clickable views are also
 * kept here, so unbind can remove their listeners after the target's own fields are cleared.
 * Create the binding on the UI thread after the activity's content view is set, and call unbind
 * exactly once, because a second call throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

/**
 * Holds the activity only while bindings are active: a non-null target means bound, and null means
 * unbind has already run.
 */
public class ActivityCertificateQueryResult_ViewBinding implements Unbinder {
  /**
   * Also acts as the "already cleared" flag that unbind checks before doing anything.
   */
  private ActivityCertificateQueryResult target;

  /**
   * Kept as a plain View so unbind can still detach the listener, since unbind sets
   * target.clearTxt to null before the listeners are removed.
   */
  private View viewClearTxt;

  private View viewIvBack;

  /**
   * The four related-button views are LinearLayout containers acting as buttons, kept here for the
   * same listener removal as viewClearTxt and viewIvBack.
   */
  private View viewHouseXiangguanBtn;

  private View viewTudiXiangguanBtn;

  private View viewDiyaXiangguanBtn;

  private View viewChafengXiangguanBtn;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * content view must already be inflated, or the first required lookup throws.
   */
  @UiThread
  public ActivityCertificateQueryResult_ViewBinding(ActivityCertificateQueryResult target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous click listener captures it and calls
   * onViewClicked on it directly. Lookups search only below source, so any id outside that subtree
   * makes the constructor throw before the remaining fields are set.
   */
  @UiThread
  public ActivityCertificateQueryResult_ViewBinding(final ActivityCertificateQueryResult target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view long enough to cast it, remember
    // it and attach a listener.
    View view;
    // findRequiredView throws IllegalStateException with this description in the message when the
    // id is absent, so a layout edit that drops clear_txt fails here at bind time instead of later
    // as a null field.
    view = Utils.findRequiredView(source, R.id.clear_txt, "field 'clearTxt' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the found view is not a TextView.
    target.clearTxt = Utils.castView(view, R.id.clear_txt, "field 'clearTxt'", TextView.class);
    viewClearTxt = view;
    // A DebouncingOnClickListener drops clicks that arrive after one accepted click and before a
    // re-enable posted to the main thread has run. For example, a fast double tap on clear_txt
    // within one frame reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler, so onViewClicked must tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call, with the same
    // IllegalStateException on a missing id or a wrong class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.listtxt1 = Utils.findRequiredViewAsType(source, R.id.listtxt1, "field 'listtxt1'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for diyixian. The
    // same holds for dierxian, disanxian and disixian.
    target.diyixian = Utils.findRequiredView(source, R.id.diyixian, "field 'diyixian'");
    // Clickable LinearLayout, wired like clear_txt. A click on any child that does not consume it
    // reaches this container's listener.
    view = Utils.findRequiredView(source, R.id.house_xiangguan_btn, "field 'houseXiangguanBtn' and method 'onViewClicked'");
    target.houseXiangguanBtn = Utils.castView(view, R.id.house_xiangguan_btn, "field 'houseXiangguanBtn'", LinearLayout.class);
    viewHouseXiangguanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listtxt2 = Utils.findRequiredViewAsType(source, R.id.listtxt2, "field 'listtxt2'", TextView.class);
    target.dierxian = Utils.findRequiredView(source, R.id.dierxian, "field 'dierxian'");
    view = Utils.findRequiredView(source, R.id.tudi_xiangguan_btn, "field 'tudiXiangguanBtn' and method 'onViewClicked'");
    target.tudiXiangguanBtn = Utils.castView(view, R.id.tudi_xiangguan_btn, "field 'tudiXiangguanBtn'", LinearLayout.class);
    viewTudiXiangguanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listtxt3 = Utils.findRequiredViewAsType(source, R.id.listtxt3, "field 'listtxt3'", TextView.class);
    target.disanxian = Utils.findRequiredView(source, R.id.disanxian, "field 'disanxian'");
    view = Utils.findRequiredView(source, R.id.diya_xiangguan_btn, "field 'diyaXiangguanBtn' and method 'onViewClicked'");
    target.diyaXiangguanBtn = Utils.castView(view, R.id.diya_xiangguan_btn, "field 'diyaXiangguanBtn'", LinearLayout.class);
    viewDiyaXiangguanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listtxt4 = Utils.findRequiredViewAsType(source, R.id.listtxt4, "field 'listtxt4'", TextView.class);
    target.disixian = Utils.findRequiredView(source, R.id.disixian, "field 'disixian'");
    view = Utils.findRequiredView(source, R.id.chafeng_xiangguan_btn, "field 'chafengXiangguanBtn' and method 'onViewClicked'");
    target.chafengXiangguanBtn = Utils.castView(view, R.id.chafeng_xiangguan_btn, "field 'chafengXiangguanBtn'", LinearLayout.class);
    viewChafengXiangguanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Eleven houseVer/houseDataline TextView pairs, looked up in order 1 to 11. Every one is
    // required, so the layout must declare all twenty-two ids.
    target.houseVer1 = Utils.findRequiredViewAsType(source, R.id.house_ver1, "field 'houseVer1'", TextView.class);
    target.houseDataline1 = Utils.findRequiredViewAsType(source, R.id.house_dataline1, "field 'houseDataline1'", TextView.class);
    target.houseVer2 = Utils.findRequiredViewAsType(source, R.id.house_ver2, "field 'houseVer2'", TextView.class);
    target.houseDataline2 = Utils.findRequiredViewAsType(source, R.id.house_dataline2, "field 'houseDataline2'", TextView.class);
    target.houseVer3 = Utils.findRequiredViewAsType(source, R.id.house_ver3, "field 'houseVer3'", TextView.class);
    target.houseDataline3 = Utils.findRequiredViewAsType(source, R.id.house_dataline3, "field 'houseDataline3'", TextView.class);
    target.houseVer4 = Utils.findRequiredViewAsType(source, R.id.house_ver4, "field 'houseVer4'", TextView.class);
    target.houseDataline4 = Utils.findRequiredViewAsType(source, R.id.house_dataline4, "field 'houseDataline4'", TextView.class);
    target.houseVer5 = Utils.findRequiredViewAsType(source, R.id.house_ver5, "field 'houseVer5'", TextView.class);
    target.houseDataline5 = Utils.findRequiredViewAsType(source, R.id.house_dataline5, "field 'houseDataline5'", TextView.class);
    target.houseVer6 = Utils.findRequiredViewAsType(source, R.id.house_ver6, "field 'houseVer6'", TextView.class);
    target.houseDataline6 = Utils.findRequiredViewAsType(source, R.id.house_dataline6, "field 'houseDataline6'", TextView.class);
    target.houseVer7 = Utils.findRequiredViewAsType(source, R.id.house_ver7, "field 'houseVer7'", TextView.class);
    target.houseDataline7 = Utils.findRequiredViewAsType(source, R.id.house_dataline7, "field 'houseDataline7'", TextView.class);
    target.houseVer8 = Utils.findRequiredViewAsType(source, R.id.house_ver8, "field 'houseVer8'", TextView.class);
    target.houseDataline8 = Utils.findRequiredViewAsType(source, R.id.house_dataline8, "field 'houseDataline8'", TextView.class);
    target.houseVer9 = Utils.findRequiredViewAsType(source, R.id.house_ver9, "field 'houseVer9'", TextView.class);
    // The ninth and tenth value ids carry the prefixes datahouse_ and datalhouse_, and their field
    // names follow the ids. Renaming either the id or the field alone breaks the binding.
    target.datahouseDataline9 = Utils.findRequiredViewAsType(source, R.id.datahouse_dataline9, "field 'datahouseDataline9'", TextView.class);
    target.houseVer10 = Utils.findRequiredViewAsType(source, R.id.house_ver10, "field 'houseVer10'", TextView.class);
    target.datalhouseDataline10 = Utils.findRequiredViewAsType(source, R.id.datalhouse_dataline10, "field 'datalhouseDataline10'", TextView.class);
    target.houseVer11 = Utils.findRequiredViewAsType(source, R.id.house_ver11, "field 'houseVer11'", TextView.class);
    target.houseDataline11 = Utils.findRequiredViewAsType(source, R.id.house_dataline11, "field 'houseDataline11'", TextView.class);
    // zsBgOne and the house_xiangguan ScrollView are bound alongside the eleven house pairs, as
    // zsBgTwo, zsBgThree and zsBg are for the tudi, diya and chafeng groups.
    target.zsBgOne = Utils.findRequiredViewAsType(source, R.id.zs_bg_one, "field 'zsBgOne'", LinearLayout.class);
    target.houseXiangguan = Utils.findRequiredViewAsType(source, R.id.house_xiangguan, "field 'houseXiangguan'", ScrollView.class);
    // Seven tudiVer/tudiDataline pairs, then zsBgTwo and the tudi_xiangguan ScrollView.
    target.tudiVer1 = Utils.findRequiredViewAsType(source, R.id.tudi_ver1, "field 'tudiVer1'", TextView.class);
    target.tudiDataline1 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline1, "field 'tudiDataline1'", TextView.class);
    target.tudiVer2 = Utils.findRequiredViewAsType(source, R.id.tudi_ver2, "field 'tudiVer2'", TextView.class);
    target.tudiDataline2 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline2, "field 'tudiDataline2'", TextView.class);
    target.tudiVer3 = Utils.findRequiredViewAsType(source, R.id.tudi_ver3, "field 'tudiVer3'", TextView.class);
    target.tudiDataline3 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline3, "field 'tudiDataline3'", TextView.class);
    target.tudiVer4 = Utils.findRequiredViewAsType(source, R.id.tudi_ver4, "field 'tudiVer4'", TextView.class);
    target.tudiDataline4 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline4, "field 'tudiDataline4'", TextView.class);
    target.tudiVer5 = Utils.findRequiredViewAsType(source, R.id.tudi_ver5, "field 'tudiVer5'", TextView.class);
    target.tudiDataline5 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline5, "field 'tudiDataline5'", TextView.class);
    target.tudiVer6 = Utils.findRequiredViewAsType(source, R.id.tudi_ver6, "field 'tudiVer6'", TextView.class);
    target.tudiDataline6 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline6, "field 'tudiDataline6'", TextView.class);
    target.tudiVer7 = Utils.findRequiredViewAsType(source, R.id.tudi_ver7, "field 'tudiVer7'", TextView.class);
    target.tudiDataline7 = Utils.findRequiredViewAsType(source, R.id.tudi_dataline7, "field 'tudiDataline7'", TextView.class);
    target.zsBgTwo = Utils.findRequiredViewAsType(source, R.id.zs_bg_two, "field 'zsBgTwo'", LinearLayout.class);
    target.tudiXiangguan = Utils.findRequiredViewAsType(source, R.id.tudi_xiangguan, "field 'tudiXiangguan'", ScrollView.class);
    // The diya group has one pair only, plus zsBgThree and the shifou_diya ScrollView.
    target.diyaVer1 = Utils.findRequiredViewAsType(source, R.id.diya_ver1, "field 'diyaVer1'", TextView.class);
    target.diyaDataline1 = Utils.findRequiredViewAsType(source, R.id.diya_dataline1, "field 'diyaDataline1'", TextView.class);
    target.zsBgThree = Utils.findRequiredViewAsType(source, R.id.zs_bg_three, "field 'zsBgThree'", LinearLayout.class);
    target.shifouDiya = Utils.findRequiredViewAsType(source, R.id.shifou_diya, "field 'shifouDiya'", ScrollView.class);
    // Seven chafengVer/chafengDataline pairs, then zsBg and the chafeng_xiangguan ScrollView.
    target.chafengVer1 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver1, "field 'chafengVer1'", TextView.class);
    target.chafengDataline1 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline1, "field 'chafengDataline1'", TextView.class);
    target.chafengVer2 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver2, "field 'chafengVer2'", TextView.class);
    target.chafengDataline2 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline2, "field 'chafengDataline2'", TextView.class);
    target.chafengVer3 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver3, "field 'chafengVer3'", TextView.class);
    target.chafengDataline3 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline3, "field 'chafengDataline3'", TextView.class);
    target.chafengVer4 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver4, "field 'chafengVer4'", TextView.class);
    target.chafengDataline4 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline4, "field 'chafengDataline4'", TextView.class);
    target.chafengVer5 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver5, "field 'chafengVer5'", TextView.class);
    target.chafengDataline5 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline5, "field 'chafengDataline5'", TextView.class);
    target.chafengVer6 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver6, "field 'chafengVer6'", TextView.class);
    target.chafengDataline6 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline6, "field 'chafengDataline6'", TextView.class);
    target.chafengVer7 = Utils.findRequiredViewAsType(source, R.id.chafeng_ver7, "field 'chafengVer7'", TextView.class);
    target.chafengDataline7 = Utils.findRequiredViewAsType(source, R.id.chafeng_dataline7, "field 'chafengDataline7'", TextView.class);
    // The id is zs_bg_ with a trailing underscore, while the field is zsBg.
    target.zsBg = Utils.findRequiredViewAsType(source, R.id.zs_bg_, "field 'zsBg'", LinearLayout.class);
    target.chafengXiangguan = Utils.findRequiredViewAsType(source, R.id.chafeng_xiangguan, "field 'chafengXiangguan'", ScrollView.class);
    // Remaining views: the watermark image, two tag images, the bdcName text, the card background
    // RelativeLayout and the result tip text.
    target.waterMarkImg = Utils.findRequiredViewAsType(source, R.id.water_mark_img, "field 'waterMarkImg'", ImageView.class);
    target.tagLeftImg = Utils.findRequiredViewAsType(source, R.id.tag_left_img, "field 'tagLeftImg'", AppCompatImageView.class);
    target.tagRightImg = Utils.findRequiredViewAsType(source, R.id.tag_right_img, "field 'tagRightImg'", AppCompatImageView.class);
    target.bdcName = Utils.findRequiredViewAsType(source, R.id.bdc_name, "field 'bdcName'", AppCompatTextView.class);
    target.cardbgImg = Utils.findRequiredViewAsType(source, R.id.cardbg_img, "field 'cardbgImg'", RelativeLayout.class);
    target.tvCertificatequeryResultTip = Utils.findRequiredViewAsType(source, R.id.tv_certificatequery_result_tip, "field 'tvCertificatequeryResultTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be nulled before any clearing, which makes a
    // repeated call fail at the check below.
    ActivityCertificateQueryResult target = this.target;
    // A second unbind throws IllegalStateException("Bindings already cleared.") instead of
    // touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor stored on the activity. Activity code that
    // reads any of these fields after unbind gets null, so it must not run past this point.
    target.clearTxt = null;
    target.ivBack = null;
    target.title = null;
    target.listtxt1 = null;
    target.diyixian = null;
    target.houseXiangguanBtn = null;
    target.listtxt2 = null;
    target.dierxian = null;
    target.tudiXiangguanBtn = null;
    target.listtxt3 = null;
    target.disanxian = null;
    target.diyaXiangguanBtn = null;
    target.listtxt4 = null;
    target.disixian = null;
    target.chafengXiangguanBtn = null;
    target.houseVer1 = null;
    target.houseDataline1 = null;
    target.houseVer2 = null;
    target.houseDataline2 = null;
    target.houseVer3 = null;
    target.houseDataline3 = null;
    target.houseVer4 = null;
    target.houseDataline4 = null;
    target.houseVer5 = null;
    target.houseDataline5 = null;
    target.houseVer6 = null;
    target.houseDataline6 = null;
    target.houseVer7 = null;
    target.houseDataline7 = null;
    target.houseVer8 = null;
    target.houseDataline8 = null;
    target.houseVer9 = null;
    target.datahouseDataline9 = null;
    target.houseVer10 = null;
    target.datalhouseDataline10 = null;
    target.houseVer11 = null;
    target.houseDataline11 = null;
    target.zsBgOne = null;
    target.houseXiangguan = null;
    target.tudiVer1 = null;
    target.tudiDataline1 = null;
    target.tudiVer2 = null;
    target.tudiDataline2 = null;
    target.tudiVer3 = null;
    target.tudiDataline3 = null;
    target.tudiVer4 = null;
    target.tudiDataline4 = null;
    target.tudiVer5 = null;
    target.tudiDataline5 = null;
    target.tudiVer6 = null;
    target.tudiDataline6 = null;
    target.tudiVer7 = null;
    target.tudiDataline7 = null;
    target.zsBgTwo = null;
    target.tudiXiangguan = null;
    target.diyaVer1 = null;
    target.diyaDataline1 = null;
    target.zsBgThree = null;
    target.shifouDiya = null;
    target.chafengVer1 = null;
    target.chafengDataline1 = null;
    target.chafengVer2 = null;
    target.chafengDataline2 = null;
    target.chafengVer3 = null;
    target.chafengDataline3 = null;
    target.chafengVer4 = null;
    target.chafengDataline4 = null;
    target.chafengVer5 = null;
    target.chafengDataline5 = null;
    target.chafengVer6 = null;
    target.chafengDataline6 = null;
    target.chafengVer7 = null;
    target.chafengDataline7 = null;
    target.zsBg = null;
    target.chafengXiangguan = null;
    target.waterMarkImg = null;
    target.tagLeftImg = null;
    target.tagRightImg = null;
    target.bdcName = null;
    target.cardbgImg = null;
    target.tvCertificatequeryResultTip = null;

    // Listeners are removed through the views kept in this class, because the matching target
    // fields are already null at this point. Removing them drops the anonymous listeners that hold
    // the activity, and each kept view reference is then cleared.
    viewClearTxt.setOnClickListener(null);
    viewClearTxt = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHouseXiangguanBtn.setOnClickListener(null);
    viewHouseXiangguanBtn = null;
    viewTudiXiangguanBtn.setOnClickListener(null);
    viewTudiXiangguanBtn = null;
    viewDiyaXiangguanBtn.setOnClickListener(null);
    viewDiyaXiangguanBtn = null;
    viewChafengXiangguanBtn.setOnClickListener(null);
    viewChafengXiangguanBtn = null;
  }
}
