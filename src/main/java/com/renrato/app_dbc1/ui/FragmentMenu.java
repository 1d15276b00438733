/*
 * Drives the home screen: when its view is created it binds widgets, starts several independent
 * RetrofitService requests and fills a banner, a scrolling headline strip, an activity list and a
 * four-column icon grid from the responses. Every subscription goes into one CompositeDisposable
 * that onDestroyView clears. The icon grid has two load paths chosen by a saved first-run flag,
 * and getMyiconAdapter appends one extra entry to its backing list each time it runs. Tapping an
 * icon dispatches on its id in onItemIconJumpClickListener, and the settings screen one icon opens
 * reports back through onActivityResult with request code 100.
 */
package com.renrato.app_dbc1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.FragmentMainIconAdapter;
import com.renrato.app_dbc1.adapter.KatsudouRisutoAdapter;
import com.renrato.app_dbc1.api.OnItemIconJumpClickListener;
import com.renrato.app_dbc1.bean.MainBannerEntity;
import com.renrato.app_dbc1.bean.MoveListEntity;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.bean.ShowMenuEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.UpView;
import com.renrato.app_dbc1.ui.base.BaseFragment;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页界面
 */


public class FragmentMenu extends BaseFragment implements OnItemIconJumpClickListener {
    @BindView(R.id.text_title)
    AppCompatEditText textTitle;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    @BindView(R.id.xbanner)
    XBanner banner;
    @BindView(R.id.upview1)
    UpView upview1;

    @BindView(R.id.hatsudou_rv)
    RecyclerView hatsudouRv;

    @BindView(R.id.main_icon)
    RecyclerView mainIconRv;

    Unbinder unbinder;
    //滚动轮播图数据
    private List<MoveListEntity.ResultBean> rollDatas;
    /**
     * One inflated row per two entries of rollDatas, rebuilt by setRollView and handed to upview1.
     */
    private List<View> rollViews;
    private FragmentMainIconAdapter mainIconAdapter;
    private KatsudouRisutoAdapter katsudouAdapter;
    private List<NewsEntity.ResultBean.NewslistBean> katsudouDatas;
    /**
     * Backing list of the icon grid adapter; it is cleared and refilled in place so the adapter
     * keeps reading the same list object.
     */
    private List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> mainIconDatas;
    /**
     * Icons saved to PreferenceCache on the first-run path; it is filled before getMyiconAdapter
     * appends its extra entry, so the saved list never holds that entry.
     */
    private List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myIconEntityList;
    /**
     * Token sent with every showMenu request; it is set by loadToken and stays empty until then.
     */
    private String auth = "";
    /**
     * Holds each request subscription; onDestroyView clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Application context, not an Activity, so activities started directly from it need
     * FLAG_ACTIVITY_NEW_TASK, as setRollView adds.
     */
    private Context context = MyApplication.getMyApplication();
    private boolean isFirstIcon = true;
    List<MainBannerEntity.ResultBean> bannerdatas;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        unbinder = ButterKnife.bind(this, view);
        bannerData();
        katsaudouInitDatas();
        // init creates the lists the request callbacks fill and gives the activity list its layout
        // manager.
        init();
        // The token must be read before mainIcondata runs, because both icon paths send auth with
        // showMenu; the banner and activity requests above don't use it.
        loadToken();
        mainIcondata();
        initRollDatas();
        // May put a lock or detection screen on top right after the data requests have started.
        getPatternPsw();
        // Applies ScreenAdapterTools sizing to the inflated view tree before it is returned.
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    ArrayList<String> titles;
    ArrayList<Integer> images;

    /**
     * Loads banner entries; on code "200" it appends them, sets them on the banner and wires image
     * loading and clicks by position. Other codes and errors leave the banner unchanged.
     */
    private void bannerData() {
        RetrofitService.sysGgwone().subscribe(new Observer<MainBannerEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull MainBannerEntity result) {
                if (result.getResult_code().equals("200")) {

                    // Appends without clearing; this runs only from onCreateView, where init has
                    // just made a new empty list.
                    bannerdatas.addAll(result.getResult());
                    banner.setData(bannerdatas, null);
                    banner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Each image URL is a fixed server prefix plus the entry's relative
                            // getUrl value; Glide is tied to this fragment so loads stop with it.
                            Glide.with(FragmentMenu.this).load("https://www.portal.example/app/" + bannerdatas.get(position).getUrl()).into((ImageView) view);
                        }

                    });
                    banner.setPointsIsVisible(false);
                    banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, int position) {
                            // Type "1" opens ActivityNewsNaiYou and "2" opens ActivityHMore, both
                            // with the entry id under "intentKey"; any other type does nothing.
                            if (bannerdatas.get(position).getType().equals("1")) {
                                Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                                intent.putExtra("intentKey", bannerdatas.get(position).getId());
                                startActivity(intent);
                            } else if (bannerdatas.get(position).getType().equals("2")) {
                                Intent intent = new Intent(context, ActivityHMore.class);
                                intent.putExtra("intentKey", bannerdatas.get(position).getId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Picks the icon load path: on first run the icon set is built from the server, later the
     * icons whose ids were saved are requested again.
     */
    private void mainIcondata() {
        if (PreferenceCache.isFirstIcon()) {
            addMoreIcon();
        } else {
            getnewIconData();
        }
        // The flag is cleared as soon as the request is started, not when it succeeds, so every
        // later call, including from refreshData, takes the saved-ids path.
        PreferenceCache.putFirstIcon(false);
    }

    /**
     * Two chained showMenu requests: the first, with an empty id list, returns menu entries; their
     * ids joined by commas form the second request, whose results fill the grid and are saved as
     * the user's icons.
     */
    private void addMoreIcon() {
        RetrofitService.showMenu("", auth).subscribe(new Observer<ShowMenuEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ShowMenuEntity result) {
                StringBuilder sb = new StringBuilder();
                if (result.getResult_code().equals("200")) {
                    for (int i = 0; i < result.getResult().size(); i++) {
                        sb.append(result.getResult().get(i).getId() + ",");
                    }
                    // Drops the trailing comma; for ids a and b the builder holds "a,b," and the
                    // result is "a,b", while an empty result gives an empty string.
                    String menuIds = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
                    RetrofitService.showMenu(menuIds, auth).subscribe(new Observer<ShowMenuEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(ShowMenuEntity result) {
                            if (result.getResult_code().equals("200")) {
                                for (int i = 0; i < result.getResult().size(); i++) {
                                    mainIconDatas.add(
                                            new ServiceMenuEntity.ResultBean.DataBean.LablesBean(
                                                    result.getResult().get(i).getId(),
                                                    result.getResult().get(i).getName(),
                                                    result.getResult().get(i).getIcon()));
                                }
                                // Copied before getMyiconAdapter appends its extra entry, so
                                // PreferenceCache stores only server icons.
                                myIconEntityList.addAll(mainIconDatas);
                                PreferenceCache.putMyIcon(myIconEntityList);
                                getMyiconAdapter();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else if (result.getResult_code().equals("500")) {
                    // Code "500" shows the server message; any other code is ignored.
                    ToastUtils.showToast(getActivity(), result.getResult_msg());

                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void loadToken() {
        auth = PreferenceCache.getToken();

    }

    private void katsaudouInitDatas() {
        // Requests the news list with fixed arguments and shows it in hatsudouRv; on a non-"200"
        // code the list stays as it was.
        RetrofitService.newList("", "1", "4", "0").subscribe(new Observer<NewsEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull NewsEntity result) {
                if (result.getResult_code().equals("200")) {
                    // clear then addAll keeps the list object the adapter was built with, so
                    // notifying it is enough.
                    katsudouDatas.clear();
                    katsudouDatas.addAll(result.getResult().getNewslist());
                    // The adapter is created on the first successful load only. Later loads replace
                    // the contents of katsudouDatas and notify it.
                    if (katsudouAdapter == null) {
                        katsudouAdapter = new KatsudouRisutoAdapter(getActivity(), katsudouDatas);
                        hatsudouRv.setAdapter(katsudouAdapter);
                    } else {
                        katsudouAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A NoNetworkException opens the network popup; other errors show their message.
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
     * Loads the scrolling headline data behind a progress dialog and rebuilds the rows shown by
     * upview1.
     */
    private void initRollDatas() {
        // The dialog is closed in onError, in onComplete or in onDestroyView, so every path after
        // subscribe ends it.
        MyDialog.showProgressDialog(getActivity());
        RetrofitService.queryProgress().subscribe(new Observer<MoveListEntity>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull MoveListEntity result) {
                if (result.getResult_code().equals("200")) {
                    // Both lists are cleared so a refresh replaces the rows rather than adding to
                    // them.
                    rollDatas.clear();
                    rollViews.clear();
                    rollDatas.addAll(result.getResult());
                    // setRollView must run before setViews, because it is what fills rollViews.
                    setRollView();
                    upview1.setViews(rollViews);
                }


            }

            @Override
            public void onError(@NonNull Throwable e) {
                MyDialog.closeProgressDialog();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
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

    @Override
    public void refreshData() {
        katsaudouInitDatas();
        initRollDatas();
        mainIcondata();
    }

    //设置轮播文字
    private void setRollView() {
        // Each inflated row shows two entries, i and i+1, so the loop steps by two and reads
        // rollDatas in pairs. An odd last entry leaves the second slot empty.
        for (int i = 0; i < rollDatas.size(); i += 2) {
            //设置滚动的单个布局
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_upview, null);
            //初始化布局的控件
            TextView tv1 = moreView.findViewById(R.id.tv1);
            TextView tv2 = moreView.findViewById(R.id.tv2);
            // Copied into a local so each row's click listeners keep their own starting index; the
            // lookup reads rollDatas at click time.
            int position = i;
            View rl = moreView.findViewById(R.id.rl);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                    intent.putExtra("intentKey", rollDatas.get(position).getId());
                    // Needed because context is the application, not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            View rl2 = moreView.findViewById(R.id.rl2);
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the empty second slot; with five entries the rows start at 0, 2 and
                    // 4, and the row at 4 has no entry 5, so a tap there does nothing.
                    if (position + 1 >= rollDatas.size()) return;
                    Intent intent = new Intent(context, ActivityNewsNaiYou.class);
                    intent.putExtra("intentKey", rollDatas.get(position + 1).getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            //进行对控件赋值
            tv1.setText(rollDatas.get(i).getTitle());
            tv2.setText(i + 1 < rollDatas.size() ? rollDatas.get(i + 1).getTitle() : "");
            //添加到循环滚动数组里面去
            rollViews.add(moreView);
        }
    }

    /**
     * Must run before any request callback touches the lists; also makes the title field open
     * HomeSearchActivity when tapped.
     */
    public void init() {
        rollDatas = new ArrayList<>();
        rollViews = new ArrayList<>();
        bannerdatas = new ArrayList<>();
        katsudouDatas = new ArrayList<>();
        mainIconDatas = new ArrayList<>();
        myIconEntityList = new ArrayList<>();
        textTitle.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), HomeSearchActivity.class));
        });
        // 活动列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        hatsudouRv.setLayoutManager(linearLayoutManager);
        // Turned off so the list moves with its scrolling parent rather than scrolling on its own.
        hatsudouRv.setNestedScrollingEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop so the banner only cycles while the fragment is
        // started.
        banner.startAutoPlay();
        // Rereads the token so later showMenu requests use one obtained on another screen.
        loadToken();
    }

    private void getPatternPsw() {
        // The gesture flag is checked first; the detecter screen opens only when it is off. Each
        // passes 3 under its own extra key.
        if (PreferenceCache.getGestureFlag()) {
            Intent intent = new Intent(getActivity(), ClosePatternPswActivity.class);
            intent.putExtra("gestureFlg", 3);
            startActivity(intent);
        } else if (PreferenceCache.getDetecter()) {
            Intent intent = new Intent(getActivity(), DetecterActivity.class);
            intent.putExtra("getdetecter", 3);
            startActivity(intent);
        }
    }


    //根据本地保存的图标重新请求图标数据
    private void getnewIconData() {
        // Joins the saved icon ids into a comma list in the same format addMoreIcon builds; an
        // empty saved list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < PreferenceCache.getMyIcon().size(); i++) {
            //取得数据源
            sb.append(PreferenceCache.getMyIcon().get(i).getId() + ",");
        }

        String menuIds = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        //重新访问网络
        RetrofitService.showMenu(menuIds, auth).subscribe(new Observer<ShowMenuEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ShowMenuEntity result) {
                if (result.getResult_code().equals("200")) {
                    // Cleared so the refresh replaces the grid; getMyiconAdapter then appends the
                    // extra entry once more at the end.
                    mainIconDatas.clear();
                    for (int i = 0; i < result.getResult().size(); i++) {
                        mainIconDatas.add(new ServiceMenuEntity.ResultBean.DataBean.LablesBean(result.getResult().get(i).getId(), result.getResult().get(i).getName(), result.getResult().get(i).getIcon()));
                    }
                    getMyiconAdapter();
                    // Needed because getMyiconAdapter only sets the adapter the first time and
                    // doesn't notify afterwards.
                    mainIconAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Appends the extra grid entry, built from a label and a local mipmap rather than a server
     * icon, then creates the adapter once, with four columns and this fragment as click listener.
     * Callers must clear mainIconDatas before refilling, or the extra entry appears twice.
     */
    private void getMyiconAdapter() {
        //这个的话 图片需要特殊处理
        ServiceMenuEntity.ResultBean.DataBean.LablesBean gengduoBean = new ServiceMenuEntity.ResultBean.DataBean.LablesBean(
                "更多", R.mipmap.gengduo);
        mainIconDatas.add(gengduoBean);
        if (mainIconAdapter == null) {
            mainIconAdapter = new FragmentMainIconAdapter(getActivity(), mainIconDatas);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            mainIconRv.setLayoutManager(gridLayoutManager);
            mainIconAdapter.setOnItemIconJumpClickListener(this);
            mainIconRv.setAdapter(mainIconAdapter);
            mainIconAdapter.notifyItemChanged(0);
        }
    }

    private void getIconSettingCallBackData() {
        // Refills the grid from the icons saved in PreferenceCache, then lets getMyiconAdapter
        // append the extra entry.
        mainIconDatas.addAll(PreferenceCache.getMyIcon());
        getMyiconAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending requests so no callback runs against unbound views, and leaves the
        // CompositeDisposable usable if the view is created again.
        disposables.clear();
        MyDialog.closeProgressDialog();
        // Nulls every bound field and drops the scan icon's listener.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.saoyisao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saoyisao:
                startActivity(new Intent(getActivity(), HomeScanningActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the icon that opens MenuIconSetting; the grid is rebuilt
        // from saved icons whatever resultCode is.
        switch (requestCode) {
            case 100:
                mainIconDatas.clear();
                // Notified right after clearing so the adapter sees the empty list before it is
                // refilled.
                mainIconAdapter.notifyDataSetChanged();
                getIconSettingCallBackData();
                mainIconAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onItemIconJumpClickListener(String id) {
        // Dispatches on the tapped icon's id; ids not listed do nothing. Three targets first check
        // for a stored token and, without one, pass the screen to open to showLoginDailog.
        switch (id) {
            case "9fbae9f7f9264d04a7bf534ecaa34881":
                startActivity(new Intent(getActivity(), ActivityZl.class));
                break;
//            水费
            case "9f79c35b5f8d4714a84530ed368b3372":
                startActivity(new Intent(getActivity(), ActivityShuiFeiMae.class));
                break;
            case "84ca7262dc4d4b94903d67027fa782c4":
                startActivity(new Intent(getActivity(), ActivityXF.class));
                break;
            case "dc54d8fa50f549afab1f381d3e31f6a4":
                if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                    showLoginDailog(getActivity(), ActivityWangshangyuyue.class);
                } else {
                    startActivity(new Intent(getActivity(), ActivityWangshangyuyue.class));
                }
                break;
//            房贷计算
            case "26cf87e8524b4f36afec6ae6df46bd16":
                startActivity(new Intent(getActivity(), ActivityFangDaiMae.class));
                break;
            case "15c1c8c5fa7d4c6b9fe44b6c2a9d46e8":
                if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                    showLoginDailog(getActivity(), ActivityNeTtoApply.class);
                } else {
                    startActivity(new Intent(getActivity(), ActivityNeTtoApply.class));
                }
                break;
//            二手房成交网
            case "c0d016489bc241cab08a17fb59fb9847":
                startActivity(new Intent(getActivity(), ActivityESF.class));
                break;
            case "3ff1ba5778f4418d83906c3c52c184ff":
                ToastUtils.showToast(getActivity(), "正在研发中，尽请期待");
                break;
//            申请进度
            case "594f8f29a5214b82b92c4b1a7c7d0d27":
                startActivity(new Intent(getActivity(), ActivityJinduChaxun.class));
                break;
            case "\u66f4\u591a":
                // Request code 100 is the one onActivityResult handles.
                startActivityForResult(new Intent(getActivity(), MenuIconSetting.class), 100);
                break;
            case "80fa6c925f014d7bbdb8d9c68090f912":
                if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                    showLoginDailog(getActivity(), ActivityZhengshuchaxunMae.class);
                } else {
                    startActivity(new Intent(getActivity(), ActivityZhengshuchaxunMae.class));
                }
                break;
            case "网上预审":
                ToastUtils.showToast(getActivity(), "正在研发中，尽请期待");
                break;
        }


    }
}
