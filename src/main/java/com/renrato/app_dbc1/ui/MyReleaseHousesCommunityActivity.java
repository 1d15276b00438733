/*
 * Lets the user pick a residential community within a district and returns it to the calling
 * screen. The district code arrives in the DistrictCode_Int extra, and getDatas loads every
 * community for it into allCommunities. Each edit of the search box filters that list by name into
 * showCommunities, which is the list the adapter displays. Tapping a row puts that community in
 * the Community_Int extra, sets CommunityResponseCode as the result code and finishes.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MyReleaseHousesCommunityAdatper;
import com.renrato.app_dbc1.bean.CommunityEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区
 */
public class MyReleaseHousesCommunityActivity extends MyBaseActivity {
  /**
   * Result code the caller checks; 0x0012 is 18 in decimal.
   */
  public static int CommunityResponseCode = 0x0012;
  /**
   * Extra key for the district code this screen reads on start.
   */
  public static String DistrictCode_Int = "districtCode";
  /**
   * Extra key under which the chosen community is returned.
   */
  public static String Community_Int = "community";
  @BindView(R.id.text_title) AppCompatEditText textTitle;
  @BindView(R.id.xrv_commun_result) RecyclerView xrvCommunResult;
  /**
   * Null if the caller left out the extra; it is passed as is to getCommunityList.
   */
  private String areaid;//地区参数
  /**
   * Null until a "200" response brings a non-null menulist.
   */
  private List<CommunityEntity.ResultBean.Community> allCommunities;
  private List<CommunityEntity.ResultBean.Community> showCommunities;
  private MyReleaseHousesCommunityAdatper adatper;
  private MaterialDialog dialog;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_release_houses_community);
    ButterKnife.bind(this);
    areaid = getIntent().getStringExtra(DistrictCode_Int);
    initView();
    getDatas();
  }

  private void initView() {
    showCommunities = new ArrayList<>();
    adatper = new MyReleaseHousesCommunityAdatper(this, showCommunities);
    xrvCommunResult.setLayoutManager(new LinearLayoutManager(this));
    // The position indexes showCommunities, so that field must be the list the adapter is showing;
    // queryFromAll keeps the two in step.
    adatper.setOnItemClickListener(position -> {
      Intent intent = new Intent();
      intent.putExtra(Community_Int, showCommunities.get(position));
      setResult(CommunityResponseCode, intent);
      finish();
    });
    xrvCommunResult.setAdapter(adatper);
    textTitle.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Filters after every edit, deletions included.
        queryFromAll(s.toString());
      }
    });

  }

  private void queryFromAll(String keyword) {
    // Empty text restores the full list. showCommunities is always the list shown, which a click picks from.
    if (TextUtils.isEmpty(keyword)) {
      // On empty text the full list itself is shown, not a copy.
      showCommunities = allCommunities == null ? new ArrayList<>() : allCommunities;
      adatper.setDatas(showCommunities);
      return;
    }
    List<CommunityEntity.ResultBean.Community> matches = new ArrayList<>();
    // nothing loaded yet: show an empty result
    if (allCommunities != null) {
      for (CommunityEntity.ResultBean.Community community : allCommunities) {
        // Matching is a case-sensitive substring test, so "Park" matches "Green Park" but not
        // "green park"; communities with no name are skipped.
        if (community.getXqmc() != null && community.getXqmc().contains(keyword)) {
          matches.add(community);
        }
      }
    }
    showCommunities = matches;
    adatper.setDatas(matches);
  }

  private void getDatas() {
    // The dialog is dismissed in onNext or onError.
    showProgressDialog("数据加载中...");
    RetrofitService.getCommunityList(areaid)
        .subscribe(new Observer<CommunityEntity>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(CommunityEntity result) {
            dismissProgressDialog();
            switch (result.getResult_code()) {
              case "200":
                if (result.getResult().getMenulist() != null) {
                  allCommunities = result.getResult().getMenulist();
                  // Reapplies whatever is already typed, so text entered before the data arrived
                  // still filters the fresh list.
                  queryFromAll(textTitle.getText().toString());
                } else {
                  // A null menulist leaves any earlier allCommunities in place.
                  MToast.showLong("暂无符合条件小区");
                }
                break;
              // Code "505" sends the user to the login screen and closes this one.
              case "505":
                Toast.makeText(MyReleaseHousesCommunityActivity.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                openActivity(ActivityLogin.class);
                myFinish();
                break;
              default:
                MToast.showLong(result.getResult_msg());
                break;
            }
          }

          @Override
          public void onError(Throwable e) {
            dismissProgressDialog();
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
    // Reloads the whole community list for the same district.
    getDatas();
  }

  @OnClick(R.id.lly_back)
  public void onViewClicked() {
    finish();
  }
}
