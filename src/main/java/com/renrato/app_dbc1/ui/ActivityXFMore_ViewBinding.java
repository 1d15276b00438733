/*
 * Looks up the views of an ActivityXFMore screen under one root view, stores each in a field of
 * the activity, and routes clicks on 19 of them to the activity's single onViewClicked method. The
 * constructor does every lookup once, in a fixed order, and fails at the first missing or wrongly
 * typed view. The 19 clickable views are also kept in private fields of this binder so that unbind
 * can detach their listeners later. unbind reverses the work once: it nulls the activity's fields,
 * detaches the listeners and drops the binder's own references.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.MapXFContainer;

/**
 * Holds the link between one activity instance and its views from construction until unbind; it is
 * not reusable for another activity.
 */
public class ActivityXFMore_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live; unbind reads it to detect a second call and then sets
   * it to null.
   */
  private ActivityXFMore target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove the listener set on
   * it; they are not read anywhere else.
   */
  private View viewServiceBack;

  private View viewServiceShoucang;

  private View viewServiceShare;

  private View viewServiceReport;

  private View viewDaohangImg;

  private View viewDizhiData;

  private View viewKaipantongzhi2;

  private View viewBjtongzhi;

  private View viewHuxingMore;

  private View viewGuwenolMore;

  private View viewLpDtMore;

  private View viewLpLpxxMore;

  private View viewLpYhpjZanCount;

  private View viewLpYhpjMore;

  private View viewLpLpxcMore;

  private View viewLpZbptLayout1;

  private View viewLpZbptLayout2;

  private View viewLpZbptLayout3;

  private View viewLpZbptLayout4;

  /**
   * Convenience entry for an activity whose content view is already set, so the lookups below can
   * find its ids.
   */
  @UiThread
  public ActivityXFMore_ViewBinding(ActivityXFMore target) {
    // The window's decor view is the top of the activity's view tree, so every id in the content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches only beneath source, so source must already contain the whole layout; a
   * missing id or a view of another class throws here, and no later fields are bound.
   */
  @UiThread
  public ActivityXFMore_ViewBinding(final ActivityXFMore target, View source) {
    this.target = target;

    // Reused for each clickable view: it first holds the untyped view for the listener and then
    // becomes a reference kept by this binder.
    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description string names both the field and the handler method, so a failed lookup
    // reports which one needed this id.
    view = Utils.findRequiredView(source, R.id.service_back, "field 'serviceBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it, so a layout that
    // declares another widget type under this id fails at bind time instead of at first use.
    target.serviceBack = Utils.castView(view, R.id.service_back, "field 'serviceBack'", ImageView.class);
    viewServiceBack = view;
    // The debouncing listener filters repeated clicks that come in quick succession and calls
    // doClick for the clicks it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so onViewClicked must tell them apart, for
        // example by v.getId(); adding a clickable view means adding a case there too.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_shoucang, "field 'serviceShoucang' and method 'onViewClicked'");
    target.serviceShoucang = Utils.castView(view, R.id.service_shoucang, "field 'serviceShoucang'", ImageView.class);
    viewServiceShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_share, "field 'serviceShare' and method 'onViewClicked'");
    target.serviceShare = Utils.castView(view, R.id.service_share, "field 'serviceShare'", ImageView.class);
    viewServiceShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_report, "field 'serviceReport' and method 'onViewClicked'");
    target.serviceReport = Utils.castView(view, R.id.service_report, "field 'serviceReport'", ImageView.class);
    viewServiceReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display content are looked up and cast in one call and get no listener, so
    // this binder keeps no reference to them.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", TextView.class);
    target.kaipanTimeData = Utils.findRequiredViewAsType(source, R.id.kaipan_time_data, "field 'kaipanTimeData'", TextView.class);
    target.dizhiTxt = Utils.findRequiredViewAsType(source, R.id.dizhi_txt, "field 'dizhiTxt'", TextView.class);
    target.kaipanTimeTxt = Utils.findRequiredViewAsType(source, R.id.kaipan_time_txt, "field 'kaipanTimeTxt'", TextView.class);
    target.houseStuats3 = Utils.findRequiredViewAsType(source, R.id.house_stuats3, "field 'houseStuats3'", TextView.class);
    target.houseStuats2 = Utils.findRequiredViewAsType(source, R.id.house_stuats2, "field 'houseStuats2'", TextView.class);
    target.homeSetsumei = Utils.findRequiredViewAsType(source, R.id.home_setsumei, "field 'homeSetsumei'", TextView.class);
    target.houseStuats1 = Utils.findRequiredViewAsType(source, R.id.house_stuats1, "field 'houseStuats1'", TextView.class);
    target.houseJunjiaTxt = Utils.findRequiredViewAsType(source, R.id.house_junjia_txt, "field 'houseJunjiaTxt'", TextView.class);
    target.houseJunjiaData = Utils.findRequiredViewAsType(source, R.id.house_junjia_data, "field 'houseJunjiaData'", TextView.class);
    // The address text is both displayed and clickable, so it gets a TextView field on the
    // activity and a listener, unlike the plain address label bound just above.
    view = Utils.findRequiredView(source, R.id.dizhi_data, "field 'dizhiData' and method 'onViewClicked'");
    target.dizhiData = Utils.castView(view, R.id.dizhi_data, "field 'dizhiData'", TextView.class);
    viewDizhiData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaipantongzhi2, "field 'kaipantongzhi2' and method 'onViewClicked'");
    target.kaipantongzhi2 = Utils.castView(view, R.id.kaipantongzhi2, "field 'kaipantongzhi2'", TextView.class);
    viewKaipantongzhi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bjtongzhi, "field 'bjtongzhi' and method 'onViewClicked'");
    target.bjtongzhi = Utils.castView(view, R.id.bjtongzhi, "field 'bjtongzhi'", TextView.class);
    viewBjtongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lists are bound only as RecyclerView instances; their adapters and layout managers must be
    // set by the activity after binding.
    target.huxingJsRv = Utils.findRequiredViewAsType(source, R.id.huxing_js_rv, "field 'huxingJsRv'", RecyclerView.class);
    target.huxingListRv = Utils.findRequiredViewAsType(source, R.id.huxing_list_rv, "field 'huxingListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.huxing_more, "field 'huxingMore' and method 'onViewClicked'");
    target.huxingMore = Utils.castView(view, R.id.huxing_more, "field 'huxingMore'", LinearLayout.class);
    viewHuxingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This pager has no click listener; only the LinearLayout bound next to it reacts to taps.
    target.guwenVp = Utils.findRequiredViewAsType(source, R.id.guwen_vp, "field 'guwenVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guwenol_more, "field 'guwenolMore' and method 'onViewClicked'");
    target.guwenolMore = Utils.castView(view, R.id.guwenol_more, "field 'guwenolMore'", LinearLayout.class);
    viewGuwenolMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpDtOrangeData = Utils.findRequiredViewAsType(source, R.id.lp_dt_orange_data, "field 'lpDtOrangeData'", TextView.class);
    target.lpDtTitle = Utils.findRequiredViewAsType(source, R.id.lp_dt_title, "field 'lpDtTitle'", TextView.class);
    target.lpDtNaiyou = Utils.findRequiredViewAsType(source, R.id.lp_dt_naiyou, "field 'lpDtNaiyou'", TextView.class);
    target.lpDtDate = Utils.findRequiredViewAsType(source, R.id.lp_dt_date, "field 'lpDtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lp_dt_more, "field 'lpDtMore' and method 'onViewClicked'");
    target.lpDtMore = Utils.castView(view, R.id.lp_dt_more, "field 'lpDtMore'", LinearLayout.class);
    viewLpDtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The containing layouts of each section are bound as plain LinearLayouts, so the activity can
    // show or hide a whole section through one field.
    target.lpDtLayout = Utils.findRequiredViewAsType(source, R.id.lp_dt_layout, "field 'lpDtLayout'", LinearLayout.class);
    target.lpXxKfsTxt = Utils.findRequiredViewAsType(source, R.id.lp_xx_kfs_txt, "field 'lpXxKfsTxt'", TextView.class);
    target.lpXxKfsData = Utils.findRequiredViewAsType(source, R.id.lp_xx_kfs_data, "field 'lpXxKfsData'", TextView.class);
    target.lpXxJfsjTxt = Utils.findRequiredViewAsType(source, R.id.lp_xx_jfsj_txt, "field 'lpXxJfsjTxt'", TextView.class);
    target.lpXxJfsjData = Utils.findRequiredViewAsType(source, R.id.lp_xx_jfsj_data, "field 'lpXxJfsjData'", TextView.class);
    target.lpXxZxkpTxt = Utils.findRequiredViewAsType(source, R.id.lp_xx_zxkp_txt, "field 'lpXxZxkpTxt'", TextView.class);
    target.lpXxZxkpData = Utils.findRequiredViewAsType(source, R.id.lp_xx_zxkp_data, "field 'lpXxZxkpData'", TextView.class);
    target.lpXxXkzTxt = Utils.findRequiredViewAsType(source, R.id.lp_xx_xkz_txt, "field 'lpXxXkzTxt'", TextView.class);
    target.lpXxXkzData = Utils.findRequiredViewAsType(source, R.id.lp_xx_xkz_data, "field 'lpXxXkzData'", TextView.class);
    target.lpXxCqnxTxt = Utils.findRequiredViewAsType(source, R.id.lp_xx_cqnx_txt, "field 'lpXxCqnxTxt'", TextView.class);
    target.lpXxCqnxData = Utils.findRequiredViewAsType(source, R.id.lp_xx_cqnx_data, "field 'lpXxCqnxData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lp_lpxx_more, "field 'lpLpxxMore' and method 'onViewClicked'");
    target.lpLpxxMore = Utils.castView(view, R.id.lp_lpxx_more, "field 'lpLpxxMore'", LinearLayout.class);
    viewLpLpxxMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpYhpjAvatar = Utils.findRequiredViewAsType(source, R.id.lp_yhpj_avatar, "field 'lpYhpjAvatar'", ImageView.class);
    target.lpYhpjUsername = Utils.findRequiredViewAsType(source, R.id.lp_yhpj_username, "field 'lpYhpjUsername'", TextView.class);
    target.lpYhpjScore = Utils.findRequiredViewAsType(source, R.id.lp_yhpj_score, "field 'lpYhpjScore'", TextView.class);
    target.lpYhpjNaiyou = Utils.findRequiredViewAsType(source, R.id.lp_yhpj_naiyou, "field 'lpYhpjNaiyou'", TextView.class);
    target.lpYhpjDate = Utils.findRequiredViewAsType(source, R.id.lp_yhpj_date, "field 'lpYhpjDate'", TextView.class);
    // This count is a TextView and also a click target, so tapping it goes through the same
    // onViewClicked path as the layout clicks.
    view = Utils.findRequiredView(source, R.id.lp_yhpj_zan_count, "field 'lpYhpjZanCount' and method 'onViewClicked'");
    target.lpYhpjZanCount = Utils.castView(view, R.id.lp_yhpj_zan_count, "field 'lpYhpjZanCount'", TextView.class);
    viewLpYhpjZanCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lp_yhpj_more, "field 'lpYhpjMore' and method 'onViewClicked'");
    target.lpYhpjMore = Utils.castView(view, R.id.lp_yhpj_more, "field 'lpYhpjMore'", LinearLayout.class);
    viewLpYhpjMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpYhpjLayout = Utils.findRequiredViewAsType(source, R.id.lp_yhpj_layout, "field 'lpYhpjLayout'", LinearLayout.class);
    // Binding goes by resource id and not by field name: the RecyclerView field here is filled
    // from the lp_lpxc_vp id.
    target.lpLpxcRv = Utils.findRequiredViewAsType(source, R.id.lp_lpxc_vp, "field 'lpLpxcRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lp_lpxc_more, "field 'lpLpxcMore' and method 'onViewClicked'");
    target.lpLpxcMore = Utils.castView(view, R.id.lp_lpxc_more, "field 'lpLpxcMore'", LinearLayout.class);
    viewLpLpxcMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpLpxcLayout = Utils.findRequiredViewAsType(source, R.id.lp_lpxc_layout, "field 'lpLpxcLayout'", LinearLayout.class);
    // The map field is filled from the xf_map id and typed as the 2D map library's MapView; the
    // activity still has to drive that view's own lifecycle calls.
    target.homeMap = Utils.findRequiredViewAsType(source, R.id.xf_map, "field 'homeMap'", MapView.class);
    // The image that sits on the map area is the only map-related view with a click listener.
    view = Utils.findRequiredView(source, R.id.daohang_img, "field 'daohangImg' and method 'onViewClicked'");
    target.daohangImg = Utils.castView(view, R.id.daohang_img, "field 'daohangImg'", ImageView.class);
    viewDaohangImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // MapXFContainer is a widget of this app; the cast fails if the layout puts another class
    // under map_container.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapXFContainer.class);
    // No cast is made here, so any View subclass in the layout satisfies this field.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // This field differs from the viewpager field bound first only by letter case and is filled
    // from a different id, view_pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.lptjRv = Utils.findRequiredViewAsType(source, R.id.lptj_rv, "field 'lptjRv'", RecyclerView.class);
    target.lpLptjLayout = Utils.findRequiredViewAsType(source, R.id.lp_lptj_layout, "field 'lpLptjLayout'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.mapUshiroAddrData = Utils.findRequiredViewAsType(source, R.id.map_ushiro_addr_data, "field 'mapUshiroAddrData'", TextView.class);
    // Each of the four groups below binds an image, a text, a plain view and a clickable layout;
    // only the layout gets a listener, so taps on the image or text reach the handler only if the
    // layout receives them.
    target.lpZbptImgJt1 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_img_jt1, "field 'lpZbptImgJt1'", AppCompatImageView.class);
    target.lpZbptTxtJt1 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_txt_jt1, "field 'lpZbptTxtJt1'", TextView.class);
    target.lpZbptView1 = Utils.findRequiredView(source, R.id.lp_zbpt_view1, "field 'lpZbptView1'");
    // Group 1's layout is the third clickable view from the end to be registered; group 4 below is
    // the last, and each group's layout is stored for unbind.
    view = Utils.findRequiredView(source, R.id.lp_zbpt_layout1, "field 'lpZbptLayout1' and method 'onViewClicked'");
    target.lpZbptLayout1 = Utils.castView(view, R.id.lp_zbpt_layout1, "field 'lpZbptLayout1'", LinearLayout.class);
    viewLpZbptLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpZbptImgJt2 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_img_jt2, "field 'lpZbptImgJt2'", AppCompatImageView.class);
    target.lpZbptTxtJt2 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_txt_jt2, "field 'lpZbptTxtJt2'", TextView.class);
    target.lpZbptView2 = Utils.findRequiredView(source, R.id.lp_zbpt_view2, "field 'lpZbptView2'");
    view = Utils.findRequiredView(source, R.id.lp_zbpt_layout2, "field 'lpZbptLayout2' and method 'onViewClicked'");
    target.lpZbptLayout2 = Utils.castView(view, R.id.lp_zbpt_layout2, "field 'lpZbptLayout2'", LinearLayout.class);
    viewLpZbptLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpZbptImgJt3 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_img_jt3, "field 'lpZbptImgJt3'", AppCompatImageView.class);
    target.lpZbptTxtJt3 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_txt_jt3, "field 'lpZbptTxtJt3'", TextView.class);
    target.lpZbptView3 = Utils.findRequiredView(source, R.id.lp_zbpt_view3, "field 'lpZbptView3'");
    view = Utils.findRequiredView(source, R.id.lp_zbpt_layout3, "field 'lpZbptLayout3' and method 'onViewClicked'");
    target.lpZbptLayout3 = Utils.castView(view, R.id.lp_zbpt_layout3, "field 'lpZbptLayout3'", LinearLayout.class);
    viewLpZbptLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lpZbptImgJt4 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_img_jt4, "field 'lpZbptImgJt4'", AppCompatImageView.class);
    target.lpZbptTxtJt4 = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_txt_jt4, "field 'lpZbptTxtJt4'", TextView.class);
    target.lpZbptView4 = Utils.findRequiredView(source, R.id.lp_zbpt_view4, "field 'lpZbptView4'");
    view = Utils.findRequiredView(source, R.id.lp_zbpt_layout4, "field 'lpZbptLayout4' and method 'onViewClicked'");
    target.lpZbptLayout4 = Utils.castView(view, R.id.lp_zbpt_layout4, "field 'lpZbptLayout4'", LinearLayout.class);
    viewLpZbptLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is filled from the lp_zbpt_list id, and this is the last lookup, so a failure here
    // comes after all other fields and listeners are already set.
    target.lpZbptRv = Utils.findRequiredViewAsType(source, R.id.lp_zbpt_list, "field 'lpZbptRv'", RecyclerView.class);
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version, otherwise the fields and
   * listeners here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityXFMore target = this.target;
    // A second call, or a call after a failed unbind got this far, throws instead of repeating the
    // work on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the other steps, so even if a later step throws, another call
    // still fails at the check above.
    this.target = null;

    // Nulling the activity's fields drops its hold on the view tree; any later use of these fields
    // in the activity gets a NullPointerException, so bound views must not be touched after
    // unbind.
    target.viewpager = null;
    target.serviceBack = null;
    target.serviceShoucang = null;
    target.serviceShare = null;
    target.serviceReport = null;
    target.pager = null;
    target.kaipanTimeData = null;
    target.dizhiTxt = null;
    target.kaipanTimeTxt = null;
    target.houseStuats3 = null;
    target.houseStuats2 = null;
    target.homeSetsumei = null;
    target.houseStuats1 = null;
    target.houseJunjiaTxt = null;
    target.houseJunjiaData = null;
    target.dizhiData = null;
    target.kaipantongzhi2 = null;
    target.bjtongzhi = null;
    target.huxingJsRv = null;
    target.huxingListRv = null;
    target.huxingMore = null;
    target.guwenVp = null;
    target.guwenolMore = null;
    target.lpDtOrangeData = null;
    target.lpDtTitle = null;
    target.lpDtNaiyou = null;
    target.lpDtDate = null;
    target.lpDtMore = null;
    target.lpDtLayout = null;
    target.lpXxKfsTxt = null;
    target.lpXxKfsData = null;
    target.lpXxJfsjTxt = null;
    target.lpXxJfsjData = null;
    target.lpXxZxkpTxt = null;
    target.lpXxZxkpData = null;
    target.lpXxXkzTxt = null;
    target.lpXxXkzData = null;
    target.lpXxCqnxTxt = null;
    target.lpXxCqnxData = null;
    target.lpLpxxMore = null;
    target.lpYhpjAvatar = null;
    target.lpYhpjUsername = null;
    target.lpYhpjScore = null;
    target.lpYhpjNaiyou = null;
    target.lpYhpjDate = null;
    target.lpYhpjZanCount = null;
    target.lpYhpjMore = null;
    target.lpYhpjLayout = null;
    target.lpLpxcRv = null;
    target.lpLpxcMore = null;
    target.lpLpxcLayout = null;
    target.homeMap = null;
    target.daohangImg = null;
    target.mapContainer = null;
    target.view2 = null;
    target.viewPager = null;
    target.lptjRv = null;
    target.lpLptjLayout = null;
    target.scroll = null;
    target.mapUshiroAddrData = null;
    target.lpZbptImgJt1 = null;
    target.lpZbptTxtJt1 = null;
    target.lpZbptView1 = null;
    target.lpZbptLayout1 = null;
    target.lpZbptImgJt2 = null;
    target.lpZbptTxtJt2 = null;
    target.lpZbptView2 = null;
    target.lpZbptLayout2 = null;
    target.lpZbptImgJt3 = null;
    target.lpZbptTxtJt3 = null;
    target.lpZbptView3 = null;
    target.lpZbptLayout3 = null;
    target.lpZbptImgJt4 = null;
    target.lpZbptTxtJt4 = null;
    target.lpZbptView4 = null;
    target.lpZbptLayout4 = null;
    target.lpZbptRv = null;

    // Each listener captured the activity through the final target parameter, so removing it stops
    // the view from keeping the activity reachable; a view bound before is always stored here, so
    // none of these references is null on the first unbind.
    viewServiceBack.setOnClickListener(null);
    viewServiceBack = null;
    viewServiceShoucang.setOnClickListener(null);
    viewServiceShoucang = null;
    viewServiceShare.setOnClickListener(null);
    viewServiceShare = null;
    viewServiceReport.setOnClickListener(null);
    viewServiceReport = null;
    viewDizhiData.setOnClickListener(null);
    viewDizhiData = null;
    viewKaipantongzhi2.setOnClickListener(null);
    viewKaipantongzhi2 = null;
    viewBjtongzhi.setOnClickListener(null);
    viewBjtongzhi = null;
    viewHuxingMore.setOnClickListener(null);
    viewHuxingMore = null;
    viewGuwenolMore.setOnClickListener(null);
    viewGuwenolMore = null;
    viewLpDtMore.setOnClickListener(null);
    viewLpDtMore = null;
    viewLpLpxxMore.setOnClickListener(null);
    viewLpLpxxMore = null;
    viewLpYhpjZanCount.setOnClickListener(null);
    viewLpYhpjZanCount = null;
    viewLpYhpjMore.setOnClickListener(null);
    viewLpYhpjMore = null;
    viewLpLpxcMore.setOnClickListener(null);
    viewLpLpxcMore = null;
    // Listeners are removed in another order than they were added; the order makes no difference
    // because each removal touches only its own view.
    viewDaohangImg.setOnClickListener(null);
    viewDaohangImg = null;
    viewLpZbptLayout1.setOnClickListener(null);
    viewLpZbptLayout1 = null;
    viewLpZbptLayout2.setOnClickListener(null);
    viewLpZbptLayout2 = null;
    viewLpZbptLayout3.setOnClickListener(null);
    viewLpZbptLayout3 = null;
    // After this last pair, the binder holds no views and no activity, and any further unbind call
    // fails at the check above.
    viewLpZbptLayout4.setOnClickListener(null);
    viewLpZbptLayout4 = null;
  }
}
