/*
 * Shows a paged list of entries for one home ID, filtered by a category picked from a three-column
 * grid of dictionary entries. onCreate binds the views, builds both lists and sends the first
 * request. Pull-to-refresh, load-more and category taps each change pageNo or type and then call
 * initNews again. The fields pageNo, loadedPageNo, loading and disposable are shared between those
 * callbacks and the request observer, which replaces or appends rows in datas and updates the
 * list's footer. A 505 result code sends the user to the login screen and closes this one.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.XFMoreLPDTDataMoreAdapter;
import com.renrato.app_dbc1.adapter.XFMoreLPDTMoreAdapter;
import com.renrato.app_dbc1.api.OnItemXFMoreLPDTTitleClickListener;
import com.renrato.app_dbc1.bean.LPDTListEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘资讯
 */
public class ActivityXFMoreLPDT extends MyBaseActivity implements OnItemXFMoreLPDTTitleClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.lpdt_title_rv)
    RecyclerView lpdtTitleRv;
    @BindView(R.id.lpdt_data_rv)
    XRecyclerView lpdtDataRv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Built once in data(); any later call only asks it to redraw.
     */
    private XFMoreLPDTMoreAdapter titleAdapter;
    /**
     * Read from the "xfId" intent extra and sent with every request; Intent.getStringExtra gives
     * null when the extra is absent.
     */
    private String homeID = "";
    private XFMoreLPDTDataMoreAdapter dataAdapter;
    /**
     * Shared with dataAdapter and changed in place, so the adapter sees each clear and add once
     * notified.
     */
    private List<LPDTListEntity.ResultBean.ListBean> datas;
    /**
     * Page to request next; loadedPageNo holds the last page that came back successfully, and
     * stays 0 until the first success.
     */
    private int pageNo = 1;
    private int loadedPageNo = 0;
    private Boolean loading = false;
    /**
     * Kept from onSubscribe so a category tap can cancel the request still running.
     */
    private Disposable disposable;
    /**
     * Category code sent with each request; it stays empty until a category is tapped.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_lpdt);
        ButterKnife.bind(this);
        initView();
        initNews();
    }

    private void initView() {
        homeID = getIntent().getStringExtra("xfId");
        title.setText("更多楼盘资讯");
        // The category grid uses three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        lpdtTitleRv.setLayoutManager(manager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lpdtDataRv.setLayoutManager(linearLayoutManager);

        datas = new ArrayList<LPDTListEntity.ResultBean.ListBean>();
        lpdtDataRv.setRefreshProgressStyle(22);
        lpdtDataRv.setLoadingMoreProgressStyle(25);
        dataAdapter = new XFMoreLPDTDataMoreAdapter(datas, this);
        lpdtDataRv.setAdapter(dataAdapter);
        lpdtDataRv.setLayoutManager(new LinearLayoutManager(this));
        lpdtDataRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each callback waits 2000 ms on the main thread. Refresh goes back to page 1, so
                // onNext clears datas before adding rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        initNews();
                    }
                }, 2000);
            }
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // While a request runs, load-more is dropped before pageNo grows, so no
                        // page number is skipped.
                        if (loading) return;
                        pageNo++;
                        initNews();
                    }
                }, 2000);
            }
        });

        data();

    }

    private void data(){
        // The "bdc_lpzx" dictionary entries are filtered by MDictionaryUtil; the same list goes to
        // the adapter and comes back through the tap callback.
        List<MDictionary> bdc_lpdtDictionary = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_lpzx"));
        if (titleAdapter == null) {
            titleAdapter = new XFMoreLPDTMoreAdapter(bdc_lpdtDictionary, this);
            titleAdapter.setOnItemXFMoreLPDTTitleClickListener(this);
            lpdtTitleRv.setAdapter(titleAdapter);
        } else {
            titleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests page pageNo for homeID and type with the stored token, then applies the response to
     * datas and the list state.
     */
    private void initNews() {
        MyDialog.showProgressDialog(this);
        // While a request is in flight, further calls return here, so only one request runs at a
        // time. Every response path clears the flag again, and so does a category tap.
        if (loading) return;
        loading = true;
        // The page number is sent as text, for example pageNo 3 becomes "3".
        RetrofitService.newhomeMoreLPDTMore("" + pageNo, homeID, type, PreferenceCache.getToken()).subscribe(new Observer<LPDTListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(LPDTListEntity entity) {
                loading = false;
                // The refresh and load-more indicators are stopped whatever result code comes
                // back.
                lpdtDataRv.reset();
                switch (entity.getResult_code()) {
                    case "200":
                        // isLastPage decides whether the footer keeps offering more pages.
                        if (entity.getResult() != null) lpdtDataRv.setNoMore(entity.getResult().isLastPage());
                        // Page 1 replaces the rows and later pages append. For example, page 1 and
                        // page 2 with 10 rows each give 20 rows, and a refresh brings it back to
                        // the first 10.
                        if (pageNo == 1) {
                            datas.clear();
                        }
                        if (entity.getResult() != null) {
                            datas.addAll(entity.getResult().getList());
                            // Recorded only after a successful result, so onError can fall back to
                            // it.
                            loadedPageNo = pageNo;
                            dataAdapter.notifyDataSetChanged();
                            // tvEmpty is shown by the list whenever datas ends up empty.
                            lpdtDataRv.setEmptyView(tvEmpty);
                        }
                        break;
                    case "500":
                        Toast.makeText(ActivityXFMoreLPDT.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "505":
                        Toast.makeText(ActivityXFMoreLPDT.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                }
                // Reached for every result code, including ones not listed above.
                MyDialog.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                lpdtDataRv.reset();
                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                pageNo = loadedPageNo;
                // A NoNetworkException gets the network popup; any other error shows its message.
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
                System.out.println(e.toString());
                MyDialog.closeProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void OnItemXFMoreLPDTTitleClick(int position, List<MDictionary> bdc_lpdtDictionary) {
        // The category code comes from the tapped dictionary entry.
        type = bdc_lpdtDictionary.get(position).getCode();
        // A new category starts at its first page, in place of a request still running.
        pageNo = 1;
        if (loading) {
            // After dispose the old observer's callbacks no longer run, so none of them will clear
            // loading; it is cleared here instead.
            disposable.dispose();
            loading = false;
        }
        initNews();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
