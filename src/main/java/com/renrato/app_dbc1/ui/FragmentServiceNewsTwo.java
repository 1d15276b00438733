/*
 * Shows a paged news list with pull-to-refresh and load-more in an XRecyclerView. Each gesture
 * posts newsData() on a two-second delay. newsData() fetches page `count`: page 1 replaces the
 * shared list, while later pages are appended, and the adapter is then created or notified.
 * loadedCount lets a failed request roll `count` back to the last good page. isLastPage, updated
 * only on a successful response, blocks further load-more. onDestroyView cancels delayed runnables
 * and subscriptions, drops the adapter and then unbinds the views.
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

public class FragmentServiceNewsTwo extends LazyBaseFragment {
    @BindView(R.id.serviceRv)
    XRecyclerView serviceRv;
    Unbinder unbinder;
    /**
     * Same list instance the adapter reads, so adding items and then calling notifyDataSetChanged
     * refreshes the rows.
     */
    private List<NewsEntity.ResultBean.NewslistBean> newsData;
    private ServiceNewMenuAdapter adapter;
    private boolean isLastPage;
    /**
     * Page to request next: reset to 1 by refresh, raised by 1 for each load-more.
     */
    private int count = 1;
    /**
     * Last page that loaded successfully; onError copies it back into count.
     */
    private int loadedCount = 0;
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

    private void newsData() {
        RetrofitService.newList("", count + "", "", "0").subscribe(new Observer<NewsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can dispose the request before serviceRv is unbound.
                disposables.add(d);
            }

            @Override
            public void onNext(NewsEntity newsEntity) {
                // Ends both the refresh and load-more indicators before the response is applied.
                serviceRv.reset();
                if (newsEntity.getResult_code().equals("200")) {
                    // The first page replaces the list instead of being appended again
                    if (count == 1) {
                        newsData.clear();
                    }
                    // For count 1 the list was just cleared, so it now holds only the first page;
                    // otherwise the page is added at the end.
                    newsData.addAll(newsEntity.getResult().getNewslist());
                    loadedCount = count;
                    serviceRv.setNoMore(newsEntity.getResult().isLastPage());
                    // Updated only for a "200" response, so an error response keeps the previous
                    // last-page state.
                    isLastPage = newsEntity.getResult().isLastPage();
                    // The first successful response attaches the adapter; later responses only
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
            }

            @Override
            public void onError(Throwable e) {
                // Dismisses any progress dialog left open by the failed request.
                MyDialog.closeProgressDialog();
                serviceRv.reset();
                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                count = loadedCount;
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void init() {
        // Each new view starts with an empty list and no pages loaded.
        newsData = new ArrayList<>();
        loadedCount = 0;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        serviceRv.setLayoutManager(manager);
        serviceRv.setPullRefreshEnabled(true);
        serviceRv.setLoadingMoreEnabled(true);
        serviceRv.setRefreshProgressStyle(22);
        serviceRv.setLoadingMoreProgressStyle(25);
        serviceRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The load runs two seconds after the gesture; onDestroyView removes it if it has
                // not run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        count = 1;
                        newsData();
                    }
                }, 2 * 1000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No request is made past the last page; the indicator is still ended.
                        if (!isLastPage) {
                            count++;
                            newsData();
                            serviceRv.refreshComplete();
                        }
                        serviceRv.refreshComplete();
                    }
                }, 2 * 1000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending delayed refresh or load-more runnable.
        handler.removeCallbacksAndMessages(null);
        // Disposes active requests; the container itself stays usable.
        disposables.clear();
        // Forces the next onCreateView to build an adapter for its new serviceRv.
        adapter = null;
        unbinder.unbind();
    }


    @Override
    protected void firstTimeVisible() {
        // Starts the first load through the refresh path once the fragment is first visible.
        serviceRv.refresh();

    }
}
