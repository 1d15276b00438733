/*
 * Lets the user pick an appointment date and a time slot, then returns the choice to the caller.
 * On create it requests the bookable dates and shows them in a five-column grid. On the first
 * non-empty answer it also requests the slots for the first date, which fill a three-column grid.
 * Tapping a date requests that date's slots and drops any chosen slot, and tapping a slot stores
 * its text. The enter button sends the date, slot, pcid and pcmc back with result code 102 and
 * finishes. Both response handlers fill lists that are created in init.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.WangshangyuyueDateAdapter;
import com.renrato.app_dbc1.adapter.WangshangyuyueTimeAdapter;
import com.renrato.app_dbc1.api.FYRvItemClickListener;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.bean.YwsjdEntity;
import com.renrato.app_dbc1.bean.YyDataEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WangShangyuyue_Time extends MyBaseActivity implements MyRvItemClickListener, FYRvItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.yy_date)
    RecyclerView yyDate;
    @BindView(R.id.yy_time)
    RecyclerView yyTime;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    private WangshangyuyueTimeAdapter timeAdapter;
    private WangshangyuyueDateAdapter dateAdapter;
    private List<YwsjdEntity.ResultBean> timeDatas;
    private List<YyDataEntity.ResultBean> dateDatas;
    private String auth;
    /**
     * Set once the automatic slot request for the first date has been made, so refreshData or a
     * later date answer does not repeat it and append a second copy of the slots to timeDatas.
     */
    private boolean firstSlotsQueried;
    Bundle bundle;
    /**
     * These four start empty and are returned as they are if never filled; for example, with no
     * taps, pcid and date come from the first loaded date while yyPcmc and yyTimeStr stay empty.
     */
    private String pcid = "";
    private String date = "";
    private String yyTimeStr = "";
    private String yyPcmc = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.click_wangshangyushen_time);
        ButterKnife.bind(this);
        Rvdata();
        init();
    }

    /**
     * Loads the bookable dates. The progress dialog opened here is closed in onComplete or onError.
     */
    private void Rvdata() {
        // Reread on every call, so a refresh uses the currently stored token.
        auth = PreferenceCache.getToken();
        MyDialog.showProgressDialog(this);
        Observer observer = new Observer<YyDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YyDataEntity yyDataEntity) {
                String result_code = yyDataEntity.getResult_code();
                switch (result_code) {
                    case "200":
                        if (yyDataEntity.getResult() != null) {
                            // Clearing first makes a repeated request replace the dates instead of
                            // appending them.
                            dateDatas.clear();
                            dateDatas.addAll(yyDataEntity.getResult());
                            if (dateAdapter != null) {
                                dateAdapter.notifyDataSetChanged();
                            }
                            // Runs only on the first non-empty date list. The first entry becomes
                            // the selected date and pcid, and its slots are requested with the
                            // serviceType extra from the starting intent.
                            if (!firstSlotsQueried && !dateDatas.isEmpty()) {
                                firstSlotsQueried = true;
                                bundle = getIntent().getExtras();
                                String serviceType = bundle.getString("serviceType");//这个是类型，不要忘了
                                date = dateDatas.get(0).getDate();
                                pcid = dateDatas.get(0).getPcid();
                                RetrofitService.yySjd(serviceType, date, pcid, auth).subscribe(new Observer<YwsjdEntity>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(YwsjdEntity ywsjdEntity) {
                                        String rcCode = ywsjdEntity.getResult_code();
                                        switch (rcCode) {
                                            case "200":
                                                // Appended without clearing; the firstSlotsQueried
                                                // guard keeps this branch to a single run, and later
                                                // slot lists go through onItemClick, which clears
                                                // first.
                                                timeDatas.addAll(ywsjdEntity.getResult());
                                                if (timeAdapter == null) {
                                                    timeAdapter = new WangshangyuyueTimeAdapter(WangShangyuyue_Time.this, timeDatas);
                                                    timeAdapter.setOnItemClickListener(WangShangyuyue_Time.this);
                                                    yyTime.setAdapter(timeAdapter);
                                                    yyTime.setAdapter(timeAdapter);
                                                }
                                                break;
                                            // Code 505 sends the user to the login screen and
                                            // closes this one.
                                            case "505":
                                                Toast.makeText(WangShangyuyue_Time.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                                openActivity(ActivityLogin.class);
                                                myFinish();
                                                break;
                                            default:
                                                Toast.makeText(WangShangyuyue_Time.this, ywsjdEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                                break;
                                        }
                                    }

                                    // This request shows no progress dialog of its own, so errors
                                    // here are only printed.
                                    @Override
                                    public void onError(Throwable e) {
                                        System.out.println(e.toString());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        } else {
                            // A 200 answer with no result list leaves the dates untouched and
                            // shows a message that booking is full.
                            Toast.makeText(WangShangyuyue_Time.this, "预约已满", Toast.LENGTH_SHORT).show();
                        }
                        // The date adapter is made once, on the first 200 answer, over the same
                        // dateDatas list, so later answers only need the notifyDataSetChanged call
                        // above.
                        if (dateAdapter == null) {
                            dateAdapter = new WangshangyuyueDateAdapter(WangShangyuyue_Time.this, dateDatas);
                            yyDate.setAdapter(dateAdapter);
                            dateAdapter.setOnItemClickListener(WangShangyuyue_Time.this);
                        }
                        break;
                    case "505":
                        Toast.makeText(WangShangyuyue_Time.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(WangShangyuyue_Time.this, yyDataEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                System.out.println(e.toString() + "选择时间接口");
                // NoNetworkException opens the network-error popup, and any other error shows its
                // message. Both paths close the dialog first, as onComplete does on success.
                if (e instanceof NoNetworkException) {
                    WangShangyuyue_Time.this.showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
            }
        };
        RetrofitService.yyDate(auth).subscribe(observer);
    }

    @Override
    public void refreshData() {
        // Repeats the whole date request, which replaces the dates in dateDatas.
        Rvdata();
    }

    /**
     * Must run before any response arrives, since the handlers fill timeDatas and dateDatas. Dates
     * use five columns per row and slots use three.
     */
    private void init() {
        timeDatas = new ArrayList<>();
        dateDatas = new ArrayList<>();
        title.setText("选择时间");
        enterButton.setText("下一步");
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        yyTime.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(this, 5);
        yyDate.setLayoutManager(manager1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the token each time the activity returns to the foreground, so later requests
        // use the stored value.
        auth = PreferenceCache.getToken();
    }

    /**
     * Handles a tap on a date. It highlights the date, stores its pcmc, date and pcid, and clears
     * yyTimeStr because a slot chosen for the old date no longer applies. It then requests the new
     * date's slots under a progress dialog.
     */
    @Override
    public void onItemClick(View view, int position) {
        dateAdapter.setThisPosition(position);
        dateAdapter.notifyDataSetChanged();
        yyPcmc = dateDatas.get(position).getPcmc();
        date = dateDatas.get(position).getDate();
        pcid = dateDatas.get(position).getPcid();
        yyTimeStr = "";

        bundle = getIntent().getExtras();
        String serviceType = bundle.getString("serviceType");
        auth = PreferenceCache.getToken();
        MyDialog.showProgressDialog(this);

        RetrofitService.yySjd(serviceType, date, pcid, auth).subscribe(new Observer<YwsjdEntity>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YwsjdEntity ywsjdEntity) {
                String rcCode = ywsjdEntity.getResult_code();
                if (rcCode.equals("200")) {
                    // The list is replaced and a fresh adapter is set, so the slot highlight held
                    // by the previous adapter does not carry over to the new date.
                    timeDatas.clear();
                    timeDatas.addAll(ywsjdEntity.getResult());
                    timeAdapter = new WangshangyuyueTimeAdapter(WangShangyuyue_Time.this, timeDatas);
                    timeAdapter.setOnItemClickListener(WangShangyuyue_Time.this);
                    yyTime.setAdapter(timeAdapter);
                    timeAdapter.notifyDataSetChanged();
                } else {
                    // Every non-200 code, 505 included, only shows the server message here.
                    Toast.makeText(WangShangyuyue_Time.this, ywsjdEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                System.out.println(e.toString());
                if (e instanceof NoNetworkException) {
                    WangShangyuyue_Time.this.showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
            }
        });
    }

    /**
     * Handles a tap on a slot: it highlights the slot and stores its sjd text, which the enter
     * button returns.
     */
    @Override
    public void onItemClick2(View view, int position) {
        timeAdapter.setThisPosition(position);
        timeAdapter.notifyDataSetChanged();
        yyTimeStr = timeDatas.get(position).getSjd();

    }

    @OnClick({R.id.iv_back, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaves without calling setResult, so no choice is returned.
                myFinish();
                break;
            case R.id.enter_button:
                // Falls back to the first loaded date when at least one date has been loaded.
                if (date.equals("") && !dateDatas.isEmpty()) {
                    date = dateDatas.get(0).getDate();
                }
                Intent intent = new Intent();
                intent.putExtra("yyTimeStr", yyTimeStr);
                intent.putExtra("yyDateStr", date);
                intent.putExtra("yyPcid", pcid);
                intent.putExtra("yyPcmc", yyPcmc);
                // Result code 102 carries the extras yyTimeStr, yyDateStr, yyPcid and yyPcmc;
                // yyTimeStr is empty when no slot was tapped after the last date change.
                setResult(102, intent);
                myFinish();
                break;
        }
    }
}
