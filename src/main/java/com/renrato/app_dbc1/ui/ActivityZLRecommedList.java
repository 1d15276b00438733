/*
 * Shows a paged list of recommended rental listings in an XRecyclerView. rvData requests page
 * count using the saved token plus the recommend id and type taken from the intent. It appends
 * each page's items to datas, creating the adapter on the first success and notifying it after
 * that. Load-more increments count and calls rvData again unless the last response flagged the
 * last page. A "505" code sends the user to login and closes this screen.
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

public class ActivityZLRecommedList extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fangyuan_rv)
    XRecyclerView rv;
    private RecommedListAdapter adapter;
    private List<RecommendEntity.ResultBean.RecommendBean> datas;
    /**
     * Login token, read again from PreferenceCache on every request.
     */
    private String auth = "";
    /**
     * Page number sent to the server. It starts at 1 and goes up by one on each load-more.
     */
    private int count = 1;
    /**
     * Defaults to "1" and is set to an empty string when the caller passes "type_hMore" under the
     * HMoretj extra.
     */
    private String type = "1";
    private String recommedId = "";
    /**
     * Set from every response and checked by load-more before it asks for the next page.
     */
    private boolean isLastPage;//是否是最后一页数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txq_fangyuan_list);
        ButterKnife.bind(this);
        // Starts the first page request; its callback appends to datas, which init creates.
        rvData();

        init();
    }

    private void rvData() {
        MyDialog.showProgressDialog(this);
        auth = PreferenceCache.getToken();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type_hMore = bundle.getString("HMoretj");
            recommedId = bundle.getString("recommdHomeId");
            // For example, extras HMoretj="type_hMore" and recommdHomeId="7" send type "" and id
            // "7"; any other HMoretj value keeps type "1".
            if (type_hMore.equals("type_hMore")) {
                type = "";
            }
        }
        // count is sent as text, so page 3 goes out as "3".
        RetrofitService.recommend(recommedId, count + "", type, auth)
                .subscribe(new Observer<RecommendEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendEntity recommendEntity) {
                        switch (recommendEntity.getResult_code()) {
                            case "200":
                                // Items are appended rather than replacing the old ones, so each
                                // page extends the list.
                                datas.addAll(recommendEntity.getResult().getRecommend());
                                // The adapter is created once, on the first successful page, and
                                // keeps referring to datas, so later pages only need
                                // notifyDataSetChanged.
                                if (adapter == null) {
                                    adapter = new RecommedListAdapter(datas, ActivityZLRecommedList.this);
                                    rv.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "505":
                                Toast.makeText(ActivityZLRecommedList.this, "登陆失败请重新登录", Toast.LENGTH_SHORT)
                                        .show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityZLRecommedList.this, recommendEntity.getResult_msg(),
                                        Toast.LENGTH_SHORT)
                                        .show();
                                break;
                        }
                        // This is read for every result code, so a non-200 response still decides
                        // whether more pages may be requested.
                        isLastPage = recommendEntity.getResult().isLastPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("LogTAG", "RecommedList: " + e.getMessage());
                        // The dialog is closed in both onError and onComplete, because an Observer
                        // receives only one of the two.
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
                        // On success, the dialog closes here after onNext has already updated the
                        // list.
                        MyDialog.closeProgressDialog();
                    }
                });
    }

    @Override
    public void refreshData() {
        // A refresh requests the current value of count again and appends the result to datas.
        rvData();
    }

    private void init() {
        title.setText("优选租房");
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(25);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the refresh indicator after two seconds; it neither
                // reloads data nor resets count.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        rv.refreshComplete();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore() {
                // After a two-second delay, fetches the next page unless the last response flagged
                // the last page. For example, with count at 1 and isLastPage false, page 2 is
                // fetched and its items are appended.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!isLastPage) {
                            count++;
                            rvData();
                            rv.refreshComplete();
                        }
                        // Runs in both branches, so the indicator stops even when no request is
                        // made.
                        rv.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
