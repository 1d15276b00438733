/*
 * Shows a paged news list in a pull-to-refresh list under three tab headers. onCreate binds the
 * views, requests page one through rvdata and sets up the list in init. rvdata appends each
 * successful page to the shared list, creates the adapter on the first success and only notifies
 * it afterwards. The page counter count and the isLastPage flag, which each response sets, drive
 * load-more: each load-more advances count and fetches the next page. The tab headers only swap
 * underline visibility and text colors and do not reload data.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.NewsListAdapter;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityNewsMore extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_news)
    XRecyclerView rv;
    @BindView(R.id.disanxian)
    View disanxian;
    @BindView(R.id.fyzx_txt)
    TextView fyzxTxt;
    @BindView(R.id.dierxian)
    View dierxian;
    @BindView(R.id.bdczx_layout)
    LinearLayout bdczxLayout;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.bdczx_txt)
    TextView bdczxTxt;
    @BindView(R.id.rwzx_txt)
    TextView rwzxTxt;
    @BindView(R.id.diyixian)
    View diyixian;
    @BindView(R.id.fyzx_layout)
    LinearLayout fyzxLayout;
    @BindView(R.id.rwzx_layout)
    LinearLayout rwzxLayout;
    /**
     * Created on the first successful response and reused afterwards; whether it is null decides
     * between setting the adapter on rv and notifying it.
     */
    private NewsListAdapter adapter;
    /**
     * Accumulates the items of every page received; pages are appended to it, and it is handed to
     * the adapter when the adapter is created.
     */
    private List<NewsEntity.ResultBean.NewslistBean> list;
    /**
     * count is the page number sent with each request: page 1 at start, 2 after the first
     * load-more, and so on. isLastPage comes from the latest response and stops further
     * increments.
     */
    private int count = 1;private boolean isLastPage;
    /**
     * Requests the page currently held in count again through rvdata; the results are appended
     * like any other page.
     */
    @Override
    public void refreshData() {
        rvdata();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        rvdata();
        init();

    }

    private void init() {
        title.setText("更多");
        // Hides the second and third underlines, so at start the first tab looks as it does after
        // a click on bdczx_layout in onViewClicked.
        dierxian.setVisibility(View.GONE);
        disanxian.setVisibility(View.GONE);
        list = new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(ActivityNewsMore.this);
        rv.setLayoutManager(manager);
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(25);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner after two seconds; it neither resets
                // count nor clears the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        rv.refreshComplete();
                    }
                }, 2000);
            }
            //上啦加载更多
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On the last page count stays unchanged and no request is made;
                        // refreshComplete is still called below in both branches.
                        if (!isLastPage) {
                            // Example: with count at 2 and isLastPage false, count becomes 3 and
                            // page "3" is requested and appended.
                            count++;
                            rvdata();
                            rv.refreshComplete();
                        }

                        rv.refreshComplete();
                    }
                }, 2000);
            }
        });

    }

    public void rvdata() {
        // The page number is sent as a string built from count; the other three arguments are
        // fixed.
        RetrofitService.newList("","" + count,"","0")
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsEntity newsMoreEntity) {
                        // Only a 200 result code adds items; the page's newslist is appended to
                        // list.
                        if(newsMoreEntity.getResult_code().equals("200")){
                            list.addAll(newsMoreEntity.getResult().getNewslist());
                            // The first success installs the adapter on rv; later successes only
                            // notify it that list has grown.
                            if(adapter==null){
                                adapter=new NewsListAdapter(ActivityNewsMore.this,list);
                                rv.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        // A 500 result shows the result code itself in a short toast.
                        if(newsMoreEntity.getResult_code().equals("500")){
                            Toast.makeText(ActivityNewsMore.this,newsMoreEntity.getResult_code(),Toast.LENGTH_SHORT).show();
                        }
                        // Read after both code checks, so a response with any result code updates
                        // the flag that gates load-more.
                        isLastPage = newsMoreEntity.getResult().isLastPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("LogTAG","NewsMore: " + e.getMessage());
                        // A missing network opens showNetWorkErrorPopup; any other error shows its
                        // message in a long toast.
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("LogTAG","NewsMoreOnComolete");
                    }
                });
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.iv_back, R.id.bdczx_layout, R.id.fyzx_layout, R.id.rwzx_layout})
    public void onViewClicked(View view) {
        // Each tab header makes its own underline visible, hides the other two, colors its label
        // orange and the other two labels black; the back icon closes the screen through myFinish.
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.bdczx_layout:
                diyixian.setVisibility(View.VISIBLE);
                dierxian.setVisibility(View.GONE);
                disanxian.setVisibility(View.GONE);
                bdczxTxt.setTextColor(getResources().getColor(R.color.orange));
                fyzxTxt.setTextColor(getResources().getColor(R.color.black));
                rwzxTxt.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.fyzx_layout:
                dierxian.setVisibility(View.VISIBLE);
                diyixian.setVisibility(View.GONE);
                disanxian.setVisibility(View.GONE);

                fyzxTxt.setTextColor(getResources().getColor(R.color.orange));
                bdczxTxt.setTextColor(getResources().getColor(R.color.black));
                rwzxTxt.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.rwzx_layout:
                diyixian.setVisibility(View.GONE);
                dierxian.setVisibility(View.GONE);
                disanxian.setVisibility(View.VISIBLE);

                rwzxTxt.setTextColor(getResources().getColor(R.color.orange));
                bdczxTxt.setTextColor(getResources().getColor(R.color.black));
                fyzxTxt.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
}
