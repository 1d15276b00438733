/*
 * Binds FragmentMenu's fields to the views of its layout by id, failing at once if a required view
 * is missing or of the wrong type, and routes scan icon taps to onViewClicked. unbind clears every
 * field and the listener and may run only once.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.UpView;
import com.stx.xhb.xbanner.XBanner;

public class FragmentMenu_ViewBinding implements Unbinder {
  private FragmentMenu target;

  private View saoyisaoView;

  @UiThread
  public FragmentMenu_ViewBinding(final FragmentMenu target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onViewClicked'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
    saoyisaoView = view;
    // Debounced so a burst of quick taps doesn't call onViewClicked for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'banner'", XBanner.class);
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UpView.class);
    target.hatsudouRv = Utils.findRequiredViewAsType(source, R.id.hatsudou_rv, "field 'hatsudouRv'", RecyclerView.class);
    target.mainIconRv = Utils.findRequiredViewAsType(source, R.id.main_icon, "field 'mainIconRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMenu target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.saoyisao = null;
    target.banner = null;
    target.upview1 = null;
    target.hatsudouRv = null;
    target.mainIconRv = null;

    // Removing the listener drops the view's reference to the fragment.
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
  }
}
