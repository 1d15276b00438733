/*
 * Looks up each view of FragmentDKZuHe's layout in the given root, stores it on the fragment, and
 * wires eight clickable views to the fragment's single onViewClicked handler. The constructor can
 * only run after the layout is inflated, since every lookup is required. unbind nulls every bound
 * field and then detaches the eight listeners through the private View fields, which are kept
 * separately because the fragment's own fields are cleared first. Compared with the
 * FragmentDKShangYe binding, it binds more inputs and clickable views, makes bottom_cencel
 * clickable, and takes layout from R.id.behaviorLayout.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class FragmentDKZuHe_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, and a later unbind call throws on seeing that
   * null.
   */
  private FragmentDKZuHe target;

  /**
   * Each of these eight fields holds the raw view whose listener unbind must remove; nothing else
   * reads them.
   */
  private View viewGjjlv;

  private View viewDkll;

  private View viewEnterButton;

  private View viewItemSdlilvFirst;

  private View viewItemGjjlilvFirst;

  private View viewLilvBottomEnter;

  private View viewGjjlilvBottomEnter;

  private View viewBottomCencel;

  @UiThread
  public FragmentDKZuHe_ViewBinding(final FragmentDKZuHe target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class. That message is the way to tell which binding failed.
    target.jsfs = Utils.findRequiredViewAsType(source, R.id.jsfs, "field 'jsfs'", TextView.class);
    target.dkzeNum = Utils.findRequiredViewAsType(source, R.id.dkze_num, "field 'dkzeNum'", EditText.class);
    target.gjjdkNum = Utils.findRequiredViewAsType(source, R.id.gjjdk_num, "field 'gjjdkNum'", EditText.class);
    // gjjlv and dkll are both bound fields and click sources, so the lookup is split into
    // findRequiredView and castView to keep the uncast view for unbind.
    view = Utils.findRequiredView(source, R.id.gjjlv, "field 'gjjlv' and method 'onViewClicked'");
    target.gjjlv = Utils.castView(view, R.id.gjjlv, "field 'gjjlv'", TextView.class);
    viewGjjlv = view;
    // Every listener forwards to the same onViewClicked, so a clickable view added here needs its
    // id handled there. Clicks are debounced, so a burst of taps runs the handler once until the
    // main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sydkNum = Utils.findRequiredViewAsType(source, R.id.sydk_num, "field 'sydkNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dkll, "field 'dkll' and method 'onViewClicked'");
    target.dkll = Utils.castView(view, R.id.dkll, "field 'dkll'", TextView.class);
    viewDkll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dknx = Utils.findRequiredViewAsType(source, R.id.dknx, "field 'dknx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    viewEnterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two first-item views and the two bottom enter views each have distinct ids; the handler
    // receives the clicked view and must use that to tell them apart.
    view = Utils.findRequiredView(source, R.id.item_sdlilv_first, "field 'itemSdlilvFirst' and method 'onViewClicked'");
    target.itemSdlilvFirst = Utils.castView(view, R.id.item_sdlilv_first, "field 'itemSdlilvFirst'", TextView.class);
    viewItemSdlilvFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_gjjlilv_first, "field 'itemGjjlilvFirst' and method 'onViewClicked'");
    target.itemGjjlilvFirst = Utils.castView(view, R.id.item_gjjlilv_first, "field 'itemGjjlilvFirst'", TextView.class);
    viewItemGjjlilvFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.lilv_rv, "field 'rv'", RecyclerView.class);
    target.zidingyililvEdittext = Utils.findRequiredViewAsType(source, R.id.zidingyililv_edittext, "field 'zidingyililvEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lilv_bottom_enter, "field 'lilvBottomEnter' and method 'onViewClicked'");
    target.lilvBottomEnter = Utils.castView(view, R.id.lilv_bottom_enter, "field 'lilvBottomEnter'", TextView.class);
    viewLilvBottomEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gjjlilv_bottom_enter, "field 'gjjlilvBottomEnter' and method 'onViewClicked'");
    target.gjjlilvBottomEnter = Utils.castView(view, R.id.gjjlilv_bottom_enter, "field 'gjjlilvBottomEnter'", TextView.class);
    viewGjjlilvBottomEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the field named layout is looked up by R.id.behaviorLayout, not R.id.layout as in the
    // FragmentDKShangYe binding, so this fragment's layout must define that id.
    target.layout = Utils.findRequiredViewAsType(source, R.id.behaviorLayout, "field 'layout'", LinearLayout.class);
    // Unlike in the FragmentDKShangYe binding, bottom_cencel is clickable here, so it has a stored
    // view and a listener to remove.
    view = Utils.findRequiredView(source, R.id.bottom_cencel, "field 'bottom_cencel' and method 'onViewClicked'");
    target.bottom_cencel = Utils.castView(view, R.id.bottom_cencel, "field 'bottom_cencel'", TextView.class);
    viewBottomCencel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhuLayout = Utils.findRequiredViewAsType(source, R.id.zhu_layout, "field 'zhuLayout'", LinearLayout.class);
    target.sfxzNum = Utils.findRequiredViewAsType(source, R.id.sfxz_num, "field 'sfxzNum'", TextView.class);
    target.lShoufuxuanze = Utils.findRequiredViewAsType(source, R.id.l_shoufuxuanze, "field 'lShoufuxuanze'", RelativeLayout.class);
    // sfxzLine and fjzeLine are bound as plain View with no class check.
    target.sfxzLine = Utils.findRequiredView(source, R.id.sfxz_line, "field 'sfxzLine'");
    target.dkzeFjzeNum = Utils.findRequiredViewAsType(source, R.id.dkze_fjze_num, "field 'dkzeFjzeNum'", EditText.class);
    target.lFjzeLayout = Utils.findRequiredViewAsType(source, R.id.l_fjze_layout, "field 'lFjzeLayout'", RelativeLayout.class);
    target.fjzeLine = Utils.findRequiredView(source, R.id.fjze_line, "field 'fjzeLine'");
    target.ver2 = Utils.findRequiredViewAsType(source, R.id.ver2, "field 'ver2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDKZuHe target = this.target;
    // A second unbind throws here instead of touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order mirrors the constructor. A field added there must also be nulled here, or the
    // fragment keeps holding that view after unbinding.
    target.jsfs = null;
    target.dkzeNum = null;
    target.gjjdkNum = null;
    target.gjjlv = null;
    target.sydkNum = null;
    target.dkll = null;
    target.dknx = null;
    target.enterButton = null;
    target.itemSdlilvFirst = null;
    target.itemGjjlilvFirst = null;
    target.rv = null;
    target.zidingyililvEdittext = null;
    target.lilvBottomEnter = null;
    target.gjjlilvBottomEnter = null;
    target.layout = null;
    target.bottom_cencel = null;
    target.zhuLayout = null;
    target.sfxzNum = null;
    target.lShoufuxuanze = null;
    target.sfxzLine = null;
    target.dkzeFjzeNum = null;
    target.lFjzeLayout = null;
    target.fjzeLine = null;
    target.ver2 = null;

    // The anonymous listeners capture target, so clearing them drops the views' reference to the
    // fragment. None of these fields is null here, because the constructor sets all eight before
    // it returns.
    viewGjjlv.setOnClickListener(null);
    viewGjjlv = null;
    viewDkll.setOnClickListener(null);
    viewDkll = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
    viewItemSdlilvFirst.setOnClickListener(null);
    viewItemSdlilvFirst = null;
    viewItemGjjlilvFirst.setOnClickListener(null);
    viewItemGjjlilvFirst = null;
    viewLilvBottomEnter.setOnClickListener(null);
    viewLilvBottomEnter = null;
    viewGjjlilvBottomEnter.setOnClickListener(null);
    viewGjjlilvBottomEnter = null;
    viewBottomCencel.setOnClickListener(null);
    viewBottomCencel = null;
  }
}
