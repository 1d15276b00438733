/*
 * Shows a paged list of rental listings for the id in the launching intent's "sameRentId" extra,
 * inside a list that supports pull-to-refresh and load-more. A pull or a load-more waits two
 * seconds, then sets pageNo (back to 1, or up by one) and calls getDataFromNetwork. That method
 * sends the page request and fills the list shared with the adapter. The loading flag drops calls
 * made while a request is outstanding. loadedPageNo records the last page that arrived, so a
 * failed request can roll pageNo back.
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
import com.renrato.app_dbc1.adapter.RentTxqListAdapter;
import com.renrato.app_dbc1.bean.TJZFEntity;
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
import java.util.Objects;

public class ActivityRentTxqList extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fangyuan_rv)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private RentTxqListAdapter mAdapter;
    /**
     * Backing list shared with the adapter by reference; onNext clears it for page 1 and appends
     * later pages to it.
     */
    private List<TJZFEntity.ResultBean.DataBean> list;
    /**
     * Page to request next: starts at 1, is reset to 1 on refresh and goes up by one on load-more.
     */
    private int pageNo = 1;
    /**
     * Last page whose data was added to list, 0 until the first success; onError copies it back
     * into pageNo.
     */
    private int loadedPageNo = 0;
    /**
     * True from sending a request until onNext or onError runs; while it is true,
     * getDataFromNetwork returns without requesting.
     */
    private Boolean loading = false; //是否正在请求数据
    private String rentID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_txq);
        ButterKnife.bind(this);
        // The first request goes out with pageNo still at its initial 1.
        getDataFromNetwork();
        initView();
    }

    private void initView() {

        title.setText("更多");

        list = new ArrayList<>();

        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        // The adapter keeps this same list object, so the changes made in onNext reach it without
        // a new adapter.
        mAdapter = new RentTxqListAdapter(list, this);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(this));

        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // 调用刷新之后需要从第一页重新加载列表数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh reloads from page 1; onNext then clears list before adding, so
                        // the new rows replace the old ones.
                        pageNo = 1;
                        getDataFromNetwork();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                //延时2s后加载下一页数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageNo is raised before the request; if the request fails, onError rolls
                        // it back to loadedPageNo.
                        pageNo++;
                        getDataFromNetwork();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取网络请求数据data
     */
    private void getDataFromNetwork() {

        // The id is read again from the intent on every call; requireNonNull throws if the
        // activity was started without extras.
        rentID = Objects.requireNonNull(getIntent().getExtras()).getString("sameRentId");
        System.out.println(rentID);

        //若是请求数据还没有做出响应,则直接退出
        if (loading) {
            return;
        }
        loading = true; //运行访问数据

        String auth = PreferenceCache.getToken();
        // rentID and the page number go as strings with the fixed "1" and "" arguments, and the
        // stored token authenticates the call.
        RetrofitService.getXqHome(rentID, "1", "", String.valueOf(pageNo), auth)
                .subscribe(new Observer<TJZFEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TJZFEntity tjzfEntity) {
                        // The flag is cleared before the result code is checked, so a later
                        // refresh or load-more can run whatever code came back.
                        loading = false;
                        xrvSearchResult.reset(); //结束刷新和加载状态

                        // A code other than 200, 500 or 505 matches no case and shows nothing.
                        switch (tjzfEntity.getResult_code()) {
                            case "200":
                                // The server's last-page flag turns off further load-more; this is
                                // skipped when result is null.
                                if (tjzfEntity.getResult() != null) xrvSearchResult.setNoMore(tjzfEntity.getResult().isLastPage()); //是否是最后一页数据

                                if (pageNo == 1) {    //只有第一页的时候,list清空
                                    list.clear();
                                }
                                if (tjzfEntity.getResult() != null) {
                                    list.addAll(tjzfEntity.getResult().getData());
                                    // Set only when data arrived. Example: pages 1 and 2 load, and
                                    // the load-more for 3 fails; pageNo falls back to 2, and the
                                    // next load-more asks for 3 again.
                                    loadedPageNo = pageNo;
                                    xrvSearchResult.setEmptyView(tvEmpty); //空视图
                                }

                                break;
                            case "500":
                                Toast.makeText(ActivityRentTxqList.this, tjzfEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(ActivityRentTxqList.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                                // The login screen opens and this one closes, so the user must
                                // sign in again before the list is usable.
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag and the list's indicators lets the user retry by
                        // pulling or scrolling.
                        loading = false;
                        xrvSearchResult.reset();
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        pageNo = loadedPageNo;
                        // A NoNetworkException gets the base class's network popup; any other
                        // error shows its message.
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
        // Starts the list's refresh, which reaches onRefresh above and so reloads from page 1
        // after the delay.
        xrvSearchResult.refresh();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
