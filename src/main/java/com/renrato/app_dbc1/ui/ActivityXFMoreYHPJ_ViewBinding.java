/*
 * Connects ActivityXFMoreYHPJ's fields to views found under a root view and sends back-button
 * clicks to onViewClicked. unbind undoes all of this.
 */
package com.renrato.app_dbc1.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.mywidget.RatingBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityXFMoreYHPJ_ViewBinding implements Unbinder {
    private ActivityXFMoreYHPJ target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView1320;

    @UiThread
    public ActivityXFMoreYHPJ_ViewBinding(ActivityXFMoreYHPJ target) {
        // Uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityXFMoreYHPJ_ViewBinding(final ActivityXFMoreYHPJ target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the message names the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView1320 = view;
        // doClick forwards to the activity's onViewClicked, which finishes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        target.lpYhplScoreData = Utils.findRequiredViewAsType(source, R.id.lp_yhpl_score_data, "field 'lpYhplScoreData'", TextView.class);
        target.lpYhplZtpjTxt = Utils.findRequiredViewAsType(source, R.id.lp_yhpl_ztpj_txt, "field 'lpYhplZtpjTxt'", TextView.class);
        target.jumpDengjiyushen = Utils.findRequiredViewAsType(source, R.id.jump_dengjiyushen, "field 'jumpDengjiyushen'", LinearLayout.class);
        target.xfYhplStarZbptData = Utils.findRequiredViewAsType(source, R.id.xf_yhpl_star_zbpt_data, "field 'xfYhplStarZbptData'", RatingBar.class);
        target.xfYhplStarZbjtData = Utils.findRequiredViewAsType(source, R.id.xf_yhpl_star_zbjt_data, "field 'xfYhplStarZbjtData'", RatingBar.class);
        target.xfYhplStarZbhjData = Utils.findRequiredViewAsType(source, R.id.xf_yhpl_star_zbhj_data, "field 'xfYhplStarZbhjData'", RatingBar.class);
        target.jumpDailishenqing = Utils.findRequiredViewAsType(source, R.id.jump_dailishenqing, "field 'jumpDailishenqing'", LinearLayout.class);
        target.yhplTitleRv = Utils.findRequiredViewAsType(source, R.id.yhpl_title_rv, "field 'yhplTitleRv'", RecyclerView.class);
        // The comment list is bound as an XRecyclerView, matching the field type the activity uses
        // for its paging.
        target.yhplNaiyouRv = Utils.findRequiredViewAsType(source, R.id.yhpl_naiyou_rv, "field 'yhplNaiyouRv'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityXFMoreYHPJ target = this.target;
        // A second call throws, because target is cleared below before any field is set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the bound fields to null lets the views be freed after the activity is gone.
        target.ivBack = null;
        target.title = null;
        target.lpYhplScoreData = null;
        target.lpYhplZtpjTxt = null;
        target.jumpDengjiyushen = null;
        target.xfYhplStarZbptData = null;
        target.xfYhplStarZbjtData = null;
        target.xfYhplStarZbhjData = null;
        target.jumpDailishenqing = null;
        target.yhplTitleRv = null;
        target.yhplNaiyouRv = null;
        target.tvEmpty = null;

        // Removes the listener so the view no longer holds a reference to target.
        backView1320.setOnClickListener(null);
        backView1320 = null;
    }
}
