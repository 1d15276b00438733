/*
 * Shows new-home listings: a recommended list loaded once at the top, and a filterable, paged list
 * inside a drop-down menu below it. Five filter panels are built into popupViews in the same order
 * as headers: area, price, pattern, more and order-by. Applying a choice in a panel writes the
 * shared filter fields, updates that tab's text and highlight, and calls refresh(), which rvData()
 * turns into a request for page one. Scrolling to the end raises the page count through
 * onLoadMore(). A refreshId captured with each request lets replies to older refreshes be dropped,
 * and initTabMenuView() writes the applied filters back into a panel when its tab opens.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.DropDownRadioAdapter;
import com.renrato.app_dbc1.adapter.XFViewHolder;
import com.renrato.app_dbc1.adapter.YxxfListAdapter;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.bean.LPListEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.bean.YXHouseListEntity;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.mywidget.CommonRadioBtnGroup;
import com.renrato.app_dbc1.mywidget.MyDropDownMenu;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ActivityXF extends MyBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, MyDropDownMenu.TabOnClickCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.ershoufang_click_more)
    TextView ershoufangClickMore;
    @BindView(R.id.yxxf_rv)
    RecyclerView yxxfRv;
    @BindView(R.id.dropDownMenu)
    MyDropDownMenu mDropDownMenu;
    @BindView(R.id.myAppBarLayout)
    AppBarLayout myAppBarLayout;

    /**
     * Tab labels, indexed like popupViews. The last entry is empty, so the order-by tab shows no
     * label until a non-default sort is picked.
     */
    private String headers[] = {"区域", "价格", "户型", "更多", ""};

    private EditText minPrices, maxPrices;
    private YxxfListAdapter xfLoupanAdapter; //优选新房列表适配器

    List<LPListEntity.ResultBean.ListBean> louPanListDatas;  //新房楼盘列表数据
    private List<YXHouseListEntity.ResultBean.ListBean> yxListDatas;  //优选楼盘数据

    private List<View> popupViews = new ArrayList<>();
    private DropDownRadioAdapter areaAdapter;
    private DropDownRadioAdapter orderByAdapter;
    private CommonRadioBtnGroup pricesRadioBtnGroup;
    private CommonRadioBtnGroup patternRadioBtnGroup;
    private CommonRadioBtnGroup areaRadioBtnGroup, towardsRadioBtnGroup;

    private LinearLayout panelLayout;
    private EasyRecyclerView rv;
    private RecyclerArrayAdapter adapter;
    /**
     * Page number of the filtered list, starting at 1. It is raised before a load-more request and
     * lowered again when that request fails.
     */
    private int count = 1;
    /**
     * Goes up by one on each refresh, so responses of requests made before it can be told apart.
     */
    private int refreshId;

    //---------------------------筛选条件--------------------
    private String district = "";
    /**
     * Typed price bounds. 0 means not set, and a range is sent when the maximum is above 0.
     */
    private double homeprice1, homeprice2;

    /**
     * Filter codes, where an empty string means no filter. rvData() sends js as "js", zszt as
     * "state", cx as "zzlx" and orderby as "orderby". price is sent in "homeprice1" only when no
     * typed range is set.
     */
    private String js = "";
    private String price = "";
    private String cx = "";
    private String zxzk = "";
    private String sftt = "";
    private String zszt = "";
    private String orderby = "";


    /**
     * Back leaves the screen, or first closes an open menu through onBackPressed();
     * jump_youxuanzuf opens the full recommended list.
     */
    @OnClick({R.id.iv_back, R.id.ershoufang_click_more, R.id.jump_youxuanzuf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.ershoufang_click_more://更多优选新房
                break;
            case R.id.jump_youxuanzuf:
                openActivity(ActivityXFRecommedList.class);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xf);
        ButterKnife.bind(this);
        init();
    }

    /**
     * An open filter panel is closed first, so Back only finishes the activity when no menu is
     * showing.
     */
    @Override
    public void onBackPressed() {
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            finish();
        }
    }

    /**
     * The panel builders must run before setDropDownMenu, because they fill popupViews and
     * panelLayout. Their order fixes which header index and tabId each panel has.
     */
    public void init() {
        title.setText("新房");
        //初始化优选楼盘
        initYXXFLoupan();

        initAreaView();

        initPricesView();

        initPatternView();

        initMoreView();

        initOrderByView();

        initDataLayout();


        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, panelLayout);
        mDropDownMenu.setCallBack(this);

    }

    /**
     * 初始化优选楼盘
     */
    private void initYXXFLoupan() {
        //优选楼盘数据
        YXXFLoupanData();
        louPanListDatas = new ArrayList<>();
        yxListDatas = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        yxxfRv.setLayoutManager(layoutManager);
        yxxfRv.setNestedScrollingEnabled(false);
    }

    /**
     * 优选新房楼盘
     */
    private void YXXFLoupanData() {
        // Requests the first page of recommended homes with the cached token. Code "200" appends
        // the rows, "505" sends the user to login and closes this screen, and any other code shows
        // the server message.
        RetrofitService
                .yxHouseList("1", PreferenceCache.getToken())
                .subscribe(new Observer<YXHouseListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YXHouseListEntity listEntity) {

                        switch (listEntity.getResult_code()) {
                            case "200":
                                yxListDatas.addAll(listEntity.getResult().getList());
                                // The adapter is created on the first successful reply and bound
                                // to yxListDatas. Later replies only notify it, because they add
                                // to that same list.
                                if (xfLoupanAdapter == null) {
                                    xfLoupanAdapter = new YxxfListAdapter(ActivityXF.this, yxListDatas);
                                    yxxfRv.setAdapter(xfLoupanAdapter);

                                } else {
                                    xfLoupanAdapter.notifyDataSetChanged();
                                }
                                break;
                            case "505":
                                Toast.makeText(ActivityXF.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                MToast.showLong(listEntity.getResult_msg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MToast.showLong(e.toString());
                        System.out.println(e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 户型
     */

    private void initPatternView() {
        // The pattern panel applies its choice as soon as an item is tapped, with no confirm
        // button. An item with an empty code resets the tab to its "户型" label and clears its
        // highlight.
        LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_house_pattern, null);
        patternRadioBtnGroup = contentView.findViewById(R.id.patternGroup);
        List<MDictionary> patternArrs = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_js"));
        patternRadioBtnGroup.setValues(patternArrs);
        patternRadioBtnGroup.setItemClickCallBack(value -> {
            js = value.getCode();
            mDropDownMenu.setTabText(TextUtils.isEmpty(value.getCode()) ? headers[2] : value.getName());
            mDropDownMenu.setTabUsed(!TextUtils.isEmpty(value.getCode()));
            refresh();
            mDropDownMenu.closeMenu();
        });

        popupViews.add(contentView);
    }

    /**
     * 更多
     */
    private void initMoreView() {
        // Nested scrolling is turned off on the panel's scroll view, so it does not hand scrolls
        // on to the menu around it.
        NestedScrollView contentView = (NestedScrollView) getLayoutInflater().inflate(R.layout.layout_xf_more_filter, null);
        contentView.setNestedScrollingEnabled(false);
        //物业类型
        areaRadioBtnGroup = contentView.findViewById(R.id.areaGroup);
        List<MDictionary> areaArrs = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_lplx"));
        areaRadioBtnGroup.setValues(areaArrs);

        //座向类型
        towardsRadioBtnGroup = contentView.findViewById(R.id.towardsGroup);
        List<MDictionary> towardsArrs = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_zzlx"));
        towardsRadioBtnGroup.setValues(towardsArrs);

        // Confirm copies the two checked codes into zszt and cx. The tab stays highlighted while
        // any of the four "more" fields is non-empty.
        contentView.findViewById(R.id.button_more_sure).setOnClickListener(v -> {
            zszt = areaRadioBtnGroup.getCheckedCode();
            cx = towardsRadioBtnGroup.getCheckedCode();

            mDropDownMenu.setTabUsed(!TextUtils.isEmpty(zszt) || !TextUtils.isEmpty(cx) || !TextUtils.isEmpty(zxzk) || !TextUtils.isEmpty(sftt));
            refresh();
            mDropDownMenu.closeMenu();
        });
        // Cancel only closes the panel and leaves the filters as they were. When the tab opens
        // again, initTabMenuView() puts the radio groups back to the applied codes.
        contentView.findViewById(R.id.button_more_cancel).setOnClickListener(v -> mDropDownMenu.closeMenu());

        popupViews.add(contentView);
    }

    /**
     * 价格输入筛选
     */
    private void initPricesView() {
        LinearLayout pricesView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_house_prices, null);
        minPrices = pricesView.findViewById(R.id.et_min_prices);
        maxPrices = pricesView.findViewById(R.id.et_max_prices);
        pricesRadioBtnGroup = pricesView.findViewById(R.id.pricesGroup);
        List<MDictionary> pricesArrs = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_lpjg"));
        pricesRadioBtnGroup.setValues(pricesArrs);
        // Confirm handles three input cases. If both boxes are filled, the typed range is stored;
        // for example "100" and "300" become 100.0 and 300.0, and the tab reads "100.0～300.0". If
        // only one box is filled, a toast appears and the method returns with no change, leaving
        // the panel open. If both are empty, the range is reset to 0.
        pricesView.findViewById(R.id.button_prices_sure).setOnClickListener(view -> {
            boolean isEdited = false;
            if (!TextUtils.isEmpty(minPrices.getText()) && !TextUtils.isEmpty(maxPrices.getText())) {
                isEdited = true;
                homeprice1 = Double.parseDouble(minPrices.getText().toString());
                homeprice2 = Double.parseDouble(maxPrices.getText().toString());
            } else if ((TextUtils.isEmpty(minPrices.getText()) && !TextUtils.isEmpty(maxPrices.getText()))
                    || (!TextUtils.isEmpty(minPrices.getText()) && TextUtils.isEmpty(maxPrices.getText()))) {

                MToast.showLong("请输入最低和最高价格");
                return;
            } else {
                // 价格输入已清空，不再按输入价格筛选
                homeprice1 = 0;
                homeprice2 = 0;
            }
            // The preset code is read in both remaining cases. When a typed range exists, the tab
            // text and rvData() still give that range precedence over this code.
            price = pricesRadioBtnGroup.getCheckedCode();
            if (isEdited) {
                mDropDownMenu.setTabText(homeprice1 + "～" + homeprice2);
                mDropDownMenu.setTabUsed(true);

            } else if (!TextUtils.isEmpty(price)) {
                mDropDownMenu.setTabText(pricesRadioBtnGroup.getCheckedName());
                mDropDownMenu.setTabUsed(true);
            } else {
                mDropDownMenu.setTabText(headers[1]);
                mDropDownMenu.setTabUsed(false);
            }
            refresh();
            mDropDownMenu.closeMenu();
        });

        popupViews.add(pricesView);
    }

    /**
     * 初始化区域
     */
    private void initAreaView() {
        ListView areaView = new ListView(this);
        List<MDictionary> areaArrs = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_district"));
        areaAdapter = new DropDownRadioAdapter(this, areaArrs);
        areaView.setDividerHeight(0);
        // Position 0 counts as the "all areas" entry. Its code is still stored in district, but
        // the tab shows the plain "区域" header with no highlight.
        areaView.setOnItemClickListener((parent, view, position, id) -> {
            areaAdapter.setCheckItem(position);
            district = areaArrs.get(position).getCode();
            mDropDownMenu.setTabText(position == 0 ? headers[0] : areaArrs.get(position).getName());
            mDropDownMenu.setTabUsed(position != 0);
            refresh();
            mDropDownMenu.closeMenu();
        });
        areaView.setAdapter(areaAdapter);
        popupViews.add(areaView);
    }

    /**
     * 初始化排序
     */
    private void initOrderByView() {
        ListView orderByView = new ListView(this);
        // The sort options come from a fixed constant list, not from the dictionary cache like the
        // other panels.
        List<MDictionary> obArrs = ConstantData.xfOrderByArr;
        orderByAdapter = new DropDownRadioAdapter(this, obArrs);
        orderByView.setDividerHeight(0);
        // As with the area list, position 0 is the default sort. Choosing it restores the empty
        // header and clears the tab's highlight.
        orderByView.setOnItemClickListener((parent, view, position, id) -> {
            orderByAdapter.setCheckItem(position);
            orderby = obArrs.get(position).getCode();
            mDropDownMenu.setTabText(position == 0 ? headers[4] : obArrs.get(position).getName());
            mDropDownMenu.setTabUsed(position != 0);
            refresh();
            mDropDownMenu.closeMenu();
        });
        orderByView.setAdapter(orderByAdapter);
        popupViews.add(orderByView);
    }

    @SuppressLint("InflateParams")
    private void initDataLayout() {
        // panelLayout is the content shown under the drop-down tabs. It holds the paged list, its
        // progress view and the empty view shown when the adapter has no rows.
        panelLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_ershoufang_list, null);
        rv = panelLayout.findViewById(R.id.fangyuan_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        LoadingMoreFooter footer = new LoadingMoreFooter(this);
        footer.setProgressStyle(25);
        rv.setProgressView(R.layout.view_progress);
        rv.setEmptyView(R.layout.view_empty);
        rv.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<HouseRentListEntity.ResultBean.DataBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new XFViewHolder(ActivityXF.this, parent);
            }
        });
        // Registering this activity as the load-more listener makes the adapter call onLoadMore()
        // when the footer comes into view. view_nomore is shown after stopMore().
        adapter.setMore(footer, this);
        adapter.setNoMore(R.layout.view_nomore);
        // The first page is requested here, while the layout is set up.
        refresh();

    }

    /**
     * The page number is raised before the request. rvData() lowers it again on a failed reply, so
     * the same page is asked for next time.
     */
    @Override
    public void onLoadMore() {
        count++;
        rvData();
    }

    @Override
    public void refreshData() {
        // Lets the footer load again after pauseMore() stopped it following a failed page.
        adapter.resumeMore();

    }

    /**
     * Raising refreshId makes every reply still in flight stale. Resetting count to 1 makes the
     * next successful reply replace the list instead of appending to it.
     */
    public void refresh() {
        refreshId++;
        count = 1;
        rvData();
    }

    /**
     * Builds the request from the current filter fields and the page number. All values are sent
     * as strings, and empty strings are sent for unset filters.
     */
    private void rvData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("district", district);
        param.put("js", js);
        param.put("state", zszt);
        param.put("zzlx", cx);
        // A typed range takes precedence over the preset price option. It is sent when the
        // maximum is positive, so cleared inputs (0) fall back to sending the preset code in
        // "homeprice1".
        if (homeprice1 >= 0 && homeprice2 > 0) {
            param.put("homeprice1", homeprice1 + "");
            param.put("homeprice2", homeprice2 + "");
        } else {
            param.put("homeprice1", price);
        }

        param.put("orderby", orderby);

        param.put("pageNo", count + "");
        // The refresh generation is captured now, so the reply can be matched against the current
        // refreshId when it arrives. Load-more requests share the generation of the refresh before
        // them.
        final int requestRefreshId = refreshId;

        RetrofitService.newhomeList(param, PreferenceCache.getToken()).subscribe(new Observer<LPListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LPListEntity entity) {
                // A refresh made after this request was sent has raised refreshId, so this reply
                // belongs to old filters and is ignored.
                if (requestRefreshId != refreshId) {
                    return;
                }
                switch (entity.getResult_code()) {
                    case "200":
                        // Page 1 replaces the rows, and later pages are appended.
                        if (count == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(entity.getResult().getList());
                        // On the last page, stopMore() ends further load-more calls and shows the
                        // "no more" view.
                        if (entity.getResult().isLastPage()) {
                            adapter.stopMore();
                        }
                        break;
                    case "505":
                        Toast.makeText(ActivityXF.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        MToast.showLong(entity.getResult_msg());
                        // A failed later page rolls count back and pauses the footer, which
                        // refreshData() can resume. A failed first page clears the list, which
                        // leaves the empty view showing.
                        if (count > 1) {
                            count--;
                            adapter.pauseMore();
                        } else {
                            adapter.clear();
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestRefreshId != refreshId) {
                    return;
                }
                // The page number is rolled back here as well. After a failed refresh, count drops
                // from 1 to 0, so the next onLoadMore() asks for page 1 again, and a successful
                // reply then clears and refills the list.
                count--;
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
    public void tabOnClick() {
        // Collapses the app bar whenever a filter tab is tapped.
        myAppBarLayout.setExpanded(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initTabMenuView(int tabId) {


        // Restores a panel's controls from the applied filter fields, so choices that were changed
        // and then cancelled do not stay visible. Case 1 is the price panel and case 3 is the more
        // panel, matching their positions in popupViews.
        switch (tabId) {
            case 1:
                pricesRadioBtnGroup.setCheckedbyCode(price);
                // Only a typed range is written back, so a cleared range leaves the inputs as
                // they are.
                if (homeprice2 > 0) minPrices.setText(homeprice1 + "");
                if (homeprice2 > 0) maxPrices.setText(homeprice2 + "");
                break;
            case 3:
                areaRadioBtnGroup.setCheckedbyCode(zszt);
                towardsRadioBtnGroup.setCheckedbyCode(cx);
                break;
        }
    }
}
