/*
 * Builds three solid-colour guide pages and shows them in the vp_lead pager through
 * LeadImgAdapter. The onViewClicked method opens MainActivity and then closes this screen.
 */
package com.renrato.app_dbc1.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.LeadImgAdapter;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The launcher: the guide pages, and iv_p1, which enters the app.
 */
public class ActivityLead extends MyBaseActivity {

    @BindView(R.id.iv_p1)
    ImageView ivP1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        ButterKnife.bind(this);
        List<View> pages = new ArrayList<>();
        // Each colour becomes one full-page View, and the pages keep the order of this array.
        for (int color : new int[]{Color.rgb(255, 127, 0), Color.rgb(30, 136, 229), Color.rgb(46, 158, 79)}) {
            View page = new View(this);
            page.setBackgroundColor(color);
            pages.add(page);
        }
        ViewPager viewPager = findViewById(R.id.vp_lead);
        // The adapter receives the finished page list, so every page exists before the pager first
        // asks for one.
        viewPager.setAdapter(new LeadImgAdapter(pages));
    }

    public void onViewClicked() {
        openActivity(MainActivity.class);
        myFinish();
    }
}
