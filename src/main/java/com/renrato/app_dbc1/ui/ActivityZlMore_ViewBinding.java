/*
 * Binds the views of the ActivityZlMore layout to the activity's fields and wires their clicks,
 * following the ButterKnife Unbinder pattern. The constructor finds each view by id under a root
 * view, casts it to the field's type and assigns it to the target. Views that also take clicks are
 * kept in private fields and given a debouncing listener that forwards to target.onViewClicked.
 * unbind reverses this once: it nulls every bound field on the target and detaches each stored
 * listener. The binding must be built after the activity's layout is set, and unbind can run at
 * most once.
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

/**
 * Holds the activity while bound; it is null after unbind, which is how a second unbind is
 * detected.
 */
public class ActivityZlMore_ViewBinding implements Unbinder {
  private ActivityZlMore target;

  /**
   * Each field of this kind keeps one clicked view so unbind can remove its listener; views that
   * are bound only as fields are not kept here.
   */
  private View view2131297403;

  private View view2131297406;

  private View view2131297405;

  private View view2131297774;

  private View view2131297522;

  private View view2131296454;

  private View view2131296547;

  private View view2131297404;

  private View view2131296946;

  private View view2131296951;

  private View view2131297018;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window; setContentView must have run first or the first required lookup fails.
   */
  @UiThread
  public ActivityZlMore_ViewBinding(ActivityZlMore target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityZlMore_ViewBinding(final ActivityZlMore target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: the view is found once, cast for
    // the field, stored for unbind and then given its listener.
    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent under source, so a layout missing any of these ids fails here at construction
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.service_back, "field 'serviceBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and the quoted text goes into that
    // error message.
    target.serviceBack = Utils.castView(view, R.id.service_back, "field 'serviceBack'", ImageView.class);
    view2131297403 = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all such listeners: a click
    // clears it and posts its re-enable to the view. Until the main thread runs that post, any
    // further click on any debounced view in this class is dropped, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked with the clicked view,
        // so that method has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_shoucang, "field 'serviceShoucang' and method 'onViewClicked'");
    target.serviceShoucang = Utils.castView(view, R.id.service_shoucang, "field 'serviceShoucang'", ImageView.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_share, "field 'serviceShare' and method 'onViewClicked'");
    target.serviceShare = Utils.castView(view, R.id.service_share, "field 'serviceShare'", ImageView.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhankaiquanbu, "field 'zhankaiquanbu' and method 'onViewClicked'");
    target.zhankaiquanbu = Utils.castView(view, R.id.zhankaiquanbu, "field 'zhankaiquanbu'", TextView.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field are found and cast in one call, which throws in the same way
    // when the id is absent or the type differs.
    target.honieBunseki = Utils.findRequiredViewAsType(source, R.id.honie_bunseki, "field 'honieBunseki'", TextView.class);
    target.sxla2 = Utils.findRequiredViewAsType(source, R.id.sxla2, "field 'sxla2'", ImageView.class);
    target.tjfyRv = Utils.findRequiredViewAsType(source, R.id.tjfy_rv, "field 'tjfyRv'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", TextView.class);
    target.shoujiaData = Utils.findRequiredViewAsType(source, R.id.shoujia_data, "field 'shoujiaData'", TextView.class);
    target.huxingData = Utils.findRequiredViewAsType(source, R.id.huxing_data, "field 'huxingData'", TextView.class);
    target.mianjiData = Utils.findRequiredViewAsType(source, R.id.mianji_data, "field 'mianjiData'", TextView.class);
    target.danjiaData = Utils.findRequiredViewAsType(source, R.id.danjia_data, "field 'danjiaData'", TextView.class);
    // The field loucengData is filled from the view whose id is zltype_data; the names differ, so
    // renaming either side must keep this pairing.
    target.loucengData = Utils.findRequiredViewAsType(source, R.id.zltype_data, "field 'loucengData'", TextView.class);
    target.zhuangxiuData = Utils.findRequiredViewAsType(source, R.id.zhuangxiu_data, "field 'zhuangxiuData'", TextView.class);
    target.chaoxiangData = Utils.findRequiredViewAsType(source, R.id.chaoxiang_data, "field 'chaoxiangData'", TextView.class);
    target.shifoutongtouData = Utils.findRequiredViewAsType(source, R.id.shifoutongtou_data, "field 'shifoutongtouData'", TextView.class);
    target.jiaofangnianfenData = Utils.findRequiredViewAsType(source, R.id.jiaofangnianfen_data, "field 'jiaofangnianfenData'", TextView.class);
    target.quyuData = Utils.findRequiredViewAsType(source, R.id.quyu_data, "field 'quyuData'", TextView.class);
    target.dizhiData = Utils.findRequiredViewAsType(source, R.id.dizhi_data, "field 'dizhiData'", TextView.class);
    target.homeSetsumei = Utils.findRequiredViewAsType(source, R.id.home_setsumei, "field 'homeSetsumei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tjfy_click_more2, "field 'tjfyClickMore2' and method 'onViewClicked'");
    target.tjfyClickMore2 = Utils.castView(view, R.id.tjfy_click_more2, "field 'tjfyClickMore2'", TextView.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = Utils.castView(view, R.id.callPhone, "field 'callPhone'", TextView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colname = Utils.findRequiredViewAsType(source, R.id.colname, "field 'colname'", TextView.class);
    target.lianxirenNameData = Utils.findRequiredViewAsType(source, R.id.lianxiren_name_data, "field 'lianxirenNameData'", TextView.class);
    // The map view is only looked up and stored here; nothing in this binding calls into it.
    target.homeMap = Utils.findRequiredViewAsType(source, R.id.home_map, "field 'homeMap'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.daohang_img, "field 'daohangImg' and method 'onViewClicked'");
    target.daohangImg = Utils.castView(view, R.id.daohang_img, "field 'daohangImg'", ImageView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_report, "field 'serviceReport' and method 'onViewClicked'");
    target.serviceReport = Utils.castView(view, R.id.service_report, "field 'serviceReport'", ImageView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fangwupeizhiData = Utils.findRequiredViewAsType(source, R.id.fangwupeizhi_data, "field 'fangwupeizhiData'", TextView.class);
    target.xiaoquName = Utils.findRequiredViewAsType(source, R.id.xiaoqu_name, "field 'xiaoquName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_map_layout, "field 'jumpMapLayout' and method 'onViewClicked'");
    target.jumpMapLayout = Utils.castView(view, R.id.jump_map_layout, "field 'jumpMapLayout'", LinearLayout.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txqCount = Utils.findRequiredViewAsType(source, R.id.txq_count, "field 'txqCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_txqfy_layout, "field 'jumpTxqfyLayout' and method 'onViewClicked'");
    target.jumpTxqfyLayout = Utils.castView(view, R.id.jump_txqfy_layout, "field 'jumpTxqfyLayout'", LinearLayout.class);
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapJumpAddr = Utils.findRequiredViewAsType(source, R.id.map_jump_addr, "field 'mapJumpAddr'", TextView.class);
    // lets_chat gets a click handler but no field on the activity, so view2131297018 is its only
    // reference, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.lets_chat, "method 'onViewClicked'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local and clears this.target before touching anything, so a second call
   * finds null and throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityZlMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor so the activity no longer refers to the views
    // once unbound.
    target.serviceBack = null;
    target.serviceShoucang = null;
    target.serviceShare = null;
    target.zhankaiquanbu = null;
    target.honieBunseki = null;
    target.sxla2 = null;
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
    target.tjfyClickMore2 = null;
    target.callPhone = null;
    target.colname = null;
    target.lianxirenNameData = null;
    target.homeMap = null;
    target.mapContainer = null;
    target.scroll = null;
    target.daohangImg = null;
    target.serviceReport = null;
    target.fangwupeizhiData = null;
    target.xiaoquName = null;
    target.jumpMapLayout = null;
    target.txqCount = null;
    target.jumpTxqfyLayout = null;
    target.mapJumpAddr = null;

    // Each anonymous listener captures target, so leaving one on a view would keep the activity
    // reachable from any view that outlives it; clearing the stored view afterwards drops this
    // binding's own reference.
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
