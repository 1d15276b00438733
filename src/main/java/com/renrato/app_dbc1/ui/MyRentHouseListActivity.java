/*
 * Shows the rental listings returned for the stored token in a paged, pull-to-refresh list, and
 * opens the publish screen when the user may publish. onCreate reads the token, then initView
 * builds the list and calls refresh, which goes through the loading listener into
 * getDataFromNetwork; refresh sets pageNo to 1 and load-more raises it. The loading flag keeps one
 * list request in flight, and the list, pageNo and loadedPageNo are shared between the listener
 * and the response callbacks. Tapping release first fetches user info, and a matching result from
 * the publish screen reloads the list.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.HomeSearchRentHousesResultAdapter;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRentHouseListActivity extends MyBaseActivity {

    @BindView(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * True while a list request is in flight; onNext and onError clear it.
     */
    private Boolean loading = false;
    /**
     * The same instance is handed to the adapter, so clearing or appending here changes what the
     * adapter holds.
     */
    private List<HouseRentListEntity.ResultBean.DataBean> list;
    private HomeSearchRentHousesResultAdapter mAdapter;
    /**
     * Page to request next; 1 means the response replaces the list instead of appending to it.
     */
    private int pageNo = 1;
    /**
     * Last page that loaded successfully, 0 before any; onError rolls pageNo back to it.
     */
    private int loadedPageNo = 0;
    /**
     * Request code for the publish screen. Only MyRentHouseActivity.ReleaseResultCode with this
     * code reloads the list.
     */
    private final int ReleaseRequesCode = 17;

    /**
     * Token sent with both requests; it stays empty until getToken runs.
     */
    private String auth = "";

    /**
     * Subscription of the latest list request only, disposed in onDestroy; the user-info request
     * is not tracked.
     */
    private Disposable listDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_rent_houses);
        ButterKnife.bind(this);
        // The token is read before initView because initView's refresh starts a request that sends
        // auth.
        getToken();
        initView();
    }

    private void getToken() {
        auth = PreferenceCache.getToken();
    }

    private void initView() {
        list = new ArrayList<>();

        // Set as the list's empty view only after the first successful response, so it cannot show
        // before data arrives.
        tvEmpty.setText("暂无租房信息");

        xrvSearchResult.setRefreshProgressStyle(22);
        xrvSearchResult.setLoadingMoreProgressStyle(25);
        mAdapter = new HomeSearchRentHousesResultAdapter(this, list);
        mAdapter.setMyHouse(true);
        xrvSearchResult.setAdapter(mAdapter);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getDataFromNetwork();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getDataFromNetwork();
            }
        });
        // Starts the first load through onRefresh, so page 1 is fetched right after the screen is
        // built.
        xrvSearchResult.refresh();
    }

    private void getDataFromNetwork() {

        // A refresh or load-more triggered while a request is pending is ignored.
        if (loading) return;
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        // Both values travel as strings; pageNo is the page chosen by the listener.
        map.put("issee", "0");
        map.put("pageNo", "" + pageNo);
        RetrofitService.houseRentList(map, auth)
                .subscribe(new Observer<HouseRentListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel this request.
                        listDisposable = d;
                    }

                    @Override
                    public void onNext(HouseRentListEntity bean) {
                        loading = false;
                        // Ends the refresh or load-more indicator whatever the result code.
                        xrvSearchResult.reset();
                        switch (bean.getResult_code()) {
                            // Page 1 replaces the contents, and later pages append: after pages 1
                            // and 2 have loaded, load-more requests page 3 and adds its rows after
                            // page 2's, while pull-to-refresh starts again from page 1 alone. The
                            // server's last-page flag stops further load-more.
                            case "200":
                                xrvSearchResult.setNoMore(bean.getResult().isLastPage());
                                if (pageNo == 1) {
                                    list.clear();
                                }
                                list.addAll(bean.getResult().getData());
                                // Recorded only on success, giving onError a page to roll back to.
                                loadedPageNo = pageNo;
                                xrvSearchResult.setEmptyView(tvEmpty);
                                mAdapter.setDatas(list);
                                break;
                            // This code shows a toast, opens the login screen and closes this one.
                            case "505":
                                Toast.makeText(MyRentHouseListActivity.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            // Any other result code only shows the server's message, and the list
                            // is left unchanged.
                            default:
                                MToast.showLong(bean.getResult_msg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: if the first refresh fails, pageNo falls back to 0, so a later
                        // load-more asks for page 1.
                        loading = false;
                        xrvSearchResult.reset();
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        pageNo = loadedPageNo;
                        // A missing network gets the base class's popup; any other error shows its
                        // message.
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
    public void refreshData() {
        xrvSearchResult.refresh();
    }

    @OnClick({R.id.iv_back, R.id.lly_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_release:
                intentActivity();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows a progress dialog that onComplete or onError closes, then checks the user before
     * opening the publish screen.
     */
    private void intentActivity() {
        MyDialog.showProgressDialog(MyRentHouseListActivity.this);
        RetrofitService.getUserInfo(auth)
                .subscribe(new Observer<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserInfoEntity bean) {
                        // With any other result code nothing opens, and the dialog still closes in
                        // onComplete.
                        if (bean.getResult_code().equals("200")) {
                            // An exception while reading the result, such as a missing result
                            // object, is printed, and nothing is opened.
                            try {
                                // Only an auth flag of "1" opens the publish screen, for a result
                                // tied to ReleaseRequesCode.
                                if (bean.getResult().getIsauth().equals("1")) {
                                    Intent intent = new Intent(MyRentHouseListActivity.this, MyRentHouseActivity.class);
                                    startActivityForResult(intent, ReleaseRequesCode);
                                } else {
                                    // Otherwise the prompt from showIsauthDailog appears, given
                                    // this activity and its class.
                                    showIsauthDailog(MyRentHouseListActivity.this,
                                            MyRentHouseListActivity.class);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed, shown as a toast, and the dialog closed, since
                        // onComplete does not run after onError.
                        System.out.println(e.toString());
                        Toast.makeText(MyRentHouseListActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                        MyDialog.closeProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        MyDialog.closeProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the publish screen's result code must match, so a cancelled or
        // other result leaves the list as it was.
        if (requestCode == ReleaseRequesCode && resultCode == MyRentHouseActivity.ReleaseResultCode) {
            xrvSearchResult.refresh();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending list request, so its callbacks do not touch this activity's views
        // after it is destroyed.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }
}
