/*
 * Wires the views of the ActivityNeTtoApplyPersonMore layout into that activity's fields, sends
 * clicks on eight of them to its onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each id under a root view, casts the view to the field's type and assigns
 * it. Views that also get a listener are kept in this object's own fields, because unbind nulls
 * the activity's fields before it detaches the listeners. Construction must come after the layout
 * is inflated, and unbind may run only once.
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

public class ActivityNeTtoApplyPersonMore_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets this to null, and that is how a second
   * unbind call is detected and rejected.
   */
  private ActivityNeTtoApplyPersonMore target;

  /**
   * Clickable views are held here as well as in the activity, so that unbind can still reach them
   * to remove their listeners after it has cleared the activity's fields.
   */
  private View viewIvBack;

  private View viewApplyMsgData;

  private View viewApplySmallData;

  private View viewApplyNumData;

  private View viewSourceNameData;

  private View viewSourceAddressData;

  private View viewNewAddressData;

  private View viewEnterButton;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the content view must already be set, otherwise findRequiredView finds
   * nothing and throws.
   */
  @UiThread
  public ActivityNeTtoApplyPersonMore_ViewBinding(ActivityNeTtoApplyPersonMore target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNeTtoApplyPersonMore_ViewBinding(final ActivityNeTtoApplyPersonMore target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when the id is
    // absent, and castView throws when the view is not an ImageView; either failure stops the
    // constructor with the fields assigned so far left in place.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener; after one handled click, DebouncingOnClickListener ignores clicks on any such
    // listener until a re-enable posted to the main thread runs, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.applyMsgTxt = Utils.findRequiredViewAsType(source, R.id.apply_msg_txt, "field 'applyMsgTxt'", TextView.class);
    // The input fields are clickable too; all eight listeners call the same onViewClicked(v) and
    // pass the clicked view, whose id identifies which one was tapped.
    view = Utils.findRequiredView(source, R.id.apply_msg_data, "field 'applyMsgData' and method 'onViewClicked'");
    target.applyMsgData = Utils.castView(view, R.id.apply_msg_data, "field 'applyMsgData'", EditText.class);
    viewApplyMsgData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applySmallTxt = Utils.findRequiredViewAsType(source, R.id.apply_small_txt, "field 'applySmallTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_small_data, "field 'applySmallData' and method 'onViewClicked'");
    target.applySmallData = Utils.castView(view, R.id.apply_small_data, "field 'applySmallData'", EditText.class);
    viewApplySmallData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyNumTxt = Utils.findRequiredViewAsType(source, R.id.apply_num_txt, "field 'applyNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_num_data, "field 'applyNumData' and method 'onViewClicked'");
    target.applyNumData = Utils.castView(view, R.id.apply_num_data, "field 'applyNumData'", EditText.class);
    viewApplyNumData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sourceNameTxt = Utils.findRequiredViewAsType(source, R.id.source_name_txt, "field 'sourceNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_name_data, "field 'sourceNameData' and method 'onViewClicked'");
    target.sourceNameData = Utils.castView(view, R.id.source_name_data, "field 'sourceNameData'", EditText.class);
    viewSourceNameData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyChangeMsgLayout = Utils.findRequiredViewAsType(source, R.id.apply_change_msg_layout, "field 'applyChangeMsgLayout'", LinearLayout.class);
    target.sourceAddressTxt = Utils.findRequiredViewAsType(source, R.id.source_address_txt, "field 'sourceAddressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.source_address_data, "field 'sourceAddressData' and method 'onViewClicked'");
    target.sourceAddressData = Utils.castView(view, R.id.source_address_data, "field 'sourceAddressData'", EditText.class);
    viewSourceAddressData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newAddressTxt = Utils.findRequiredViewAsType(source, R.id.new_address_txt, "field 'newAddressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_address_data, "field 'newAddressData' and method 'onViewClicked'");
    // Only this input is cast to AppCompatEditText while the others use EditText, so the
    // new_address_data element in the layout must be that type or a subclass of it, or castView
    // throws.
    target.newAddressData = Utils.castView(view, R.id.new_address_data, "field 'newAddressData'", AppCompatEditText.class);
    viewNewAddressData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyChangeAddressLayout = Utils.findRequiredViewAsType(source, R.id.apply_change_address_layout, "field 'applyChangeAddressLayout'", LinearLayout.class);
    // The field name and the layout id differ here (applyOnajiPersonRv, apply_person_rv); renaming
    // either one has to be mirrored in this lookup and in unbind.
    target.applyOnajiPersonRv = Utils.findRequiredViewAsType(source, R.id.apply_person_rv, "field 'applyOnajiPersonRv'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.applyPersonFileRv = Utils.findRequiredViewAsType(source, R.id.apply_person_file_rv, "field 'applyPersonFileRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    viewEnterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.enterButtonLayout = Utils.findRequiredViewAsType(source, R.id.enter_button_layout, "field 'enterButtonLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNeTtoApplyPersonMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.applyMsgTxt = null;
    target.applyMsgData = null;
    target.applySmallTxt = null;
    target.applySmallData = null;
    target.applyNumTxt = null;
    target.applyNumData = null;
    target.sourceNameTxt = null;
    target.sourceNameData = null;
    target.applyChangeMsgLayout = null;
    target.sourceAddressTxt = null;
    target.sourceAddressData = null;
    target.newAddressTxt = null;
    target.newAddressData = null;
    target.applyChangeAddressLayout = null;
    target.applyOnajiPersonRv = null;
    target.scroll = null;
    target.applyPersonFileRv = null;
    target.enterButton = null;
    target.enterButtonLayout = null;

    // Listeners are removed through the binding's own view references, since the activity's fields
    // were nulled just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewApplyMsgData.setOnClickListener(null);
    viewApplyMsgData = null;
    viewApplySmallData.setOnClickListener(null);
    viewApplySmallData = null;
    viewApplyNumData.setOnClickListener(null);
    viewApplyNumData = null;
    viewSourceNameData.setOnClickListener(null);
    viewSourceNameData = null;
    viewSourceAddressData.setOnClickListener(null);
    viewSourceAddressData = null;
    viewNewAddressData.setOnClickListener(null);
    viewNewAddressData = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
  }
}
