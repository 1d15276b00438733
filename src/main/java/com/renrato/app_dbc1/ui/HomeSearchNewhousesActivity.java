/*
 * Shows paged new-home search results for the keyword from the launching intent, following the
 * same refresh/load-more cycle as the house search screen. The keyword is sent as "name" to
 * newhomeList, and the rows come from the result's getList. Both gestures only change pageNo
 * before calling getDataFromNetwork; onNext replaces the list on page 1 and appends later pages,
 * and onError rolls pageNo back to loadedPageNo. The loading flag allows one request at a time,
 * and the latest Disposable is disposed in onDestroy.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.NewhouseRecordAdapter;
import com.renrato.app_dbc1.bean.LPListEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeSearchNewhousesActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Rows shown; cleared only when a page-1 response arrives.
     */
    private List<LPListEntity.ResultBean.ListBean> list;
    private int pageNo = 1;
    /**
     * Zero until a page loads, so a failed first request sets pageNo to 0 and the next load-more
     * asks for page 1.
     */
    private int loadedPageNo = 0;
    private NewhouseRecordAdapter mAdapter;
    /**
     * True from the start of a request until onNext or onError; while it is set, refresh,
     * load-more and direct calls do nothing.
     */
    private Boolean loading = false;
    private Disposable disposable;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initView();
        getDataFromNetwork();
    }

    private void initView() {
        title.setText("搜索结果");
        // Passed from HomeSearchActivity under "keyword"; it is null if the extra is absent.
        keyword = getIntent().getStringExtra("keyword");
        list = new ArrayList<>();
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new NewhouseRecordAdapter(list, this);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Checked before touching pageNo, so the request in flight keeps the page number
                // that onNext reads.
                if (loading) return;
                pageNo = 1;
                getDataFromNetwork();
            }

            @Override
            public void onLoadMore() {
                if (loading) return;
                pageNo++;
                getDataFromNetwork();
            }
        });
    }

    private void getDataFromNetwork() {
        if (loading) return;
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("name", keyword);
        // Pages are numbered from 1; page 1 means a fresh list.
        map.put("pageNo", pageNo + "");
        RetrofitService.newhomeList(map, "").subscribe(new Observer<LPListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(LPListEntity lpList) {
                loading = false;
                // Ends the running refresh or load-more indicator.
                xrvSearchResult.reset();
                if (lpList.getResult_code().equals("200")) {
                    // Stops load-more once the server marks the last page.
                    xrvSearchResult.setNoMore(lpList.getResult().isLastPage());
                    if (pageNo == 1) {
                        list.clear();
                    }
                    // For a page after the first, the new rows are appended. Example: 10 rows
                    // loaded and page 2 brings 10 more, so the list holds 20.
                    list.addAll(lpList.getResult().getList());
                    loadedPageNo = pageNo;
                    // Attached only after a successful response, so the empty text cannot appear
                    // before the first answer.
                    xrvSearchResult.setEmptyView(tvEmpty);
                    // The list is changed in place and the adapter is only notified, not handed
                    // the list again.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-200 code shows the server message and leaves the list and loadedPageNo
                    // unchanged.
                    MToast.showLong(lpList.getResult_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                xrvSearchResult.reset();
                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                pageNo = loadedPageNo;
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


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // Disposes only the most recent subscription; it is null when no request has subscribed.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
