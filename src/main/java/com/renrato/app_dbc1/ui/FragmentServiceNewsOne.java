/*
 * Shows a paged news list inside a lazily loaded fragment, requesting with an empty type argument.
 * onCreateView binds the view and requests page 1, and init creates newsData and wires
 * pull-to-refresh and load-more, each delayed by 2000 ms. firstTimeVisible also starts a refresh.
 * count is the page asked for, loadedCount the last page that arrived, and isLastPage blocks
 * further load-more requests. onDestroyView disposes of subscriptions and drops pending delayed
 * work and the adapter.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.ServiceNewMenuAdapter;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.LazyBaseFragment;
import com.renrato.app_dbc1.utils.MyDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentServiceNewsOne extends LazyBaseFragment {

    @BindView(R.id.serviceRv)
    XRecyclerView serviceRv;
    Unbinder unbinder;
    private ServiceNewMenuAdapter adapter;
    /**
     * Page requested next. Refresh sets it to 1 and load-more raises it by one.
     */
    private int count = 1;
    /**
     * Last page that arrived with code "200"; a failure rolls count back to it.
     */
    private int loadedCount = 0;
    private List<NewsEntity.ResultBean.NewslistBean> newsData;
    private boolean isLastPage;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        newsData();
        init();
        return view;
    }

    /**
     * Requests page count with an empty type. The callbacks read count when they run rather than a
     * copy taken at request time, so "page 1" means whatever count holds at that moment.
     */
    private void newsData() {
        RetrofitService.newList("", count + "", "", "0")
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(NewsEntity newsEntity) {
                        serviceRv.reset();
                        if (newsEntity.getResult_code().equals("200")) {
                            // Page 1 replaces the rows; later pages are appended.
                            if (count == 1) {
                                newsData.clear();
                            }
                            newsData.addAll(newsEntity.getResult().getNewslist());
                            loadedCount = count;
                            serviceRv.setNoMore(newsEntity.getResult().isLastPage());
                            // The adapter is built once over newsData, and later results only
                            // notify it.
                            if (adapter == null) {
                                adapter = new ServiceNewMenuAdapter(getActivity(), newsData);
                                serviceRv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getActivity(), newsEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                        isLastPage = newsEntity.getResult().isLastPage();
                    }

                    // Any failure shows a fixed toast. Example: after page 3 loads, load-more sets
                    // count to 4. If page 4 fails, count returns to 3 and the next load-more asks
                    // for page 4 again.
                    @Override
                    public void onError(Throwable e) {
                        MyDialog.closeProgressDialog();
                        serviceRv.reset();
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        count = loadedCount;
                        Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    private void init() {
        newsData = new ArrayList<>();
        // Starts with no page loaded.
        loadedCount = 0;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        serviceRv.setLayoutManager(layoutManager);
        serviceRv.setPullRefreshEnabled(true);//设置刷新
        serviceRv.setLoadingMoreEnabled(true);//设置加载更多
        serviceRv.setRefreshProgressStyle(22);
        serviceRv.setLoadingMoreProgressStyle(25);
        serviceRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count = 1;
                        newsData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once the last page has been reported, nothing is requested and only the
                        // indicator is stopped.
                        if (!isLastPage) {
                            count++;
                            newsData();
                            serviceRv.refreshComplete();
                        }
                        serviceRv.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        // Cleared so that a recreated view, whose init builds a new newsData, gets a fresh adapter
        // bound to that list and its new list view.
        adapter = null;
        unbinder.unbind();
    }

    @Override
    protected void firstTimeVisible() {
        // Starts the list's refresh, which runs the onRefresh listener set up in init and reloads
        // page 1 after its delay.
        serviceRv.refresh();
    }
}
