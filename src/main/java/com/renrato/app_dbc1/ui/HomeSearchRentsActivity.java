/*
 * Searches rentals page by page. onCreate binds the views, builds the list and adapter, and asks
 * for page 1. After that, the XRecyclerView's refresh and load-more callbacks set pageNo and call
 * getDataFromNetwork again. pageNo, loadedPageNo, loading and list are shared between those
 * callbacks and the request observer, which updates them on each reply. The subscription is kept
 * so that onDestroy can dispose of it.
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
import com.renrato.app_dbc1.adapter.RentRecordAdapter;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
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

/**
 * Paged rental results for the keyword passed in the "keyword" extra, with the same refresh and load-more flow as
 * HomeSearchHousesActivity. A row opens ActivityZlMore.
 */
public class HomeSearchRentsActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private List<HouseRentListEntity.ResultBean.DataBean> list;
    private int pageNo = 1;
    /**
     * Last page that loaded, and 0 until the first reply succeeds.
     */
    private int loadedPageNo = 0;
    private RentRecordAdapter mAdapter;
    /**
     * Set while a request is out, and cleared in onNext or onError.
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
        // May be null when the extra is absent; it goes into the query map as it is.
        keyword = getIntent().getStringExtra("keyword");
        list = new ArrayList<>();
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new RentRecordAdapter(list, this);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loading) return;
                // A refresh always starts again from page 1.
                pageNo = 1;
                getDataFromNetwork();
            }

            @Override
            public void onLoadMore() {
                if (loading) return;
                // Incremented before the request. For example, with pages 1 and 2 loaded, a
                // load-more asks for 3; if that fails, pageNo returns to 2, so the next load-more
                // asks for 3 again.
                pageNo++;
                getDataFromNetwork();
            }
        });
    }

    private void getDataFromNetwork() {
        // Only one request runs at a time. A refresh or load-more arriving meanwhile is dropped.
        if (loading) return;
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        // Rentals are matched on their title, as houses are.
        map.put("title", keyword);
        map.put("pageNo", pageNo + "");
        RetrofitService.houseRentList(map, "").subscribe(new Observer<HouseRentListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HouseRentListEntity houseRentListEntity) {
                loading = false;
                // Ends the spinner of the pull or load-more that started this request, whatever
                // the reply.
                xrvSearchResult.reset();
                if (houseRentListEntity.getResult_code().equals("200")) {
                    // Whether more pages remain comes from the server's isLastPage flag.
                    xrvSearchResult.setNoMore(houseRentListEntity.getResult().isLastPage());
                    // Page 1 replaces the results; later pages append.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(houseRentListEntity.getResult().getData());
                    loadedPageNo = pageNo;
                    // The empty view is attached only after a successful reply, so tvEmpty is not
                    // shown while page 1 is still loading.
                    xrvSearchResult.setEmptyView(tvEmpty);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On a non-200 code, pageNo stays as set and loadedPageNo is unchanged; only
                    // the message is shown.
                    MToast.showLong(houseRentListEntity.getResult_msg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                xrvSearchResult.reset();
                // Goes back to the last page that loaded, so the next load-more asks for the following page again.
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

    @Override
    public void refreshData() {
        // Goes through the listener's onRefresh, which resets pageNo to 1.
        xrvSearchResult.refresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late reply from reaching a destroyed activity's views; disposable is
        // still null if no request has subscribed yet.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
