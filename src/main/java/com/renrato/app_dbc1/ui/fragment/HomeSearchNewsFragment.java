/*
 * Shows news search results for a keyword as a paged list with pull-to-refresh and load-more.
 * onRefresh and onLoadMore set pageNo, and getDataFromNetwork fetches that page through
 * RetrofitService.newList. A success replaces the shared list on page 1 or appends to it, then
 * records the page in loadedPageNo. The loading flag keeps requests from overlapping, an error
 * restores pageNo from loadedPageNo, and the last page turns load-more off until the next refresh.
 * Loading starts in firstTimeVisible, and onDestroyView disposes the subscription before unbinding
 * views.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.NewsListAdapter;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchNewsFragment extends LazyBaseFragment {

    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    private NewsListAdapter mAdapter;
    /**
     * The adapter holds this same list from construction, and setDatas hands it the list again
     * after every change.
     */
    private List<NewsEntity.ResultBean.NewslistBean> list;

    private View rootView;
    Unbinder unbinder;
    private String keyword;

    /**
     * Guards against overlapping requests. It is reset in onNext, onError and onDestroyView.
     */
    private Boolean loading = false;
    private int pageNo = 1;
    /**
     * Last successfully loaded page, 0 before any. With pages 1 and 2 loaded, a failed load-more
     * for 3 sets pageNo to 2, so the next load-more asks for 3. If the first request fails, pageNo
     * goes to 0 and the next load-more asks for 1.
     */
    private int loadedPageNo = 0;
    /**
     * Only the newest subscription is kept.
     */
    private Disposable disposable;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;



    public static HomeSearchNewsFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        HomeSearchNewsFragment fragment = new HomeSearchNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_search_result, null);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments() must be non-null, as newInstance ensures; an absent keyword becomes "".
        keyword = getArguments().getString("keyword", "");
        initView();
        return rootView;
    }

    private void initView() {
        list = new ArrayList<>();
        loadedPageNo = 0;
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new NewsListAdapter(mContext, list);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // A refresh makes load-more available again after the last page disabled it.
                xrvSearchResult.setLoadingMoreEnabled(true);
                getDataFromNetwork();
            }

            @Override
            public void onLoadMore() {
                // The guard comes before pageNo++, so an ignored load-more leaves the page number
                // alone.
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
        // The keyword and page number, as a string, are the first two arguments.
        RetrofitService.newList(keyword, pageNo + "", "", "0")
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(NewsEntity newsEntity) {
                        // Clearing the guard before checking the code means any reply, even a
                        // non-200 one, allows the next request; reset() ends the loading
                        // indicator.
                        loading = false;
                        xrvSearchResult.reset();
                        // A non-"200" code only shows result_msg. The list is untouched and pageNo
                        // keeps the requested value rather than rolling back.
                        if (newsEntity.getResult_code().equals("200")) {
                            xrvSearchResult.setNoMore(newsEntity.getResult().isLastPage());
                            if (pageNo == 1) {
                                list.clear();
                            }
                            list.addAll(newsEntity.getResult().getNewslist());
                            loadedPageNo = pageNo;
                            xrvSearchResult.setEmptyView(tvEmpty);
                            mAdapter.setDatas(list);
                            if (newsEntity.getResult() != null) {
                                if (newsEntity.getResult().isLastPage()) {
                                    xrvSearchResult.setLoadingMoreEnabled(false);
                                }
                            }
                        } else {
                            MToast.showLong(newsEntity.getResult_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        xrvSearchResult.reset();
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        pageNo = loadedPageNo;
                        // NoNetworkException opens the retry popup; other errors show their
                        // message.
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
        // refresh() makes XRecyclerView show its refresh header and call onRefresh, reloading from
        // page 1.
        xrvSearchResult.refresh();
    }

    @Override
    protected void firstTimeVisible() {
        // Data is first requested here, not when the view is created.
        xrvSearchResult.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposal comes before unbind so that no callback touches the views unbind clears.
        // Resetting loading lets a new view request again.
        if (disposable != null) {
            disposable.dispose();
        }
        loading = false;
        unbinder.unbind();
    }

}
