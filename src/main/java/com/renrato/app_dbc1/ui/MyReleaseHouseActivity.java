/*
 * Shows the signed-in user's own house listings in a paged pull-to-refresh list, and opens the
 * sell screen from the release button. initView builds the adapter over a shared list and triggers
 * a refresh; refresh and load-more both feed getDataFromNetwork. The loading flag keeps one list
 * request in flight, pageNo names the page being requested and loadedPageNo the last page that
 * arrived. Release first fetches the user's info and opens the sell screen only for an
 * authenticated account, and a matching result from that screen reloads the list. Every
 * subscription goes into one CompositeDisposable that is cleared in onDestroy.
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
import com.renrato.app_dbc1.adapter.HomeSearchHousesResultAdapter;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布房源列表
 */
public class MyReleaseHouseActivity extends MyBaseActivity {

  @BindView(R.id.xrv_search_result) XRecyclerView xrvSearchResult;
  @BindView(R.id.tv_empty) TextView tvEmpty;

  /**
   * Set when a list request starts and cleared in onNext or onError; onComplete leaves it alone.
   */
  private Boolean loading = false;    //是否正在加载
  private int pageNo = 1;
  /**
   * Last page number whose rows were appended; stays 0 until the first successful response.
   */
  private int loadedPageNo = 0;
  private HomeSearchHousesResultAdapter mAdapter;
  /**
   * The same instance is handed to the adapter and changed in place by clear and addAll.
   */
  private List<HouseListEntity.ResultBean.DataBean> list;

  /**
   * Request code for the sell screen. onActivityResult reloads the list only when it comes back
   * with MySellHouseActivity.ReleaseResultCode.
   */
  private final int ReleaseRequesCode = 17;
  /**
   * Token read once in onCreate and sent with every request; empty until then.
   */
  private String auth = "";
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_release_houses);
    ButterKnife.bind(this);
    // The token must be read before initView, because initView's refresh starts the first request
    // that sends auth.
    getToken();
    initView();
  }

  private void getToken() {
    auth = PreferenceCache.getToken();
  }

  private void initView() {
    list = new ArrayList<>();
    xrvSearchResult.setRefreshProgressStyle(22);
    xrvSearchResult.setLoadingMoreProgressStyle(25);
    mAdapter = new HomeSearchHousesResultAdapter(this, list);
    mAdapter.setMyHouse(true);
    xrvSearchResult.setAdapter(mAdapter);
    xrvSearchResult.setLayoutManager(new LinearLayoutManager(MyReleaseHouseActivity.this));

    xrvSearchResult.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // A refresh during a running request is dropped, and pageNo is left unchanged.
        if (loading) return;
        pageNo = 1;
        getDataFromNetwork();
      }

      @Override
      public void onLoadMore() {
        // Asks for the page after the current one; after page 2 has loaded, pageNo becomes 3.
        pageNo++;
        getDataFromNetwork();
      }
    });

    // Starting with refresh fires onRefresh, so the first page loads through the same path as a
    // pull-down.
    xrvSearchResult.refresh();
  }

  private void getDataFromNetwork() {
    if (loading) {
      return;
    }
    loading = true;

    Map<String, String> map = new HashMap<>();
    map.put("issee", "0");
    // The page number goes to the server as a string.
    map.put("pageNo", pageNo + "");

    RetrofitService.getHouseList(map, auth).subscribe(new Observer<HouseListEntity>() {
      @Override public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override public void onNext(HouseListEntity bean) {
        loading = false;
        // Ends the refresh or load-more indicator whatever result code came back.
        xrvSearchResult.reset();
        switch (bean.getResult_code()) {
          case "200":
            xrvSearchResult.setNoMore(bean.getResult().isLastPage());
            // Page 1 means a refresh, so old rows are dropped and only later pages append;
            // refreshing after three pages leaves just page 1's rows and loadedPageNo 1.
            if (pageNo == 1) {
              list.clear();
            }
            list.addAll(bean.getResult().getData());
            loadedPageNo = pageNo;
            xrvSearchResult.setEmptyView(tvEmpty);
            mAdapter.setDatas(list);
            break;
          // Code "505" sends the user to the login screen and closes this one.
          case "505":
            Toast.makeText(MyReleaseHouseActivity.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
            openActivity(ActivityLogin.class);
            myFinish();
            break;
          default:
            // Other codes show the server's message; loading is already cleared, so a later
            // refresh can run.
            MToast.showLong(bean.getResult_msg());
            break;
        }
      }

      @Override public void onError(Throwable e) {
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

      @Override public void onComplete() {

      }
    });
  }

  @Override public void refreshData() {
    xrvSearchResult.refresh();
  }

  @OnClick({ R.id.iv_back, R.id.lly_release })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.lly_release:
        intentActivity();
        break;
    }
  }

  /**
   * 根据是否实名认证，跳转对应页面
   */
  private void intentActivity() {
    // The progress dialog opened here is closed in onError or onComplete, not in onNext.
    MyDialog.showProgressDialog(this);
    RetrofitService.getUserInfo(auth)
        .subscribe(new Observer<UserInfoEntity>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(UserInfoEntity result) {
            // A result code other than "200" does nothing here; the dialog still closes on
            // completion.
            if (result.getResult_code().equals("200")) {
              // Only an isauth of "1" opens the sell screen for a result; any other value calls
              // showIsauthDailog with this activity's class.
              if (result.getResult().getIsauth().equals("1")) {
                Intent intent = new Intent(MyReleaseHouseActivity.this, MySellHouseActivity.class);
                startActivityForResult(intent, ReleaseRequesCode);
              } else {
                showIsauthDailog(MyReleaseHouseActivity.this, MyReleaseHouseActivity.class);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            System.out.println(e.toString());
            Toast.makeText(MyReleaseHouseActivity.this, e.toString(),
                Toast.LENGTH_SHORT).show();
            MyDialog.closeProgressDialog();
          }

          @Override
          public void onComplete() {
            MyDialog.closeProgressDialog();
          }
        });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the request code and the sell screen's ReleaseResultCode must match before the list
    // reloads.
    if (requestCode == ReleaseRequesCode && resultCode == MySellHouseActivity.ReleaseResultCode) {
      xrvSearchResult.refresh();
    }
  }

  @Override protected void onDestroy() {
    // Disposing the pending requests keeps their callbacks from touching views after the activity
    // is gone.
    disposables.clear();
    super.onDestroy();
  }

}
