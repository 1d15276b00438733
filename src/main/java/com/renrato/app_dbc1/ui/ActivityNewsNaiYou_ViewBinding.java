/*
 * Binds the views of an ActivityNewsNaiYou layout into the activity's fields and sends clicks on
 * the back, korekushon and news_share images to the activity's onViewClicked. The constructor
 * looks up each id under a source view and casts it to the field's type. For the three clickable
 * views, it keeps the view in a private field so unbind can detach that view's listener later.
 * unbind may run only once: it empties the activity's fields and removes the listeners.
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

public class ActivityNewsNaiYou_ViewBinding implements Unbinder {
  private ActivityNewsNaiYou target;

  private View ivBackView;

  private View korekushonView;

  private View newsShareView;

  @UiThread
  public ActivityNewsNaiYou_ViewBinding(ActivityNewsNaiYou target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNewsNaiYou_ViewBinding(final ActivityNewsNaiYou target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.newsNaiYou = Utils.findRequiredViewAsType(source, R.id.newsNaiYou, "field 'newsNaiYou'", WebView.class);
    view = Utils.findRequiredView(source, R.id.korekushon, "field 'korekushon' and method 'onViewClicked'");
    target.korekushon = Utils.castView(view, R.id.korekushon, "field 'korekushon'", ImageView.class);
    korekushonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_share, "field 'newsShare' and method 'onViewClicked'");
    target.newsShare = Utils.castView(view, R.id.news_share, "field 'newsShare'", ImageView.class);
    newsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.detils = Utils.findRequiredViewAsType(source, R.id.detils, "field 'detils'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityNewsNaiYou target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.newsNaiYou = null;
    target.korekushon = null;
    target.newsShare = null;
    target.newsTitle = null;
    target.detils = null;

    // Listeners are removed through the saved views because the activity's own references were set
    // to null just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    korekushonView.setOnClickListener(null);
    korekushonView = null;
    newsShareView.setOnClickListener(null);
    newsShareView = null;
  }
}
