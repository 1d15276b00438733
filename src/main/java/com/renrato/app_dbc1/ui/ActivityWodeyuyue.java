/*
 * Lists the signed-in user's appointments in an XRecyclerView, one server page at a time.
 * Pull-to-refresh calls reload, which resets count to 1, and load-more raises count unless
 * isLastPage is set; both paths end in rvData. rvData fetches page count with a fresh token. Code
 * "200" fills datas (cleared first for page 1), "505" sends the user to login, and any other code
 * rolls count back to loadedCount. A confirmed cancel calls yyDel and then reloads from page 1 on
 * success. Both requests close the progress dialog themselves.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.WodeyuyueRvAdapter;
import com.renrato.app_dbc1.api.FYRvItemClickListener;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.bean.YyDelEntity;
import com.renrato.app_dbc1.bean.YyUserInfo;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约: the user's appointments, page by page. A row's "取消预约" asks for confirmation and
 * cancels it on the server (yyDel), its navigation icon is not built yet (the app's toast) and
 * its QR icon opens ActivityWodeyuyueDrcode (started by WodeyuyueRvAdapter itself).
 */
public class ActivityWodeyuyue extends MyBaseActivity implements MyRvItemClickListener, FYRvItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.wodeyuyue_rv)
    XRecyclerView rv;
    @BindView(R.id.wodeyuyue_empty)
    TextView emptyText;
    /**
     * Created once in init and afterwards only changed in place (clear/addAll). WodeyuyueRvAdapter
     * is built over it on the first successful load.
     */
    private List<YyUserInfo.ResultBean.DataBean> datas;
    private WodeyuyueRvAdapter adapter;
    /**
     * Read again from PreferenceCache before every request, so a token saved by a later login is
     * picked up.
     */
    private String auth = "";
    /**
     * The 1-based page asked for next; a reload goes back to 1 and replaces the list.
     */
    private int count = 1;
    /**
     * The last page number whose rows actually arrived. A failed request rolls count back to it.
     * Example: pages 1 and 2 loaded, load-more asks for 3, the server refuses, count returns to 2,
     * and the next load-more asks for 3 again.
     */
    private int loadedCount = 0;
    /**
     * Set from the server's result on each successful page. While true, load-more only tells the
     * list there is nothing further.
     */
    private boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeyuyue);
        ButterKnife.bind(this);
        init();
        rvData();
    }

    private void init() {
        title.setText("我的预约");
        datas = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(25);
        // XRecyclerView shows this text instead of the list while there are no rows.
        rv.setEmptyView(emptyText);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                // Once the server has reported the last page, no request is made and the footer
                // switches to its "no more" state.
                if (!isLastPage) {
                    count++;
                    rvData();
                } else {
                    rv.setNoMore(true);
                }
            }
        });
    }

    /** Reads the first page again and replaces the rows with it. */
    private void reload() {
        // Page 1 also makes the success branch clear datas, so a reload replaces the rows instead
        // of appending duplicates.
        count = 1;
        rvData();
    }

    private void rvData() {
        MyDialog.showProgressDialog(this);
        auth = PreferenceCache.getToken();
        // Captures the requested page so the callback still knows which page it answers if a
        // reload changes count before the response arrives.
        final int page = count;
        RetrofitService.yyUserInfo("" + page, auth).subscribe(new Observer<YyUserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YyUserInfo yyUserInfo) {
                switch (yyUserInfo.getResult_code()) {
                    case "200":
                        if (page == 1) {
                            datas.clear();
                        }
                        // A missing result or data list adds no rows, and loadedCount then stays
                        // where it was.
                        if (yyUserInfo.getResult() != null) {
                            if (yyUserInfo.getResult().getData() != null) {
                                datas.addAll(yyUserInfo.getResult().getData());
                                loadedCount = page;
                            }
                            // Read even when the data list is null, so an empty last page still
                            // stops load-more.
                            isLastPage = yyUserInfo.getResult().isLastPage();
                        }
                        // The adapter and its two listeners are set up only on the first success;
                        // later pages just notify the same adapter.
                        if (adapter == null) {
                            adapter = new WodeyuyueRvAdapter(ActivityWodeyuyue.this, datas);
                            adapter.setOnItemClickListener(ActivityWodeyuyue.this);
                            adapter.setMapListener(ActivityWodeyuyue.this);
                            rv.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Keeps the load-more footer in step with the page just read, including
                        // after a reload resets it.
                        rv.setNoMore(isLastPage);
                        break;
                    case "505":
                        Toast.makeText(ActivityWodeyuyue.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        if (count == page) {
                            count = loadedCount;
                        }
                        // No dialog is closed here; that is left to onComplete, which runs after
                        // this onNext.
                        Toast.makeText(ActivityWodeyuyue.this, yyUserInfo.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("LogTAG", "Wodeyuyue: " + e.getMessage());
                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                if (count == page) {
                    count = loadedCount;
                }
                // RxJava calls either onError or onComplete, never both, so the dialog and the
                // refresh spinner have to be closed here as well.
                MyDialog.closeProgressDialog();
                rv.refreshComplete();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Ends both the progress dialog and the pull-to-refresh or load-more animation
                // after a successful response.
                MyDialog.closeProgressDialog();
                rv.refreshComplete();
            }
        });
    }

    @Override
    public void refreshData() {
        reload();
    }

    /**
     * 取消预约: asks first, then cancels the row's appointment and reloads the list.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The row is captured before the dialog opens, so the id sent is the one shown in the
        // question, even if the list reloads meanwhile.
        final YyUserInfo.ResultBean.DataBean item = datas.get(position);
        new MaterialDialog.Builder(this)
                .content("确定取消 " + item.getYydate() + " " + item.getSjd() + " 的预约吗？")
                .positiveText("是")
                .negativeText("否")
                .positiveColor(getResources().getColor(R.color.orange))
                .negativeColor(getResources().getColor(R.color.orange))
                .onPositive((dialog, which) -> cancelYuyue(item.getId()))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    private void cancelYuyue(String id) {
        MyDialog.showProgressDialog(this);
        auth = PreferenceCache.getToken();
        RetrofitService.yyDel(id, auth).subscribe(new Observer<YyDelEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YyDelEntity yyDelEntity) {
                // Closed in onNext because this request's onComplete does nothing.
                MyDialog.closeProgressDialog();
                switch (yyDelEntity.getResult_code()) {
                    case "200":
                        Toast.makeText(ActivityWodeyuyue.this, yyDelEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        // After a successful cancel the whole list is read again from page 1, so
                        // the cancelled row disappears together with any server-side changes.
                        reload();
                        break;
                    case "505":
                        Toast.makeText(ActivityWodeyuyue.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(ActivityWodeyuyue.this, yyDelEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    // Errors other than a lost connection show their message in a long toast.
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 导航: not built yet.
     */
    @Override
    public void onItemClick2(View view, int position) {
        // The navigation icon only shows this toast.
        ToastUtils.showToast(this, "正在研发中，尽请期待");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
