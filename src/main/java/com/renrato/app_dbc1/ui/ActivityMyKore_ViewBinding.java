/*
 * Looks up the views of an ActivityMyKore layout by id, stores each in the matching field of the
 * activity, and sends clicks on thirteen of them to the activity's onViewClicked(View). Every
 * lookup goes through ButterKnife's Utils, which throws if an id is absent or the view has the
 * wrong type, so the layout must already be set when the constructor runs. The thirteen clickable
 * views are also kept in this object's own fields. That lets unbind() detach their listeners after
 * it has nulled every bound field on the activity. unbind() may run only once per instance.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityMyKore_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; unbind() sets it to null, and that null is what marks the
     * bindings as already cleared.
     */
    private ActivityMyKore target;

    /**
     * Each clickable view is held here as well as on the activity, because unbind() nulls the
     * activity's fields before it detaches listeners and needs its own references to reach the
     * views.
     */
    private View viewIvBack;
    private View viewClearTxt;
    private View viewErshoufangLayout;
    private View viewNewsLayout;
    private View viewAllClick;
    private View viewCancelKore;
    private View viewAllClick2;
    private View viewCancelKore2;
    private View viewClearTxt2;
    private View viewRentLayout;
    private View viewAllClick3;
    private View viewCancelKore3;
    private View viewClearTxt3;

    @UiThread
    public ActivityMyKore_ViewBinding(ActivityMyKore target) {
        // Searches the whole window from its decor view, so the activity must have called
        // setContentView before this, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMyKore_ViewBinding(final ActivityMyKore target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message if the id is not found or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances, so a
        // second click on any bound view in the same frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same handler with the clicked view, so the
                // activity must tell the sources apart from v.
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.clear_txt, "field 'clearTxt' and method 'onViewClicked'");
        target.clearTxt = Utils.castView(view, R.id.clear_txt, "field 'clearTxt'", TextView.class);
        viewClearTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.diyixian = Utils.findRequiredView(source, R.id.diyixian, "field 'diyixian'");
        view = Utils.findRequiredView(source, R.id.ershoufang_layout, "field 'ershoufangLayout' and method 'onViewClicked'");
        target.ershoufangLayout = Utils.castView(view, R.id.ershoufang_layout, "field 'ershoufangLayout'", LinearLayout.class);
        viewErshoufangLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dierxian = Utils.findRequiredView(source, R.id.dierxian, "field 'dierxian'");
        view = Utils.findRequiredView(source, R.id.news_layout, "field 'newsLayout' and method 'onViewClicked'");
        target.newsLayout = Utils.castView(view, R.id.news_layout, "field 'newsLayout'", LinearLayout.class);
        viewNewsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name differs from the id: rv is filled from kore_rv.
        target.rv = Utils.findRequiredViewAsType(source, R.id.kore_rv, "field 'rv'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.all_click, "field 'allClick' and method 'onViewClicked'");
        // For a checkbox, Android toggles the checked state before it calls the click listener, so
        // onViewClicked sees the new state.
        target.allClick = Utils.castView(view, R.id.all_click, "field 'allClick'", AppCompatCheckBox.class);
        viewAllClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_kore, "field 'cancelKore' and method 'onViewClicked'");
        target.cancelKore = Utils.castView(view, R.id.cancel_kore, "field 'cancelKore'", Button.class);
        viewCancelKore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cancelBtn gets no listener; within this group only cancelKore is wired to onViewClicked.
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", RelativeLayout.class);
        target.ershoufangTxt = Utils.findRequiredViewAsType(source, R.id.ershoufang_txt, "field 'ershoufangTxt'", TextView.class);
        target.newsTxt = Utils.findRequiredViewAsType(source, R.id.news_txt, "field 'newsTxt'", TextView.class);
        // Second list, taken from newsKore_rv, paired with the allClick2, cancelKore2 and
        // clearTxt2 controls bound next.
        target.newsKoreRv = Utils.findRequiredViewAsType(source, R.id.newsKore_rv, "field 'newsKoreRv'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.all_click2, "field 'allClick2' and method 'onViewClicked'");
        target.allClick2 = Utils.castView(view, R.id.all_click2, "field 'allClick2'", AppCompatCheckBox.class);
        viewAllClick2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_kore2, "field 'cancelKore2' and method 'onViewClicked'");
        target.cancelKore2 = Utils.castView(view, R.id.cancel_kore2, "field 'cancelKore2'", Button.class);
        viewCancelKore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cancelBtn2 = Utils.findRequiredViewAsType(source, R.id.cancel_btn2, "field 'cancelBtn2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_txt2, "field 'clearTxt2' and method 'onViewClicked'");
        target.clearTxt2 = Utils.castView(view, R.id.clear_txt2, "field 'clearTxt2'", TextView.class);
        viewClearTxt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // quanxuanClick1 and quanxuanClick2 are bound as plain TextViews with no click listener
        // here.
        target.quanxuanClick1 = Utils.findRequiredViewAsType(source, R.id.quanxuan_click1, "field 'quanxuanClick1'", TextView.class);
        target.quanxuanClick2 = Utils.findRequiredViewAsType(source, R.id.quanxuan_click2, "field 'quanxuanClick2'", TextView.class);
        target.rentTxt = Utils.findRequiredViewAsType(source, R.id.rent_txt, "field 'rentTxt'", TextView.class);
        target.disanxian = Utils.findRequiredView(source, R.id.disanxian, "field 'disanxian'");
        view = Utils.findRequiredView(source, R.id.rent_layout, "field 'rentLayout' and method 'onViewClicked'");
        target.rentLayout = Utils.castView(view, R.id.rent_layout, "field 'rentLayout'", LinearLayout.class);
        viewRentLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Third list, taken from rentKore_rv, paired with the allClick3, quanxuanClick3,
        // cancelKore3 and clearTxt3 controls that follow.
        target.rentKoreRv = Utils.findRequiredViewAsType(source, R.id.rentKore_rv, "field 'rentKoreRv'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.all_click3, "field 'allClick3' and method 'onViewClicked'");
        target.allClick3 = Utils.castView(view, R.id.all_click3, "field 'allClick3'", AppCompatCheckBox.class);
        viewAllClick3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.quanxuanClick3 = Utils.findRequiredViewAsType(source, R.id.quanxuan_click3, "field 'quanxuanClick3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_kore3, "field 'cancelKore3' and method 'onViewClicked'");
        target.cancelKore3 = Utils.castView(view, R.id.cancel_kore3, "field 'cancelKore3'", Button.class);
        viewCancelKore3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cancelBtn3 = Utils.findRequiredViewAsType(source, R.id.cancel_btn3, "field 'cancelBtn3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_txt3, "field 'clearTxt3' and method 'onViewClicked'");
        target.clearTxt3 = Utils.castView(view, R.id.clear_txt3, "field 'clearTxt3'", TextView.class);
        viewClearTxt3 = view;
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
        // Copies the field to a local, so the activity's fields can still be cleared after
        // this.target is set to null.
        ActivityMyKore target = this.target;
        // A second call finds target already null and throws instead of nulling fields again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that any later unbind() call is caught by the check above.
        this.target = null;

        // Drops the activity's references to every bound view, including those that have no
        // listener.
        target.ivBack = null;
        target.title = null;
        target.clearTxt = null;
        target.diyixian = null;
        target.ershoufangLayout = null;
        target.dierxian = null;
        target.newsLayout = null;
        target.rv = null;
        target.allClick = null;
        target.cancelKore = null;
        target.cancelBtn = null;
        target.ershoufangTxt = null;
        target.newsTxt = null;
        target.newsKoreRv = null;
        target.allClick2 = null;
        target.cancelKore2 = null;
        target.cancelBtn2 = null;
        target.clearTxt2 = null;
        target.quanxuanClick1 = null;
        target.quanxuanClick2 = null;
        target.rentTxt = null;
        target.disanxian = null;
        target.rentLayout = null;
        target.rentKoreRv = null;
        target.allClick3 = null;
        target.quanxuanClick3 = null;
        target.cancelKore3 = null;
        target.cancelBtn3 = null;
        target.clearTxt3 = null;

        // Each listener captures target, so a view that outlives the activity would keep it
        // reachable until its listener is removed here.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewClearTxt.setOnClickListener(null);
        viewClearTxt = null;
        viewErshoufangLayout.setOnClickListener(null);
        viewErshoufangLayout = null;
        viewNewsLayout.setOnClickListener(null);
        viewNewsLayout = null;
        viewAllClick.setOnClickListener(null);
        viewAllClick = null;
        viewCancelKore.setOnClickListener(null);
        viewCancelKore = null;
        viewAllClick2.setOnClickListener(null);
        viewAllClick2 = null;
        viewCancelKore2.setOnClickListener(null);
        viewCancelKore2 = null;
        viewClearTxt2.setOnClickListener(null);
        viewClearTxt2 = null;
        viewRentLayout.setOnClickListener(null);
        viewRentLayout = null;
        viewAllClick3.setOnClickListener(null);
        viewAllClick3 = null;
        viewCancelKore3.setOnClickListener(null);
        viewCancelKore3 = null;
        viewClearTxt3.setOnClickListener(null);
        viewClearTxt3 = null;
    }
}
