/*
 * Binds ActivityRegister's four views through ButterKnife. The back arrow, gerenzhuce and
 * qiyezhuce all get a debouncing listener that passes the clicked view to onViewClicked(View),
 * which switches on its id. title is bound as a plain field. unbind nulls every field and detaches
 * all three listeners, and a second call throws.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityRegister_ViewBinding implements Unbinder {
    private ActivityRegister target;

    /**
     * Each of these three fields keeps one clickable view so that unbind can remove its listener.
     */
    private View view2131296906;

    private View view2131296702;

    private View view2131297308;

    /**
     * Uses the activity window's decor view as the lookup root.
     */
    @UiThread
    public ActivityRegister_ViewBinding(ActivityRegister target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
        this.target = target;

        View view;
        // Throws with this description if iv_back is missing, and the same holds for the other two
        // ids.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296906 = view;
        // Passes clickedView on, because one shared handler tells the three buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as the back arrow, so a tap here reaches the gerenzhuce case of the switch.
        view = Utils.findRequiredView(source, R.id.gerenzhuce, "field 'gerenzhuce' and method 'onViewClicked'");
        target.gerenzhuce = Utils.castView(view, R.id.gerenzhuce, "field 'gerenzhuce'", ImageView.class);
        view2131296702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern again for qiyezhuce, whose case opens ActivityQiyeRegister.
        view = Utils.findRequiredView(source, R.id.qiyezhuce, "field 'qiyezhuce' and method 'onViewClicked'");
        target.qiyezhuce = Utils.castView(view, R.id.qiyezhuce, "field 'qiyezhuce'", ImageView.class);
        view2131297308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // title gets no listener, so it needs no saved view for unbind.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityRegister target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.gerenzhuce = null;
        target.qiyezhuce = null;
        target.title = null;

        // Detaches each listener so the views stop referring to the activity.
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131297308.setOnClickListener(null);
        view2131297308 = null;
    }
}
