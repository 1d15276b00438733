/*
 * Shows a paged list of recommended new homes that can be refreshed and extended by load-more.
 * onCreate binds the views, starts the first request and then sets up the list in initView.
 * Refresh sets pageNo to 1 and load-more adds 1, each after a 2000 ms delay, and both then call
 * getDataFromNetwork. The loading flag lets only one request run at a time, and a reply for page 1
 * replaces the list while later pages append.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.YxxfMoreAdapter;
import com.renrato.app_dbc1.bean.YXHouseListEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

//新房模块（优选新房）全部
public class ActivityXFRecommedList extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fangyuan_rv)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Reads from list, which is the same instance that getDataFromNetwork fills.
     */
    private YxxfMoreAdapter mAdapter;
    /**
     * 1-based page to request next. Refresh resets it to 1, load-more adds 1, and a failed request
     * sets it back to the last page that loaded.
     */
    private int pageNo = 1;
    /**
     * Last page whose reply was appended, with 0 meaning none. onError restores pageNo to it.
     */
    private int loadedPageNo = 0;
    /**
     * True from the moment a request starts until onNext or onError runs. While it is true, new
     * requests are skipped.
     */
    private Boolean loading = false;
    private List<YXHouseListEntity.ResultBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txq_fangyuan_list);
        ButterKnife.bind(this);

        getDataFromNetwork();

        initView();
    }

    /**
     * Creates list and mAdapter, gives the adapter the list, and wires refresh and load-more to
     * the pageNo changes.
     */
    private void initView() {
        title.setText("优选新房");
        list = new ArrayList<>();
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new YxxfMoreAdapter(this,list);
        xrvSearchResult.setAdapter(mAdapter);

        xrvSearchResult.setLayoutManager(new LinearLayoutManager(this));

        //刷新控件监听事件
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                //延迟2秒后重新加载第一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike load-more, refresh sets pageNo even while a request is out.
                        // getDataFromNetwork then returns early, and that reply is read with
                        // pageNo already 1.
                        pageNo = 1;
                        getDataFromNetwork();
                    }
                }, 2000);

            }

            //上拉加载更多
            @Override
            public void onLoadMore() {
                //延迟2秒后加载下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checking loading before adding 1 keeps pageNo from moving past a page
                        // that is still loading.
                        if (loading) return;
                        pageNo = pageNo + 1;
                        getDataFromNetwork();
                    }
                }, 2000);

            }

        });
    }

    private void getDataFromNetwork() {
        // Skipped calls are not queued; only a later trigger sends another request.
        if (loading) return;
        loading = true;
        String token = PreferenceCache.getToken();
        // Sends the current pageNo as a string along with the saved token.
        RetrofitService.yxHouseList(String.valueOf(pageNo),token).subscribe(new Observer<YXHouseListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(YXHouseListEntity yxHouseListEntity) {
                loading = false;
                xrvSearchResult.reset();
                switch (yxHouseListEntity.getResult_code()) {
                    case "200":
                        // Marks the list as having no more pages when the server says this is the
                        // last page.
                        if (yxHouseListEntity.getResult() != null) xrvSearchResult.setNoMore(yxHouseListEntity.getResult().isLastPage());
                        // Reads pageNo at reply time, so page 1 clears the list and any other page
                        // appends.
                        if (pageNo == 1) {
                            list.clear();
                        }
                        if (yxHouseListEntity.getResult() != null) {
                            list.addAll(yxHouseListEntity.getResult().getList());
                            // Recorded only when the result body is present, so a failure rolls
                            // back only to a page that was shown.
                            loadedPageNo = pageNo;
                            mAdapter.notifyDataSetChanged();
                            xrvSearchResult.setEmptyView(tvEmpty);
                        }
                        break;
                    // Code 500 shows the server's message, and 505 opens login and closes this
                    // screen.
                    case "500":
                        Toast.makeText(ActivityXFRecommedList.this, yxHouseListEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "505":
                        Toast.makeText(ActivityXFRecommedList.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

                // Clearing loading lets the next refresh or load-more send a request.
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

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
