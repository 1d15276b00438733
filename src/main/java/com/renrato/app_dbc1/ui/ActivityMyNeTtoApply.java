/*
 * Screen with a tab strip over a ViewPager whose four pages are fixed fragment instances, titled
 * "我的申请". onCreate sets the layout and binds views before initView() builds the fragment list and
 * adapter, because initView uses the bound title, tabLayout and viewPager. The adapter reads the
 * fragments list and TITLES by the same position, so both must keep the same order and length. The
 * back icon ends the screen through myFinish().
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.BaseFragment;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyNeTtoApply extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Created once in initView; as an inner class it reads this activity's fragments and TITLES.
     */
    private TabAdapter mAdapter;
/**
 * Pages in display order; index i here is page i in the ViewPager and tab i in the TabLayout.
 */
private    List<BaseFragment> fragments;
/**
 * Typed references to the same instances that are stored in fragments.
 */
private  NeTtoApplyWaitingCommitFragment waitingCommitFragment;
private NeTtoApplyInProcessFragment inProcessFragment;
    private NeTtoApplySolvedFragment solvedFragment;
    private NeTtoApplyReturnFragment returnFragment;
    /**
     * Tab labels, where TITLES[i] labels fragments.get(i); getCount uses this length, so fragments
     * must hold at least as many entries.
     */
    private final String[]TITLES={"待提交","办理中","已办结","退回件"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_netto_apply);
        // Must run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("我的申请");
        fragments = new ArrayList<>();
        // The order of these adds fixes the page order: waiting-commit is page 0 and the return
        // fragment is page 3.
        fragments.add(waitingCommitFragment =new NeTtoApplyWaitingCommitFragment());
        fragments.add(inProcessFragment =new NeTtoApplyInProcessFragment());
        fragments.add(solvedFragment =new NeTtoApplySolvedFragment());
        fragments.add(returnFragment =new NeTtoApplyReturnFragment());
        mAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // A limit of 4 on each side of the current page means no page is torn down when swiping
        // among the four.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter so the tabs are created from the adapter's page count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Non-static so it can read the activity's fragments and TITLES.
     */
    class TabAdapter extends FragmentPagerAdapter{

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt instance; FragmentPagerAdapter calls this only when the
            // fragment for a position is not already in the manager.
            return  fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is always below TITLES.length because getCount returns that length, so the
            // modulo leaves it unchanged (2 % 4 = 2).
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            // Always 4, the TITLES length; a position from 0 to 3 is passed to getItem.
            return TITLES.length;
        }
    }

    /**
     * Attached to iv_back by the matching binding class, which calls this with no view argument.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
