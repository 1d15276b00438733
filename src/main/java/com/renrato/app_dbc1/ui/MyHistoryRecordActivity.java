/*
 * Shows browsing-history lists in three swipeable tabs (second-hand homes, rentals and news) and
 * clears the list of the visible tab on request. initView creates one fragment per tab, hands them
 * to a pager adapter linked to the tab strip, and records the selected page in currentPostion.
 * clearRecordList maps that position to a category ID and posts the clear request. On success it
 * asks the same tab's fragment to refresh; a 505 reply sends the user to the login screen.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.BaseFragment;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.ui.fragment.MyRecordHousesFragment;
import com.renrato.app_dbc1.ui.fragment.MyRecordNewsFragment;
import com.renrato.app_dbc1.ui.fragment.MyRecordRentFragment;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHistoryRecordActivity extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.lly_clear)
    LinearLayout llyClear;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static final String Keyword = "Keyword";

    /**
     * Tab titles in pager order. Their count sets the number of pages, and fragments must follow
     * the same order.
     */
    private final String[] TITLES = {"二手房", "租房", "资讯"};
    private TabAdapter mAdapter;

    /**
     * Indexed directly by TabAdapter.getItem, so it must hold one fragment per title, in title
     * order.
     */
    private List<BaseFragment> fragments;
    private MyRecordHousesFragment housesFragment;
    private MyRecordRentFragment rentFragment;
    private MyRecordNewsFragment newsFragment;


    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_result);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra(Keyword);
        initView();
    }

    private void initView() {
        llyClear.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        housesFragment = new MyRecordHousesFragment();
       rentFragment = new MyRecordRentFragment();
        newsFragment = new MyRecordNewsFragment();

        fragments.add(housesFragment);
        fragments.add(rentFragment);
        fragments.add(newsFragment);

        mAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // A limit of 3 with only three pages keeps every tab's fragment alive, so whichever
        // fragment clearRecordList refreshes still exists.
        viewPager.setOffscreenPageLimit(fragments.size());

        //关联ViewPager
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Adding this listener does not report the first page, so currentPostion relies on
                // its default of 0 for the homes tab.
                currentPostion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run from 0 to 2, so the modulo never actually wraps.
            return TITLES[position % TITLES.length];
        }

        @Override
        public int getCount() {
            // Three pages, matching the three entries in fragments; a longer TITLES without
            // matching fragments would make getItem throw.
            return TITLES.length;
        }

    }


    @OnClick({R.id.iv_back, R.id.lly_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lly_clear:
                clearRecordList();
                break;
        }
    }

    /**
     * Index of the selected tab: 0 for homes, 1 for rentals, 2 for news. It starts at 0, the
     * pager's first page.
     */
    private int currentPostion;

    /**
     * 清除记录
     */
    private void clearRecordList() {
        showProgressDialog("正在清空浏览记录");
        String categoryId = "";
        // Maps the tab to a category: 0 sends "2", 1 sends "4" and 2 sends "1". For example, on
        // the rentals tab the request carries "4". Any other position would leave the ID empty,
        // which three pages never produce.
        if (currentPostion == 0) {
            categoryId = "2";
        } else if (currentPostion == 1) {
            categoryId = "4";
        } else if (currentPostion == 2) {
            categoryId = "1";
        }
        RetrofitService.clearRecordList(categoryId, "", PreferenceCache.getToken()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody value) {
                // The dialog closes before parsing, so it goes away whatever the body holds.
                dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(value.string());
                    if (object.has("result_code") && object.get("result_code").toString().equals("200")) {
                        MToast.showLong("删除成功!");
                        // The fragment to refresh is chosen from currentPostion as it stands when
                        // the reply arrives.
                        if (currentPostion == 0 && housesFragment != null) {
                            housesFragment.refreshData();
                        } else if (currentPostion == 1 && rentFragment != null) {
                            rentFragment.refreshData();
                        } else if (currentPostion == 2 && newsFragment != null) {
                            newsFragment.refreshData();
                        }
                    } else if (object.has("result_code") && object.get("result_code").toString().equals("505")) {
                        Toast.makeText(MyHistoryRecordActivity.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                    } else {
                        // A missing result_msg makes get throw JSONException, which lands in the
                        // catch and shows the generic failure text.
                        MToast.showLong(object.get("result_msg").toString());
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    MToast.showLong("清空浏览记录失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A missing network gets the shared retry popup; other errors show their own
                // message.
                dismissProgressDialog();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void refreshData() {

    }
}
