/*
 * Lists the news items the logged-in user has published, fetched page by page with the cached
 * token. onRefresh sets pageNo to 1 and onLoadMore increments it, and both call
 * getDataFromNetwork. Each typed reply either replaces the rows, for page 1, or is appended to
 * list. loadedPageNo records the last page that arrived so onError can roll pageNo back, and the
 * loading flag keeps one request in flight at a time.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.annotation.SuppressLint;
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
import com.renrato.app_dbc1.adapter.NewsListAdapter;
import com.renrato.app_dbc1.bean.MyNewsRecordEntity;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyRecordNewsFragment extends LazyBaseFragment{
    //已发布
    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private View rootView;
    Unbinder unbinder;
    private NewsListAdapter mAdapter;
    /**
     * Shared with the adapter; it is emptied and appended to in place.
     */
    private List<NewsEntity.ResultBean.NewslistBean> list;
    private Boolean loading = false;
    private Disposable disposable;
    /**
     * Page to request next; 1 means the first page.
     */
    private int pageNo = 1;
    /**
     * Last page shown, or 0 when none is shown; copied back into pageNo on error.
     */
    private int loadedPageNo = 0;

    public MyRecordNewsFragment() {
        // Required empty public constructor
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_search_result,null);
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        list = new ArrayList<>();
        // A new view starts with no page shown, even though the fragment's fields keep their old
        // values.
        loadedPageNo = 0;
        // 设置XRecyclerView
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new NewsListAdapter(mContext, list);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 刷新
            @Override
            public void onRefresh() {
                // Checked before pageNo changes, so a busy list does not move pageNo to a page
                // that is never requested.
                if (loading) return;
                pageNo = 1;
                getDataFromNetwork();
            }
            // 加载
            @Override
            public void onLoadMore() {
                if (loading) return;
                // Example: after pages 1 and 2, this asks for page 3; if that fails, onError sets
                // pageNo back to 2.
                pageNo++;
                getDataFromNetwork();
            }
        });
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNetwork() {
        if (loading) return;
        loading = true;
        String token = PreferenceCache.getToken();
        // The fixed "1", the page number as a string and the token are passed to the request.
        RetrofitService.getNewsRecordList("1",pageNo+"",token)
                .subscribe(new Observer<MyNewsRecordEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(MyNewsRecordEntity newsListEntity) {
                        // Released at the start of onNext because onComplete is empty.
                        loading = false;
                        xrvSearchResult.reset();
                        // 请求成功
                        if (newsListEntity.getResult_code().equals("200")) {
                            // A 200 reply with no result clears the list and marks no page as
                            // loaded.
                            if(newsListEntity.getResult()==null) {
                                list.clear();
                                loadedPageNo = 0;
                            } else {
                                xrvSearchResult.setNoMore(newsListEntity.getResult().isLastPage());
                                // Page 1 replaces the rows and later pages add to them.
                                if (pageNo == 1) list.clear();
                                list.addAll(newsListEntity.getResult().getData());
                                loadedPageNo = pageNo;
                            }
                            xrvSearchResult.setEmptyView(tvEmpty);
                            mAdapter.setDatas(list);
                            if(newsListEntity.getResult()!=null) {
                                // After the last page, load-more stays off until a reply has
                                // more pages.
                                xrvSearchResult.setLoadingMoreEnabled(!newsListEntity.getResult().isLastPage());
                            }
                        } else if(newsListEntity.getResult_msg().equals("请登入")) {
                            // A lost session, shown by result_msg 请登入, only produces a toast. No
                            // login screen opens and the list is left unchanged.
                            MToast.showLong("当前会话失效，请重新登录！");
                        } else {
                            MToast.showLong(newsListEntity.getResult_msg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        xrvSearchResult.reset();
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        pageNo = loadedPageNo;
                        // Network loss gets the base class's popup. Other errors show their
                        // message as a toast.
                        if(e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 从其他界面切换过来时刷新页面
     */
    @Override
    public void refreshData() {
        // refresh() calls onRefresh, so this reloads from page 1.
        xrvSearchResult.refresh();
    }

    @Override
    protected void firstTimeVisible() {
        // The first showing loads page 1 through the same path.
        xrvSearchResult.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind keeps late callbacks away from the nulled views. loading is
        // reset because a disposed request never calls back.
        if (disposable != null) disposable.dispose();
        loading = false;
        unbinder.unbind();
    }
}
