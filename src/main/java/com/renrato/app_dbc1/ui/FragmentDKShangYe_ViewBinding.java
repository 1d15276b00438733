/*
 * Looks up each view that FragmentDKShangYe needs in the inflated root view, stores it on the
 * fragment's fields, and wires three clickable views to the fragment's onViewClicked. The
 * constructor does every lookup at once, so it can only run after the layout has been inflated.
 * unbind undoes both steps: it clears the fragment's view fields and detaches the three listeners.
 * The three private View fields exist so unbind can still reach the clicked views after the
 * fragment's own fields are nulled.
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

public class FragmentDKShangYe_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private FragmentDKShangYe target;

  /**
   * Kept apart from target.enterButton so its listener can still be removed in unbind after that
   * field is cleared.
   */
  private View viewEnterButton;

  private View viewItemLilvFirst;

  private View viewLilvBottomEnter;

  @UiThread
  public FragmentDKShangYe_ViewBinding(final FragmentDKShangYe target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view has another class, so a layout change fails here instead of
    // causing a null later.
    target.jsfs = Utils.findRequiredViewAsType(source, R.id.jsfs, "field 'jsfs'", TextView.class);
    target.dkzeNum = Utils.findRequiredViewAsType(source, R.id.dkze_num, "field 'dkzeNum'", EditText.class);
    target.dknx = Utils.findRequiredViewAsType(source, R.id.dknx, "field 'dknx'", TextView.class);
    target.dkll = Utils.findRequiredViewAsType(source, R.id.dkll, "field 'dkll'", TextView.class);
    // Lookup and cast are split because the raw View is also kept for listener removal; the quoted
    // text names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    viewEnterButton = view;
    // All three clickable views share one onViewClicked, which must tell them apart by the passed
    // view's id. The debouncing listener drops further taps until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only bound for its text here; no click handler is attached to it in this binding.
    target.bottom_cencel = Utils.findRequiredViewAsType(source, R.id.bottom_cencel, "field 'bottom_cencel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_lilv_first, "field 'itemLilvFirst' and method 'onViewClicked'");
    target.itemLilvFirst = Utils.castView(view, R.id.item_lilv_first, "field 'itemLilvFirst'", TextView.class);
    viewItemLilvFirst = view;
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
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.zhuLayout = Utils.findRequiredViewAsType(source, R.id.zhu_layout, "field 'zhuLayout'", LinearLayout.class);
    target.sfxzNum = Utils.findRequiredViewAsType(source, R.id.sfxz_num, "field 'sfxzNum'", TextView.class);
    target.lShoufuxuanze = Utils.findRequiredViewAsType(source, R.id.l_shoufuxuanze, "field 'lShoufuxuanze'", RelativeLayout.class);
    // Bound without a class check, so any view type under that id is accepted.
    target.sfxzLine = Utils.findRequiredView(source, R.id.sfxz_line, "field 'sfxzLine'");
    target.ver2 = Utils.findRequiredViewAsType(source, R.id.ver2, "field 'ver2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDKShangYe target = this.target;
    // Makes a repeated unbind fail fast instead of dereferencing view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view hierarchy be released while the fragment object itself
    // lives on.
    target.jsfs = null;
    target.dkzeNum = null;
    target.dknx = null;
    target.dkll = null;
    target.enterButton = null;
    target.bottom_cencel = null;
    target.itemLilvFirst = null;
    target.rv = null;
    target.zidingyililvEdittext = null;
    target.lilvBottomEnter = null;
    target.layout = null;
    target.zhuLayout = null;
    target.sfxzNum = null;
    target.lShoufuxuanze = null;
    target.sfxzLine = null;
    target.ver2 = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // reference back to the fragment.
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
    viewItemLilvFirst.setOnClickListener(null);
    viewItemLilvFirst = null;
    viewLilvBottomEnter.setOnClickListener(null);
    viewLilvBottomEnter = null;
  }
}
