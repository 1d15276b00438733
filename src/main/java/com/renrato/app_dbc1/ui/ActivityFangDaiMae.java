package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.FDViewPagerAdapter;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算: the commercial, housing-fund and combined loan forms as tabs. While a form has its rate
 * sheet open (it reports a value ending in "0"; one ending in "1" when the sheet closes) the tabs
 * stay on that form.
 */
public class ActivityFangDaiMae extends MyBaseActivity implements FragmentDKShangYe.FragmentInteraction2,
        FragmentDKGJongJJ.FragmentInteraction, FragmentDKZuHe.FragmentInteraction3 {

    private static final String[] TITLES = {"商业贷款", "公积金贷款", "组合贷款"};

    private ImageView ivBack;
    private AppCompatTextView title;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The page whose rate sheet is open, or -1 when the tabs are free.
     */
    private int lockedPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fangdai_mae);
        ivBack = findViewById(R.id.iv_back);
        title = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        init();
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
    }

    private void init() {
        title.setText("房贷计算");
        ivBack.setOnClickListener(v -> myFinish());
        // The order matches TITLES.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentDKShangYe());
        fragments.add(new FragmentDKGJongJJ());
        fragments.add(new FragmentDKZuHe());
        viewPager.setAdapter(new FDViewPagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // All three forms stay alive, so what is typed in one survives a switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // While locked, a swipe is eaten and a tab click is turned back.
        viewPager.setOnTouchListener((v, event) -> lockedPage >= 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (lockedPage >= 0 && position != lockedPage) {
                    viewPager.setCurrentItem(lockedPage, false);
                }
            }
        });
    }

    /**
     * A value ending in "0" locks the tabs on the current form, any other frees them.
     */
    private void lockTabs(String state) {
        lockedPage = state != null && state.endsWith("0") ? viewPager.getCurrentItem() : -1;
    }

    @Override
    public void process(String state) {
        lockTabs(state);
    }

    @Override
    public void process2(String state) {
        lockTabs(state);
    }

    @Override
    public void process3(String state) {
        lockTabs(state);
    }
}
