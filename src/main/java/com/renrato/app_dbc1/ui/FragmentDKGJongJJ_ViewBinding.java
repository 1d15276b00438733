/*
 * Binds a fragment's views from an inflated layout. For each required id it looks up the view in
 * source, casts it, and stores it in a field of the target fragment. Three of these views get a
 * debounced click listener that forwards to target.onViewClicked, and those same views are also
 * kept in this object. unbind then reverses the binding: it clears every target field and removes
 * those three listeners. It can run once; a second call throws.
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

public class FragmentDKGJongJJ_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It stays set from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private FragmentDKGJongJJ target;

  /**
   * Kept in this object rather than read back from the target, so unbind can still remove the
   * listener after it has nulled target.itemLilvFirst.
   */
  private View viewItemLilvFirst;

  private View viewEnterButton;

  private View viewLilvBottomEnter;

  @UiThread
  public FragmentDKGJongJJ_ViewBinding(final FragmentDKGJongJJ target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names both
    // the field and the click method, so the error tells which binding failed.
    view = Utils.findRequiredView(source, R.id.item_lilv_first, "field 'itemLilvFirst' and method 'onViewClicked'");
    target.itemLilvFirst = Utils.castView(view, R.id.item_lilv_first, "field 'itemLilvFirst'", TextView.class);
    viewItemLilvFirst = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier tap is
    // still being handled. All three listeners in this constructor share that filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that need no
    // listener.
    target.jsfs = Utils.findRequiredViewAsType(source, R.id.jsfs, "field 'jsfs'", TextView.class);
    target.lJisuanfangshi = Utils.findRequiredViewAsType(source, R.id.l_jisuanfangshi, "field 'lJisuanfangshi'", RelativeLayout.class);
    target.dkzeNum = Utils.findRequiredViewAsType(source, R.id.dkze_num, "field 'dkzeNum'", EditText.class);
    target.dknx = Utils.findRequiredViewAsType(source, R.id.dknx, "field 'dknx'", TextView.class);
    target.lDaikuannianxian = Utils.findRequiredViewAsType(source, R.id.l_daikuannianxian, "field 'lDaikuannianxian'", RelativeLayout.class);
    target.dkll = Utils.findRequiredViewAsType(source, R.id.dkll, "field 'dkll'", TextView.class);
    target.lDaikuanlilv = Utils.findRequiredViewAsType(source, R.id.l_daikuanlilv, "field 'lDaikuanlilv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    viewEnterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.lilv_rv, "field 'rv'", RecyclerView.class);
    target.bottom_cencel = Utils.findRequiredViewAsType(source, R.id.bottom_cencel, "field 'bottom_cencel'", TextView.class);
    target.zhuLayout = Utils.findRequiredViewAsType(source, R.id.zhu_layout, "field 'zhuLayout'", LinearLayout.class);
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
    target.sfxzNum = Utils.findRequiredViewAsType(source, R.id.sfxz_num, "field 'sfxzNum'", TextView.class);
    target.lShoufuxuanze = Utils.findRequiredViewAsType(source, R.id.l_shoufuxuanze, "field 'lShoufuxuanze'", RelativeLayout.class);
    // Bound as a plain View, so no cast is made.
    target.sfxzLine = Utils.findRequiredView(source, R.id.sfxz_line, "field 'sfxzLine'");
    target.ver2 = Utils.findRequiredViewAsType(source, R.id.ver2, "field 'ver2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDKGJongJJ target = this.target;
    // The null check is the only guard, so unbinding a second time fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call to unbind reaches the check above.
    this.target = null;

    target.itemLilvFirst = null;
    target.jsfs = null;
    target.lJisuanfangshi = null;
    target.dkzeNum = null;
    target.dknx = null;
    target.lDaikuannianxian = null;
    target.dkll = null;
    target.lDaikuanlilv = null;
    target.enterButton = null;
    target.layout = null;
    target.rv = null;
    target.bottom_cencel = null;
    target.zhuLayout = null;
    target.zidingyililvEdittext = null;
    target.lilvBottomEnter = null;
    target.sfxzNum = null;
    target.lShoufuxuanze = null;
    target.sfxzLine = null;
    target.ver2 = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    // Each saved view is nulled right after its listener is removed.
    viewItemLilvFirst.setOnClickListener(null);
    viewItemLilvFirst = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
    viewLilvBottomEnter.setOnClickListener(null);
    viewLilvBottomEnter = null;
  }
}
