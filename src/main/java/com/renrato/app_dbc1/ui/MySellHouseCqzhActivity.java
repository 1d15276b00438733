/*
 * Fetches a list of cqzh entries for the current token and returns the one the user picks to the
 * calling screen. onCreate binds the views, then initView creates the backing list and adapter,
 * and only after that does data() subscribe, because the response handler appends to that list and
 * notifies that adapter. Tapping an item ends the screen with result code 21000 and the chosen
 * cqzh under the extra cqzh_data, while the back icon just finishes.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MySellHouseCqzhAdapter;
import com.renrato.app_dbc1.api.MyCqzhListener;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 产权证号列表
 */
public class MySellHouseCqzhActivity extends MyBaseActivity implements MyCqzhListener {
    @BindView(R.id.cqzh_rv)
    RecyclerView cqzhRv;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Backing list shared with the adapter; each successful response appends to it rather than
     * replacing it.
     */
    private List<CqzhListEntity.ResultBean.InfosBean> datas;
    private MySellHouseCqzhAdapter mAdapter;
    /**
     * Saved in onSubscribe so onDestroy can cancel a request that is still in flight.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellhouse_cqzh);
        ButterKnife.bind(this);
        initView();
        data();
    }

    private void data() {
        RetrofitService.getCqzhList("", PreferenceCache.getToken())
                .subscribe(new Observer<CqzhListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(CqzhListEntity cqzhListEntity) {
                        // Result codes arrive as strings: "200" appends the infos and refreshes
                        // the list, "500" shows the server's message, "505" shows a toast, opens
                        // ActivityLogin and closes this screen, and any other code is ignored.
                        switch (cqzhListEntity.getResult_code()) {
                            case "200":
                                datas.addAll(cqzhListEntity.getResult().getInfos());
                                mAdapter.notifyDataSetChanged();
                                break;
                            case "500":
                                Toast.makeText(MySellHouseCqzhActivity.this, cqzhListEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(MySellHouseCqzhActivity.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A NoNetworkException gets the base class's network error popup, and any
                        // other error shows its message as a long toast.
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

    private void initView() {
        title.setText("请选择产权证号");
        datas = new ArrayList<>();
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        cqzhRv.setLayoutManager(mManager);
        mAdapter = new MySellHouseCqzhAdapter(datas, this);
        mAdapter.setMyCqzhListener(this);
        cqzhRv.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops callbacks that would otherwise touch the views of a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onCqzhItemClick(int position, List<CqzhListEntity.ResultBean.InfosBean> datas) {
        Intent intent = new Intent();
        intent.putExtra("cqzh_data", datas.get(position).getCqzh());
        // The screen that started this one has to check for result code 21000 and read the
        // cqzh_data extra to get the selection.
        setResult(21000, intent);
        myFinish();
    }
}
