/*
 * ButterKnife binding for Wangshangyuyue_Type: fills its ivBack, title and rv fields from the view
 * tree and sends back-button clicks to onViewClicked, which closes the screen. unbind nulls the
 * fields and removes the listener. It must run before init, which sets the layout manager on rv.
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

public class Wangshangyuyue_Type_ViewBinding implements Unbinder {
    private Wangshangyuyue_Type target;

    private View viewIvBack;

    @UiThread
    public Wangshangyuyue_Type_ViewBinding(Wangshangyuyue_Type target) {
        // Uses the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Wangshangyuyue_Type_ViewBinding(final Wangshangyuyue_Type target, View source) {
        this.target = target;

        View view;
        // A layout without iv_back throws here, with a message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Debounced, so a quick double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.yy_type_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wangshangyuyue_Type target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rv = null;

        // Drops the back view's listener, which refers to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
