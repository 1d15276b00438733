/*
 * Drives a service screen with a weather card and a news list that is paged by tab. onCreateView
 * binds the views and starts three requests: the weather, page 1 of the current news type, and a
 * dictionary whose labels become the tab texts. The list's pull-to-refresh and load-more wait 2000
 * ms before they request. newsType, count, loadedCount and isLastPage hold the paging state, and a
 * tab switch resets count and loadedCount and clears newsData before asking for page 1. Responses
 * for a type that is no longer selected are dropped, and subscriptions stay in disposables until
 * onDestroyView.
 */
package com.renrato.app_dbc1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.ServiceNewMenuAdapter;
import com.renrato.app_dbc1.bean.DictionaryEntity;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.bean.WeatherEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.BaseFragment;
import com.renrato.app_dbc1.utils.MyDialog;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FragmentService extends BaseFragment {

    @BindView(R.id.news_title1)
    TextView newsTitle1;
    @BindView(R.id.news_title2)
    TextView newsTitle2;
    @BindView(R.id.news_title3)
    TextView newsTitle3;
    @BindView(R.id.news_title4)
    ImageView newsTitle4;
    @BindView(R.id.weather_img)
    AppCompatImageView weatherImg;
    @BindView(R.id.weather_layout)
    RelativeLayout weatherLayout;

    @BindView(R.id.ondo)
    TextView ondo;
    @BindView(R.id.tenki)
    TextView tenki;
    @BindView(R.id.recyclerview)
    XRecyclerView newsRv;

    @BindView(R.id.diyixian)
    View diyixian;
    @BindView(R.id.dierxian)
    View dierxian;
    @BindView(R.id.disanxian)
    View disanxian;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    Unbinder unbinder;
    private List<WeatherEntity.ResultBean> weatherData;
    private List<NewsEntity.ResultBean.NewslistBean> newsData;
    /**
     * Position of the weather entry that is shown, set to the last entry of the accumulated list.
     */
    private int index;
    /**
     * temp1 and temp2 hold the high and low values with their text prefix removed; kouon and teion
     * on the next line also drop the ℃ sign.
     */
    private String temp1, temp2;
    private String kouon, teion;
    private ServiceNewMenuAdapter adapter;
    /**
     * Page number of the latest news request, starting at 1. Refresh and tab switches set it back
     * to 1, and load-more raises it by one.
     */
    private int count = 1;
    /**
     * Last page that arrived with code "200", or 0 when none has arrived since the last tab
     * switch. onError rolls count back to it.
     */
    private int loadedCount = 0;
    /**
     * Copied from each news response. While it is true, load-more stops its indicator and requests
     * nothing.
     */
    private boolean isLastPage;
    private PopupWindow popupWindow;
    private TextView news_title_plus;
    /**
     * Type id sent with each news request. The tabs set it to "1" through "4", and the newsData
     * callbacks compare it with the type captured when the request was made.
     */
    private String newsType = "1";
    /**
     * Scratch slot for swapping tabTitle[0] and tabTitle[3] in the popup.
     */
    String titleCache = "";
    /**
     * Dictionary labels plus one spare slot. Slots 0 to 2 fill the three tabs and slot 3 is the
     * popup's entry. The array stays null until the dictionary arrives.
     */
    private String[] tabTitle;
    private List<DictionaryEntity.Dictionary> dictionary;
    /**
     * Holds every request subscription so that onDestroyView can dispose of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Posts the delayed refresh and load-more work. onDestroyView removes whatever is still
     * pending.
     */
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        weatherData();
        newsData();
        getnewsData();
        init();
        rvinit();
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    /**
     * Both listeners defer their work by 2000 ms through handler, so onDestroyView can cancel it
     * before it touches unbound views.
     */
    private void rvinit() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        newsRv.setLayoutManager(layoutManager);
        newsRv.setPullRefreshEnabled(true);//设置刷新
        newsRv.setLoadingMoreEnabled(true);//设置加载更多
        newsRv.setRefreshProgressStyle(22);
        newsRv.setLoadingMoreProgressStyle(25);
        newsRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On success, page 1 makes newsData clear the list first, so a refresh
                        // replaces rows instead of appending them.
                        count = 1;
                        newsData();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once a response has marked the last page, no request is sent and only
                        // the refresh indicator is stopped.
                        if (!isLastPage) {
                            count++;
                            newsData();
                            newsRv.refreshComplete();
                        }
                        newsRv.refreshComplete();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Creates the empty lists that the weather and news callbacks fill.
     */
    private void init() {
        weatherData = new ArrayList<>();
        newsData = new ArrayList<>();
        new FragmentServiceNewsOne();
    }

    /**
     * Requests the weather and, on result code "200", shows the last entry of the result list. Any
     * other code shows the server's message in a toast.
     */
    private void weatherData() {
        RetrofitService.getWeather()
                .subscribe(new Observer<WeatherEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(WeatherEntity weatherEntity) {
                        if (weatherEntity.getResult_code().equals("200")) {
                            // Results pile up across calls such as refreshData, and index points
                            // at the last one added, so the card shows the last entry of the
                            // newest response.
                            weatherData.addAll(weatherEntity.getResult());
                            index = weatherData.size() - 1;
                            // Example: a high made of the prefix literal followed by "30℃" gives
                            // temp1 "30℃" and kouon "30". With a low that gives teion "22",
                            // tenkiText is the codeone text, a newline, then "30~22".
                            temp1 = weatherData.get(index).getTemperatureh().replace("高温 ", "");
                            temp2 = weatherData.get(index).getTemperaturel().replace("低温 ", "");
                            kouon = temp1.replace("℃", "");
                            teion = temp2.replace("℃", "");
                            // The icon URL is the fixed base followed by the entry's img value.
                            String url = "https://img.example/bdcpt/" + weatherData.get(index).getImg();
                            String ondoText = weatherData.get(index).getWendu() + "℃";
                            String tenkiText = weatherData.get(index).getCodeone() + "\n" + kouon + "~" + teion;
                            getWeatherViewData(ondoText, tenkiText, url);
                        } else {
                            Toast.makeText(getActivity(), weatherEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("LogTAG", "WeatherError: " + e.getMessage());
                        // NoNetworkException opens the network-error popup; any other error shows
                        // its message in a long toast.
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("LogTAG", "WeatherOnComplete: ");
                    }
                });
    }

    /**
     * Shows a progress dialog and requests page count of the current newsType. Page 1 replaces
     * newsData and later pages are appended, and the dialog closes in both onNext and onError.
     */
    private void newsData() {
        MyDialog.showProgressDialog(getActivity());
        // Captures the type and page at request time. The callbacks can then spot a response that
        // a tab switch made stale, and know which page arrived even after count has moved on.
        final String requestType = newsType;
        final int page = count;
        // The page goes as a decimal string; for example, count 3 sends "3".
        RetrofitService.newList("", count + "", newsType, "0")
                .subscribe(new Observer<NewsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(NewsEntity newsEntity) {
                        // If the tab changed after this request, a newer request will apply its
                        // own result, so this one is ignored.
                        if (!requestType.equals(newsType)) {
                            return;
                        }
                        // Resets the list's refresh and load-more state before the result is
                        // applied.
                        newsRv.reset();
                        MyDialog.closeProgressDialog();
                        if (newsEntity.getResult_code().equals("200")) {
                            if (page == 1) {
                                newsData.clear();
                            }
                            newsData.addAll(newsEntity.getResult().getNewslist());
                            // Records the page that arrived, so a later failed page can roll count
                            // back to it.
                            loadedCount = page;
                            newsRv.setNoMore(newsEntity.getResult().isLastPage());
                            // The adapter is built once, over newsData itself. Later pages reach
                            // the screen through changes to that list followed by
                            // notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new ServiceNewMenuAdapter(getActivity(), newsData);
                                newsRv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getActivity(), newsEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                        // Taken from the response whatever its result code.
                        isLastPage = newsEntity.getResult().isLastPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!requestType.equals(newsType)) {
                            return;
                        }
                        newsRv.reset();
                        MyDialog.closeProgressDialog();
                        // Goes back to the last page that loaded, so the next load-more asks for the page after it.
                        if (count == page) {
                            // Example: page 2 has loaded, load-more asks for page 3, and it fails
                            // while count is still 3. count becomes 2, so the next load-more asks
                            // for 3 again. If a refresh or tab switch changed count in the
                            // meantime, the newer value stays.
                            count = loadedCount;
                        }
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
     * Creates the dictionary list before initTypeData, whose callback appends to it.
     */
    private void getnewsData(){
        dictionary = new ArrayList<>();
        initTypeData();
        getTypeData();
    }

    /**
     * Loads the "bdc_newstype" dictionary and, on code "200", copies each label into tabTitle and
     * sets the first three as the tab texts. Errors are ignored, which leaves tabTitle null and
     * the popup unavailable.
     */
    private void initTypeData() {
        RetrofitService.getDictList("bdc_newstype")
                .subscribe(new Observer<DictionaryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DictionaryEntity dictionaryEntity) {
                        if (dictionaryEntity.getResult_code().equals("200")) {
                            dictionary.addAll(dictionaryEntity.getResult());
                            // One slot longer than the dictionary; for example, four entries give
                            // length 5, with slots 0 to 3 filled and slot 4 left null.
                            tabTitle = new String[dictionary.size() + 1];
                            for (int i = 0; i < dictionary.size(); i++) {
                                tabTitle[i] = dictionary.get(i).getLabel();
                            }
                            newsTitle1.setText(tabTitle[0]);
                            newsTitle2.setText(tabTitle[1]);
                            newsTitle3.setText(tabTitle[2]);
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
     * Fills the weather card with the temperature and condition texts and the icon, which Glide
     * loads with a placeholder until it arrives. The background is picked by the current hour.
     */
    private void getWeatherViewData(String ondoText, String tenkiText, String imageUrl) {
        ondo.setText(ondoText);
        tenki.setText(tenkiText);
        Glide.with(getActivity()).load(imageUrl).placeholder(R.mipmap.default_img).into(weatherImg);
        // "HH" gives the 24-hour hour, 00 to 23, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        // Example: at 06:30, hour is 6, which fails "> 6" and falls to the last branch.
        int hour = Integer.parseInt(sdf.format(new Date(System.currentTimeMillis())));
        // Hours 7 to 11 pick service_asa, 12 to 17 pick service_yuukata, and 18 through 6 pick
        // service_yoru.
        if (hour > 6 && hour < 12) {
            weatherLayout.setBackgroundResource(R.drawable.service_asa);
        } else if (hour >= 12 && hour < 18) {
            weatherLayout.setBackgroundResource(R.drawable.service_yuukata);
        } else {
            weatherLayout.setBackgroundResource(R.drawable.service_yoru);
        }
    }


    /**
     * Reloads the weather and page 1 of the current type. Because page 1 clears newsData on
     * success, the list is replaced rather than extended.
     */
    @Override
    public void refreshData() {
        weatherData();
        count = 1;
        newsData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes of every subscription but keeps the container usable, so requests from
        // a recreated view are still tracked.
        disposables.clear();
        // A null token removes every pending callback and message, including the delayed refresh
        // and load-more work.
        handler.removeCallbacksAndMessages(null);
        MyDialog.closeProgressDialog();
        // Unbinding comes last, after subscriptions and delayed work are stopped, so none of them
        // reaches the view fields once they are nulled.
        unbinder.unbind();
    }

    /**
     * Opens a dropdown under the clicked view that holds the fourth label, with the activity
     * dimmed to half alpha. Does nothing until the dictionary labels have loaded.
     */
    private void showPopupWindow(View parent) {
        if (tabTitle == null) {
            return;
        }
        modifyActivityAlpha(0.5f);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_news_title, null);
        news_title_plus = view.findViewById(R.id.news_title_plus);
        news_title_plus.setText(tabTitle[3]);
        news_title_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps slots 0 and 3. With tabTitle[0] "A" and tabTitle[3] "B", the first tab
                // then reads "B" and the popup "A", so clicking the popup again swaps them back.
                titleCache = tabTitle[0];
                tabTitle[0] = tabTitle[3];
                tabTitle[3] = titleCache;
                newsTitle1.setText(tabTitle[0]);
                news_title_plus.setText(tabTitle[3]);

                // The type follows the label now shown in the first tab. A label that matches
                // neither literal keeps the current type and list.
                if (newsTitle1.getText().toString().equals("通知公告")) {
                    newsType = "1";
                    count = 1;
                    loadedCount = 0;
                    newsData.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    newsData();
                } else {
                    if (newsTitle1.getText().toString().equals("活动咨询")) {
                        newsType = "4";
                        count = 1;
                        loadedCount = 0;
                        newsData.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        newsData();
                    }
                }

                // The first tab becomes the selected one, then the dim is lifted and the popup
                // closed.
                newsTitle1.setTextColor(getResources().getColor(R.color.orange));
                diyixian.setVisibility(View.VISIBLE);
                newsTitle2.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.GONE);
                newsTitle3.setTextColor(getResources().getColor(R.color.black));
                disanxian.setVisibility(View.GONE);
                modifyActivityAlpha(1f);
                popupWindow.dismiss();

            }
        });

        // Full width. With focusable set to true, the popup takes focus, and outside touches
        // dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Any touch lifts the dim; returning false lets the popup handle the touch as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                modifyActivityAlpha(1f);
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.background_gray));
        // Restores full alpha however the popup closes, including outside touches.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                modifyActivityAlpha(1f);
            }
        });
        // Anchors the popup below the clicked tab view.
        popupWindow.showAsDropDown(parent);

    }


    /**
     * Handles the four tab views. Each of the first three highlights its own text and underline,
     * greys the others, and reloads from page 1 after clearing newsData; the fourth opens the
     * popup.
     */
    @OnClick({R.id.news_title1, R.id.news_title2, R.id.news_title3, R.id.news_title4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_title1:
                newsTitle1.setTextColor(getResources().getColor(R.color.orange));
                diyixian.setVisibility(View.VISIBLE);

                newsTitle2.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.GONE);

                newsTitle3.setTextColor(getResources().getColor(R.color.black));
                disanxian.setVisibility(View.GONE);


                // The popup can swap the first tab's label, so its type is chosen from the label
                // text. One literal maps to "1" and the other to "4", and any other label leaves
                // the list as it is.
                if (newsTitle1.getText().toString().equals("通知公告")) {
                    newsType = "1";
                    count = 1;
                    loadedCount = 0;
                    // Clearing and notifying first removes the old type's rows at once. The
                    // adapter is null until a first page has loaded.
                    newsData.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    newsData();
                } else {
                    if (newsTitle1.getText().toString().equals("活动咨询")) {
                        newsType = "4";
                        count = 1;
                        loadedCount = 0;
                        newsData.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        newsData();
                    }
                }
                break;
            case R.id.news_title2:
                newsTitle1.setTextColor(getResources().getColor(R.color.black));
                diyixian.setVisibility(View.GONE);

                newsTitle2.setTextColor(getResources().getColor(R.color.orange));
                dierxian.setVisibility(View.VISIBLE);

                newsTitle3.setTextColor(getResources().getColor(R.color.black));
                disanxian.setVisibility(View.GONE);
                // The second and third tabs have fixed types, "2" and "3".
                newsType = "2";
                count = 1;
                loadedCount = 0;
                newsData.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                newsData();
                break;
            case R.id.news_title3:
                newsTitle1.setTextColor(getResources().getColor(R.color.black));
                diyixian.setVisibility(View.GONE);

                newsTitle2.setTextColor(getResources().getColor(R.color.black));
                dierxian.setVisibility(View.GONE);

                newsTitle3.setTextColor(getResources().getColor(R.color.orange));
                disanxian.setVisibility(View.VISIBLE);
                newsType = "3";
                count = 1;
                loadedCount = 0;
                newsData.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                newsData();
                break;
            case R.id.news_title4:
                showPopupWindow(view);
                break;
        }
    }

    /**
     * Sets the alpha of the whole activity window by changing its layout params and applying them
     * again with setAttributes. requireNonNull throws if the fragment has no activity.
     */
    private void modifyActivityAlpha(float alpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void getTypeData() {
    }

}
