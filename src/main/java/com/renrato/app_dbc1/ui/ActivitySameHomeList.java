/*
 * Lists homes related to the id in the launching intent's "sameHomeId" extra, one page per
 * request, in a list with pull-to-refresh and load-more. rvData shows a progress dialog and
 * requests page count. It appends the returned rows to datas, then creates the adapter on the
 * first success or notifies it after that. isLastPage, taken from each response, decides whether
 * load-more asks for another page. refreshData runs rvData again for the current count.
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
import com.renrato.app_dbc1.adapter.SameHomeAdapter;
import com.renrato.app_dbc1.bean.SameHomeEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActivitySameHomeList extends MyBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fangyuan_rv)
    XRecyclerView rv;
    /**
     * Rows accumulated across pages; nothing in this class clears it, so each response is appended
     * after the earlier ones.
     */
    private List<SameHomeEntity.ResultBean.SamehomesBean> datas;
    private SameHomeAdapter adapter;
    private MyApplication myApplication;
    /**
     * Page number sent with each request; starts at 1 and goes up by one for each load-more while
     * isLastPage is false.
     */
    private int count = 1;
    private String auth = "";
    /**
     * Copied from each response that carries a result; stays false until one arrives.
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

    private void rvData() {
        // The dialog is closed in onError or onComplete.
        MyDialog.showProgressDialog(this);
        auth = PreferenceCache.getToken();
        // The page goes as a string through count + ""; requireNonNull throws if the intent has no
        // extras.
        RetrofitService.sameHome(Objects.requireNonNull(getIntent().getExtras()).getString("sameHomeId"), count + "", auth).subscribe(new Observer<SameHomeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SameHomeEntity sameHomeEntity) {

                switch (sameHomeEntity.getResult_code()) {
                    case "200":
                        datas.addAll(sameHomeEntity.getResult().getSamehomes());
                        // The first successful page creates and attaches the adapter over datas;
                        // later pages only notify it, because it already holds that list.
                        if (adapter == null) {
                            adapter = new SameHomeAdapter(datas, ActivitySameHomeList.this);
                            rv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case "505":
                        Toast.makeText(ActivitySameHomeList.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    // Any code other than 200 or 505 shows the server's message.
                    default:
                        Toast.makeText(ActivitySameHomeList.this, sameHomeEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
                // Checked outside the switch, so the last-page flag also updates for non-200 codes
                // that still carry a result.
                if (sameHomeEntity.getResult() != null) {
                    isLastPage = sameHomeEntity.getResult().isLastPage();
                }
                System.out.println(sameHomeEntity.getResult_msg());
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("LogTAG", "SameHomeList: " + e.getMessage());
                MyDialog.closeProgressDialog();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                Logger.e("LogTAG", "SameHomeOnComplete: ");
                MyDialog.closeProgressDialog();
            }
        });
    }

    @Override
    public void refreshData() {
        // Requests again the page that count points at and appends it to datas.
        rvData();
    }

    private void init() {
        title.setText("更多");
        datas = new ArrayList<SameHomeEntity.ResultBean.SamehomesBean>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        // Both gestures are handled by the listener set below.
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(25);

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Pull-to-refresh sends no request here; after two seconds it only ends
                        // the refresh indicator.
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once the server has reported the last page, load-more leaves count
                        // unchanged and only ends the indicator.
                        if (!isLastPage) {
                            count++;
                            rvData();
                            rv.refreshComplete();
                        }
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
