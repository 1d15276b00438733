/*
 * Shows house search results for a keyword as a paged list with pull-to-refresh and load-more.
 * Refresh sets pageNo to 1 and load-more increments it, then getDataFromNetwork requests that
 * page. A successful reply replaces the shared list on page 1 or appends to it, records the page
 * in loadedPageNo and turns load-more off on the last page. The loading flag allows one request at
 * a time, and an error rolls pageNo back to loadedPageNo. The first request waits for
 * firstTimeVisible, and the subscription is disposed when the view is destroyed.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.HouseRecordAdapter;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchHousesFragment extends LazyBaseFragment {

    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private HouseRecordAdapter mAdapter;
    /**
     * One list owned by this fragment, given to the adapter at construction and again on every
     * setDatas call.
     */
    private List<HouseListEntity.ResultBean.DataBean> list;

    private View rootView;
    Unbinder unbinder;
    private String keyword;

    /**
     * While true, further requests are dropped. It is cleared in onNext, onError and
     * onDestroyView, never in onComplete.
     */
    private Boolean loading = false;
    private int pageNo = 1;
    /**
     * Last page whose data reached the list, 0 if none. With pages 1 to 3 loaded, a failed request
     * for page 4 sets pageNo to 3, and the next load-more asks for 4 again. A failed first request
     * sets pageNo to 0, so the next load-more asks for page 1.
     */
    private int loadedPageNo = 0;
    /**
     * Holds only the latest subscription; each request replaces it.
     */
    private Disposable mDisposable;

    /**
     * The keyword goes in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static HomeSearchHousesFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        HomeSearchHousesFragment fragment = new HomeSearchHousesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_search_result, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Needs the arguments set by newInstance; a missing keyword becomes an empty title.
        keyword = getArguments().getString("keyword", "");
        initView();
        return rootView;
    }

    private void initView() {
        list = new ArrayList<>();
        loadedPageNo = 0;
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new HouseRecordAdapter(mContext, list);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Turns load-more back on after the last page switched it off.
                xrvSearchResult.setLoadingMoreEnabled(true);
                getDataFromNetwork();
            }

            @Override
            public void onLoadMore() {
                // Checked before the increment so that a dropped call does not skip a page.
                if (loading) {
                    return;
                }
                pageNo++;
                getDataFromNetwork();
            }
        });
    }

    private void getDataFromNetwork() {
        if (loading) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("title", keyword);
        params.put("pageNo", pageNo + "");
        RetrofitService.getHouseList(params, "").subscribe(new Observer<HouseListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(HouseListEntity houseListEntity) {
                // The guard is released before the result code is checked, so a non-200 reply
                // frees it too; reset() stops the refresh or load-more indicator.
                loading = false;
                xrvSearchResult.reset();
                // Any code other than the string "200" only shows result_msg. The list stays
                // unchanged, and pageNo stays at the requested page instead of rolling back.
                if (houseListEntity.getResult_code().equals("200")) {
                    xrvSearchResult.setNoMore(houseListEntity.getResult().isLastPage());
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(houseListEntity.getResult().getData());
                    loadedPageNo = pageNo;
                    xrvSearchResult.setEmptyView(tvEmpty);
                    mAdapter.setDatas(list);
                    if (houseListEntity.getResult() != null) {
                        if (houseListEntity.getResult().isLastPage()) {
                            xrvSearchResult.setLoadingMoreEnabled(false);
                        }
                    }
                } else {
                    MToast.showLong(houseListEntity.getResult_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                xrvSearchResult.reset();
                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                pageNo = loadedPageNo;
                // A NoNetworkException opens the retry popup; any other error shows its message.
                if (e instanceof NoNetworkException) { //判断是否 和 NoNetworkException  基类一样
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
        // refresh() starts XRecyclerView's pull-to-refresh, which calls onRefresh and so reloads
        // page 1.
        xrvSearchResult.refresh();
    }

    @Override
    protected void firstTimeVisible() {
        // The first request starts here rather than in onCreateView.
        xrvSearchResult.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind stops callbacks from reaching views that unbind sets to null.
        // Clearing loading lets a recreated view request again.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        loading = false;
        unbinder.unbind();
    }

}
