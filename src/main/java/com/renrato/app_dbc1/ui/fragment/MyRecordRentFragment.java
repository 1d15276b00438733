/*
 * Shows a paged list of rental house records fetched from the server, loaded the first time the
 * fragment becomes visible. Pull-to-refresh and load-more on the XRecyclerView set pageNo and call
 * getDataFromNetwork, whose observer parses the JSON reply, then either replaces or extends the
 * shared list and pushes it to the adapter. The loading flag, pageNo and loadedPageNo are shared
 * by these callbacks: a request starts only while loading is false, and each failure path rolls
 * pageNo back to the last page that loaded.
 */
package com.renrato.app_dbc1.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.RentsListAdapter;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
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
 * 房屋出租 -- 房屋推广 --我的备案 -- 出租（我的出租备案房源）
 * 我的备案界面，我的备案房源（二手房、出租房）
 */
public class MyRecordRentFragment extends LazyBaseFragment {
    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private View rootView;
    Unbinder unbinder;

    private RentsListAdapter mAdapter;
    private List<HouseRentListEntity.ResultBean.DataBean> list;

    /**
     * Blocks overlapping requests. It is set before each request and cleared in onNext, onError
     * and onDestroyView.
     */
    private Boolean loading=false;
    private Disposable disposable;
    /**
     * pageNo 分页号 从1开始
     */
    private int pageNo=1;
    /**
     * Number of the last page that loaded; 0 means none. The failure paths copy it back into
     * pageNo.
     */
    private int loadedPageNo=0;


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, which is why the lint check above is suppressed.
        rootView = inflater.inflate(R.layout.fragment_home_search_result, null);

        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * 初始化View
     */
    private void initView() {
        list = new ArrayList<>();
        // A recreated view starts with an empty list, so the loaded page count starts again at 0.
        loadedPageNo=0;

        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new RentsListAdapter(mContext, list);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loading){
                    return;
                }
                // Example: with pages 1 to 3 loaded, a refresh sets pageNo to 1; if that request
                // fails, pageNo goes back to 3 and the list is left as it was.
                pageNo=1;
                getDataFromNetwork();
            }

            @Override
            public void onLoadMore() {
                if (loading){
                    return;
                }
                // The page number is raised before the request; getDataFromNetwork does not change
                // it.
                pageNo++;
                getDataFromNetwork();
            }
        });
    }

    private void getDataFromNetwork() {
        if (loading){
            return;
        }
        loading=true;
        String token = PreferenceCache.getToken();
        RetrofitService.getHousesRecordList("4", String.valueOf(pageNo),token)
                .subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that onDestroyView can cancel a request still in flight.
                    disposable = d;
                }
                @Override
                public void onNext(ResponseBody body) {
                    loading=false;
                    // Called first so the refresh or load-more indicator stops on every reply,
                    // even one that fails to parse below.
                    xrvSearchResult.reset();
                    try {
                        String json=body.string();
                            JSONObject jb= new JSONObject(json);
                            // toString() makes the check match whether the server sends 200 as a
                            // number or as a string.
                            if (jb.has("result_code") && jb.get("result_code").toString().equals("200")){
                                HouseRentListEntity houseRentListBean = new Gson().fromJson(json, HouseRentListEntity.class);
                                if (houseRentListBean.getResult()!=null){
                                    //判断是不是最后一页，true最后一页，false不是最后一页
                                    xrvSearchResult.setNoMore(houseRentListBean.getResult().isLastPage());
                                    // Page 1 replaces the list and later pages add to it, so a
                                    // refresh does not duplicate rows.
                                    if (pageNo == 1) list.clear();
                                    list.addAll(houseRentListBean.getResult().getData());
                                    // Example: if page 3 loads, loadedPageNo becomes 3, and a
                                    // failed request for page 4 later sets pageNo back to 3.
                                    loadedPageNo=pageNo;
                                }else{//result为null
                                    // With no result, the list is emptied, so any later failure
                                    // sets pageNo to 0 and the next load-more asks for page 1.
                                    list.clear();
                                    loadedPageNo=0;
                                }
                                //设置空数据提示
                                xrvSearchResult.setEmptyView(tvEmpty);
                                mAdapter.setDatas(list);
                                // Load-more is turned off on the last page and back on otherwise;
                                // a null result leaves it as it was.
                                if (houseRentListBean.getResult() != null && houseRentListBean.getResult().isLastPage()) {
                                    xrvSearchResult.setLoadingMoreEnabled(false);
                                } else if (houseRentListBean.getResult() != null) {
                                    xrvSearchResult.setLoadingMoreEnabled(true);
                                }
                            } else {
                                // A missing result_msg makes get() throw a JSONException, which
                                // reaches the catch below and rolls back pageNo there too.
                                if (jb.get("result_msg").toString().equals("请登入")){
                                    MToast.showLong("当前会话失效，请重新登录！");
                                }else {
                                    MToast.showLong(jb.get("result_msg").toString());
                                }
                                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                                pageNo = loadedPageNo;
                            }
                    } catch (JSONException | IOException e) {
                        pageNo = loadedPageNo;
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(Throwable e) {
                    loading=false;
                    xrvSearchResult.reset();
                    // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                    pageNo = loadedPageNo;
                    // A NoNetworkException gets the base class's network popup, and any other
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
    public void refreshData(){
        xrvSearchResult.refresh();
    }

    @Override
    protected void firstTimeVisible() {
        // Starts the same onRefresh path used by pull-to-refresh, so the first visible load
        // requests page 1.
        xrvSearchResult.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the request is disposed, onNext and onError never run, so loading is cleared here
        // or no new request could start.
        if (disposable != null) disposable.dispose();
        loading=false;
        unbinder.unbind();
    }
}
