/*
 * Shows a screen listing the floor plans of one housing listing. getdata reads the listing id from
 * the "xfId" extra and calls RetrofitService.newhomeMore with the cached token. On a "200" result
 * with a non-empty plan list, it calls initView to rebuild both lists and set the layout managers,
 * then fills them. The upper grid shows category tabs (hxList, led by a "全部" entry) and the lower
 * list shows every plan (allDatas); both adapters are given the same hxList. A tap on a tab
 * reaches OnItemXFMoreHXJSTitleClick, which stores the chosen index in section and passes it to
 * the list adapter before a redraw.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.XFMoreHXJSListAdapter;
import com.renrato.app_dbc1.adapter.XFMoreHXJSTitleAdapter;
import com.renrato.app_dbc1.api.OnItemXFMoreHXJSTitleClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityXFMoreHXJS extends MyBaseActivity
        implements
        OnItemXFMoreHXJSTitleClickListener

{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.hxjs_title_rv)
    RecyclerView huxingJsRv;
    @BindView(R.id.hxjs_data_rv)
    RecyclerView hxjsDataRv;
    /**
     * Created on the first successful response and reused after that; later responses only call
     * notifyDataSetChanged on it.
     */
    private XFMoreHXJSTitleAdapter hxTitleAdapter;
    private String homeID = "";

    private XFMoreHXJSListAdapter xfMoreHXJSListAdapter;

    /**
     * Tab entries: after getdata fills it, index 0 is the "全部" item added by initView and the
     * server's categories follow.
     */
    private List<HouseNewEntity.ResultBean.HxyqlistBean> hxList;

    private List<HouseNewEntity.ResultBean.HxlistBean> allDatas;

    /**
     * Index of the selected tab handed to the list adapter; 0 stands for the "全部" entry, and the
     * int default of 0 applies before any tap.
     */
    int section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_hxjs);
        ButterKnife.bind(this);
        getdata();
    }

    private void getdata() {

        title.setText("更多户型");
        // The listing id comes only from the "xfId" extra; the empty initial value is replaced,
        // and by null if the extra is absent.
        homeID = getIntent().getStringExtra("xfId");

        RetrofitService.newhomeMore(homeID, PreferenceCache.getToken()).subscribe(new Observer<HouseNewEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HouseNewEntity houseNewEntity) {


                // The server's result code is a string: "200" fills the lists, "500" shows the
                // server's message, and "505" opens the login screen and closes this one; any
                // other code does nothing.
                switch (houseNewEntity.getResult_code()) {
                    case "200":
                        // Only a non-empty plan list reaches initView, which must run first
                        // because it creates the two lists added to next and sets the layout
                        // managers. An empty list leaves both RecyclerViews without adapters.
                        if (houseNewEntity.getResult().getHxlist().size() != 0) {
                            initView();
                            hxList.addAll(houseNewEntity.getResult().getHxyqlist());
                            allDatas.addAll(houseNewEntity.getResult().getHxlist());

                            if (hxTitleAdapter == null) {
                                hxTitleAdapter = new XFMoreHXJSTitleAdapter(hxList, ActivityXFMoreHXJS.this);
                                hxTitleAdapter.setOnItemXFMoreHXJSTitleClickListener(ActivityXFMoreHXJS.this);

                                huxingJsRv.setAdapter(hxTitleAdapter);
                            } else {
                                hxTitleAdapter.notifyDataSetChanged();
                            }
                            if (xfMoreHXJSListAdapter == null) {
                                // The list adapter receives the same hxList object that the title
                                // adapter shows, alongside all the plans.
                                xfMoreHXJSListAdapter = new XFMoreHXJSListAdapter(allDatas, hxList, ActivityXFMoreHXJS.this);
                                hxjsDataRv.setAdapter(xfMoreHXJSListAdapter);
                            } else {
                                xfMoreHXJSListAdapter.notifyDataSetChanged();
                            }
                        }

                        break;

                    case "500":
                        Toast.makeText(ActivityXFMoreHXJS.this, houseNewEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "505":
                        Toast.makeText(ActivityXFMoreHXJS.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                // Network or parse failures only show a toast; the screen stays as it was.
                Toast.makeText(ActivityXFMoreHXJS.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initView() {
        hxList = new ArrayList<>();
        allDatas = new ArrayList<>();
        HouseNewEntity.ResultBean.HxyqlistBean all = new HouseNewEntity.ResultBean.HxyqlistBean();

        all.setName("全部");
        hxList.add(all);
        // The category grid shows five tabs per row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 5);
        huxingJsRv.setLayoutManager(gridManager);

        LinearLayoutManager llm = new LinearLayoutManager(this);

        hxjsDataRv.setLayoutManager(llm);


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    @Override
    public void OnItemXFMoreHXJSTitleClick(int i, List<HouseNewEntity.ResultBean.HxyqlistBean> hxyqlist) {


        // Prints the previous selection before it is replaced.
        System.out.println("" + section);
        if (i > 0) {
            section = i;
        }
        if (hxyqlist.get(i).getName().equals("全部")) {
            section = 0;
        }

        xfMoreHXJSListAdapter.setSection(section);
        xfMoreHXJSListAdapter.notifyDataSetChanged();

    }
}
