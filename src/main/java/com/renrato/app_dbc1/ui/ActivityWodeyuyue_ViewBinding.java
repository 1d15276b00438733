/*
 * ButterKnife view binding for ActivityWodeyuyue. It finds the back icon, title, recycler list and
 * empty text in the given root view and assigns them to the activity's fields. The back icon calls
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and detaches that
 * listener, and calling it twice throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renrato.app_dbc1.R;

public class ActivityWodeyuyue_ViewBinding implements Unbinder {
    private ActivityWodeyuyue target;

    private View viewIvBack;

    @UiThread
    public ActivityWodeyuyue_ViewBinding(ActivityWodeyuyue target) {
        // Searches the window's decor view, which holds the content view only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWodeyuyue_ViewBinding(final ActivityWodeyuyue target, View source) {
        this.target = target;

        View view;
        // A missing view makes findRequiredView throw, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Held so unbind can remove the click listener it sets.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.wodeyuyue_rv, "field 'rv'", XRecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.wodeyuyue_empty, "field 'emptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWodeyuyue target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.rv = null;
        target.emptyText = null;

        // Detaching the listener keeps a queued click from reaching onViewClicked after the fields
        // are nulled.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
