/*
 * Binds ActivityShuiFeiMae's twenty annotated fields to views found by id, and sends clicks on
 * iv_back, enter_button, tdlx, fgflx and fwzk to its onViewClicked. sfzz and sfst are bound as
 * fields only; their click listeners are set by the activity's data() method. The five clickable
 * views are kept here so unbind() can detach their listeners after it clears every bound field.
 * unbind() may run only once, because the nulled target makes a second call throw
 * IllegalStateException.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;

public class ActivityShuiFeiMae_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() tests it to detect a second call.
     */
    private ActivityShuiFeiMae target;

    // Views with click listeners, kept so unbind() can detach them
    private View viewIvBack;
    private View viewEnterButton;
    private View viewTdlx;
    private View viewFgflx;
    private View viewFwzk;

    @UiThread
    public ActivityShuiFeiMae_ViewBinding(ActivityShuiFeiMae target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityShuiFeiMae_ViewBinding(final ActivityShuiFeiMae target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as plain Views first so the uncast reference can be kept for
        // unbind(), then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Debounced, so rapid repeated taps are dropped; all five listeners call the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.sfzz = Utils.findRequiredViewAsType(source, R.id.sfzz, "field 'sfzz'", TextView.class);
        target.lShifouzhuzhai = Utils.findRequiredViewAsType(source, R.id.l_shifouzhuzhai, "field 'lShifouzhuzhai'", RelativeLayout.class);
        target.mjNum = Utils.findRequiredViewAsType(source, R.id.mj_num, "field 'mjNum'", EditText.class);
        target.zjNum = Utils.findRequiredViewAsType(source, R.id.zj_num, "field 'zjNum'", EditText.class);
        target.sfst = Utils.findRequiredViewAsType(source, R.id.sfst, "field 'sfst'", TextView.class);
        target.lShifoushoutao = Utils.findRequiredViewAsType(source, R.id.l_shifoushoutao, "field 'lShifoushoutao'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
        target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
        viewEnterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields declared as plain View (the dividers and pgchae) need no cast, so they use
        // findRequiredView directly.
        target.hengxian = Utils.findRequiredView(source, R.id.hengxian, "field 'hengxian'");
        view = Utils.findRequiredView(source, R.id.tdlx, "field 'tdlx' and method 'onViewClicked'");
        target.tdlx = Utils.castView(view, R.id.tdlx, "field 'tdlx'", TextView.class);
        viewTdlx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fgflx, "field 'fgflx' and method 'onViewClicked'");
        target.fgflx = Utils.castView(view, R.id.fgflx, "field 'fgflx'", TextView.class);
        viewFgflx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lFanggaifangleixing = Utils.findRequiredViewAsType(source, R.id.l_fanggaifangleixing, "field 'lFanggaifangleixing'", RelativeLayout.class);
        target.fgfleixingLine = Utils.findRequiredView(source, R.id.fgfleixing_line, "field 'fgfleixingLine'");
        view = Utils.findRequiredView(source, R.id.fwzk, "field 'fwzk' and method 'onViewClicked'");
        target.fwzk = Utils.castView(view, R.id.fwzk, "field 'fwzk'", TextView.class);
        viewFwzk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lFangwuqingkuang = Utils.findRequiredViewAsType(source, R.id.l_fangwuqingkuang, "field 'lFangwuqingkuang'", RelativeLayout.class);
        target.fangwuqingkuangLine = Utils.findRequiredView(source, R.id.fangwuqingkuang_line, "field 'fangwuqingkuangLine'");
        target.lPingguchae = Utils.findRequiredViewAsType(source, R.id.l_pingguchae, "field 'lPingguchae'", RelativeLayout.class);
        target.pgchae = Utils.findRequiredView(source, R.id.pgchae, "field 'pgchae'");
        // pingguchae is bound even while its row is hidden; the activity reads it at submit only
        // for the non-residential case.
        target.pingguchae = Utils.findRequiredViewAsType(source, R.id.pingguchae, "field 'pingguchae'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityShuiFeiMae target = this.target;
        // Stops a second unbind(); by then the fields are already null and the view references
        // below are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.sfzz = null;
        target.lShifouzhuzhai = null;
        target.mjNum = null;
        target.zjNum = null;
        target.sfst = null;
        target.lShifoushoutao = null;
        target.enterButton = null;
        target.hengxian = null;
        target.tdlx = null;
        target.fgflx = null;
        target.lFanggaifangleixing = null;
        target.fgfleixingLine = null;
        target.fwzk = null;
        target.lFangwuqingkuang = null;
        target.fangwuqingkuangLine = null;
        target.lPingguchae = null;
        target.pgchae = null;
        target.pingguchae = null;

        // Detaching the listeners drops their captured reference to the activity; the view fields
        // are then cleared as well.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewEnterButton.setOnClickListener(null);
        viewEnterButton = null;
        viewTdlx.setOnClickListener(null);
        viewTdlx = null;
        viewFgflx.setOnClickListener(null);
        viewFgflx = null;
        viewFwzk.setOnClickListener(null);
        viewFwzk = null;
    }
}
