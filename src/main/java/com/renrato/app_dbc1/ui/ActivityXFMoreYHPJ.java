/*
 * Shows a paged list of user comments for one item, whose id comes from the intent extra "xfId". A
 * row of star filters sits above the list, and the average scores appear as stars. onCreate binds
 * the views and then runs init, which calls initView, initRv and initComment in that order, so
 * homeID and the adapters exist before the first request. Refresh, load-more and a filter tap each
 * change pageNo or type and then call initComment, which keeps only one request out at a time. If
 * a reply arrives for a page or filter that no longer matches the fields, initComment runs again
 * so the list follows the latest choice.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.XFMoreYHPJNaiyouAdapter;
import com.renrato.app_dbc1.adapter.XFMoreYHPJTitleAdapter;
import com.renrato.app_dbc1.api.OnItemXFMoreYHPJClickListener;
import com.renrato.app_dbc1.bean.PLListEntity;
import com.renrato.app_dbc1.bean.XFYHDPJitleEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.RatingBar;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityXFMoreYHPJ extends MyBaseActivity implements OnItemXFMoreYHPJClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.lp_yhpl_score_data)
    TextView lpYhplScoreData;
    @BindView(R.id.lp_yhpl_ztpj_txt)
    TextView lpYhplZtpjTxt;
    @BindView(R.id.jump_dengjiyushen)
    LinearLayout jumpDengjiyushen;
    @BindView(R.id.xf_yhpl_star_zbpt_data)
    RatingBar xfYhplStarZbptData;
    @BindView(R.id.xf_yhpl_star_zbjt_data)
    RatingBar xfYhplStarZbjtData;
    @BindView(R.id.xf_yhpl_star_zbhj_data)
    RatingBar xfYhplStarZbhjData;
    @BindView(R.id.jump_dailishenqing)
    LinearLayout jumpDailishenqing;
    @BindView(R.id.yhpl_title_rv)
    RecyclerView yhplTitleRv;
    @BindView(R.id.yhpl_naiyou_rv)
    XRecyclerView yhplNaiyouRv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private XFMoreYHPJTitleAdapter titleAdapter;
    /**
     * Filter labels filled by getTitleDatas. The title adapter passes this list back on a tap,
     * together with the tapped position.
     */
    private List<XFYHDPJitleEntity> titleDatas;
    private XFMoreYHPJNaiyouAdapter naiyouAdapter;
    /**
     * Shared with naiyouAdapter as the same instance, so notifyDataSetChanged shows each change.
     * It is cleared only when a reply for page 1 succeeds.
     */
    private List<PLListEntity.ResultBean.ListBean> datas;
    private boolean isLastPage;
    /**
     * Replaced in initView by the intent extra and sent as "modelid". getStringExtra gives null
     * when the extra is absent.
     */
    private String homeID = "";
    /**
     * 1-based page to request next. Refresh and a filter change reset it to 1, load-more adds 1,
     * and a failed request sets it back to the last page that loaded.
     */
    private int pageNo = 1;
    /**
     * Last page whose reply was added to datas, with 0 meaning none. For example, if pages 1 and 2
     * loaded and a load-more for page 3 fails, onError sets pageNo back to 2, so the next
     * load-more asks for 3 again.
     */
    private int loadedPageNo = 0;
    /**
     * True while a request is out. Triggers that arrive meanwhile only change pageNo or type, and
     * the reply handlers notice the change and request again.
     */
    private Boolean loading = false;
    /**
     * Star filter sent as "zpf". It is empty for all comments, otherwise the digit left after
     * stripping "星" from a label, such as "3".
     */
    private String type = "";
    /**
     * Averages from the latest successful reply, read by initStar.
     */
    private PLListEntity.ResultBean.AvgBean pfEntity;

    /**
     * Fills the score text and the three star bars from pfEntity, so it must run only after
     * pfEntity is set. Each average is turned into a string and parsed as a float, so a value
     * whose string form is not a number throws NumberFormatException.
     */
    @SuppressLint("SetTextI18n")
    private void initStar(){
        lpYhplScoreData.setText(pfEntity.getZpf() + "分");
        xfYhplStarZbptData.setStar(Float.parseFloat(String.valueOf(pfEntity.getMatching())));
        xfYhplStarZbjtData.setStar(Float.parseFloat(String.valueOf(pfEntity.getTraffic())));
        xfYhplStarZbhjData.setStar(Float.parseFloat(String.valueOf(pfEntity.getAmbient())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf_details_yhpj);
        ButterKnife.bind(this);
        init();
    }


    /**
     * initView must come first because initComment sends homeID. initRv creates datas and
     * naiyouAdapter, which the reply handler writes to.
     */
    private void init(){
        initView();
        initRv();
        initComment();
    }

    private void initRv(){
        titleDatas = new ArrayList<>();
        getTitleDatas();
        // Four columns, so the six labels take two rows of 4 and 2.
        yhplTitleRv.setLayoutManager(new GridLayoutManager(this,4));
        titleAdapter = new XFMoreYHPJTitleAdapter(titleDatas ,this);
        titleAdapter.setOnItemXFMoreYHPJClickListener(this);
        yhplTitleRv.setAdapter(titleAdapter);

        datas = new ArrayList<>();
        yhplNaiyouRv.setRefreshProgressStyle(22);
        yhplNaiyouRv.setLoadingMoreProgressStyle(25);
        naiyouAdapter = new XFMoreYHPJNaiyouAdapter(datas, this);
        yhplNaiyouRv.setAdapter(naiyouAdapter);
        yhplNaiyouRv.setLayoutManager(new LinearLayoutManager(this));

        //刷新控件监听事件
        yhplNaiyouRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                //延迟2秒后重新加载第一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a request is still out, initComment returns at its loading check. The
                        // reply handler then sees that reqPage differs from 1 and loads page 1.
                        pageNo = 1;
                        initComment();
                    }
                }, 2000);

            }
            //上拉加载更多
            @Override
            public void onLoadMore() {
                //延迟2秒后加载下一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runs even while a request is out. For example, if page 2 is loading
                        // and pageNo becomes 3, page 2 is appended and then page 3 is requested.
                        pageNo = pageNo + 1;
                        initComment();
                    }
                }, 2000);

            }

        });
    }

    /**
     * Position 0 means all comments, and positions 1 to 5 hold the star labels. The click handler
     * builds the filter from the label text, not from the position.
     */
    private void getTitleDatas(){
        titleDatas.add(new XFYHDPJitleEntity("全部"));
        titleDatas.add(new XFYHDPJitleEntity("1星"));
        titleDatas.add(new XFYHDPJitleEntity("2星"));
        titleDatas.add(new XFYHDPJitleEntity("3星"));
        titleDatas.add(new XFYHDPJitleEntity("4星"));
        titleDatas.add(new XFYHDPJitleEntity("5星"));
    }


    /**
     * Sends one request for page pageNo with filter type. Its callbacks compare the snapshot
     * values with the fields to decide whether to request again.
     */
    private void initComment() {
        MyDialog.showProgressDialog(this);
        // The progress dialog is shown before this check, so a call that returns here leaves the
        // dialog to the pending reply, which closes it.
        if (loading) return;
        loading = true;
        // Snapshots taken so the callbacks can tell whether pageNo or type changed during the
        // request.
        final int reqPage = pageNo;
        final String reqType = type;
        HashMap<String, String> params = new HashMap<>();
        params.put("modelid",  homeID);
        params.put("pageNo",  "" + pageNo);
        params.put("zpf", type);
        RetrofitService.newhomeCommentList(params, PreferenceCache.getToken()).subscribe(new Observer<PLListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PLListEntity plListEntity) {
                loading = false;
                yhplNaiyouRv.reset();
                // The filter check comes before the result code, so any reply for an old filter is
                // dropped, error codes included.
                if (!reqType.equals(type)) {
                    // The filter changed while this page was loading: load the new filter instead.
                    MyDialog.closeProgressDialog();
                    initComment();
                    return;
                }
                switch (plListEntity.getResult_code()) {
                    case "200":
                        // Page 1 replaces the list and later pages append to it. For example,
                        // after a refresh, the page 1 reply clears the old rows first.
                        if (reqPage == 1) {
                            datas.clear();
                        }
                        if (plListEntity.getResult() != null) {
                            // Marks the list as having no more pages when the server says this is
                            // the last page.
                            yhplNaiyouRv.setNoMore(plListEntity.getResult().isLastPage());
                            pfEntity = plListEntity.getResult().getAvg();
                            initStar();
                            datas.addAll(plListEntity.getResult().getList());
                            // Recorded only when the result body is present, so onError cannot go
                            // back to a page that never filled datas.
                            loadedPageNo = reqPage;
                            naiyouAdapter.notifyDataSetChanged();
                            yhplNaiyouRv.setEmptyView(tvEmpty);
                        }
                        break;
                    // Code 500 shows the server's message, and 505 opens login and closes this
                    // screen.
                    case "500":
                        Toast.makeText(ActivityXFMoreYHPJ.this, plListEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "505":
                        Toast.makeText(ActivityXFMoreYHPJ.this, "获取用户信息失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                }
                MyDialog.closeProgressDialog();
                // For example, if page 2 arrives after a refresh set pageNo to 1, page 1 is
                // fetched next, and being page 1 it clears the list.
                if (reqPage != pageNo && "200".equals(plListEntity.getResult_code())) {
                    initComment();
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                yhplNaiyouRv.reset();
                // A failure for an old page or filter retries the current state instead of rolling
                // pageNo back.
                if (reqPage != pageNo || !reqType.equals(type)) {
                    MyDialog.closeProgressDialog();
                    initComment();
                    return;
                }
                // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                pageNo = loadedPageNo;
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
                // Prints the error to standard output.
                System.out.println(e.toString());
                MyDialog.closeProgressDialog();
            }


            @Override
            public void onComplete() {
            }
        });
    }

    private void initView(){
        title.setText("用户评论");
        homeID = getIntent().getStringExtra("xfId");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }

    /**
     * Resets paging before setting type. For example, tapping "3星" sets type to "3" and requests
     * page 1, while "全部" clears type.
     */
    @Override
    public void OnItemXFMoreYHPJClick(int position, List<XFYHDPJitleEntity> dataList) {
        // a new filter starts again from the first page
        pageNo = 1;
        loadedPageNo = 0;
        if(!dataList.get(position).getTitleName().equals("全部")){
            type = dataList.get(position).getTitleName().replace("星","");
            initComment();
        }else{
            type = "";
            initComment();
        }
    }
}
