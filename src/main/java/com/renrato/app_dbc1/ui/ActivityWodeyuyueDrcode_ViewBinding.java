/*
 * ButterKnife view binding for ActivityWodeyuyueDrcode. The constructor looks up each view in the
 * given root and assigns it to the activity's field, then wires the back icon to onViewClicked
 * through a DebouncingOnClickListener. unbind nulls those fields and the listener, and a second
 * call throws IllegalStateException.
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

public class ActivityWodeyuyueDrcode_ViewBinding implements Unbinder {
    private ActivityWodeyuyueDrcode target;

    private View viewIvBack;

    @UiThread
    public ActivityWodeyuyueDrcode_ViewBinding(ActivityWodeyuyueDrcode target) {
        // With no root given, the activity's window decor view is searched, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWodeyuyueDrcode_ViewBinding(final ActivityWodeyuyueDrcode target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can detach the click listener later.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.drcodeImg = Utils.findRequiredViewAsType(source, R.id.drcode_img, "field 'drcodeImg'", ImageView.class);
        target.drcodeText = Utils.findRequiredViewAsType(source, R.id.drcode_text, "field 'drcodeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWodeyuyueDrcode target = this.target;
        // target doubles as the "still bound" flag, so unbinding twice fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.drcodeImg = null;
        target.drcodeText = null;

        // Removing the listener stops a late click from calling onViewClicked on an activity whose
        // fields are null.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
