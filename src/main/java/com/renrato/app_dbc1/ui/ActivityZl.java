/*
 * Shows a filterable, paged list of rental houses under a drop-down filter menu, with a pager of
 * recommended houses above it. init builds five popup panels (area, price, layout, more, sort) in
 * the same order as the tab headers. It hands them and the list panel to the drop-down menu.
 * Confirming a panel writes one or more filter fields and calls refresh, which restarts at page 1;
 * rvData sends every filter field with the page number, and onLoadMore fetches the next page.
 * Responses from before the latest refresh are dropped via refreshId, and every subscription is
 * collected so it can be cleared in onDestroy.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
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
import com.renrato.app_dbc1.adapter.MenuNFViewPagerAdapter;
import com.renrato.app_dbc1.adapter.ZLViewHolder;
import com.renrato.app_dbc1.adapter.ZlNFGridAdapter;
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.bean.HouseRentRetjEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.bean.MenuXFIconInfo;
import com.renrato.app_dbc1.common.BaseDataCache;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ActivityZl extends MyBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, MyDropDownMenu.TabOnClickCallBack {
    @BindView(R.id.ershoufang_click_more)
    TextView ershoufangClickMore;
    @BindView(R.id.myAppBarLayout)
    AppBarLayout myAppBarLayout;
    @BindView(R.id.viewPager_ershoufang)
    ViewPager viewPagerErshoufang;
    @BindView(R.id.menu_points)
    LinearLayout group;
    @BindView(R.id.dropDownMenu)
    MyDropDownMenu mDropDownMenu;

    /**
     * Declared for page indicator dots but never filled in this class; recommendViewPager builds
     * pages without it.
     */
    private ImageView[] ivPoints;
    private int totalPage;//总的页数
    /**
     * Each recommended pager page holds this many items, so 5 recommendations make ceil(5 / 2) = 3
     * pages.
     */
    private int mPageSize = 2;//每页显示的最大的数量
    private List<View> viewPagerList;
    private List<HouseRentRetjEntity.ResultBean.DataBean> listData;



    /**
     * Default tab titles, indexed like popupViews and like the positions passed to
     * initTabMenuView. A panel reverts its tab to its entry here when its "no filter" choice is
     * picked; for the sort tab that entry is the empty string.
     */
    private String headers[] = { "区域", "价格", "户型", "更多" , ""};
    /**
     * Filled by the init*View methods in call order; the menu pairs entry i with headers[i].
     */
    private List<View> popupViews = new ArrayList<>();

    private DropDownRadioAdapter areaAdapter;
    private DropDownRadioAdapter orderByAdapter;

    //页码
    private int count = 1;
    /**
     * Goes up by one on each refresh, so responses of requests made before it can be told apart.
     */
    private int refreshId;
    /**
     * The filter fields below are sent to the server as-is; an empty string leaves that tab marked
     * as unused.
     */
    private String district = ""; // 区域
    private String js = "";       // 户型
    private String price = "";     // 价格
    private String area = "";      // 面积
    private String cx = "";        // 朝向
    private String zxzk = "";      // 装修状况
    private String sftt = "";
    private String orderby = "";   // 排序方式
    /**
     * Zero in homeprice2 means no typed price range is active; rvData and initTabMenuView both
     * test it.
     */
    private double homeprice1 = 0;  // 输入的最低价格
    private double homeprice2 = 0;  // 输入的最高价格


    /**
     * Holds both request streams so onDestroy can dispose any still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private RecyclerArrayAdapter adapter;
    private EasyRecyclerView rv;
    private LinearLayout panelLayout;

    private CommonRadioBtnGroup patternRadioBtnGroup;
    private CommonRadioBtnGroup areaRadioBtnGroup;
    private CommonRadioBtnGroup towardsRadioBtnGroup;
    private CommonRadioBtnGroup decorationRadioBtnGroup;
    private CommonRadioBtnGroup isTransRadioBtnGroup;
    private CommonRadioBtnGroup pricesRadioBtnGroup;
    private EditText minPrices;
    private EditText maxPrices;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zl);
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onDestroy() {
        // Disposing before the activity goes away stops callbacks from touching destroyed views or
        // starting the login screen.
        disposables.clear();
        super.onDestroy();
    }


    private void recommendRvdata() {
        // Fetches the recommendations with fixed arguments and the stored token; the response
        // rebuilds the whole pager.
        RetrofitService.houseRentRetj("no", "2","1",PreferenceCache.getToken())
                .subscribe(new Observer<HouseRentRetjEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HouseRentRetjEntity houseRentRetjEntity) {

                        switch (houseRentRetjEntity.getResult_code()) {
                            case "200":
                                // Clearing first lets refreshData call this again without
                                // duplicating recommendations.
                                listData.clear();
                                listData.addAll(houseRentRetjEntity.getResult().getData());
                                recommendViewPager();
                                break;
                            // Result code "505" sends the user to login and closes this screen,
                            // the same handling as in rvData.
                            case "505":
                                Toast.makeText(ActivityZl.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityZl.this, houseRentRetjEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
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

    public void init() {
        title.setText("房屋租赁");
        // The recommendation response writes into this list, so it must exist before
        // recommendRvdata is called.
        listData = new ArrayList<>();
        recommendRvdata();
        // The order of these calls fixes the popupViews indexes (area 0, price 1, layout 2, more
        // 3, sort 4), which must match headers and the positions checked in initTabMenuView.
        initAreaView();
        initPricesView();
        initPatternView();
        initMoreView();
        initOrderByView();
        initDataLayout();

        // Called only after all panels and the list panel are built, since the menu takes the
        // finished lists.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, panelLayout);
        mDropDownMenu.setCallBack(this);

    }


    /**
     * 户型
     */
    private void initPatternView() {
        LinearLayout patternView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_house_pattern, null);
        patternRadioBtnGroup = patternView.findViewById(R.id.patternGroup);
        // Options for this panel come from BaseDataCache, while the other panels read
        // ZLBaseDataCache.
        List<MDictionary> data = MDictionaryUtil.getQueryDictionary(BaseDataCache.getInstance().getMDictionaries("bdc_js"));
        patternRadioBtnGroup.setValues(data);
        patternRadioBtnGroup.setItemClickCallBack(keyValuePair -> {
            ActivityZl.this.js = keyValuePair.getCode();
            // An option with an empty code is the "no filter" choice, so the tab falls back to its
            // header and is unmarked.
            mDropDownMenu.setTabText(TextUtils.isEmpty(keyValuePair.getCode()) ? headers[2] : keyValuePair.getName());
            mDropDownMenu.setTabUsed(!TextUtils.isEmpty(keyValuePair.getCode()));
            refresh();
            mDropDownMenu.closeMenu();
        });

        popupViews.add(patternView);
    }

    /**
     * 更多
     */
    private void initMoreView() {
        NestedScrollView moreView = (NestedScrollView) getLayoutInflater().inflate(R.layout.layout_rent_more_filter, null);
        // Turns off nested scrolling so scrolling this panel is not passed on to the parent
        // layout.
        moreView.setNestedScrollingEnabled(false);
        areaRadioBtnGroup = moreView.findViewById(R.id.areaGroup);
        List<MDictionary> data = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_homearea"));
        areaRadioBtnGroup.setValues(data);
        towardsRadioBtnGroup = moreView.findViewById(R.id.towardsGroup);
        List<MDictionary> data2 = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_cx"));
        towardsRadioBtnGroup.setValues(data2);
        decorationRadioBtnGroup = moreView.findViewById(R.id.decorationGroup);
        List<MDictionary> data3 = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_zxzk"));
        decorationRadioBtnGroup.setValues(data3);
        isTransRadioBtnGroup = moreView.findViewById(R.id.isTransGroup);
        List<MDictionary> data4 = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_zlfs"));
        isTransRadioBtnGroup.setValues(data4);


        moreView.findViewById(R.id.button_more_sure).setOnClickListener(view -> {
            // All four groups are read only on confirm; choices made before closing some other way
            // are discarded and reset by initTabMenuView.
            ActivityZl.this.area = areaRadioBtnGroup.getCheckedCode();
            ActivityZl.this.cx = towardsRadioBtnGroup.getCheckedCode();
            ActivityZl.this.zxzk = decorationRadioBtnGroup.getCheckedCode();
            ActivityZl.this.sftt = isTransRadioBtnGroup.getCheckedCode();
            // The tab counts as used if any one of the four fields is non-empty; its text is never
            // changed by this panel.
            mDropDownMenu.setTabUsed(!TextUtils.isEmpty(area) || !TextUtils.isEmpty(cx) || !TextUtils.isEmpty(zxzk) || !TextUtils.isEmpty(sftt));
            refresh();
            mDropDownMenu.closeMenu();
        });
        // Cancel closes without touching the filter fields or refreshing.
        moreView.findViewById(R.id.button_more_cancel).setOnClickListener(view -> mDropDownMenu.closeMenu());

        popupViews.add(moreView);
    }

    /**
     * 价格
     */
    private void initPricesView() {
        LinearLayout pricesView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_house_prices, null);
        minPrices = pricesView.findViewById(R.id.et_min_prices);
        maxPrices = pricesView.findViewById(R.id.et_max_prices);
        pricesRadioBtnGroup = pricesView.findViewById(R.id.pricesGroup);
        List<MDictionary> data = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_fwzlPrice"));
        pricesRadioBtnGroup.setValues(data);

        pricesView.findViewById(R.id.button_prices_sure).setOnClickListener(view -> {
            boolean isEdited = false;
            // Both boxes filled means a typed range; it is shown in the tab in preference to the
            // radio choice.
            if(!TextUtils.isEmpty(minPrices.getText())&&!TextUtils.isEmpty(maxPrices.getText())){
                homeprice1 = Double.parseDouble(minPrices.getText().toString());
                homeprice2 = Double.parseDouble(maxPrices.getText().toString());
                isEdited  = true;
            }else if(
                    (TextUtils.isEmpty(minPrices.getText())&&!TextUtils.isEmpty(maxPrices.getText()))
                            ||(!TextUtils.isEmpty(minPrices.getText())&&TextUtils.isEmpty(maxPrices.getText()))){
                MToast.showLong("请输入最低和最高价格");
                return;
            }else {
                // 输入框已清空，不再按输入的价格筛选
                homeprice1 = 0;
                homeprice2 = 0;
            }
            // The radio choice is stored even when a typed range exists. rvData prefers the range
            // while the maximum is positive.
            ActivityZl.this.price = pricesRadioBtnGroup.getCheckedCode();

            if (isEdited) {
                // Doubles are concatenated, so typing 1000 and 3000 shows "1000.0～3000.0".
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
     * 区域
     */
    private void initAreaView() {
        ListView areaView = new ListView(this);
        // Entry 0 of this list is treated as the "all areas" option by the click handler below.
        final List<MDictionary> areaArrs = MDictionaryUtil.getQueryDictionary(ZLBaseDataCache.getInstance().getMDictionaries("bdc_district"));
        areaAdapter = new DropDownRadioAdapter(this, areaArrs);
        areaView.setDividerHeight(0);
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Moves the adapter's check mark to the tapped row so the list shows the current
                // choice.
                areaAdapter.setCheckItem(i);
                ActivityZl.this.district = areaArrs.get(i).getCode();
                mDropDownMenu.setTabText(i == 0 ? headers[0] : areaArrs.get(i).getName());
                // Picking row 0 clears the area filter display: header text and an unmarked tab,
                // while district takes row 0's code.
                mDropDownMenu.setTabUsed(i != 0);
                refresh();
                mDropDownMenu.closeMenu();
            }
        });

        areaView.setAdapter(areaAdapter);
        popupViews.add(areaView);
    }

    /**
     * 排序方式
     */
    private void initOrderByView() {
        ListView orderByView = new ListView(this);
        // Sort options come from a fixed constant list rather than a data cache; row 0 is treated
        // as the default order.
        final  List<MDictionary> orderByArrs = ConstantData.rentOrderByArr;
        orderByAdapter = new DropDownRadioAdapter(this, orderByArrs);
        orderByView.setDividerHeight(0);
        orderByView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                orderByAdapter.setCheckItem(i);
                ActivityZl.this.orderby = orderByArrs.get(i).getCode();
                mDropDownMenu.setTabText(i == 0 ? headers[4] : orderByArrs.get(i).getName());
                mDropDownMenu.setTabUsed(i != 0);
                refresh();
                mDropDownMenu.closeMenu();
            }
        });

        orderByView.setAdapter(orderByAdapter);
        popupViews.add(orderByView);
    }

    @SuppressLint("InflateParams")
    private void initDataLayout() {
        // This panel is the content the drop-down menu shows below its tabs; the result list lives
        // inside it.
        panelLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_ershoufang_list, null);
        rv = panelLayout.findViewById(R.id.fangyuan_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        LoadingMoreFooter footer = new LoadingMoreFooter(this);
        // Configures the footer shown while a further page is loading.
        footer.setProgressStyle(25);
        rv.setProgressView(R.layout.view_progress);
        rv.setEmptyView(R.layout.view_empty);

        // Items are rental list entries; ZLViewHolder creates and binds each row.
        adapter = new RecyclerArrayAdapter<HouseRentListEntity.ResultBean.DataBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ZLViewHolder(ActivityZl.this, parent);
            }
        };
        // The adapter is attached with a progress view, and the empty view is shown when a load
        // returns no rows.
        rv.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(footer, this);
        // Shown once stopMore is called after the last page.
        adapter.setNoMore(R.layout.view_nomore);
        // First load of the list, after the adapter exists, since the response writes into it.
        refresh();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request because rvData reads count for pageNo.
        count++;
        rvData();
    }

    @Override
    public void refreshData() {
        recommendRvdata();
        adapter.resumeMore();
    }

    public void refresh() {
        // Bumping refreshId makes any request still in flight ignore its response, and count 1
        // makes the new response replace the list.
        refreshId++;
        count = 1;
        rvData();
    }

    private void rvData() {

        // The query is rebuilt from the current fields on every call, so all filters apply
        // together.
        HashMap<String, String> keyV = new HashMap<>();
        keyV.put("areavalue", district);
        keyV.put("js", js);
        keyV.put("homearea1", area);
        keyV.put("cxvalue", cx);
        keyV.put("zxzkvalue", zxzk);
        keyV.put("zlfsvalue", sftt);
        // Typed prices are sent as a range when the maximum is above zero. Otherwise homeprice1
        // carries the selected price option's code instead, possibly empty. For example, 1000 and
        // 3000 are sent as "1000.0" and "3000.0", because a double is concatenated.
        if(homeprice1 >= 0 && homeprice2 > 0) {
            keyV.put("homeprice1", homeprice1 + "");
            keyV.put("homeprice2", homeprice2 + "");
        }else {
            // Without a typed range only the lower price key is sent, holding the option code.
            keyV.put("homeprice1", price);
        }

        keyV.put("orderby", orderby);
        keyV.put("pageNo", count + "");
        // Captured per request so the callbacks can compare it with the field after later
        // refreshes.
        final int requestRefreshId = refreshId;
        RetrofitService.houseRentList(keyV,  PreferenceCache.getToken())
                .subscribe(new Observer<HouseRentListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(HouseRentListEntity houseRentListEntity) {
                        if (requestRefreshId != refreshId) {
                            return;
                        }
                        switch (houseRentListEntity.getResult_code()) {
                            case "200":
                                // Page 1 replaces the list; later pages append.
                                if(count == 1){
                                    adapter.clear();
                                }
                                adapter.addAll(houseRentListEntity.getResult().getData());
                                // The server's last-page flag stops further onLoadMore calls and
                                // shows the no-more view.
                                if(houseRentListEntity.getResult().isLastPage()){
                                    adapter.stopMore();
                                }

                                break;
                            case "505":
                                Toast.makeText(ActivityZl.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                MToast.showLong(houseRentListEntity.getResult_msg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stale failure is ignored entirely; lowering count here would corrupt
                        // the page number set by the newer refresh.
                        if (requestRefreshId != refreshId) {
                            return;
                        }
                        // Undoes the raise so the same page is asked for again: if page 3 fails,
                        // count returns to 2 and the next load-more requests page 3. A failed
                        // refresh leaves 0, so the next load-more asks for page 1.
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

    public void recommendViewPager() {
        // 计算总的页数
        totalPage = (int) Math.ceil((listData.size() * 1.0 / mPageSize));
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) View.inflate(this,
                    R.layout.viewpager_gridview_xinfangyouxuan, null);
            // Every page's adapter gets the same shared list along with its own page index i and
            // the page size.
            gridView.setAdapter(new ZlNFGridAdapter(listData, i, mPageSize, this));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object itemAtPosition = gridView.getItemAtPosition(position);  //点击得到某项的值，是一个Object类型的参数
                    // Only items of type MenuXFIconInfo produce a toast with their name; any other
                    // item type does nothing.
                    if (itemAtPosition != null && itemAtPosition instanceof MenuXFIconInfo) {
                        Toast.makeText(ActivityZl.this, ((MenuXFIconInfo) itemAtPosition).getXinfang1_name(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //每一个gridView作为一个View对象添加到ViewPager集合中
            viewPagerList.add(gridView);
        }
        //设置ViewPager适配器
        viewPagerErshoufang.setAdapter(new MenuNFViewPagerAdapter(viewPagerList));
    }

    @OnClick({R.id.iv_back, R.id.ershoufang_click_more, R.id.jump_youxuanzuf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Routed through onBackPressed so an open menu is closed instead of leaving the
                // screen.
                onBackPressed();
                break;
            case R.id.ershoufang_click_more:
                break;
            case R.id.jump_youxuanzuf:
                openActivity(ActivityRentRecommedList.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter menu takes the back press first; only a second press closes the activity.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            finish();
        }
    }

    @Override
    public void tabOnClick() {
        // Collapses the app bar whenever a filter tab is clicked.
        myAppBarLayout.setExpanded(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initTabMenuView(int position) {
        // When a panel reopens, its controls are reset to the last applied filter values, so
        // choices made without confirming are not shown. Price boxes are filled only while a
        // typed range is active.
        if (position == 1) {
            // Rechecks the radio option that was last confirmed, or the option whose code is empty
            // when none was.
            pricesRadioBtnGroup.setCheckedbyCode(price);
            if(homeprice2 > 0){
                minPrices.setText(homeprice1 + "");
            }
            if(homeprice2 > 0){
                maxPrices.setText(homeprice2 + "");
            }
        } else if (position == 3) {
            // Restores the four "more" groups to the last confirmed values, undoing choices left
            // unconfirmed by cancel.
            areaRadioBtnGroup.setCheckedbyCode(area);
            towardsRadioBtnGroup.setCheckedbyCode(cx);
            decorationRadioBtnGroup.setCheckedbyCode(zxzk);
            isTransRadioBtnGroup.setCheckedbyCode(sftt);
        }
    }
}
