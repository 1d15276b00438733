/*
 * Shows paged house search results for the keyword passed in the launching intent, using
 * XRecyclerView pull-to-refresh and load-more. Both gestures only set pageNo and call
 * getDataFromNetwork, which sends the keyword as "title" together with pageNo. onNext replaces the
 * list for page 1 and appends later pages, while onError rolls pageNo back to loadedPageNo. The
 * loading flag keeps one request in flight at a time, and the latest Disposable is released in
 * onDestroy.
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
import com.renrato.app_dbc1.adapter.HouseRecordAdapter;
import com.renrato.app_dbc1.bean.HouseListEntity;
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

public class HomeSearchHousesActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<HouseListEntity.ResultBean.DataBean> list;
    /**
     * Page of the pending or next request; onNext reads it to decide between replacing and
     * appending.
     */
    private int pageNo = 1;
    /**
     * Starts at 0, so if the first request fails pageNo becomes 0 and the next load-more asks for
     * page 1.
     */
    private int loadedPageNo = 0;
    private HouseRecordAdapter mAdapter;
    private Boolean loading = false;
    private String keyword;
    private Disposable disposable;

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
        // Set by HomeSearchActivity under "keyword"; if the extra is absent this is null and goes
        // into the map as null.
        keyword = getIntent().getStringExtra("keyword");
        list = new ArrayList<>();
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new HouseRecordAdapter(this, list);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Checked before pageNo changes, so a request in flight keeps the page number that
                // onNext will read.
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
        // This guard also covers the calls from onCreate and refreshData.
        if (loading) return;
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("title", keyword);
        map.put("pageNo", pageNo + "");
        RetrofitService.getHouseList(map, "").subscribe(new Observer<HouseListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(HouseListEntity houseListEntity) {
                loading = false;
                // Stops whichever refresh or load-more indicator is running.
                xrvSearchResult.reset();
                if (houseListEntity.getResult_code().equals("200")) {
                    // A last page turns off further load-more.
                    xrvSearchResult.setNoMore(houseListEntity.getResult().isLastPage());
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(houseListEntity.getResult().getData());
                    loadedPageNo = pageNo;
                    // The empty view is attached only after a successful response, so no empty
                    // text appears while the first page is pending.
                    xrvSearchResult.setEmptyView(tvEmpty);
                    mAdapter.setDatas(list);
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
        // Starts the list's refresh, which reaches onRefresh and reloads page 1.
        xrvSearchResult.refresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // Only the latest subscription is held; it is null if no request has subscribed yet.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
