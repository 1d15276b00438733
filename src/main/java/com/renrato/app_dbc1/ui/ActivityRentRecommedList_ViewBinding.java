/*
 * Binds ActivityRentRecommedList's views through ButterKnife. The constructor looks up the back
 * arrow, title, list and empty-state text under source, stores each in the activity's field, and
 * sends back-arrow clicks to onViewClicked. unbind clears every field and the back arrow's
 * listener, and it may be called once.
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

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityRentRecommedList_ViewBinding implements Unbinder {
    private ActivityRentRecommedList target;

    /**
     * Only the back arrow has a listener, so it is the only view kept for unbind.
     */
    private View view2131296906;

    /**
     * Uses the window's decor view as the root for every id lookup.
     */
    @UiThread
    public ActivityRentRecommedList_ViewBinding(ActivityRentRecommedList target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRentRecommedList_ViewBinding(final ActivityRentRecommedList target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method, if the layout has no iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296906 = view;
        // Debouncing drops fast repeat taps on the back arrow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.xrvSearchResult = Utils.findRequiredViewAsType(source, R.id.fangyuan_rv, "field 'xrvSearchResult'", XRecyclerView.class);
        // tvEmpty is bound here but is only attached to the list as its empty view after a
        // successful load.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityRentRecommedList target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.xrvSearchResult = null;
        target.tvEmpty = null;

        // Detaches the listener so the view no longer holds the activity.
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
    }
}
