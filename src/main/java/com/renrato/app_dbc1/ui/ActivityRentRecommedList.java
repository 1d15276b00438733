/*
 * Shows a paged list of rental entries from RetrofitService.houseRentRetj, with pull-refresh and
 * load-more. pageNo is the page being asked for and loadedPageNo is the last page that succeeded.
 * The loading flag keeps requests from overlapping. Refresh and load-more both run through one
 * Handler with a 2000 ms delay, and onDestroy cancels any pending run and disposes the running
 * request. A page-1 result replaces the list, and later pages are appended.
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
import com.renrato.app_dbc1.adapter.RecommedRentListAdapter;
import com.renrato.app_dbc1.bean.HouseRentRetjEntity;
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

/**
 * 租赁 更多
 */
public class ActivityRentRecommedList extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fangyuan_rv)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Page sent to the service, starting at 1. Refresh sets it to 1, load-more raises it before
     * the request, and onError sets it back to the last page that loaded.
     */
    private int pageNo = 1;
    /**
     * Last page whose data was added; 0 before any success. With pages 1 and 2 loaded, a failed
     * page 3 sets pageNo back to 2.
     */
    private int loadedPageNo = 0;
    private RecommedRentListAdapter mAdapter;
    /**
     * Set before a request and cleared in onNext or onError, so a second call while one is running
     * returns at once.
     */
    private Boolean loading = false;
    private List<HouseRentRetjEntity.ResultBean.DataBean> list;
    /**
     * One shared instance, so onDestroy can remove every delayed refresh or load-more run.
     */
    private final Handler handler = new Handler();
    /**
     * Latest subscription, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txq_fangyuan_list);
        ButterKnife.bind(this);

        getDataFromNetwork();
        initView();
    }

    /**
     * The adapter is made at once on the empty list; onNext then changes that same list in place.
     */
    private void initView() {
        title.setText("更多");
        list = new ArrayList<>();

//        设置动画的样式
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);

        mAdapter = new RecommedRentListAdapter(list, ActivityRentRecommedList.this);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(ActivityRentRecommedList.this));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Setting pageNo to 1 makes onNext clear the list before adding, so a refresh
                // replaces the old rows.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        getDataFromNetwork();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Returns before pageNo++ so a load-more dropped during a running request
                        // does not skip a page.
                        if (loading) {
                            return;
                        }
                        pageNo++;
                        getDataFromNetwork();
                    }
                }, 2000);
            }

        });
    }

    /**
     * Requests pageNo and updates list, the no-more state and loadedPageNo on the result, or rolls
     * pageNo back on error.
     */
    private void getDataFromNetwork() {
        if (loading) {
            return;
        }
        loading = true;

        String token = PreferenceCache.getToken();
        // The page goes out as text, for example "3"; the other arguments stay the same for every
        // page.
        RetrofitService.houseRentRetj("yes", "", String.valueOf(pageNo), token).subscribe(new Observer<HouseRentRetjEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;

            }

            @Override
            public void onNext(HouseRentRetjEntity houseRentResultEntity) {
                loading = false;
                // Ends the refresh or load-more indicator whichever one started this request.
                xrvSearchResult.reset();
                switch (houseRentResultEntity.getResult_code()) {
                    case "200":
                        if (houseRentResultEntity.getResult() != null) {
                            // A last-page result turns off further load-more; the null check skips
                            // this when there is no result body.
                            xrvSearchResult.setNoMore(houseRentResultEntity.getResult().isLastPage());
                        }
                        if (pageNo == 1) {
                            list.clear();
                        }
                        if (houseRentResultEntity.getResult() != null) {
                            list.addAll(houseRentResultEntity.getResult().getData());
                            // Recorded only after the data is added, so the rollback in onError
                            // returns to a page that really loaded.
                            loadedPageNo = pageNo;
                            // The empty view is set only after a successful result, so it does not
                            // show while the first page is loading.
                            xrvSearchResult.setEmptyView(tvEmpty);
                        }
                        break;
                    case "505":
                        Toast.makeText(ActivityRentRecommedList.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    // Any code other than "200", "505" or "500" is ignored without a message.
                    case "500":
                        Toast.makeText(ActivityRentRecommedList.this, houseRentResultEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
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
        xrvSearchResult.refresh();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // Clearing the handler stops delayed runs from firing after destroy, and dispose ends a
        // request that is still running.
        handler.removeCallbacksAndMessages(null);
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
