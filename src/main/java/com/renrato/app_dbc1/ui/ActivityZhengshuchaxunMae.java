/*
 * Loads a list of records from RetrofitService.getCqzhList into a RecyclerView and offers a
 * refresh button that is limited by a count the server returns. onCreate binds the views, then
 * init stores the token in auth, and only then does rvdatas make the first request, so auth is set
 * before any call uses it. The first load and the refresh both write into the shared cqzhListDatas
 * list, which the adapter is built on, so changes reach the screen through notifyDataSetChanged. A
 * refresh takes two requests: one with an empty first argument reads the count, and one with "1"
 * replaces the list after the user confirms. A result code of "505" opens ActivityLogin and closes
 * this screen.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.ZhengshuListAdapter;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityZhengshuchaxunMae extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.zhengshulist_rv)
    RecyclerView zhengshulistRv;
    @BindView(R.id.clear_txt)
    TextView clearTxt;


    private ZhengshuListAdapter adapter;
    /**
     * Set from the count in the most recent successful response; a refresh goes ahead only while
     * this value is below 3.
     */
    private int flushCount;
    /**
     * Token read in init and passed as the second argument to every getCqzhList call.
     */
    private String auth;

    /**
     * The adapter is built on this same list object, so it must be changed in place (addAll,
     * clear) and never replaced, or the adapter would keep showing the old list.
     */
    private List<CqzhListEntity.ResultBean.InfosBean> cqzhListDatas=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhengshulist);
        ButterKnife.bind(this);

        // Must run before rvdatas, because it sets auth and the layout manager that the first
        // request and the adapter depend on.
        init();

        rvdatas();

    }

    private void rvdatas() {

        // Closed again in onComplete or onError of the observer below.
        MyDialog.showProgressDialog(this);

        // The first argument is empty here; only a refresh the user has confirmed passes "1".
        RetrofitService.getCqzhList("",auth).subscribe(new Observer<CqzhListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CqzhListEntity cqzhListEntity) {
                if("200".equals(cqzhListEntity.getResult_code())){
                    flushCount=cqzhListEntity.getResult().getCount();
                    // Appends rather than replaces; on the first load the list starts empty, so
                    // the result is just the server's items.
                    cqzhListDatas.addAll(cqzhListEntity.getResult().getInfos());

                    // The adapter is created on the first successful response, so the RecyclerView
                    // has no adapter until data arrives.
                    if(adapter==null){
                        adapter=new ZhengshuListAdapter(ActivityZhengshuchaxunMae.this,cqzhListDatas);
                        zhengshulistRv.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    Toast.makeText(ActivityZhengshuchaxunMae.this,cqzhListEntity.getResult_msg(),Toast.LENGTH_SHORT).show();
                }
                // A "505" has already gone through the else branch above, so the server message is
                // shown before the login message.
                if("505".equals(cqzhListEntity.getResult_code())){
                    Toast.makeText(ActivityZhengshuchaxunMae.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                    openActivity(ActivityLogin.class);
                    myFinish();
                }
            }

            @Override
            public void onError(Throwable e) {

                MyDialog.closeProgressDialog();
                ToastUtils.showToast(ActivityZhengshuchaxunMae.this,"网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

                MyDialog.closeProgressDialog();
            }
        });
    }

    private void init() {

        title.setText("证书查询");
        clearTxt.setText("刷新");
        clearTxt.setTextColor(getResources().getColor(R.color.orange));

        // A vertical linear layout; the adapter is attached later, in rvdatas.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        zhengshulistRv.setLayoutManager(layoutManager);
        auth= PreferenceCache.getToken();

    }

    @OnClick({R.id.iv_back, R.id.clear_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;

            // The refresh first asks for the current count, then asks the user to confirm before
            // requesting the new list.
            case R.id.clear_txt://刷新

                MyDialog.showProgressDialog(this);

                RetrofitService.getCqzhList("",auth).subscribe(new Observer<CqzhListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CqzhListEntity cqzhListEntity) {
                        if("200".equals(cqzhListEntity.getResult_code())){

                            flushCount=cqzhListEntity.getResult().getCount();

                            // For example, a count of 2 shows a dialog with 2 and allows the
                            // refresh, while a count of 3 shows the "used up" toast and sends no
                            // second request.
                            if(flushCount<3){

                                flushCount=cqzhListEntity.getResult().getCount();

                                // The progress dialog stays visible behind this dialog and is
                                // closed by cancel, by the negative button, or by the outcome of
                                // the second request.
                                new MaterialDialog.Builder(ActivityZhengshuchaxunMae.this)
                                        .content("一天只能刷新3次，你目前已经刷新了"+flushCount+"次")
                                        .positiveText("是")
                                        .negativeText("否")
                                        .positiveColor(getResources().getColor(R.color.orange))
                                        .negativeColor(getResources().getColor(R.color.orange))
                                        .cancelListener(dialog -> MyDialog.closeProgressDialog())
                                        .onPositive((dialog, which) ->{


                                            // Sends "1" as the first argument, the request that
                                            // actually reloads the list.
                                            RetrofitService.getCqzhList("1",auth).subscribe(new Observer<CqzhListEntity>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onNext(CqzhListEntity cqzhListEntity) {
                                                    // Closed before the result code is checked; a code
                                                    // other than "200", "500" or "505" ends here with no
                                                    // further feedback.
                                                    MyDialog.closeProgressDialog();
                                                    switch (cqzhListEntity.getResult_code()){
                                                        case "200":

                                                            // Clearing and then adding replaces the rows, unlike
                                                            // the append in rvdatas.
                                                            cqzhListDatas.clear();
                                                            cqzhListDatas.addAll(cqzhListEntity.getResult().getInfos());

                                                            if(adapter==null){
                                                                adapter=new ZhengshuListAdapter(ActivityZhengshuchaxunMae.this,cqzhListDatas);
                                                                zhengshulistRv.setAdapter(adapter);
                                                            }else {
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            break;

                                                        case "500":
                                                            Toast.makeText(ActivityZhengshuchaxunMae.this,cqzhListEntity.getResult_msg(),Toast.LENGTH_SHORT).show();
                                                            break;

                                                        case "505":
                                                            Toast.makeText(ActivityZhengshuchaxunMae.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                                                            openActivity(ActivityLogin.class);
                                                            myFinish();

                                                            break;
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    MyDialog.closeProgressDialog();
                                                    ToastUtils.showToast(ActivityZhengshuchaxunMae.this,"网络异常，请稍后重试");
                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                        }).onNegative((dialog, which) -> {
                                    dialog.dismiss();
                                    MyDialog.closeProgressDialog();
                                }).show();

                            }else {

                                MyDialog.closeProgressDialog();
                                Toast.makeText(ActivityZhengshuchaxunMae.this,"您今天刷新的次数已用完，请明天尝试",Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            // A non-"200" answer here closes the progress dialog and shows the server
                            // message. Unlike rvdatas, a "505" at this step does not open the login screen.
                            MyDialog.closeProgressDialog();
                            ToastUtils.showToast(ActivityZhengshuchaxunMae.this,cqzhListEntity.getResult_msg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failure on the count request also closes the progress dialog, so
                        // the screen does not stay blocked.
                        MyDialog.closeProgressDialog();
                        ToastUtils.showToast(ActivityZhengshuchaxunMae.this,"网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });




                break;
            default:
                break;
        }
    }
}
