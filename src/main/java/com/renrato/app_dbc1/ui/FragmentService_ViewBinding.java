/*
 * Binds FragmentService's views from an inflated layout: six typed fields, four clickable titles
 * and three plain views. The four title views all route clicks to the target's
 * onViewClicked(View), passing the clicked view so the target can tell them apart. The binding
 * keeps its own references to those four views so unbind can remove their listeners after nulling
 * the target's fields. unbind clears every bound field and listener; a second call throws
 * IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentService_ViewBinding implements Unbinder {
    private FragmentService target;

    /**
     * Kept apart from the target's fields so unbind can still reach each clicked view after those
     * fields are set to null.
     */
    private View newsTitle1View;
    private View newsTitle2View;
    private View newsTitle3View;
    private View newsTitle4View;

    @UiThread
    public FragmentService_ViewBinding(final FragmentService target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.weatherImg = Utils.findRequiredViewAsType(source, R.id.weather_img, "field 'weatherImg'", AppCompatImageView.class);
        target.ondo = Utils.findRequiredViewAsType(source, R.id.ondo, "field 'ondo'", TextView.class);
        target.tenki = Utils.findRequiredViewAsType(source, R.id.tenki, "field 'tenki'", TextView.class);
        target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherLayout'", RelativeLayout.class);
        // The field newsRv is bound to the view with id recyclerview.
        target.newsRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'newsRv'", XRecyclerView.class);
        View view;
        // findRequiredView fetches the view once, so it can both be cast into the field and have
        // the click listener set on it.
        view = Utils.findRequiredView(source, R.id.news_title1, "field 'newsTitle1' and method 'onViewClicked'");
        target.newsTitle1 = Utils.castView(view, R.id.news_title1, "field 'newsTitle1'", TextView.class);
        newsTitle1View = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four titles call the same method with their own view, so the target branches
                // on the view or its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_title2, "field 'newsTitle2' and method 'onViewClicked'");
        target.newsTitle2 = Utils.castView(view, R.id.news_title2, "field 'newsTitle2'", TextView.class);
        newsTitle2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_title3, "field 'newsTitle3' and method 'onViewClicked'");
        target.newsTitle3 = Utils.castView(view, R.id.news_title3, "field 'newsTitle3'", TextView.class);
        newsTitle3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_title4, "field 'newsTitle4' and method 'onViewClicked'");
        // Unlike the first three titles, news_title4 is cast to ImageView.
        target.newsTitle4 = Utils.castView(view, R.id.news_title4, "field 'newsTitle4'", ImageView.class);
        newsTitle4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three are bound as plain View with no type check.
        target.diyixian = Utils.findRequiredView(source, R.id.diyixian, "field 'diyixian'");
        target.dierxian = Utils.findRequiredView(source, R.id.dierxian, "field 'dierxian'");
        target.disanxian = Utils.findRequiredView(source, R.id.disanxian, "field 'disanxian'");
    }

    /**
     * Clears the target's fields first, then detaches the four click listeners so the views no
     * longer refer back to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentService target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target makes a repeated unbind fail at the check above.
        this.target = null;

        target.linearLayout = null;
        target.weatherImg = null;
        target.ondo = null;
        target.tenki = null;
        target.weatherLayout = null;
        target.newsRv = null;
        target.newsTitle1 = null;
        target.newsTitle2 = null;
        target.newsTitle3 = null;
        target.newsTitle4 = null;
        target.diyixian = null;
        target.dierxian = null;
        target.disanxian = null;

        // Each listener is removed before its view reference is dropped.
        newsTitle1View.setOnClickListener(null);
        newsTitle1View = null;
        newsTitle2View.setOnClickListener(null);
        newsTitle2View = null;
        newsTitle3View.setOnClickListener(null);
        newsTitle3View = null;
        newsTitle4View.setOnClickListener(null);
        newsTitle4View = null;
    }
}
