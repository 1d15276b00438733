/*
 * Shows a paged list of recommended entries loaded through RetrofitService.recommend into an
 * XRecyclerView. rvData requests the page held in count and appends each successful page to datas,
 * and it creates the adapter on the first success. Load-more raises count and calls rvData again
 * while isLastPage is false, so pages pile up in one list. Pull-to-refresh only ends its indicator
 * after two seconds and does not reload. A "505" result code sends the user to ActivityLogin and
 * closes this screen.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.RecommedListAdapter;
import com.renrato.app_dbc1.bean.RecommendEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐楼盘 更多
 */
public class ActivityRecommedList extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fangyuan_rv)
    XRecyclerView rv;
    /**
     * Items from every page loaded so far; onNext only ever appends to it, so page 2 lands after
     * page 1.
     */
    private List<RecommendEntity.ResultBean.RecommendBean> datas;
    /**
     * Null until the first "200" response, which creates it on datas; later pages only notify it.
     */
    private RecommedListAdapter adapter;
    /**
     * Token reread from PreferenceCache on each rvData call and sent with the request.
     */
    private String auth = "";
    /**
     * Page number sent as text, starting at 1; each load-more that runs while isLastPage is false
     * adds one.
     */
    private int count = 1;
    private String type = "1";
    /**
     * Stays empty when the intent has no extras; otherwise it is read again on every call.
     */
    private String recommedId = "";
    /**
     * Taken from each response and checked by onLoadMore before it asks for another page.
     */
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txq_fangyuan_list);
        ButterKnife.bind(this);

        rvData();
        init();
    }


    /**
     * Opens the progress dialog, reads the token and the intent extras, then requests page count
     * with recommedId and type. Because the extras are read on every call, each later page goes
     * out with the same id and type as the first.
     */
    private void rvData() {

        // Closed in onComplete or onError.
        MyDialog.showProgressDialog(ActivityRecommedList.this);
        auth = PreferenceCache.getToken();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String hMoretj = extras.getString("HMoretj");
            recommedId = extras.getString("recommdHomeId");
            // Only the exact value "type_hMore" clears type; any other value keeps "1".
            if (hMoretj.equals("type_hMore")) {
                type = "";
            }
        }

        //type 默认传“1”，从“更多”进入时不传
        RetrofitService.recommend(recommedId, count + "", type, auth)
                .subscribe(new Observer<RecommendEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendEntity recommendEntity) {
                        // "200" appends the page; "505" leaves for the login screen; any other
                        // code shows the server's message.
                        switch (recommendEntity.getResult_code()) {
                            case "200":
                                datas.addAll(recommendEntity.getResult().getRecommend());
                                if (adapter == null) {
                                    adapter = new RecommedListAdapter(datas,ActivityRecommedList.this);
                                    rv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "505":
                                Toast.makeText(ActivityRecommedList.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityRecommedList.this, recommendEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                        // Set after the switch, so it is updated whatever the result code was.
                        isLastPage = recommendEntity.getResult().isLastPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog here as well, because onComplete does not run after an
                        // error; a NoNetworkException gets the base class popup instead of a
                        // toast.
                        Logger.e("LogTAG", "RecommedList: " + e.getMessage());
                        MyDialog.closeProgressDialog();
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        Logger.e("LogTAG", "RecommedListOnComplete");
                        MyDialog.closeProgressDialog();
                    }
                });
    }

    /**
     * Reruns rvData on the current count, so after two load-mores it asks for page 3 again and
     * appends that page once more.
     */
    @Override
    public void refreshData() {
        rvData();
    }

    /**
     * Sets the title, creates the backing list and turns on both pull-refresh and load-more on a
     * vertical list.
     */
    private void init() {
        title.setText("更多");

        datas = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mLayoutManager);
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);

//        设置动画的样式
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(25);

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms and then only ends the refresh animation; no request is made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // After 2000 ms, while isLastPage is false, count goes from, say, 1 to 2 and the
                // next page is requested; refreshComplete is called whether or not a request was
                // made.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLastPage) {
                            count = count + 1;
                            rvData();
                            rv.refreshComplete();
                        }
                        rv.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * The back arrow closes this screen through myFinish.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

}
