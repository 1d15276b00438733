/*
 * Lists the houses the logged-in user has published, page by page, using the cached token.
 * Pull-to-refresh sets pageNo to 1 and load-more increments it; both call getDataFromNetwork.
 * getDataFromNetwork reads the raw reply as JSON, checks result_code, then maps the reply with
 * Gson and puts its entries into list. pageNo is the page being requested and loadedPageNo the
 * last page that arrived, so a failed load can step back. A reply that asks for login sends the
 * user to the login screen.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.HouseRecordAdapter;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已发布的房源
 */
public class MyRecordHousesFragment extends LazyBaseFragment {
    //已发布
    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private View rootView;
    Unbinder unbinder;
    private HouseRecordAdapter mAdapter;
    /**
     * The same list object the adapter was built with; entries are cleared or appended in place
     * and the list is never replaced.
     */
    private List<HouseListEntity.ResultBean.DataBean> list;
    private Boolean loading = false;
    private Disposable disposable;
    /**
     * Page to request next; 1 means a fresh first page.
     */
    private int pageNo = 1;
    /**
     * Highest page currently shown, or 0 when none is shown; onError copies it back into pageNo.
     */
    private int loadedPageNo = 0;
    public MyRecordHousesFragment() {
        // Required empty public constructor
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_search_result, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        list = new ArrayList<>();
        // Reset together with the new list, because a recreated view starts empty while the
        // fragment's fields keep their old values.
        loadedPageNo = 0;
        // 设置XRecyclerView
        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new HouseRecordAdapter(mContext, list);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            // 刷新
            @Override
            public void onRefresh() {
                // Returns before pageNo changes, so a busy list does not move pageNo to a page
                // that will never be requested.
                if (loading) return;
                pageNo = 1;
                xrvSearchResult.setLoadingMoreEnabled(true);
                getDataFromNetwork();
            }

            // 加载
            @Override
            public void onLoadMore() {
                if (loading) return;
                // Example: with pages 1 and 2 shown, pageNo becomes 3 and page 3 is requested.
                pageNo++;
                getDataFromNetwork();
            }
        });
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNetwork() {
        if (loading) return;
        loading = true;
        String token = PreferenceCache.getToken();
        // The fixed "2", the page number as a string and the cached token are passed to the
        // request.
        RetrofitService.getHousesRecordList("2", pageNo + "", token)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // onComplete is empty, so the flag and the list indicators are released
                        // here, before parsing; a parse failure below then cannot leave loading
                        // set.
                        loading = false;
                        xrvSearchResult.reset();
                        try {
                            // The body is read once as a string and parsed twice: by JSONObject to
                            // check result_code, then by Gson into the typed entity.
                            String json = responseBody.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // 请求成功
                            if (jsonObject.has("result_code")&&jsonObject.get("result_code").toString().equals("200")) {
                                HouseListEntity houseListEntity = new Gson().fromJson(json, HouseListEntity.class);
                                // A 200 reply with no result empties the list and marks no page as
                                // loaded.
                                if(houseListEntity.getResult() == null){
                                    list.clear();
                                    loadedPageNo = 0;
                                } else {
                                    xrvSearchResult.setNoMore(houseListEntity.getResult().isLastPage());
                                    // Page 1 replaces the rows and later pages append to them.
                                    // Example: a second page of 10 entries after a first page of
                                    // 10 gives 20 rows and sets loadedPageNo to 2.
                                    if (pageNo == 1) {
                                        list.clear();
                                    }
                                    list.addAll(houseListEntity.getResult().getData());
                                    loadedPageNo = pageNo;
                                }
                                xrvSearchResult.setEmptyView(tvEmpty);
                                mAdapter.setDatas(list);
                                if (houseListEntity.getResult() != null && houseListEntity.getResult().isLastPage()) {
                                    // Once the last page arrives, load-more is switched off.
                                    // onRefresh turns it back on.
                                    xrvSearchResult.setLoadingMoreEnabled(false);
                                }
                            } else {
                                // A result_msg of 请登入 or a result_code of 505 is taken as a lost
                                // session: a toast, then the login screen. A reply without
                                // result_msg throws here and lands in the catch below.
                                if(jsonObject.get("result_msg").toString().equals("请登入")||jsonObject.get("result_code").toString().equals("505")){
                                    Toast.makeText(getActivity(),"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                                    Intent intent=new Intent(getActivity(),ActivityLogin.class);
                                    startActivity(intent);
                                }else{
                                    MToast.showLong(jsonObject.get("result_msg").toString());
                                }

                            }
                        } catch (JSONException | IOException e) {
                            // An unreadable or malformed body is only logged, and the list keeps
                            // what it showed.
                            e.printStackTrace();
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

                    // Nothing to do here, because onNext already released the flag and the
                    // indicators.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshData() {
        // refresh() enters the refreshing state and calls onRefresh, which starts again from page
        // 1.
        xrvSearchResult.refresh();
    }

    /**
     * 当Fragment被add到中第一次显示时调用
     * 只会调用一次
     */
    @Override
    protected void firstTimeVisible() {
        // The first showing loads the first page through the same path.
        xrvSearchResult.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind keeps a late reply away from the nulled view fields. loading is
        // cleared because a disposed request calls neither onNext nor onError.
        if (disposable != null) disposable.dispose();
        loading = false;
        unbinder.unbind();
    }
}
