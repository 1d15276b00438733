/*
 * Shows the 服务 results of the home search: it fetches menu entries that match a keyword, lists
 * them, and opens the screen tied to an entry's label when it is tapped. newInstance stores the
 * keyword in the arguments, onCreateView reads it back and initView builds the list and its
 * listeners. refreshData and firstTimeVisible call refresh() on the list, which reaches
 * getDataFromNetwork through the onRefresh listener; getDataFromNetwork uses the loading flag to
 * keep one request at a time. Each successful reply replaces the shown entries as a whole. The
 * subscription is kept in disposable so that onDestroyView can cancel it before the view fields
 * are cleared.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.HomeSearchServerResultAdapter;
import com.renrato.app_dbc1.bean.MenuSearchEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.ActivityESF;
import com.renrato.app_dbc1.ui.ActivityFangDaiMae;
import com.renrato.app_dbc1.ui.ActivityFuwudaili;
import com.renrato.app_dbc1.ui.ActivityJinduChaxun;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.ActivityShuiFeiMae;
import com.renrato.app_dbc1.ui.ActivityWangshangyuyue;
import com.renrato.app_dbc1.ui.Activity_Zhengshuchaxun;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 首页搜索 -> pop up `服务` fragment
 *
 */

public class HomeSearchServerFragment extends LazyBaseFragment {

    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private View rootView;
    Unbinder unbinder;
    private HomeSearchServerResultAdapter mAdapter;
    /**
     * Backing list for the adapter and for the click listener; onNext may replace it with the
     * reply's list, and taps index whichever list the field holds at that moment.
     */
    private List<MenuSearchEntity.MenuSearch> list;

    /**
     * Empty until onCreateView reads the argument; it is sent unchanged with every request.
     */
    private String keyword = "";
    private Boolean refresh = false;
    /**
     * True while a request is in flight; getDataFromNetwork checks and sets it.
     */
    private Boolean loading = false;
    private Disposable disposable;
    /**
     * Maps an entry's label to the activity it opens. A label that is absent, or 网上预审 whose value
     * is null, gives null from get, so the click listener opens nothing for it.
     */
    private HashMap<String, Class> hashMap = new HashMap<String, Class>() {{
        put("网上预审",null);
        put("网上预约",ActivityWangshangyuyue.class);
        put("进度查询",ActivityJinduChaxun.class);
        put("证书查询",Activity_Zhengshuchaxun.class);
        put("办事指南",ActivityFuwudaili.class);
        put("二手房",ActivityESF.class);
        put("税费计算",ActivityShuiFeiMae.class);
        put("房贷计算",ActivityFangDaiMae.class);
    }};

    public HomeSearchServerFragment() {
        // Required empty public constructor
    }

    /**
     * The keyword goes into the arguments rather than a field, so it is still there when the
     * system recreates the fragment; onCreateView reads it back under the same key.
     */
    public static HomeSearchServerFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        HomeSearchServerFragment fragment = new HomeSearchServerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_search_result, null);
        unbinder = ButterKnife.bind(this, rootView);
        // requireNonNull makes a fragment built with the bare constructor, which has no arguments,
        // fail here with a NullPointerException; a missing key gives the empty string.
        keyword = Objects.requireNonNull(getArguments()).getString("keyword", "");
        initView();
        return rootView;
    }

    private void initView() {
        list = new ArrayList<>();
        // 设置XRecyclerView
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new HomeSearchServerResultAdapter(mContext, list);
        // The position is reduced by one before list is indexed, so position 1 maps to the first
        // entry.
        mAdapter.setOnItemClickListener(position -> {
            MenuSearchEntity.MenuSearch search = list.get(position - 1);
            // Four labels need a login: with no cached token, tapping one of them opens the login
            // screen instead of its mapped activity. The other labels skip the token check.
            if((search.getLabels().equals("网上预审")||search.getLabels().equals("网上预约")||search.getLabels().equals("证书查询")||search.getLabels().equals("办事指南"))
                    &&TextUtils.isEmpty(PreferenceCache.getToken())){
                Intent intent=new Intent(getContext(), ActivityLogin.class);
                startActivity(intent);
            }else {
                Class clazz = hashMap.get(search.getLabels());
                if(clazz!=null) {
                    Intent intent = new Intent(getContext(), clazz);
                    startActivity(intent);
                }
            }
        });
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        // With load-more off, scrolling never calls onLoadMore, and each refresh fetches the whole
        // result for the keyword.
        xrvSearchResult.setLoadingMoreEnabled(false);
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 刷新
            @Override
            public void onRefresh() {
                refresh = true;
                getDataFromNetwork();
            }
            // 加载
            @Override
            public void onLoadMore() {
                refresh = false;
                getDataFromNetwork();
            }
        });
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNetwork() {
        // A refresh that arrives while a request is running is dropped. The flag is cleared in
        // onError, onComplete and onDestroyView.
        if (loading) return;
        // Set before subscribing, so a second call that arrives before any callback is dropped by
        // the check above.
        loading = true;
        RetrofitService.getMenuList(keyword)
                .subscribe(new Observer<MenuSearchEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroyView can cancel the request.
                        disposable = d;
                    }
                    @Override
                    public void onNext(MenuSearchEntity menuSearchEntity) {
                        // 请求成功
                        if (menuSearchEntity.getResult_code().equals("200")) {
                            // A 200 reply with a null result empties the list. Otherwise the
                            // reply's list replaces the field, so results never accumulate across
                            // refreshes.
                            if(menuSearchEntity.getResult()==null) {
                                list.clear();
                            } else {
                                list = menuSearchEntity.getResult();
                                for (int i = 0; i < list.size(); i++) {
                                    System.out.println(list.get(i).getLabels() + " keyword  " + keyword);
                                }
                            }
                            // Set after every success, so tvEmpty is shown in place of the list
                            // when the adapter ends up with no rows.
                            xrvSearchResult.setEmptyView(tvEmpty);
                            mAdapter.setDatas(list);
                        } else {
                            // Any code other than "200" keeps the old entries and only shows the
                            // server's message.
                            MToast.showLong(menuSearchEntity.getResult_msg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The flag must also be cleared here, because no onComplete follows
                        // onError; if it stayed set, every later refresh would be dropped.
                        loading = false;
                        xrvSearchResult.reset();
                        // A NoNetworkException gets the base class's network popup. Other errors
                        // show their message as a toast.
                        if(e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                        // onNext does not clear the flag, so a successful request releases it
                        // here. reset() ends the refresh indicator that the pull started.
                        loading = false;
                        xrvSearchResult.reset();
                    }
                });
    }

    /**
     * ViewPager中使用时的刷新数据
     */
    @Override
    public void refreshData() {
        // refresh() puts the list into its refreshing state and calls onRefresh, so this path
        // reuses getDataFromNetwork and its loading guard.
        xrvSearchResult.refresh();
    }

    /**
     * 当Fragment被add到中第一次显示时调用
     * 只会调用一次
     */
    @Override
    protected void firstTimeVisible() {
        // Same entry point as refreshData, so the first showing triggers the first request.
        xrvSearchResult.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind stops pending callbacks from touching xrvSearchResult and
        // tvEmpty after those fields are set to null.
        if (disposable != null) {
            disposable.dispose();
        }
        // Cleared because a disposed request reaches neither onError nor onComplete. Without this,
        // a recreated view would still see loading as true and drop its first refresh.
        loading = false;
        unbinder.unbind();
    }
}
