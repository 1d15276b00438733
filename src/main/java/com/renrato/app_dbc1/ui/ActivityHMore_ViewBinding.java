/*
 * Binds the views of ActivityHMore's layout to the activity's fields and sends clicks on eleven of
 * them to the activity's single onViewClicked method. The constructor finds each view under a root
 * view and casts it to the field's type. For each clickable view it also keeps the view here and
 * attaches a debouncing click listener. unbind reverses this: it nulls every activity field it
 * set, detaches each listener and drops the activity reference, and it may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.MapContainer;
import com.github.mikephil.charting.charts.LineChart;

public class ActivityHMore_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. The constructor sets it and unbind nulls it, and unbind
   * uses that null to detect a second call.
   */
  private ActivityHMore target;

  /**
   * Each view field below holds a view that was given a click listener, so unbind can remove that
   * listener later. They match the activity's clickable fields, plus lets_chat, which has no
   * activity field.
   */
  private View viewServiceBack;

  private View viewServiceShoucang;

  private View viewServiceShare;

  private View viewTjfyClickMore2;

  private View viewZhankaiquanbu1;

  private View viewZhankaiquanbu2;

  private View viewTxqClickMore1;

  private View viewCallPhone;

  private View viewDaohangImg;

  private View viewServiceReport;

  private View viewLetsChat;

  /**
   * The window's decor view is the root, so every id is searched across the whole window. The
   * content view must already be set when this runs, or the required lookups throw.
   */
  @UiThread
  public ActivityHMore_ViewBinding(ActivityHMore target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener captures it. Lookups run in order. The
   * first id missing from source, or a view of a different class than the field expects, makes
   * Butter Knife throw, and only the earlier fields stay set. The quoted description strings
   * appear in those exception messages.
   */
  @UiThread
  public ActivityHMore_ViewBinding(final ActivityHMore target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, kept in a
    // view field for unbind, and then given a listener. The same four steps repeat for each
    // clickable view below.
    view = Utils.findRequiredView(source, R.id.service_back, "field 'serviceBack' and method 'onViewClicked'");
    target.serviceBack = Utils.castView(view, R.id.service_back, "field 'serviceBack'", ImageView.class);
    viewServiceBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the others to doClick. Every
    // listener here calls the same onViewClicked with the clicked view, so that method must tell
    // the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call and attaches no listener.
    target.hongetsujunjiaData = Utils.findRequiredViewAsType(source, R.id.hongetsujunjia_data, "field 'hongetsujunjiaData'", TextView.class);
    target.huanbishangyueData = Utils.findRequiredViewAsType(source, R.id.huanbishangyue_data, "field 'huanbishangyueData'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.fangdongAvatar = Utils.findRequiredViewAsType(source, R.id.fangdong_avatar, "field 'fangdongAvatar'", ImageView.class);
    target.xxfangchanData = Utils.findRequiredViewAsType(source, R.id.xxfangchan_data, "field 'xxfangchanData'", TextView.class);
    target.kaishaShoukai = Utils.findRequiredViewAsType(source, R.id.kaisha_shoukai, "field 'kaishaShoukai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhankaiquanbu1, "field 'zhankaiquanbu1' and method 'onViewClicked'");
    target.zhankaiquanbu1 = Utils.castView(view, R.id.zhankaiquanbu1, "field 'zhankaiquanbu1'", TextView.class);
    viewZhankaiquanbu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sxla1 = Utils.findRequiredViewAsType(source, R.id.sxla1, "field 'sxla1'", ImageView.class);
    target.honieBunseki = Utils.findRequiredViewAsType(source, R.id.honie_bunseki, "field 'honieBunseki'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhankaiquanbu2, "field 'zhankaiquanbu2' and method 'onViewClicked'");
    target.zhankaiquanbu2 = Utils.castView(view, R.id.zhankaiquanbu2, "field 'zhankaiquanbu2'", TextView.class);
    viewZhankaiquanbu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sxla2 = Utils.findRequiredViewAsType(source, R.id.sxla2, "field 'sxla2'", ImageView.class);
    target.txqfyRv = Utils.findRequiredViewAsType(source, R.id.txqfy_rv, "field 'txqfyRv'", RecyclerView.class);
    target.tjfyRv = Utils.findRequiredViewAsType(source, R.id.tjfy_rv, "field 'tjfyRv'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", TextView.class);
    target.shoujiaData = Utils.findRequiredViewAsType(source, R.id.shoujia_data, "field 'shoujiaData'", TextView.class);
    target.huxingData = Utils.findRequiredViewAsType(source, R.id.huxing_data, "field 'huxingData'", TextView.class);
    target.mianjiData = Utils.findRequiredViewAsType(source, R.id.mianji_data, "field 'mianjiData'", TextView.class);
    target.danjiaData = Utils.findRequiredViewAsType(source, R.id.danjia_data, "field 'danjiaData'", TextView.class);
    target.loucengData = Utils.findRequiredViewAsType(source, R.id.louceng_data, "field 'loucengData'", TextView.class);
    target.zhuangxiuData = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_data, "field 'zhuangxiuData'", TextView.class);
    target.chaoxiangData = Utils.findRequiredViewAsType(source, R.id.chaoxiang_data, "field 'chaoxiangData'", TextView.class);
    target.shifoutongtouData = Utils.findRequiredViewAsType(source, R.id.shifoutongtou_data, "field 'shifoutongtouData'", TextView.class);
    target.jiaofangnianfenData = Utils.findRequiredViewAsType(source, R.id.jiaofangnianfen_data, "field 'jiaofangnianfenData'", TextView.class);
    target.quyuData = Utils.findRequiredViewAsType(source, R.id.quyu_data, "field 'quyuData'", TextView.class);
    target.dizhiData = Utils.findRequiredViewAsType(source, R.id.dizhi_data, "field 'dizhiData'", TextView.class);
    target.homeSetsumei = Utils.findRequiredViewAsType(source, R.id.home_setsumei, "field 'homeSetsumei'", TextView.class);
    target.zhongjieLayout = Utils.findRequiredViewAsType(source, R.id.zhongjie_layout, "field 'zhongjieLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txq_click_more1, "field 'txqClickMore1' and method 'onViewClicked'");
    target.txqClickMore1 = Utils.castView(view, R.id.txq_click_more1, "field 'txqClickMore1'", TextView.class);
    viewTxqClickMore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tjfy_click_more2, "field 'tjfyClickMore2' and method 'onViewClicked'");
    target.tjfyClickMore2 = Utils.castView(view, R.id.tjfy_click_more2, "field 'tjfyClickMore2'", TextView.class);
    viewTjfyClickMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.callPhone, "field 'callPhone'", TextView.class);
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.colname = Utils.findRequiredViewAsType(source, R.id.colname, "field 'colname'", TextView.class);
    target.lianxirenNameData = Utils.findRequiredViewAsType(source, R.id.lianxiren_name_data, "field 'lianxirenNameData'", TextView.class);
    target.homeMap = Utils.findRequiredViewAsType(source, R.id.home_map, "field 'homeMap'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.daohang_img, "field 'daohangImg' and method 'onViewClicked'");
    target.daohangImg = Utils.castView(view, R.id.daohang_img, "field 'daohangImg'", ImageView.class);
    viewDaohangImg = view;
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
    target.zhankai1View = Utils.findRequiredViewAsType(source, R.id.zhankai1_view, "field 'zhankai1View'", LinearLayout.class);
    // lets_chat is looked up only for its click, so it has no cast and no activity field. For this
    // view, unbind only has viewLetsChat to clear.
    view = Utils.findRequiredView(source, R.id.lets_chat, "method 'onViewClicked'");
    viewLetsChat = view;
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
    ActivityHMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity no longer refers to the views. This
    // list must stay in step with the constructor whenever a binding is added or removed.
    target.serviceBack = null;
    target.serviceShoucang = null;
    target.serviceShare = null;
    target.hongetsujunjiaData = null;
    target.huanbishangyueData = null;
    target.mLineChart = null;
    target.fangdongAvatar = null;
    target.xxfangchanData = null;
    target.kaishaShoukai = null;
    target.zhankaiquanbu1 = null;
    target.sxla1 = null;
    target.honieBunseki = null;
    target.zhankaiquanbu2 = null;
    target.sxla2 = null;
    target.txqfyRv = null;
    target.tjfyRv = null;
    target.viewpager = null;
    target.pager = null;
    target.shoujiaData = null;
    target.huxingData = null;
    target.mianjiData = null;
    target.danjiaData = null;
    target.loucengData = null;
    target.zhuangxiuData = null;
    target.chaoxiangData = null;
    target.shifoutongtouData = null;
    target.jiaofangnianfenData = null;
    target.quyuData = null;
    target.dizhiData = null;
    target.homeSetsumei = null;
    target.zhongjieLayout = null;
    target.txqClickMore1 = null;
    target.tjfyClickMore2 = null;
    target.callPhone = null;
    target.colname = null;
    target.lianxirenNameData = null;
    target.homeMap = null;
    target.mapContainer = null;
    target.scroll = null;
    target.daohangImg = null;
    target.serviceReport = null;
    target.zhankai1View = null;

    // Each listener captures the activity, so removing it breaks the link from view to activity.
    // Each listener is detached before its field is nulled, because the call needs the view.
    viewServiceBack.setOnClickListener(null);
    viewServiceBack = null;
    viewServiceShoucang.setOnClickListener(null);
    viewServiceShoucang = null;
    viewServiceShare.setOnClickListener(null);
    viewServiceShare = null;
    viewZhankaiquanbu1.setOnClickListener(null);
    viewZhankaiquanbu1 = null;
    viewZhankaiquanbu2.setOnClickListener(null);
    viewZhankaiquanbu2 = null;
    viewTxqClickMore1.setOnClickListener(null);
    viewTxqClickMore1 = null;
    viewTjfyClickMore2.setOnClickListener(null);
    viewTjfyClickMore2 = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewDaohangImg.setOnClickListener(null);
    viewDaohangImg = null;
    viewServiceReport.setOnClickListener(null);
    viewServiceReport = null;
    viewLetsChat.setOnClickListener(null);
    viewLetsChat = null;
  }
}
