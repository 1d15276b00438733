/*
 * Binds the views of the ActivityNeTtoApply screen to that activity: a back button, the title and
 * header text, a WebView, the applyDoui image, two type images with their labels, and an enter
 * button. Five of them (ivBack, applyDoui, applyPerson, applyKaisha, enterButton) get debounced
 * listeners that all call the activity's onViewClicked. The constructor fills the fields top to
 * bottom and stops at the first id that is missing or of the wrong type. unbind nulls all thirteen
 * fields, detaches the five listeners, and may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityNeTtoApply_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, and that null is the check that rejects a second
   * unbind.
   */
  private ActivityNeTtoApply target;

  /**
   * References to the five clickable views, kept here because unbind clears the activity's copies
   * before it removes the listeners.
   */
  private View viewIvBack;

  private View viewApplyDoui;

  private View viewApplyPerson;

  private View viewApplyKaisha;

  private View viewEnterButton;

  @UiThread
  public ActivityNeTtoApply_ViewBinding(ActivityNeTtoApply target) {
    // Searches the entire window from its decor view, so the activity's content view must already
    // be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNeTtoApply_ViewBinding(final ActivityNeTtoApply target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures target, so this view holds the activity until unbind sets
    // the listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.applyTitle = Utils.findRequiredViewAsType(source, R.id.apply_title, "field 'applyTitle'", TextView.class);
    // The WebView is only assigned here; this binding applies no settings or content to it.
    target.applyNaiyou = Utils.findRequiredViewAsType(source, R.id.apply_naiyou, "field 'applyNaiyou'", WebView.class);
    view = Utils.findRequiredView(source, R.id.apply_doui, "field 'applyDoui' and method 'onViewClicked'");
    target.applyDoui = Utils.castView(view, R.id.apply_doui, "field 'applyDoui'", ImageView.class);
    viewApplyDoui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyAgreeTxt = Utils.findRequiredViewAsType(source, R.id.apply_agree_txt, "field 'applyAgreeTxt'", TextView.class);
    // The id is apply_ with a trailing underscore while the field is named apply; the id must stay
    // as written to match the layout entry.
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply_, "field 'apply'", TextView.class);
    target.applyTypeTxt = Utils.findRequiredViewAsType(source, R.id.apply_type_txt, "field 'applyTypeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_person, "field 'applyPerson' and method 'onViewClicked'");
    target.applyPerson = Utils.castView(view, R.id.apply_person, "field 'applyPerson'", ImageView.class);
    viewApplyPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyPersonTxt = Utils.findRequiredViewAsType(source, R.id.apply_person_txt, "field 'applyPersonTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_kaisha, "field 'applyKaisha' and method 'onViewClicked'");
    target.applyKaisha = Utils.castView(view, R.id.apply_kaisha, "field 'applyKaisha'", ImageView.class);
    viewApplyKaisha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyKaishaTxt = Utils.findRequiredViewAsType(source, R.id.apply_kaisha_txt, "field 'applyKaishaTxt'", TextView.class);
    // enter_button is also used in the PersonMore layout; each binding searches only its own
    // activity's window, so the shared id finds the right view.
    view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
    target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
    viewEnterButton = view;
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
    // Reads and clears target first so that a repeated call fails fast with IllegalStateException
    // rather than calling methods on views it has already released.
    ActivityNeTtoApply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.applyTitle = null;
    target.applyNaiyou = null;
    target.applyDoui = null;
    target.applyAgreeTxt = null;
    target.apply = null;
    target.applyTypeTxt = null;
    target.applyPerson = null;
    target.applyPersonTxt = null;
    target.applyKaisha = null;
    target.applyKaishaTxt = null;
    target.enterButton = null;

    // Detaching the listeners uses the binding's own references, because the activity's fields
    // were nulled in the block above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewApplyDoui.setOnClickListener(null);
    viewApplyDoui = null;
    viewApplyPerson.setOnClickListener(null);
    viewApplyPerson = null;
    viewApplyKaisha.setOnClickListener(null);
    viewApplyKaisha = null;
    viewEnterButton.setOnClickListener(null);
    viewEnterButton = null;
  }
}
