/*
 * Shows a second-hand housing screen with two parts: a paged carousel of recommended listings and
 * a filterable, paged listing below a five-tab drop-down menu. Each filter popup stores its
 * confirmed choice in string or number fields and then calls refresh. refresh resets the page
 * counter, advances refreshId and calls rvData, which sends every filter field as a query
 * parameter. A response whose captured refreshId no longer matches is dropped. Load-more advances
 * the page and reuses the same filter fields. initTabMenuView copies those fields back into a
 * popup each time its tab opens, so choices that were never confirmed do not persist.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.renrato.app_dbc1.adapter.EsfViewHolder;
import com.renrato.app_dbc1.adapter.MenuNFGridAdapter;
import com.renrato.app_dbc1.adapter.MenuNFViewPagerAdapter;
import com.renrato.app_dbc1.bean.HouseListEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.bean.MenuXFIconInfo;
import com.renrato.app_dbc1.bean.RecommendEntity;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.common.ConstantData;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.CommonRadioBtnGroup;
import com.renrato.app_dbc1.mywidget.MyDropDownMenu;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//房产二手房
public class ActivityESF extends MyBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        MyDropDownMenu.TabOnClickCallBack {

    /**
     * Receives the header labels, the popup views and panelLayout as its content. It calls back
     * into tabOnClick and initTabMenuView.
     */
    @BindView(R.id.dropDownMenu)
    MyDropDownMenu mDropDownMenu;
    @BindView(R.id.viewPager_ershoufang)
    ViewPager viewPagerErshoufang;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    /**
     * Holds one dot image per carousel page. recommendViewPager empties and rebuilds it each time
     * the carousel is rebuilt.
     */
    @BindView(R.id.menu_points)
    LinearLayout group;


    /**
     * Sets how many recommendations share one carousel page. For example, five recommendations
     * give ceil(5 / 2) = 3 pages.
     */
    private int mPageSize = 2;
    private int totalPage;// 总的页数
    /**
     * Indexed by carousel page position, so its length always equals totalPage.
     */
    private ImageView[] ivPoints;
    private List<View> viewPagerList;
    /**
     * Cleared when a page-1 response arrives and appended to for every later page.
     */
    private RecyclerArrayAdapter adapter;
    private EasyRecyclerView rv;

    /**
     * Default tab labels, indexed by tab position. A handler puts its header back on the tab when
     * the "no restriction" choice is picked. The order-by tab uses the empty last entry.
     */
    private String[] headers = {"区域", "价格", "户型", "更多", ""};
    /**
     * Filled by the init*View calls in init, in the same order as headers: area, price, pattern,
     * more, then order-by.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * The 1-based page number sent as pageNo. refresh resets it to 1, onLoadMore raises it, and a
     * failed current request lowers it again.
     */
    private int count = 1;
    /**
     * Goes up by one on each refresh, so responses of requests made before it can be told apart.
     */
    private int refreshId;
    /**
     * Radio groups in the popups. Their checked items are read only when a popup's confirm button
     * is pressed.
     */
    private CommonRadioBtnGroup areaRadioBtnGroup;
    private CommonRadioBtnGroup patternRadioBtnGroup;
    private CommonRadioBtnGroup towardsRadioBtnGroup;
    private CommonRadioBtnGroup decorationRadioBtnGroup;
    private CommonRadioBtnGroup isTransRadioBtnGroup;
    private CommonRadioBtnGroup pricesRadioBtnGroup;
    /**
     * Track the checked row of the area and order-by list popups.
     */
    private DropDownRadioAdapter areaAdapter;
    private DropDownRadioAdapter orderByAdapter;

    private MyApplication myApplication;
    /**
     * Recommendation items. It is replaced on each successful recommend response and passed whole
     * to every carousel grid adapter.
     */
    private List<RecommendEntity.ResultBean.RecommendBean> listData;
    private LinearLayout panelLayout;
    @BindView(R.id.ershoufang_click_more)
    TextView ershoufangClickMore;
    /**
     * Filter codes, each sent as a parameter by rvData. An empty string means the filter is not
     * applied.
     */
    private String district = "";
    private String js = "";
    private String price = "";
    private EditText minPrices;
    private EditText maxPrices;
    /**
     * Typed price range. Both values are 0 when no typed range is in force, and the radio-button
     * price code is used instead.
     */
    private double homeprice1;
    private double homeprice2;
    private String area = "";
    private String cx = "";
    private String zxzk = "";
    private String sftt = "";
    private String orderby = "";
    @BindView(R.id.myAppBarLayout)
    AppBarLayout myAppBarLayout;
    /**
     * Collects the subscriptions from both kinds of request, so they can all be disposed together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ershoufang);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before teardown, so their callbacks no longer reach the
        // adapter or the views.
        disposables.clear();
        super.onDestroy();
    }

    //房源推荐
    private void recommendRvdata() {
        RetrofitService.recommend("", "1", "1", PreferenceCache.getToken()).subscribe(new Observer<RecommendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(final RecommendEntity entity) {
                // Result codes are compared as strings. "200" replaces the data, "505" sends the
                // user to login and finishes this screen, and any other code shows the server
                // message.
                switch (entity.getResult_code()) {
                    case "200":

                        // Clears the list before adding, so a repeat call from refreshData
                        // replaces the carousel data instead of appending to it.
                        listData.clear();
                        listData.addAll(entity.getResult().getRecommend());
                        recommendViewPager();
                        break;
                    case "505":
                        Toast.makeText(ActivityESF.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                    default:
                        Toast.makeText(ActivityESF.this, entity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;

                }

            }

            @Override
            public void onError(Throwable e) {
                // A connectivity failure opens the network-error popup. Any other error shows its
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


    /**
     * The order of steps matters. listData must exist before the recommend request returns. The
     * popups must be added in header order. initDataLayout must create panelLayout before
     * setDropDownMenu receives it, and it also starts the first list request with every filter
     * empty.
     */
    public void init() {
        title.setText("二手房");

        listData = new ArrayList<>();
        //房源推荐数据
        recommendRvdata();
        //下拉筛选
        initAreaView();
        initPricesView();
        initPatternView();
        initMoreView();
        initOrderByView();
        //底部刷新列表
        initDataLayout();
        //init Dropdown menu
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, panelLayout);
        mDropDownMenu.setCallBack(this);

    }


    private void initPatternView() {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_house_pattern, null);
        patternRadioBtnGroup = view.findViewById(R.id.patternGroup);
        // Pattern choices come from the cached dictionary under the "bdc_js" key.
        List<MDictionary> bdc_js = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_js"));
        patternRadioBtnGroup.setValues(bdc_js);
        // An empty code is the "no restriction" item. It puts headers[2] back on the tab and marks
        // the tab unused. Any other code shows the item's name.
        patternRadioBtnGroup.setItemClickCallBack(keyValuePair -> {
            js = keyValuePair.getCode();
            mDropDownMenu.setTabText(TextUtils.isEmpty(keyValuePair.getCode()) ? headers[2] : keyValuePair.getName());
            mDropDownMenu.setTabUsed(!TextUtils.isEmpty(keyValuePair.getCode()));
            refresh();
            mDropDownMenu.closeMenu();
        });
        popupViews.add(view);
    }

    private void initMoreView() {
        NestedScrollView view = (NestedScrollView) getLayoutInflater().inflate(R.layout.layout_house_more_filter, null);
        // Stops this popup from passing its scrolling on to a nested-scrolling parent.
        view.setNestedScrollingEnabled(false);
        areaRadioBtnGroup = view.findViewById(R.id.areaGroup);
        List<MDictionary> areaarr = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_homearea"));
        areaRadioBtnGroup.setValues(areaarr);


        towardsRadioBtnGroup = view.findViewById(R.id.towardsGroup);
        List<MDictionary> cxarr = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_cx"));
        towardsRadioBtnGroup.setValues(cxarr);

        decorationRadioBtnGroup = view.findViewById(R.id.decorationGroup);
        List<MDictionary> bdc_zxzk = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_zxzk"));
        decorationRadioBtnGroup.setValues(bdc_zxzk);

        isTransRadioBtnGroup = view.findViewById(R.id.isTransGroup);
        // The yes/no choices come from a constant list, not from the cached dictionary.
        List<MDictionary> yesOrNoArr = MDictionaryUtil.getQueryDictionary(ConstantData.yesOrNoArr);
        isTransRadioBtnGroup.setValues(yesOrNoArr);

        // All four groups are read only here. A choice made in the popup and then cancelled is not
        // applied, and initTabMenuView resets the groups from these fields the next time tab 3
        // opens.
        view.findViewById(R.id.button_more_sure).setOnClickListener(v -> {
            area = areaRadioBtnGroup.getCheckedCode();
            cx = towardsRadioBtnGroup.getCheckedCode();
            zxzk = decorationRadioBtnGroup.getCheckedCode();
            sftt = isTransRadioBtnGroup.getCheckedCode();
            // The tab text never changes for this popup. The tab is only marked used when at least
            // one of the four codes is non-empty.
            mDropDownMenu.setTabUsed(!TextUtils.isEmpty(area) || !TextUtils.isEmpty(cx) || !TextUtils.isEmpty(zxzk) || !TextUtils.isEmpty(sftt));
            refresh();
            mDropDownMenu.closeMenu();
        });
        view.findViewById(R.id.button_more_cancel).setOnClickListener(v -> {
            mDropDownMenu.closeMenu();
        });

        popupViews.add(view);
    }

    private void initPricesView() {
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_house_prices, null);
        minPrices = view.findViewById(R.id.et_min_prices);
        maxPrices = view.findViewById(R.id.et_max_prices);
        pricesRadioBtnGroup = view.findViewById(R.id.pricesGroup);
        List<MDictionary> bdc_homeprice = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_homeprice"));
        pricesRadioBtnGroup.setValues(bdc_homeprice);
        // Three cases are handled. Example: min "100" and max "200" give a typed range of 100.0
        // and 200.0. Both boxes empty falls back to the radio code and resets the range to 0. One
        // box empty shows a toast and returns, which leaves the fields unchanged and the menu
        // open.
        view.findViewById(R.id.button_prices_sure).setOnClickListener(v -> {
            // 两个输入框都填写时使用自定义价格区间，只填一个时提示
            boolean isSelectPrices = true;
            if (!TextUtils.isEmpty(minPrices.getText()) && !TextUtils.isEmpty(maxPrices.getText())) {
                isSelectPrices = false;
                // Each box is parsed as a double. The two values are used as they are, with no
                // comparison between them.
                homeprice1 = Double.parseDouble(minPrices.getText().toString());
                homeprice2 = Double.parseDouble(maxPrices.getText().toString());
            } else if (TextUtils.isEmpty(minPrices.getText()) && !TextUtils.isEmpty(maxPrices.getText()) || !TextUtils.isEmpty(minPrices.getText()) && TextUtils.isEmpty(maxPrices.getText())) {
                MToast.showLong("请输入最低和最高价格");
                return;
            }
            if (isSelectPrices) {
                homeprice1 = 0;
                homeprice2 = 0;
            }
            // Read even when a custom range is used; rvData then ignores it because the maximum
            // is positive.
            price = pricesRadioBtnGroup.getCheckedCode();

            if (!isSelectPrices) {
                // Double concatenation produces tab text such as "100.0～200.0".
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

        popupViews.add(view);
    }

    private void initAreaView() {
        // A plain list popup. The item at position 0 is treated as the "all districts" choice.
        ListView view = new ListView(this);
        final List<MDictionary> areaArrs = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_district"));

        areaAdapter = new DropDownRadioAdapter(this, areaArrs);
        view.setDividerHeight(0);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaAdapter.setCheckItem(position);
                district = areaArrs.get(position).getCode();
                // Position 0 puts headers[0] back on the tab. Any other position shows that
                // district's name and marks the tab used.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : areaArrs.get(position).getName());
                mDropDownMenu.setTabUsed(position != 0);
                refresh();
                mDropDownMenu.closeMenu();
            }
        });
        view.setAdapter(areaAdapter);
        popupViews.add(view);
    }

    private void initOrderByView() {
        ListView view = new ListView(this);
        // The sort choices are a constant list. Position 0 leaves the tab with the empty
        // headers[4] label.
        final List<MDictionary> obArrs = ConstantData.orderByArr;

        orderByAdapter = new DropDownRadioAdapter(this, obArrs);
        view.setDividerHeight(0);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderByAdapter.setCheckItem(position);
                orderby = obArrs.get(position).getCode();
                mDropDownMenu.setTabText(position == 0 ? headers[4] : obArrs.get(position).getName());
                mDropDownMenu.setTabUsed(position != 0);
                refresh();
                mDropDownMenu.closeMenu();
            }
        });
        view.setAdapter(orderByAdapter);
        popupViews.add(view);
    }

    private void initDataLayout() {
        // This layout becomes the drop-down menu's content area, so it must exist before
        // setDropDownMenu is called.
        panelLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_ershoufang_list, null);
        rv = panelLayout.findViewById(R.id.fangyuan_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        LoadingMoreFooter footer = new LoadingMoreFooter(this);

        footer.setProgressStyle(25);
        rv.setProgressView(R.layout.view_progress); //滚动过程中的布局文件即创建的ProgressView
        rv.setEmptyView(R.layout.view_empty);
        // The field is assigned inside the call, so adapter is set before setMore and refresh use
        // it.
        rv.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<HouseListEntity.ResultBean.DataBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new EsfViewHolder(ActivityESF.this, parent);
            }

        });

        // Registers this activity as the load-more listener, so scrolling to the footer calls
        // onLoadMore.
        adapter.setMore(footer, this);

        // Shown after stopMore, which rvData calls when the server reports the last page.
        adapter.setNoMore(R.layout.view_nomore);
        refresh();
    }

    /**
     * refreshId is raised before the request is sent, so any response still in flight from an
     * earlier filter state fails the check in rvData. Resetting count to 1 makes the next
     * successful response clear the list.
     */
    public void refresh() {
        refreshId++;
        count = 1;
        rvData();
    }

    //二手房列表
    private void rvData() {
        myApplication = (MyApplication) getApplication();
        // Every filter key is sent on each request, including those left empty.
        Map<String,String> map = new HashMap<>();
        map.put("district", district);
        map.put("js", js);
        map.put("area", area);
        map.put("cx", cx);
        map.put("zxzk", zxzk);
        map.put("sftt", sftt);
        // The custom range wins when the maximum is positive. Otherwise the radio-button
        // price code is sent.
        if (homeprice1 >= 0 && homeprice2 > 0) {
            map.put("homeprice1", "" + homeprice1);
            map.put("homeprice2", "" + homeprice2);
        } else {
            map.put("price", price);
        }
        map.put("orderby", orderby);
        // Sends the current page number. count is read again in onNext when the response arrives,
        // not captured here.
        map.put("pageNo", "" + count);
        // Captured per request and compared in both callbacks. A response from before the latest
        // refresh is then ignored, so it cannot clear or append to the new list.
        final int requestRefreshId = refreshId;
        RetrofitService.getHouseList(map, "")
                .subscribe(new Observer<HouseListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HouseListEntity houseListEntity) {
                        if (requestRefreshId != refreshId) {
                            return;
                        }
                        switch (houseListEntity.getResult_code()) {
                            case "200":
                                // Page 1 replaces the list and later pages append to it. Because
                                // count is read at response time, the page that was requested must
                                // still be current.
                                if (count == 1) {
                                    adapter.clear();
                                }
                                adapter.addAll(houseListEntity.getResult().getData());
                                // Once the last page has loaded, the footer stops asking for more.
                                if (houseListEntity.getResult().isLastPage()) {
                                    adapter.stopMore();
                                }
                                break;
                            case "505":
                                Toast.makeText(ActivityESF.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                MToast.showLong(houseListEntity.getResult_msg());
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestRefreshId != refreshId) {
                            return;
                        }
                        // Steps the page back so the next load-more asks for the same page again.
                        // If page 1 fails, count becomes 0, and the next onLoadMore requests page
                        // 1 again and clears the list.
                        --count;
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
    public void onLoadMore() {
        // Raises the page before the request is sent. onError lowers it again if the request
        // fails.
        count++;
        rvData();
    }

    @Override
    public void refreshData() {
        recommendRvdata();
        adapter.resumeMore();
    }

    public void recommendViewPager() {
        // For example, 3 items at 2 per page give ceil(1.5) = 2 pages. With 0 items there are no
        // pages and no dots.
        totalPage = (int) Math.ceil(listData.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            // One grid per page. Each grid adapter receives the whole list together with its page
            // index and the page size.
            final GridView gridView = (GridView) View.inflate(this,
                    R.layout.viewpager_gridview_xinfangyouxuan, null);
            //为GridView填充适配器
            gridView.setAdapter(new MenuNFGridAdapter(listData, i, mPageSize, this));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object itemAtPosition = gridView.getItemAtPosition(position);
                    // A click shows a name only when the clicked item is a MenuXFIconInfo. Any
                    // other item is ignored.
                    if (itemAtPosition != null && itemAtPosition instanceof MenuXFIconInfo) {
                        Toast.makeText(ActivityESF.this, ((MenuXFIconInfo) itemAtPosition).getXinfang1_name(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            viewPagerList.add(gridView);
        }

        viewPagerErshoufang.setAdapter(new MenuNFViewPagerAdapter(viewPagerList));
        // 初始化小圆点数组的大小
        ivPoints = new ImageView[totalPage];
        group.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(this);
            if (i == 0) {
                // 默认选中第一张图片
                ivPoints[i]
                        .setImageResource(R.mipmap.orange_yuandian_select);
            } else {
                ivPoints[i]
                        .setImageResource(R.mipmap.gray_yuandian_df);
            }
            // 为小圆点设置边距
            ivPoints[i].setPadding(8, 8, 8, 8);
            // 把小圆点添加到线性布局里
            group.addView(ivPoints[i]);
        }
        // viewpager滑动监听,监听当前页面位置
        viewPagerErshoufang.clearOnPageChangeListeners();
        // Old listeners are cleared just before this, so a rebuild does not stack listeners that
        // still point at earlier dot arrays.
        viewPagerErshoufang.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one dot, the one for the selected page, gets the highlighted image.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i]
                                .setImageResource(R.mipmap.orange_yuandian_select);
                    } else {
                        ivPoints[i]
                                .setImageResource(R.mipmap.gray_yuandian_df);
                    }
                }
            }
        });
    }

    //点取更多
    @OnClick({R.id.ershoufang_click_more, R.id.iv_back})
    public void onViewClicked(View view) {
        // The "more" link opens the full recommendation list. The back icon uses the same path as
        // the system back key.
        switch (view.getId()) {
            case R.id.ershoufang_click_more:
                startActivity(new Intent(this, ActivityRecommedList.class));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down popup before it finishes the screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            finish();
        }
    }


    @Override
    public void tabOnClick() {
        // Collapses the app bar when a tab is clicked.
        myAppBarLayout.setExpanded(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initTabMenuView(int position) {
        // Positions 1 and 3 are the price and "more" popups, because of the order used in init.
        // Each is reset to the last confirmed values, so unconfirmed edits are discarded.
        switch (position) {
            case 1:
                // With an empty price code, setCheckedbyCode is given "" for the price group.
                pricesRadioBtnGroup.setCheckedbyCode(price);
                // Refills the boxes only while a typed range is active. A box is not cleared
                // otherwise.
                if (homeprice2 > 0) {
                    minPrices.setText("" + homeprice1);
                }
                if (homeprice2 > 0) {
                    maxPrices.setText("" + homeprice2);
                }
                break;
            case 3:
                areaRadioBtnGroup.setCheckedbyCode(area);
                towardsRadioBtnGroup.setCheckedbyCode(cx);
                decorationRadioBtnGroup.setCheckedbyCode(zxzk);
                isTransRadioBtnGroup.setCheckedbyCode(sftt);
                break;
        }
    }
}
