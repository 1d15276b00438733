/*
 * Connects HomeSearchActivity to its layout: the constructor finds each view by id under the given
 * root, stores it in the activity's field and routes clicks on the back and search layouts to
 * onViewClicked. unbind() reverses all of it. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.nex3z.flowlayout.FlowLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeSearchActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View llyBackView;
  private View llySearchView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming this field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.lly_back, "field 'llyBack' and method 'onViewClicked'");
    target.llyBack = Utils.castView(view, R.id.lly_back, "field 'llyBack'", LinearLayout.class);
    llyBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next message,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lly_search, "field 'llySearch' and method 'onViewClicked'");
    target.llySearch = Utils.castView(view, R.id.lly_search, "field 'llySearch'", LinearLayout.class);
    llySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'flHotSearch'", FlowLayout.class);
    target.hisListView = Utils.findRequiredViewAsType(source, R.id.hisListView, "field 'hisListView'", ListView.class);
    target.searchSpinner = Utils.findRequiredViewAsType(source, R.id.search_spinner, "field 'searchSpinner'", AppCompatSpinner.class);
    target.sousuo2 = Utils.findRequiredViewAsType(source, R.id.sousuo2, "field 'sousuo2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyBack = null;
    target.textTitle = null;
    target.llySearch = null;
    target.flHotSearch = null;
    target.hisListView = null;
    target.searchSpinner = null;
    target.sousuo2 = null;

    // Detaches the click listeners so that the views stop holding the activity.
    llyBackView.setOnClickListener(null);
    llyBackView = null;
    llySearchView.setOnClickListener(null);
    llySearchView = null;
  }
}
