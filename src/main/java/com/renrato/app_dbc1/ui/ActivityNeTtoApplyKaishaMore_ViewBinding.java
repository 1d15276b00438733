/*
 * Connects the views of an ActivityNeTtoApplyKaishaMore layout to that activity's fields, and
 * clears those fields again later. The constructor finds each view by resource ID, casts it, and
 * assigns it to the matching field on the target. For the ten clickable views it also attaches a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked, so one handler
 * receives every tap. Those ten views are kept in this object's own fields so that unbind can
 * later detach their listeners. unbind clears the target's fields, removes the listeners and drops
 * the stored views. It may run only once per binding, because a second call throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityNeTtoApplyKaishaMore_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. This null value is what marks the
   * binding as already cleared.
   */
  private ActivityNeTtoApplyKaishaMore target;

  /**
   * These are only the views that received a click listener. Views bound without a listener are
   * not stored here, because unbind has nothing to detach from them.
   */
  private View ivBackView;
  private View applyMsgDataView;
  private View applySmallDataView;
  private View applyNumDataView;
  private View sourceAddressDataView;
  private View newAddressDataView;
  private View onajiNameDataView;
  private View onajiNumDataView;
  private View onajiPhoneDataView;
  private View enterButtonView;

  @UiThread
  public ActivityNeTtoApplyKaishaMore_ViewBinding(ActivityNeTtoApplyKaishaMore target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    // The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNeTtoApplyKaishaMore_ViewBinding(final ActivityNeTtoApplyKaishaMore target,
      View source) {
    this.target = target;

    // This local variable is reused for every clickable view. Each one is also copied into its own
    // field before the next lookup replaces it.
    View view;
    // ButterKnife's findRequiredView throws an IllegalStateException whose message includes this
    // description when the ID is not in the layout. castView throws in the same way when the
    // view's class does not match.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the current one has
    // finished. Every clickable view forwards to the same onViewClicked, which can tell them apart
    // by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which finds and casts in one
    // call, so they get no stored View field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.applyMsgTxt = Utils.findRequiredViewAsType(source, R.id.apply_msg_txt, "field 'applyMsgTxt'", TextView.class);
    // Even the EditText input fields are wired to onViewClicked, so a tap on a text field also
    // reaches the activity's click handler.
    view = Utils.findRequiredView(source, R.id.apply_msg_data, "field 'applyMsgData' and method 'onViewClicked'");
    target.applyMsgData = Utils.castView(view, R.id.apply_msg_data, "field 'applyMsgData'", EditText.class);
    applyMsgDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applySmallTxt = Utils.findRequiredViewAsType(source, R.id.apply_small_txt, "field 'applySmallTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_small_data, "field 'applySmallData' and method 'onViewClicked'");
    target.applySmallData = Utils.castView(view, R.id.apply_small_data, "field 'applySmallData'", EditText.class);
    applySmallDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyNumTxt = Utils.findRequiredViewAsType(source, R.id.apply_num_txt, "field 'applyNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_num_data, "field 'applyNumData' and method 'onViewClicked'");
    target.applyNumData = Utils.castView(view, R.id.apply_num_data, "field 'applyNumData'", EditText.class);
    applyNumDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sourceAddressTxt = Utils.findRequiredViewAsType(source, R.id.source_address_txt, "field 'sourceAddressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_address_data, "field 'sourceAddressData' and method 'onViewClicked'");
    target.sourceAddressData = Utils.castView(view, R.id.source_address_data, "field 'sourceAddressData'", EditText.class);
    sourceAddressDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newAddressTxt = Utils.findRequiredViewAsType(source, R.id.new_address_txt, "field 'newAddressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_address_data, "field 'newAddressData' and method 'onViewClicked'");
    // Unlike the other input fields, this one is cast to AppCompatEditText. The layout's view must
    // be that class or a subclass, otherwise the cast fails.
    target.newAddressData = Utils.castView(view, R.id.new_address_data, "field 'newAddressData'", AppCompatEditText.class);
    newAddressDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers, the two RecyclerViews and the scroll view are only bound, with no
    // listeners.
    target.applyChangeAddressLayout = Utils.findRequiredViewAsType(source, R.id.apply_change_address_layout, "field 'applyChangeAddressLayout'", LinearLayout.class);
    target.kaishaMsgRv = Utils.findRequiredViewAsType(source, R.id.kaisha_msg_rv, "field 'kaishaMsgRv'", RecyclerView.class);
    target.onajiMsgTxt = Utils.findRequiredViewAsType(source, R.id.onaji_msg_txt, "field 'onajiMsgTxt'", TextView.class);
    target.onajiNameTxt = Utils.findRequiredViewAsType(source, R.id.onaji_name_txt, "field 'onajiNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onaji_name_data, "field 'onajiNameData' and method 'onViewClicked'");
    // onajiNameData and onajiNumData are bound as TextView, not EditText, but they are still wired
    // for clicks like the input fields.
    target.onajiNameData = Utils.castView(view, R.id.onaji_name_data, "field 'onajiNameData'", TextView.class);
    onajiNameDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onajiNumTxt = Utils.findRequiredViewAsType(source, R.id.onaji_num_txt, "field 'onajiNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onaji_num_data, "field 'onajiNumData' and method 'onViewClicked'");
    target.onajiNumData = Utils.castView(view, R.id.onaji_num_data, "field 'onajiNumData'", TextView.class);
    onajiNumDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onajiPhoneTxt = Utils.findRequiredViewAsType(source, R.id.onaji_phone_txt, "field 'onajiPhoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onaji_phone_data, "field 'onajiPhoneData' and method 'onViewClicked'");
    target.onajiPhoneData = Utils.castView(view, R.id.onaji_phone_data, "field 'onajiPhoneData'", EditText.class);
    onajiPhoneDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onajiMsgLayout = Utils.findRequiredViewAsType(source, R.id.onaji_msg_layout, "field 'onajiMsgLayout'", LinearLayout.class);
    target.applyKaishaFileRv = Utils.findRequiredViewAsType(source, R.id.apply_kaisha_file_rv, "field 'applyKaishaFileRv'", RecyclerView.class);
    // The enter button is the last clickable view bound, and it forwards to the same onViewClicked
    // as the others.
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    enterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.enterButtonLayout = Utils.findRequiredViewAsType(source, R.id.enter_button_layout, "field 'enterButtonLayout'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNeTtoApplyKaishaMore target = this.target;
    // Guards against a second unbind. Once target has been nulled, any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means a repeated call hits the guard above,
    // even if this call fails partway through.
    this.target = null;

    // Nulling each bound field releases the activity's references to its views, so they are not
    // used after the binding is cleared.
    target.ivBack = null;
    target.title = null;
    target.applyMsgTxt = null;
    target.applyMsgData = null;
    target.applySmallTxt = null;
    target.applySmallData = null;
    target.applyNumTxt = null;
    target.applyNumData = null;
    target.sourceAddressTxt = null;
    target.sourceAddressData = null;
    target.newAddressTxt = null;
    target.newAddressData = null;
    target.applyChangeAddressLayout = null;
    target.kaishaMsgRv = null;
    target.onajiMsgTxt = null;
    target.onajiNameTxt = null;
    target.onajiNameData = null;
    target.onajiNumTxt = null;
    target.onajiNumData = null;
    target.onajiPhoneTxt = null;
    target.onajiPhoneData = null;
    target.onajiMsgLayout = null;
    target.applyKaishaFileRv = null;
    target.enterButton = null;
    target.enterButtonLayout = null;
    target.scroll = null;

    // The listeners are removed through the stored views rather than through the target's fields,
    // which have just been nulled. The stored view references are then dropped as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    applyMsgDataView.setOnClickListener(null);
    applyMsgDataView = null;
    applySmallDataView.setOnClickListener(null);
    applySmallDataView = null;
    applyNumDataView.setOnClickListener(null);
    applyNumDataView = null;
    sourceAddressDataView.setOnClickListener(null);
    sourceAddressDataView = null;
    newAddressDataView.setOnClickListener(null);
    newAddressDataView = null;
    onajiNameDataView.setOnClickListener(null);
    onajiNameDataView = null;
    onajiNumDataView.setOnClickListener(null);
    onajiNumDataView = null;
    onajiPhoneDataView.setOnClickListener(null);
    onajiPhoneDataView = null;
    enterButtonView.setOnClickListener(null);
    enterButtonView = null;
  }
}
