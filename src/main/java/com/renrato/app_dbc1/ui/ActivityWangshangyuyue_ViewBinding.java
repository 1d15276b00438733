/*
 * Connects ActivityWangshangyuyue to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the activity. Six of those views also get a
 * debouncing click listener that forwards to onViewClicked, and their references are kept here.
 * unbind clears the activity's fields and detaches those listeners, and it may run only once per
 * binding.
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

public class ActivityWangshangyuyue_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings have already
     * been released.
     */
    private ActivityWangshangyuyue target;

    /**
     * These view references are kept only so unbind can remove the click listeners added in the
     * constructor.
     */
    private View ivBackView;
    private View yuyueQuanjiyushenView;
    private View yuyueTimeView;
    private View enterButtonView;
    private View checkProtocolView;
    private View userProtocolView;

    @UiThread
    public ActivityWangshangyuyue_ViewBinding(ActivityWangshangyuyue target) {
        // Searches from the window's decor view, so the content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWangshangyuyue_ViewBinding(final ActivityWangshangyuyue target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException carrying this description if the id is
        // missing, so a layout without the view fails at bind time instead of at first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished with
        // the first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in a single call, and no reference to
        // them is kept here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.yuyue_quanjiyushen, "field 'yuyueQuanjiyushen' and method 'onViewClicked'");
        target.yuyueQuanjiyushen = Utils.castView(view, R.id.yuyue_quanjiyushen, "field 'yuyueQuanjiyushen'", TextView.class);
        yuyueQuanjiyushenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuyue_time, "field 'yuyueTime' and method 'onViewClicked'");
        target.yuyueTime = Utils.castView(view, R.id.yuyue_time, "field 'yuyueTime'", TextView.class);
        yuyueTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name, "field 'trueName'", TextView.class);
        target.humanCard = Utils.findRequiredViewAsType(source, R.id.human_card, "field 'humanCard'", TextView.class);
        target.humanPhoneNum = Utils.findRequiredViewAsType(source, R.id.human_phone_num, "field 'humanPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onViewClicked'");
        target.enterButton = Utils.castView(view, R.id.enter_button, "field 'enterButton'", AppCompatTextView.class);
        enterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_protocol, "field 'checkProtocol' and method 'onViewClicked'");
        target.checkProtocol = Utils.castView(view, R.id.check_protocol, "field 'checkProtocol'", ImageView.class);
        checkProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol, "field 'userProtocol' and method 'onViewClicked'");
        target.userProtocol = Utils.castView(view, R.id.user_protocol, "field 'userProtocol'", TextView.class);
        userProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and cleared before anything else, so a second unbind throws instead of
        // touching views that were already released.
        ActivityWangshangyuyue target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.yuyueQuanjiyushen = null;
        target.yuyueTime = null;
        target.trueName = null;
        target.humanCard = null;
        target.humanPhoneNum = null;
        target.enterButton = null;
        target.checkProtocol = null;
        target.userProtocol = null;

        // Listeners are removed through the kept references, because the activity's fields were
        // nulled just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        yuyueQuanjiyushenView.setOnClickListener(null);
        yuyueQuanjiyushenView = null;
        yuyueTimeView.setOnClickListener(null);
        yuyueTimeView = null;
        enterButtonView.setOnClickListener(null);
        enterButtonView = null;
        checkProtocolView.setOnClickListener(null);
        checkProtocolView = null;
        userProtocolView.setOnClickListener(null);
        userProtocolView = null;
    }
}
