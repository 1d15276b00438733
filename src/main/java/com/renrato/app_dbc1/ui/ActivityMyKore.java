/*
 * Shows a screen titled 我的收藏 with three tabbed lists (house, news and rent items), each loaded
 * page by page from RetrofitService into its own XRecyclerView, with an edit mode for selecting
 * and deleting items. Each list keeps its own parallel state: an adapter built on the first
 * successful response, a backing list that pages are appended to, a page counter with a last-page
 * flag, an edit-mode value, a select-all flag and a count of selected items. Tab clicks in
 * onViewClicked show one list, hide the other two and return those two to check mode with their
 * selections cleared. Item clicks, select-all and delete all move the same selected count, and
 * that count decides whether the tab's delete button is enabled. Every list-load subscription goes
 * into one CompositeDisposable, which onDestroy disposes.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.HouseKoreAdapter;
import com.renrato.app_dbc1.adapter.MyKoreNewsAdapter;
import com.renrato.app_dbc1.adapter.MyKoreRentAdapter;
import com.renrato.app_dbc1.api.OnItemHouseKoreClickListener;
import com.renrato.app_dbc1.api.OnItemNewsKoreClickListener;
import com.renrato.app_dbc1.api.OnItemRentKoreClickListener;
import com.renrato.app_dbc1.bean.HouseKoreEntity;
import com.renrato.app_dbc1.bean.KoreDelEntity;
import com.renrato.app_dbc1.bean.MyNewsKoreEntity;
import com.renrato.app_dbc1.bean.MyRentKoreEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class ActivityMyKore extends MyBaseActivity implements OnItemHouseKoreClickListener,OnItemNewsKoreClickListener,OnItemRentKoreClickListener {

    /**
     * ButterKnife.bind in onCreate fills these views. Each tab has its own set, told apart by
     * suffix: no suffix or 1 for the house list, 2 for the news list, 3 for the rent list. For
     * example, allClick2, clearTxt2 and cancelKore2 all act on newsKoreRv.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.kore_rv)
    XRecyclerView rv;
    @BindView(R.id.all_click)
    AppCompatCheckBox allClick;
    @BindView(R.id.clear_txt)
    TextView clearTxt;
    @BindView(R.id.all_click2)
    AppCompatCheckBox allClick2;
    @BindView(R.id.clear_txt2)
    TextView clearTxt2;
    @BindView(R.id.cancel_btn)
    RelativeLayout cancelBtn;
    @BindView(R.id.cancel_btn2)
    RelativeLayout cancelBtn2;
    @BindView(R.id.cancel_kore)
    Button cancelKore;
    @BindView(R.id.cancel_kore2)
    Button cancelKore2;
    @BindView(R.id.ershoufang_txt)
    TextView ershoufangTxt;
    @BindView(R.id.ershoufang_layout)
    LinearLayout ershoufangLayout;
    @BindView(R.id.news_txt)
    TextView newsTxt;
    @BindView(R.id.news_layout)
    LinearLayout newsLayout;
    @BindView(R.id.rent_txt)
    TextView rentTxt;
    @BindView(R.id.rent_layout)
    LinearLayout rentLayout;
    /**
     * Tab underlines: diyixian goes with the house tab, dierxian with news and disanxian with
     * rent. Each tab click makes only its own underline visible.
     */
    @BindView(R.id.dierxian)
    View dierxian;
    @BindView(R.id.disanxian)
    View disanxian;
    @BindView(R.id.diyixian)
    View diyixian;
    @BindView(R.id.newsKore_rv)
    XRecyclerView newsKoreRv;
    @BindView(R.id.all_click3)
    AppCompatCheckBox allClick3;
    @BindView(R.id.clear_txt3)
    TextView clearTxt3;
    @BindView(R.id.cancel_btn3)
    RelativeLayout cancelBtn3;
    @BindView(R.id.cancel_kore3)
    Button cancelKore3;
    @BindView(R.id.rentKore_rv)
    XRecyclerView rentKoreRv;
    /**
     * Select-all labels. The matching select-all method switches each between 全选 and 取消全选, so the
     * label always shows the action the next click will take.
     */
    @BindView(R.id.quanxuan_click1)
    TextView quanxuanClick1;
    @BindView(R.id.quanxuan_click2)
    TextView quanxuanClick2;
    @BindView(R.id.quanxuan_click3)
    TextView quanxuanClick3;


    /**
     * Null until the first house response with code 200 arrives. Select-all and the edit-mode
     * switch check for null before using it, and the list's visibility in onComplete and in the
     * tab clicks depends on whether it exists yet.
     */
    private HouseKoreAdapter houseAdapter;
    /**
     * These edit-mode values are handed to the adapters. Tab switching puts the adapters of the
     * other two tabs back in check mode.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;

    /**
     * Current house edit mode. updataEditMode flips it between the two values above and passes the
     * result to houseAdapter.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * Read by selectAllMain to choose between selecting and clearing. onItemClick sets it once the
     * selected count reaches the list size and drops it on any deselect.
     */
    private boolean isSelectAll = false;    //全选状态
    /**
     * True only while the house tab is in edit mode. onItemClick ignores clicks while it is false,
     * so items can't be selected outside edit mode.
     */
    private boolean editorStatus = false;

    /**
     * Kept equal to the number of selected house items by onItemClick, selectAllMain and the
     * delete loop. Passing it to setBtnBackground enables cancelKore when it is nonzero and
     * disables it at zero.
     */
    private int index = 0;    //选中的数量
    /**
     * Token read once in token() and sent with every list and delete request on this screen.
     */
    private String auth;
    /**
     * Collects the three list-load subscriptions so onDestroy can end them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // 二手房收藏
    private List<HouseKoreEntity.ResultBean.DataBean> houseList;
    /**
     * Number of the most recent house page requested, starting at 1. onLoadMore raises it before
     * asking for the next page, and onError steps it back.
     */
    private int houseCount = 1;
    /**
     * Copied from the server's lastPage on every house response with a non-null result. Once true,
     * load-more only stops its indicator and sends no request.
     */
    private boolean houseIsLastpage = false;    //是否是第后一页

    // 新闻收藏
    private static final int NEWS_MYLIVE_MODE_CHECK = 0;
    private static final int NEWS_MYLIVE_MODE_EDIT = 1;
    private MyKoreNewsAdapter newsAdapter;
    /**
     * Same two-state toggle as mEditMode, for the news tab. updataNewsEditMode flips it and hands
     * it to newsAdapter.
     */
    private int mNewsEditMode = NEWS_MYLIVE_MODE_CHECK;
    /**
     * Backing list for news items. Each page's data is appended with addAll, and the adapter is
     * first handed this list when it is created.
     */
    private List<MyNewsKoreEntity.ResultBean.DataBean> list;
    private boolean isNewsSelectAll = false;    //全选状态
    /**
     * True only while the news tab is in edit mode; onNewsItemClick does nothing otherwise.
     */
    private boolean editorNewsStatus = false;

    /**
     * Selected news count, kept by onNewsItemClick, selectNewsAllMain and deleteNewsKore, and
     * passed to setNewsBtnBackground to enable or disable cancelKore2.
     */
    private int newsIndex = 0;    //选中的数量
    /**
     * News page number, starting at 1. It is sent as a string with each news request.
     */
    private int newsCount = 1;
    /**
     * Applies to the news list only; the other two lists use houseIsLastpage and rentIsLastpage.
     */
    private boolean isLastpage = false;    //是否是第后一页

    // 租房收藏
    private static final int RENT_MYLIVE_MODE_CHECK = 0;
    private static final int RENT_MYLIVE_MODE_EDIT = 1;
    private MyKoreRentAdapter rentAdapter;
    private int mRentEditMode = RENT_MYLIVE_MODE_CHECK;
    /**
     * Backing list for rent items, filled page by page through addAll in rvRentData.
     */
    private List<MyRentKoreEntity.ResultBean.DataBean> rentList;
    private boolean isRentSelectAll = false;    //全选状态
    /**
     * Gates onRentItemClick; set only by updataRentEditMode and cleared by the news and house tab
     * clicks.
     */
    private boolean editorRentStatus = false;

    /**
     * Selected rent count. It drives cancelKore3 through setRentBtnBackground.
     */
    private int rentIndex = 0;    //选中的数量
    /**
     * Rent page number, starting at 1, raised by load-more and stepped back on a failed request.
     */
    private int rentCount = 1;
    /**
     * Taken from the lastPage value of each rent response that carries a result.
     */
    private boolean rentIsLastpage = false;    //是否是第后一页


    /**
     * Set to 2 by the news tab click and to 1 by the house tab click; the rent tab click leaves it
     * unchanged.
     */
    private int koreType = 2;   //2  新闻收藏  1 二手房收藏



    /**
     * Views must be bound before anything touches them. token() must run before the three requests
     * so that auth holds the stored token when each request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykore);
        ButterKnife.bind(this);
        // token() also shows the progress dialog. The first load callback to finish closes it,
        // because every onError and onComplete of the three loads calls closeProgressDialog.
        token();
        // The first page of each list is requested here, with all three page counters still at 1.
        rvHouseData();
        rvNewsData();
        rvRentData();
        initListener();
        init();
    }

    /**
     * Reads the stored token into auth. The dialog is skipped when the activity is already
     * finishing, so no dialog is attached to a window that is going away.
     */
    private void token() {
        auth = PreferenceCache.getToken();
        if (!isFinishing()) MyDialog.showProgressDialog(this);
    }

    private void init() {
        // These stored flags follow each tab's edit mode. They start false because all three tabs
        // start in check mode, and the edit-mode methods set them true only while a tab is
        // editing.
        PreferenceCache.putKoreJumpWitch(false);
        PreferenceCache.putNewsKoreJumpWitch(false);
        PreferenceCache.putRentKoreJumpWitch(false);

        // The news and rent underlines start hidden. Only diyixian keeps its layout visibility
        // until a tab is clicked.
        dierxian.setVisibility(View.GONE);
        disanxian.setVisibility(View.GONE);
        title.setText("我的收藏");
        list = new ArrayList<>();
        houseList = new ArrayList<>();
        rentList = new ArrayList<>();

        //新闻
        LinearLayoutManager manager = new LinearLayoutManager(this);
        newsKoreRv.setLayoutManager(manager);

        newsKoreRv.setPullRefreshEnabled(true);
        newsKoreRv.setLoadingMoreEnabled(true);
        newsKoreRv.setRefreshProgressStyle(22);
        newsKoreRv.setLoadingMoreProgressStyle(25);
        newsKoreRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the refresh animation after 2000 ms. It sends no
                // request and keeps the list as it is.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newsKoreRv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Load-more waits 2000 ms, then asks for the next news page unless the last
                // response reported the last page. refreshComplete runs in both cases, so the
                // indicator always stops.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLastpage == false) {
                            // The page counter grows here and drops back if the request fails:
                            // with newsCount at 1, the next request sends "2".
                            newsCount++;
                            rvNewsData();
                            newsKoreRv.refreshComplete();
                        }
                        newsKoreRv.refreshComplete();
                    }
                }, 2000);
            }
        });

        //二手房
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rv.setLayoutManager(manager1);

        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(25);

        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same as the news list: the refresh only stops its animation after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Same scheme as the news list, using houseCount and houseIsLastpage. For example,
                // once page 3 reports lastPage true, scrolling to the end only stops the indicator
                // and houseCount stays at 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!houseIsLastpage) {
                            houseCount++;
                            rvHouseData();

                            rv.refreshComplete();
                        }
                        rv.refreshComplete();
                    }
                }, 2000);
            }
        });

        //租房
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        rentKoreRv.setLayoutManager(manager2);

        rentKoreRv.setPullRefreshEnabled(true);
        rentKoreRv.setLoadingMoreEnabled(true);
        rentKoreRv.setRefreshProgressStyle(22);
        rentKoreRv.setLoadingMoreProgressStyle(25);
        rentKoreRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh on the rent list also only ends its animation after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rentKoreRv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                // Same load-more scheme for rent, using rentCount and rentIsLastpage; the counter
                // is raised before rvRentData reads it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rentIsLastpage == false) {
                            rentCount++;
                            rvRentData();
                            rentKoreRv.refreshComplete();
                        }
                        rentKoreRv.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Requests one page of news items using the current newsCount and appends it to list. The
     * adapter is built on the first 200 response, and later pages only trigger
     * notifyDataSetChanged.
     */
    private void rvNewsData() {
        // "1" matches the code deleteNewsKore sends for news items. The page goes as a string, so
        // newsCount 3 is sent as "3".
        RetrofitService.myKoreNewsSave("1","" + newsCount,auth).subscribe(new Observer<MyNewsKoreEntity>() {
            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                // Undoes the increment made by onLoadMore so that the failed page is asked for
                // again next time. The guard keeps the counter from going below 1.
                if (newsCount > 1) newsCount--;
                Logger.e("LogTAG", "MyNewsMore: " + e.getMessage());
                // A NoNetworkException brings up the base class's network popup. Any other error
                // shows its message in a long toast.
                if (e instanceof NoNetworkException) showNetWorkErrorPopup();
                else
                    MToast.showLong(e.getMessage());
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
                Logger.e("LogTAG", "MyNewsMoreOnComolete");
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MyNewsKoreEntity newsEntity) {
                // Only code 200 appends data. A null data list is skipped, but the adapter is
                // still created, so an empty list gets an adapter too.
                if (newsEntity.getResult_code().equals("200")) {
                    if (newsEntity.getResult().getData() != null) {
                        list.addAll(newsEntity.getResult().getData());
                    }
                    // The first successful page creates the adapter, registers this activity for
                    // onNewsItemClick, attaches it to newsKoreRv and hands it the list. Later
                    // pages reuse the same adapter.
                    if (newsAdapter == null) {
                        newsAdapter = new MyKoreNewsAdapter(ActivityMyKore.this);
                        newsAdapter.setOnItemClickListener(ActivityMyKore.this);


                        newsKoreRv.setAdapter(newsAdapter);
                        newsAdapter.notifyAdapter(list,false);

                    } else {
                        newsAdapter.notifyDataSetChanged();
                    }
                }
                // 500 shows the server's message. 505 shows a login-failure toast, opens
                // ActivityLogin and finishes this screen. Each check is a separate if, so only the
                // block matching the code runs.
                if (newsEntity.getResult_code().equals("500")){
                    Toast.makeText(ActivityMyKore.this, newsEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                }
                if (newsEntity.getResult_code().equals("505")){
                    Toast.makeText(ActivityMyKore.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                    openActivity(ActivityLogin.class);
                    myFinish();
                }
                // lastPage is taken from any response with a non-null result, whatever its code.
                if (newsEntity.getResult() != null) {
                    isLastpage = newsEntity.getResult().isLastPage();
                }

            }

        });
    }

    /**
     * Same flow as rvNewsData, for rent items with rentCount and rentList.
     */
    private void rvRentData() {
        // "4" selects rent favourites, matching the code deleteRentKore sends.
        RetrofitService.myKoreRentSave("4",""+rentCount,auth).subscribe(new Observer<MyRentKoreEntity>() {
            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                // Steps rentCount back after a failed page, the same way rvNewsData does.
                if (rentCount > 1) rentCount--;
                Logger.e("LogTAG", "MyNewsMore: " + e.getMessage());
                if (e instanceof NoNetworkException) showNetWorkErrorPopup();
                else
                    MToast.showLong(e.getMessage());
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();
                Logger.e("LogTAG", "MyNewsMoreOnComolete");
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MyRentKoreEntity myRentKoreEntity) {
                if (myRentKoreEntity.getResult_code().equals("200")) {
                    // A 200 response with a null result returns here. Nothing is appended, no
                    // adapter is created and rentIsLastpage keeps its old value.
                    if (myRentKoreEntity.getResult() == null) return;
                    rentList.addAll(myRentKoreEntity.getResult().getData());

                    // The first non-null 200 result creates the rent adapter and registers
                    // onRentItemClick; later pages only refresh it.
                    if (rentAdapter == null) {
                        rentAdapter = new MyKoreRentAdapter(ActivityMyKore.this);
                        rentAdapter.setOnRentItemClickListener(ActivityMyKore.this);
                        rentKoreRv.setAdapter(rentAdapter);
                        rentAdapter.notifyAdapter(rentList,false);
                    } else {
                        rentAdapter.notifyDataSetChanged();
                    }
                }
                if (myRentKoreEntity.getResult_code().equals("500")){
                    Toast.makeText(ActivityMyKore.this, myRentKoreEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                }
                if (myRentKoreEntity.getResult_code().equals("505")){
                    Toast.makeText(ActivityMyKore.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                    openActivity(ActivityLogin.class);
                    myFinish();
                }
                if (myRentKoreEntity.getResult() != null) {
                    rentIsLastpage = myRentKoreEntity.getResult().isLastPage();
                }
            }
        });
    }

    /**
     * Asks for all three lists again at their current page numbers. Results go through the same
     * onNext paths, so they are appended to the existing lists.
     */
    @Override
    public void refreshData() {
        rvHouseData();
        rvNewsData();
        rvRentData();
    }

    private void rvHouseData() {
        // "2" selects house favourites, matching the code deleteHouseKore sends.
        RetrofitService.myKoreHousesSave("2",""+houseCount,auth).subscribe(new Observer<HouseKoreEntity>() {

            // Added to the shared container so onDestroy can end this request if it is still
            // running.
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(HouseKoreEntity houseEntity) {
                // A 200 response with a null result still creates the adapter, over whatever
                // houseList already holds.
                if (houseEntity.getResult_code().equals("200")) {
                    if (houseEntity.getResult() != null) {
                        houseList.addAll(houseEntity.getResult().getData());
                    }


                    // Created once. Later pages are appended to houseList and shown through
                    // notifyDataSetChanged.
                    if (houseAdapter == null) {
                        houseAdapter = new HouseKoreAdapter(ActivityMyKore.this);
                        houseAdapter.setOnItemClickListener(ActivityMyKore.this);

                        rv.setAdapter(houseAdapter);
                        houseAdapter.notifyAdapter(houseList,false);


                    } else {
                        houseAdapter.notifyDataSetChanged();
                    }
                }
                if (houseEntity.getResult_code().equals("500")){
                    Toast.makeText(ActivityMyKore.this, houseEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                }
                if (houseEntity.getResult_code().equals("505")){
                    Toast.makeText(ActivityMyKore.this,"登陆失败请重新登录",Toast.LENGTH_SHORT).show();
                    openActivity(ActivityLogin.class);
                    myFinish();
                }
                if (houseEntity.getResult() != null) {
                    houseIsLastpage = houseEntity.getResult().isLastPage();
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                // Undoes onLoadMore's increment; at page 1 the counter stays at 1.
                if (houseCount > 1) houseCount--;
                Log.e("LogTAG",  "----"+e.getMessage());
                Logger.e("LogTAG", "MyNewsMore: " + e.getMessage());
                if (e instanceof NoNetworkException) showNetWorkErrorPopup();
                else
                    MToast.showLong(e.getMessage());
            }

            @Override
            public void onComplete() {
                MyDialog.closeProgressDialog();

                Logger.e("LogTAG", "MyNewsMoreOnComolete");
                // After each house request completes: having no adapter means no 200 response has
                // arrived yet, so the list and its edit controls stay hidden. With an adapter the
                // list is shown, and the edit link and delete bar appear only when it holds items.
                if (houseAdapter != null) {
                    rv.setVisibility(View.VISIBLE);
                    if (houseAdapter.getItemCount() != 0) {
                        cancelBtn.setVisibility(View.VISIBLE);
                        clearTxt.setVisibility(View.VISIBLE);
                    } else {
                        cancelBtn.setVisibility(View.GONE);
                        clearTxt.setVisibility(View.GONE);
                    }

                } else {
                    rv.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.GONE);
                    clearTxt.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 设置按钮 是否可以点击
     */
    private void setBtnBackground(int selector) {
        // Any nonzero count enables cancelKore and sets its text to white. Zero only disables it
        // and leaves the text colour as it was.
        if (selector != 0) {
            cancelKore.setEnabled(true);
            cancelKore.setTextColor(Color.WHITE);
        } else {
            cancelKore.setEnabled(false);
        }
    }

    /**
     * 切换全选
     */
    private void selectAllMain() {
            // Nothing can be selected before a 200 response has created houseAdapter, so the
            // method returns and the flag, count and label stay as they are.
            if( houseAdapter == null) return;
        // isSelectAll picks the branch. When it is false, every item is marked selected and index
        // becomes the list size, so 4 items give index 4 and an enabled button. When it is true,
        // all items are cleared and index drops to 0.
        if (!isSelectAll) {
            int size = houseAdapter.getMyHouseList().size();
            for (int i = 0; i < size; i++) {
                houseAdapter.getMyHouseList().get(i).setSelect(true);
            }
            index = houseAdapter.getMyHouseList().size();
            cancelKore.setEnabled(true);
            allClick.setButtonDrawable(R.mipmap.checkedmaru);
            isSelectAll = true;
            quanxuanClick1.setText("取消全选");
        } else {
            int size = houseAdapter.getMyHouseList().size();
            for (int i = 0; i < size; i++) {
                houseAdapter.getMyHouseList().get(i).setSelect(false);
            }
            index = 0;
            cancelKore.setEnabled(false);
            allClick.setButtonDrawable(R.mipmap.nocheckmaru);
            isSelectAll = false;
            quanxuanClick1.setText("全选");
        }
        houseAdapter.notifyDataSetChanged();
        // Applies the final count once more; with a count of 0 this leaves cancelKore disabled.
        setBtnBackground(index);
    }

    /**
     * 取消所有选中
     */
    private void resetHouseClick(){
        // Forcing the flag to true makes selectAllMain take its clearing branch. The result is all
        // items deselected, index 0 and isSelectAll false, provided houseAdapter exists.
        isSelectAll = true;
        selectAllMain();
    }

    @SuppressLint("SetTextI18n")
    private void deleteHouseKore() {
        // With no selection the button is only disabled. Otherwise a confirmation dialog using the
        // mykore_pop_user layout is shown.
        if (index == 0) {
            cancelKore.setEnabled(false);
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(ActivityMyKore.this).create();
            // The dialog is shown first so that the custom content set next is not replaced when
            // the AlertDialog installs its own layout. Its buttons can only be found after that
            // content is set.
            dialog.show();
            if (dialog.getWindow()==null)return;
            dialog.getWindow().setContentView(R.layout.mykore_pop_user);
            TextView tvMsg =  dialog.findViewById(R.id.tv_msg);
            Button btnCancel = dialog.findViewById(R.id.btn_cancle);
            Button btnSure = dialog.findViewById(R.id.btn_sure);
            // If any of the three views is missing, the method returns with the dialog still shown
            // and no listeners attached.
            if (tvMsg == null || btnCancel == null || btnSure == null)return;
            if (index  == 1) {
                tvMsg.setText("是否删除？");
            }else {
                tvMsg.setText("是否删除？");
            }

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyDialog.showProgressDialog(ActivityMyKore.this);
                    // Walks from the end so that removing an item does not shift the ones still to
                    // be visited. With 3 items and positions 0 and 2 selected: i=3 removes
                    // position 2, i=2 checks position 1, and i=1 removes position 0.
                    for (int i = houseAdapter.getMyHouseList().size(); i > 0; i--) {
                        HouseKoreEntity.ResultBean.DataBean house = houseAdapter.getMyHouseList().get(i - 1);
                        if (house.isSelect()) {
                            // Each selected item is removed from the adapter's list before its own
                            // delete request is sent. Nothing in the callbacks puts it back.
                            houseAdapter.getMyHouseList().remove(house);
                            index--;
                             // "2" is the same code rvHouseData loads with. One request is sent
                             // for each selected item, each with its own observer.
                             RetrofitService.newsDel(house.getId(),"2",auth).subscribe(new Observer<KoreDelEntity>() {
                                 @Override
                                 public void onSubscribe(Disposable d) {
                                 }

                                 @Override
                                 public void onNext(KoreDelEntity entity) {
                                     // 200 and any code other than 505 show the server's message.
                                     // 505 opens ActivityLogin and finishes this screen.
                                     switch (entity.getResult_code()){
                                         case "200":
                                             ToastUtils.showToast(ActivityMyKore.this,entity.getResult_msg());
                                             break;
                                         case "505":
                                             Toast.makeText(ActivityMyKore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                             openActivity(ActivityLogin.class);
                                             myFinish();
                                             break;
                                         default:
                                             ToastUtils.showToast(ActivityMyKore.this,entity.getResult_msg());
                                             break;
                                     }
                                     // Redraws the list as each delete response arrives.
                                     houseAdapter.notifyDataSetChanged();
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     Logger.e("LogTAG", e.getMessage());
                                     if (e instanceof NoNetworkException) showNetWorkErrorPopup();
                                     else
                                         MToast.showLong(e.getMessage());
                                 }

                                 @Override
                                 public void onComplete() {

                                 }
                             });
                        }
                    }
                    // Runs as soon as the loop has started the requests. The progress dialog
                    // closes and index resets to 0 without waiting for any response.
                    MyDialog.closeProgressDialog();
                    index = 0;
                    setBtnBackground(index);
                    // When the list is emptied, the delete bar is hidden; clearTxt is left as it
                    // is.
                    if (houseAdapter.getMyHouseList().size() == 0) {
                        cancelBtn.setVisibility(View.GONE);
                    }
                    houseAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * 切换编辑模式
     */
    private void updataEditMode() {
        // Flips between check and edit mode. Both branches end in resetHouseClick, so any
        // selection is cleared. When houseAdapter exists, cancelKore ends disabled, because that
        // call passes a count of 0 after the enable calls before it.
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK);
        if (mEditMode == MYLIVE_MODE_EDIT) {
            clearTxt.setText("取消");
            cancelBtn.setVisibility(View.VISIBLE);
            editorStatus = true;
            // Stored flag that follows edit mode; it is true only while the house tab is editing.
            PreferenceCache.putKoreJumpWitch(true);

            cancelKore.setEnabled(true);
            cancelKore.setTextColor(Color.WHITE);
            resetHouseClick();
        } else {
            clearTxt.setText("编辑");
            cancelBtn.setVisibility(View.GONE);
            editorStatus = false;
            clearAll();
            cancelKore.setEnabled(true);
            cancelKore.setTextColor(Color.WHITE);
            PreferenceCache.putKoreJumpWitch(false);
            resetHouseClick();
        }
        // The adapter gets the new mode last, after the selection has been cleared.
        if(houseAdapter != null){
            houseAdapter.setEditMode(mEditMode);
        }
    }

    /**
     * 重置全选状态
     */
    private void clearAll() {
        // Lowers the select-all flag and disables cancelKore through a count of 0. The items' own
        // selected marks are left unchanged.
        isSelectAll = false;
        setBtnBackground(0);
    }

    /**
     * 设置按钮 是否可以点击
     */
    private void setNewsBtnBackground(int selector) {
        // Same rule as setBtnBackground, for cancelKore2 on the news tab.
        if (selector != 0) {
            cancelKore2.setEnabled(true);
            cancelKore2.setTextColor(Color.WHITE);
        } else {
            cancelKore2.setEnabled(false);
        }
    }

    /**
     * 切换全选
     */
    private void selectNewsAllMain() {
        // Same toggle as selectAllMain, over the news adapter's list. It drives newsIndex,
        // allClick2 and quanxuanClick2.
        if(newsAdapter == null) return;
        if (!isNewsSelectAll) {
            int size = newsAdapter.getMyNewsList().size();
            for (int i = 0; i < size; i++) {
                newsAdapter.getMyNewsList().get(i).setSelect(true);
            }
            // Select-all sets the count to the full list size, so a later single deselect in
            // onNewsItemClick brings it to size minus one.
            newsIndex = newsAdapter.getMyNewsList().size();
            cancelKore2.setEnabled(true);
            allClick2.setButtonDrawable(R.mipmap.checkedmaru);
            isNewsSelectAll = true;
            quanxuanClick2.setText("取消全选");
        } else {
            int size = newsAdapter.getMyNewsList().size();
            for (int i = 0; i < size; i++) {
                newsAdapter.getMyNewsList().get(i).setSelect(false);
            }
            newsIndex = 0;
            cancelKore2.setEnabled(false);
            allClick2.setButtonDrawable(R.mipmap.nocheckmaru);
            isNewsSelectAll = false;
            quanxuanClick2.setText("全选");
        }
        if(newsAdapter != null){
            newsAdapter.notifyDataSetChanged();
        }

        setNewsBtnBackground(newsIndex);
    }

    /**
     * 取消所有选中
     */
    private void resetNewsClick(){
        // Forcing the flag to true makes selectNewsAllMain clear the news selection, the same way
        // resetHouseClick does for houses.
        isNewsSelectAll = true;
        selectNewsAllMain();
    }

    @SuppressLint("SetTextI18n")
    private void deleteNewsKore() {
        // Same confirmation and delete flow as deleteHouseKore, using newsIndex, cancelKore2 and
        // cancelBtn2.
        if (newsIndex == 0) {
            cancelKore2.setEnabled(false);
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(ActivityMyKore.this).create();
            dialog.show();
            if (dialog.getWindow()==null)return;
            dialog.getWindow().setContentView(R.layout.mykore_pop_user);
            TextView tvMsg =  dialog.findViewById(R.id.tv_msg);
            Button btnCancel = dialog.findViewById(R.id.btn_cancle);
            Button btnSure = dialog.findViewById(R.id.btn_sure);

            if (tvMsg == null || btnCancel == null || btnSure == null)return;
            if (newsIndex == 1) {
                tvMsg.setText("是否删除？");
            }else {
                tvMsg.setText("是否删除？");
            }

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyDialog.showProgressDialog(ActivityMyKore.this);
                    // Walks backwards for the same reason as the house delete loop, so removals
                    // don't skip neighbouring items.
                    for (int i = newsAdapter.getMyNewsList().size(); i > 0; i--) {
                        MyNewsKoreEntity.ResultBean.DataBean news = newsAdapter.getMyNewsList().get(i - 1);
                        if (news.isSelect()) {
                            // Removed locally first; the request below then carries the item's id
                            // with the news code "1".
                            newsAdapter.getMyNewsList().remove(news);
                            newsIndex--;
                            RetrofitService.newsDel(news.getId(),"1",auth).subscribe(new Observer<KoreDelEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(KoreDelEntity newsDelEntity) {
                                    switch (newsDelEntity.getResult_code()){
                                        case "200":
                                            ToastUtils.showToast(ActivityMyKore.this,newsDelEntity.getResult_msg());
                                           break;
                                        case "505":
                                            Toast.makeText(ActivityMyKore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                            openActivity(ActivityLogin.class);
                                            myFinish();
                                            break;
                                        default:
                                            ToastUtils.showToast(ActivityMyKore.this,newsDelEntity.getResult_msg());
                                            break;
                                    }
                                    if(newsAdapter != null){
                                        newsAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.e("LogTAG", e.getMessage());
                                    if (e instanceof NoNetworkException) showNetWorkErrorPopup();
                                    else
                                        MToast.showLong(e.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                        }
                    }
                    // The dialog closes and the count resets before any delete response arrives.
                    MyDialog.closeProgressDialog();
                    newsIndex = 0;
                    setNewsBtnBackground(newsIndex);
                    // An emptied news list hides cancelBtn2.
                    if (newsAdapter.getMyNewsList().size() == 0) {
                        cancelBtn2.setVisibility(View.GONE);
                    }
                    newsAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * 切换编辑模式
     */
    private void updataNewsEditMode() {
        // Same toggle as updataEditMode, for the news tab. Both branches end with resetNewsClick
        // clearing the selection and setting newsIndex to 0.
        mNewsEditMode = (mNewsEditMode == NEWS_MYLIVE_MODE_CHECK ? NEWS_MYLIVE_MODE_EDIT : NEWS_MYLIVE_MODE_CHECK);
        if (mNewsEditMode == NEWS_MYLIVE_MODE_EDIT) {
            clearTxt2.setText("取消");
            cancelBtn2.setVisibility(View.VISIBLE);
            editorNewsStatus = true;
            PreferenceCache.putNewsKoreJumpWitch(true);
            cancelKore2.setEnabled(true);
            cancelKore2.setTextColor(Color.WHITE);
            resetNewsClick();
        } else {
            clearTxt2.setText("编辑");
            cancelBtn2.setVisibility(View.GONE);
            editorNewsStatus = false;
            clearNewsAll();
            cancelKore2.setEnabled(true);
            cancelKore2.setTextColor(Color.WHITE);
            PreferenceCache.putNewsKoreJumpWitch(false);
            resetNewsClick();
        }
        // newsAdapter hears about the mode only after it exists; before the first 200 response
        // only the labels and flags change.
        if(newsAdapter != null){
            newsAdapter.setEditMode(mNewsEditMode);
        }
    }

    /**
     * 重置全选状态
     */
    private void clearNewsAll() {
        // Lowers the news select-all flag and disables cancelKore2 through a count of 0.
        isNewsSelectAll = false;
        setNewsBtnBackground(0);
    }

    /**
     * 设置按钮 是否可以点击
     */
    private void setRentBtnBackground(int selector) {
        // Same enable rule as the other two tabs, for cancelKore3.
        if (selector != 0) {
            cancelKore3.setEnabled(true);
            cancelKore3.setTextColor(Color.WHITE);
        } else {
            cancelKore3.setEnabled(false);
        }
    }

    /**
     * 切换全选
     */
    private void selectRentAllMain() {
        // Same toggle again, over the rent adapter's list, with rentIndex, allClick3 and
        // quanxuanClick3.
        if(rentAdapter == null) return;
        if (!isRentSelectAll) {
            int size = rentAdapter.getMyRentList().size();
            for (int i = 0; i < size; i++) {
                rentAdapter.getMyRentList().get(i).setSelect(true);
            }
            // The count equals the list size after select-all, for example 5 rent items give
            // rentIndex 5.
            rentIndex = rentAdapter.getMyRentList().size();
            cancelKore3.setEnabled(true);
            allClick3.setButtonDrawable(R.mipmap.checkedmaru);
            isRentSelectAll = true;
            quanxuanClick3.setText("取消全选");
        } else {
            int size = rentAdapter.getMyRentList().size();
            for (int i = 0; i < size; i++) {
                rentAdapter.getMyRentList().get(i).setSelect(false);
            }
            rentIndex = 0;
            cancelKore3.setEnabled(false);
            allClick3.setButtonDrawable(R.mipmap.nocheckmaru);
            isRentSelectAll = false;
            quanxuanClick3.setText("全选");
        }
        if(rentAdapter != null){
            rentAdapter.notifyDataSetChanged();
        }
        setRentBtnBackground(rentIndex);
    }

    /**
     * 取消所有选中
     */
    private void resetRentClick(){
        // Forces the rent selection clear through selectRentAllMain's clearing branch.
        isRentSelectAll = true;
        selectRentAllMain();
    }

    @SuppressLint("SetTextI18n")
    private void deleteRentKore() {
        // Same confirmation and delete flow as deleteHouseKore, for rent items, using rentIndex
        // and cancelKore3.
        if (rentIndex == 0) {
            cancelKore3.setEnabled(false);
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(ActivityMyKore.this).create();
            dialog.show();
            if (dialog.getWindow()==null)return;
            dialog.getWindow().setContentView(R.layout.mykore_pop_user);
            TextView tvMsg = dialog.findViewById(R.id.tv_msg);
            Button btnCancel = dialog.findViewById(R.id.btn_cancle);
            Button btnSure = dialog.findViewById(R.id.btn_sure);

            if (tvMsg == null || btnCancel == null || btnSure == null)return;
            if (rentIndex == 1) {
                tvMsg.setText("是否删除？");
            }else {
                tvMsg.setText("是否删除？");
            }

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyDialog.showProgressDialog(ActivityMyKore.this);
                    // Walks backwards so that removals don't shift unvisited positions.
                    for (int i = rentAdapter.getMyRentList().size(); i > 0; i--) {
                        MyRentKoreEntity.ResultBean.DataBean rentMyLiveBean = rentAdapter.getMyRentList().get(i - 1);
                        if (rentMyLiveBean.isSelect()) {
                            if(rentAdapter != null){
                                rentAdapter.getMyRentList().remove(rentMyLiveBean);
                            }

                             rentIndex--;
                            // "4" is the same code rvRentData loads with. One request is sent for
                            // each selected rent item.
                            RetrofitService.newsDel(rentMyLiveBean.getId(),"4",auth).subscribe(new Observer<KoreDelEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(KoreDelEntity rentDelEntity) {
                                    switch (rentDelEntity.getResult_code()){
                                        case "200":
                                            ToastUtils.showToast(ActivityMyKore.this,rentDelEntity.getResult_msg());
                                            break;
                                        case "505":
                                            Toast.makeText(ActivityMyKore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                            openActivity(ActivityLogin.class);
                                            myFinish();
                                            break;
                                        default:
                                            ToastUtils.showToast(ActivityMyKore.this,rentDelEntity.getResult_msg());
                                            break;
                                    }
                                    if(rentAdapter != null){
                                        rentAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.e("LogTAG", e.getMessage());
                                    if (e instanceof NoNetworkException) showNetWorkErrorPopup();
                                    else
                                        MToast.showLong(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }
                    // The dialog and count are reset right after the loop, before any response.
                    MyDialog.closeProgressDialog();
                    rentIndex = 0;
                    setRentBtnBackground(rentIndex);
                    // Hides cancelBtn3 once the rent list is empty, then redraws it.
                    if(rentAdapter != null){
                        if (rentAdapter.getMyRentList().size() == 0) {
                            cancelBtn3.setVisibility(View.GONE);
                        }
                        rentAdapter.notifyDataSetChanged();
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 切换编辑模式
     */
    private void updataRentEditMode() {
        // Same toggle as updataEditMode, for the rent tab; both branches clear the selection
        // through resetRentClick.
        mRentEditMode = (mRentEditMode == RENT_MYLIVE_MODE_CHECK ? RENT_MYLIVE_MODE_EDIT : RENT_MYLIVE_MODE_CHECK);
        if (mRentEditMode == RENT_MYLIVE_MODE_EDIT) {
            clearTxt3.setText("取消");
            cancelBtn3.setVisibility(View.VISIBLE);
            editorRentStatus = true;
            PreferenceCache.putRentKoreJumpWitch(true);
            cancelKore3.setEnabled(true);
            cancelKore3.setTextColor(Color.WHITE);
            resetRentClick();
        } else {
            clearTxt3.setText("编辑");
            cancelBtn3.setVisibility(View.GONE);
            editorRentStatus = false;
            clearRentAll();
            cancelKore3.setEnabled(true);
            cancelKore3.setTextColor(Color.WHITE);
            PreferenceCache.putRentKoreJumpWitch(false);
            resetRentClick();
        }
        // The rent adapter gets the mode last, and only if a rent page has loaded.
        if(rentAdapter != null){
            rentAdapter.setEditMode(mRentEditMode);
        }
    }

    /**
     * 重置全选状态
     */
    private void clearRentAll() {
        // Lowers the rent select-all flag and disables cancelKore3 through a count of 0.
        isRentSelectAll = false;
        setRentBtnBackground(0);
    }



    private void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Ends the three list-load subscriptions before the activity is torn down, so their
        // callbacks stop reaching its views.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Handles every bound click, routed by view id. Tab layouts swap lists, clear_txt* toggles a
     * tab's edit mode, all_click* toggles select-all, and cancel_kore* starts a delete.
     */
    @OnClick({R.id.iv_back, R.id.clear_txt, R.id.all_click, R.id.cancel_kore, R.id.news_layout, R.id.ershoufang_layout, R.id.all_click2, R.id.cancel_kore2,
            R.id.clear_txt2, R.id.rent_layout, R.id.clear_txt3, R.id.cancel_kore3, R.id.all_click3})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.news_layout:
                // Shows the news list and its underline, hides the other two tabs' lists and
                // controls, and returns the house and rent tabs to check mode with their
                // selections cleared.
                koreType = 2;

                cancelBtn.setVisibility(View.GONE);
                clearTxt.setVisibility(View.GONE);
                diyixian.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                ershoufangTxt.setTextColor(getResources().getColor(R.color.black));

                clearTxt2.setVisibility(View.VISIBLE);
                dierxian.setVisibility(View.VISIBLE);
                newsKoreRv.setVisibility(View.VISIBLE);
                newsTxt.setTextColor(getResources().getColor(R.color.orange));
                // clearTxt2 reading 取消 marks the news tab as still in edit mode. The item-count
                // check at the end of this case then sets the final visibility of cancelBtn2.
                if(clearTxt2.getText().toString().equals("取消")){
                    cancelBtn2.setVisibility(View.VISIBLE);
                }else {
                    cancelBtn2.setVisibility(View.GONE);
                }

                cancelBtn3.setVisibility(View.GONE);
                clearTxt3.setVisibility(View.GONE);
                disanxian.setVisibility(View.GONE);
                rentTxt.setTextColor(getResources().getColor(R.color.black));
                rentKoreRv.setVisibility(View.GONE);

                // Puts the house tab into check mode directly: label 编辑, delete bar hidden, item
                // clicks ignored, stored flag false, selection cleared and the adapter told
                // MYLIVE_MODE_CHECK.
                clearTxt.setText("编辑");
                cancelBtn.setVisibility(View.GONE);

                editorStatus = false;
                clearAll();
                PreferenceCache.putKoreJumpWitch(false);
                resetHouseClick();
                if(houseAdapter != null){
                    houseAdapter.setEditMode(MYLIVE_MODE_CHECK);
                }


                // The rent tab gets the same check-mode reset, ending with its adapter in
                // RENT_MYLIVE_MODE_CHECK.
                clearTxt3.setText("编辑");
                cancelBtn3.setVisibility(View.GONE);
                editorRentStatus = false;
                clearRentAll();
                cancelKore3.setEnabled(true);
                cancelKore3.setTextColor(Color.WHITE);
                PreferenceCache.putRentKoreJumpWitch(false);
                resetRentClick();

                if(rentAdapter != null){
                    rentAdapter.setEditMode(RENT_MYLIVE_MODE_CHECK);
                }

                // Decides the news controls last. With an adapter, the edit link and delete bar
                // appear only when it has items. Without one, the list and both controls stay
                // hidden.
                if(newsAdapter != null){
                    newsKoreRv.setVisibility(View.VISIBLE);
                    if(newsAdapter.getItemCount() != 0){
                        cancelBtn2.setVisibility(View.VISIBLE);
                        clearTxt2.setVisibility(View.VISIBLE);
                    }else {
                        cancelBtn2.setVisibility(View.GONE);
                        clearTxt2.setVisibility(View.GONE);
                    }

                }else {
                    newsKoreRv.setVisibility(View.GONE);
                    cancelBtn2.setVisibility(View.GONE);
                    clearTxt2.setVisibility(View.GONE);
                }

                break;
            case R.id.ershoufang_layout:
                // Mirror of the news case for the house tab: shows rv and diyixian, hides news and
                // rent, and resets both of those to check mode.
                koreType = 1;

                clearTxt.setVisibility(View.VISIBLE);
                diyixian.setVisibility(View.VISIBLE);
                rv.setVisibility(View.VISIBLE);
                ershoufangTxt.setTextColor(getResources().getColor(R.color.orange));
                // clearTxt reading 取消 marks house edit mode; the adapter check at the end of this
                // case has the final word on visibility.
                if(clearTxt.getText().toString().equals("取消")){
                    cancelBtn.setVisibility(View.VISIBLE);
                }else {
                    cancelBtn.setVisibility(View.GONE);
                }

                cancelBtn2.setVisibility(View.GONE);
                clearTxt2.setVisibility(View.GONE);
                dierxian.setVisibility(View.GONE);
                newsTxt.setTextColor(getResources().getColor(R.color.black));
                newsKoreRv.setVisibility(View.GONE);

                cancelBtn3.setVisibility(View.GONE);
                clearTxt3.setVisibility(View.GONE);
                disanxian.setVisibility(View.GONE);
                rentTxt.setTextColor(getResources().getColor(R.color.black));
                rentKoreRv.setVisibility(View.GONE);

                // Puts the news tab into check mode with its selection cleared and the adapter
                // told NEWS_MYLIVE_MODE_CHECK.
                clearTxt2.setText("编辑");
                cancelBtn2.setVisibility(View.GONE);
                editorNewsStatus = false;
                clearNewsAll();
            cancelKore2.setEnabled(true);
            cancelKore2.setTextColor(Color.WHITE);
            PreferenceCache.putNewsKoreJumpWitch(false);
            resetNewsClick();

            if(newsAdapter != null){
                newsAdapter.setEditMode(NEWS_MYLIVE_MODE_CHECK);
            }

                // The rent tab is reset the same way as in the news case.
                clearTxt3.setText("编辑");
                cancelBtn3.setVisibility(View.GONE);

                editorRentStatus = false;
                clearRentAll();
                cancelKore3.setEnabled(true);
                cancelKore3.setTextColor(Color.WHITE);
                PreferenceCache.putRentKoreJumpWitch(false);
                resetRentClick();
                if(rentAdapter != null){
                    rentAdapter.setEditMode(RENT_MYLIVE_MODE_CHECK);
                }

                // Same item-count rule as in house onComplete: the edit controls are shown only
                // when the house adapter holds items.
                if(houseAdapter != null){
                    rv.setVisibility(View.VISIBLE);
                    if(houseAdapter.getItemCount() != 0){
                        cancelBtn.setVisibility(View.VISIBLE);
                        clearTxt.setVisibility(View.VISIBLE);
                    }else {
                        cancelBtn.setVisibility(View.GONE);
                        clearTxt.setVisibility(View.GONE);
                    }
                }else {
                    rv.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.GONE);
                    clearTxt.setVisibility(View.GONE);
                }
                break;
            case R.id.rent_layout:
                // Mirror for the rent tab: hides house and news, shows the rent list and
                // underline, and resets the other two tabs to check mode.
                cancelBtn.setVisibility(View.GONE);
                clearTxt.setVisibility(View.GONE);
                diyixian.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                ershoufangTxt.setTextColor(getResources().getColor(R.color.black));

                cancelBtn2.setVisibility(View.GONE);
                clearTxt2.setVisibility(View.GONE);
                dierxian.setVisibility(View.GONE);
                newsTxt.setTextColor(getResources().getColor(R.color.black));
                newsKoreRv.setVisibility(View.GONE);

                clearTxt3.setVisibility(View.VISIBLE);
                disanxian.setVisibility(View.VISIBLE);
                rentKoreRv.setVisibility(View.VISIBLE);
                rentTxt.setTextColor(getResources().getColor(R.color.orange));
                // clearTxt3 reading 取消 marks rent edit mode, until the adapter check below settles
                // visibility.
                if(clearTxt3.getText().toString().equals("取消")){
                    cancelBtn3.setVisibility(View.VISIBLE);
                }else {
                    cancelBtn3.setVisibility(View.GONE);
                }

                // The house tab returns to check mode here, the same way as in the news case.
                clearTxt.setText("编辑");
                cancelBtn.setVisibility(View.GONE);

                editorStatus = false;
                clearAll();
                PreferenceCache.putKoreJumpWitch(false);
                resetHouseClick();
                if(houseAdapter != null){
                    houseAdapter.setEditMode(MYLIVE_MODE_CHECK);
                }

                clearTxt2.setText("编辑");
                cancelBtn2.setVisibility(View.GONE);

                editorNewsStatus = false;
                clearNewsAll();
                cancelKore2.setEnabled(true);
                cancelKore2.setTextColor(Color.WHITE);
                PreferenceCache.putNewsKoreJumpWitch(false);
                resetNewsClick();
                if(newsAdapter != null){
                    newsAdapter.setEditMode(NEWS_MYLIVE_MODE_CHECK);
                }

                // Rent controls appear only when the rent adapter exists and holds items.
                if(rentAdapter != null){
                    rentKoreRv.setVisibility(View.VISIBLE);
                    if(rentAdapter.getItemCount() != 0){
                        cancelBtn3.setVisibility(View.VISIBLE);
                        clearTxt3.setVisibility(View.VISIBLE);
                    }else {
                        cancelBtn3.setVisibility(View.GONE);
                        clearTxt3.setVisibility(View.GONE);
                    }

                }else {
                    rentKoreRv.setVisibility(View.GONE);
                    cancelBtn3.setVisibility(View.GONE);
                    clearTxt3.setVisibility(View.GONE);
                }
                break;
            case R.id.all_click:
                // selectAllMain does nothing until a house page has loaded.
                selectAllMain();


                break;
            case R.id.clear_txt:
                // Each click flips the house edit mode, so two clicks return the tab to where it
                // started.
                updataEditMode();

                break;
            case R.id.cancel_kore:
                // 仅在二手房列表显示时删除
                if(rv.getVisibility() == View.GONE) return;
                // The news list must also be hidden for the house delete to run; otherwise the
                // click does nothing.
                if(newsKoreRv.getVisibility() != View.GONE) return;


                deleteHouseKore();
                break;
            case R.id.all_click2:


                selectNewsAllMain();


                break;
            case R.id.clear_txt2:


                updataNewsEditMode();

                break;
            case R.id.cancel_kore2:

                // deleteNewsKore only disables the button when nothing is selected.
                deleteNewsKore();
                break;
            case R.id.all_click3:

                selectRentAllMain();
                break;
            case R.id.clear_txt3:

                updataRentEditMode();
                break;
            case R.id.cancel_kore3:
                // Starts the rent delete; with rentIndex at 0 it only disables cancelKore3.
                deleteRentKore();

                break;
        }
    }

    @Override
    public void onItemClick(int position, List<HouseKoreEntity.ResultBean.DataBean> lst) {
        // Acts only in edit mode: a click toggles that item's selection and moves index by one.
        // With 3 items and 2 selected, picking the third gives index 3, equal to the size, so
        // isSelectAll becomes true. Deselecting any item clears the flag.
        if(editorStatus){
            HouseKoreEntity.ResultBean.DataBean house = lst.get(position);
                if (!house.isSelect()) {
                    index++;
                    house.setSelect(true);
                    if (index == lst.size()) {
                        isSelectAll = true;
                    }
                } else {
                    house.setSelect(false);
                    index--;
                    isSelectAll = false;
                }
                // The button state follows the new count; for example, deselecting the only
                // selected item gives 0 and disables cancelKore.
                setBtnBackground(index);
                houseAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onNewsItemClick(int position, List<MyNewsKoreEntity.ResultBean.DataBean> lst) {
        // Same toggle for news items, keeping newsIndex and isNewsSelectAll in step. Selecting the
        // last unselected item of 4 brings newsIndex to 4 and sets the flag.
        if(editorNewsStatus){
            MyNewsKoreEntity.ResultBean.DataBean news = lst.get(position);
            if (!news.isSelect()) {
                newsIndex++;
                news.setSelect(true);
                if (newsIndex == lst.size()) {
                    isNewsSelectAll = true;
                }
            } else {
                news.setSelect(false);
                newsIndex--;
                isNewsSelectAll = false;
            }
            setNewsBtnBackground(newsIndex);
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRentItemClick(int position, List<MyRentKoreEntity.ResultBean.DataBean> lst) {
        // Same toggle for rent items, moving rentIndex by one per click.
        if(editorRentStatus){
            MyRentKoreEntity.ResultBean.DataBean rent = lst.get(position);
            if (!rent.isSelect()) {
                rentIndex++;
                rent.setSelect(true);
                if (rentIndex == lst.size()) {
                    isRentSelectAll = true;
                }
            } else {
                rent.setSelect(false);
                rentIndex--;
                isRentSelectAll = false;
            }
            setRentBtnBackground(rentIndex);
            // Redraws the rent list so the changed selection mark is shown.
            if(rentAdapter != null){
                rentAdapter.notifyDataSetChanged();
            }
        }
    }
}
