/*
 * ButterKnife binding for WangShangyuyue_Time: fills its back button, title, date list, time list
 * and enter button fields from the view tree. Clicks on both buttons go to the one
 * onViewClicked(View), which gets the clicked view so it can tell them apart. unbind nulls those
 * fields and removes both listeners. The target must be an activity whose layout is already set
 * when the binding is built.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class WangShangyuyue_Time_ViewBinding implements Unbinder {
    private WangShangyuyue_Time target;

    /**
     * Kept only so unbind can remove the listeners it set.
     */
    private View viewIvBack;
    private View viewEnterButton;

    @UiThread
    public WangShangyuyue_Time_ViewBinding(WangShangyuyue_Time target) {
        // Searches the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WangShangyuyue_Time_ViewBinding(final WangShangyuyue_Time target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, an exception naming the field and the method is thrown
        // here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Debounced: a click arriving before the previous one is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.yyDate = Utils.findRequiredViewAsType(source, R.id.yy_date, "field 'yyDate'", RecyclerView.class);
        target.yyTime = Utils.findRequiredViewAsType(source, R.id.yy_time, "field 'yyTime'", RecyclerView.class);
        // The same local is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
        target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
        viewEnterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WangShangyuyue_Time target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.yyDate = null;
        target.yyTime = null;
        target.enterButton = null;

        // Removing the listeners drops the views' references to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewEnterButton.setOnClickListener(null);
        viewEnterButton = null;
    }
}
