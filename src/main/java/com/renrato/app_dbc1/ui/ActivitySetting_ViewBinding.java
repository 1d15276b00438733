/*
 * Binds the settings screen's views into fields of ActivitySetting and sends clicks on five of
 * them to its single onViewClicked method. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the activity. The clickable views are also
 * kept here so that unbind() can detach their listeners. unbind() clears the activity's fields and
 * those listeners and may run only once, since a second call throws IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivitySetting_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind(), which
     * sets it to null and refuses to run again.
     */
    private ActivitySetting target;

    // Views with click listeners, kept so unbind() can detach them
    private View viewIvBack;
    private View viewIvFaceSwitch;
    private View viewJumpChangePass;
    private View viewJumpClearCache;
    private View viewJumpAboutUs;

    @UiThread
    public ActivitySetting_ViewBinding(ActivitySetting target) {
        // The window's decor view is used as the lookup root, so ids are searched across the whole
        // window; the activity must already have set its content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in one step; the quoted text only names the field in the error
        // ButterKnife raises when the id is missing or has the wrong type.
        target.changePass = Utils.findRequiredViewAsType(source, R.id.change_pass, "field 'changePass'", TextView.class);
        target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", TextView.class);
        // Clickable views are looked up and cast in separate steps so the uncast View can be kept
        // in viewIvBack for unbind().
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by id;
        // the debouncing base class drops repeated taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_face_switch, "field 'ivFaceSwitch' and method 'onViewClicked'");
        target.ivFaceSwitch = Utils.castView(view, R.id.iv_face_switch, "field 'ivFaceSwitch'", ImageView.class);
        viewIvFaceSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump_change_pass, "field 'jumpChangePass' and method 'onViewClicked'");
        target.jumpChangePass = Utils.castView(view, R.id.jump_change_pass, "field 'jumpChangePass'", LinearLayout.class);
        viewJumpChangePass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump_clear_cache, "field 'jumpClearCache' and method 'onViewClicked'");
        target.jumpClearCache = Utils.castView(view, R.id.jump_clear_cache, "field 'jumpClearCache'", LinearLayout.class);
        viewJumpClearCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jump_about_us, "field 'jumpAboutUs' and method 'onViewClicked'");
        target.jumpAboutUs = Utils.castView(view, R.id.jump_about_us, "field 'jumpAboutUs'", LinearLayout.class);
        viewJumpAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cacheNum = Utils.findRequiredViewAsType(source, R.id.cache_num, "field 'cacheNum'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySetting target = this.target;
        // Guard against a second unbind(): at this point the fields and listeners are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changePass = null;
        target.aboutUs = null;
        target.ivBack = null;
        target.title = null;
        target.ivFaceSwitch = null;
        target.jumpChangePass = null;
        target.jumpClearCache = null;
        target.jumpAboutUs = null;
        target.cacheNum = null;

        // The anonymous listeners hold a reference to the activity, so detaching them lets go of
        // it along with the view references.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvFaceSwitch.setOnClickListener(null);
        viewIvFaceSwitch = null;
        viewJumpChangePass.setOnClickListener(null);
        viewJumpChangePass = null;
        viewJumpClearCache.setOnClickListener(null);
        viewJumpClearCache = null;
        viewJumpAboutUs.setOnClickListener(null);
        viewJumpAboutUs = null;
    }
}
