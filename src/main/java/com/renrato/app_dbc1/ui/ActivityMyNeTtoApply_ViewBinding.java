/*
 * Finds the back icon, title, tab strip and pager of an ActivityMyNeTtoApply by id and assigns
 * them to its fields. Clicks on the back icon go to the activity's argument-free onViewClicked().
 * unbind() nulls the four fields and detaches that one listener, and throws if it is called a
 * second time.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityMyNeTtoApply_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which marks the bindings as cleared.
     */
    private ActivityMyNeTtoApply target;

    /**
     * Kept so unbind() can still remove the click listener after target.ivBack is nulled.
     */
    private View viewIvBack;

    @UiThread
    public ActivityMyNeTtoApply_ViewBinding(ActivityMyNeTtoApply target) {
        // Uses the window's decor view as the root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMyNeTtoApply_ViewBinding(final ActivityMyNeTtoApply target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityMyNeTtoApply target = this.target;
        if(target == null) {
            // Thrown on a second unbind(), since target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removes the listener, which holds the activity through the captured target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
