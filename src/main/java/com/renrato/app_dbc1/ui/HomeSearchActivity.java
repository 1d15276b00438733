/*
 * Search entry screen: the user picks a category in the spinner, then types a keyword, taps a
 * saved history entry or taps a hot word fetched from the server, and each of those paths ends in
 * search(). The spinner listener writes intentString and the three input paths write keyWord;
 * search() reads both, saves the keyword to history and opens the result screen for that category.
 * History lives in SearchHistory, is mirrored in mSearchHistory for the list adapter and is
 * reloaded on every onResume. The hot-word request runs in onCreate and refreshData, and its
 * subscription is held in hotDisposables until onDestroy.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.SearchHistoryAdapter;
import com.renrato.app_dbc1.bean.PopularWordEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.common.SearchHistory;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own spinner listener, so the selected category lands in intentString.
 */
public class HomeSearchActivity extends MyBaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.lly_back)
    LinearLayout llyBack;
    @BindView(R.id.text_title)
    AppCompatEditText textTitle;
    @BindView(R.id.lly_search)
    LinearLayout llySearch;
    @BindView(R.id.fl_hot_search)
    FlowLayout flHotSearch;
    @BindView(R.id.hisListView)
    ListView hisListView;
    @BindView(R.id.search_spinner)
    AppCompatSpinner searchSpinner;
    @BindView(R.id.sousuo2)
    ImageView sousuo2;

    private SearchHistory searchHistory;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Name passed to SearchHistory when it is created in initView.
     */
    private final String filenameStart = "Home";

    /**
     * Filled in place by loadHistory and never reassigned after initView, so the adapter keeps the
     * same list instance it was given.
     */
    private List<String> mSearchHistory = new ArrayList<>();

    /**
     * Hot words from the last response with result code "200"; null until one arrives.
     */
    private List<PopularWordEntity.ResultBean> wordList;
    private String[] spinnerList;
    private String keyWord = "";
    /**
     * Empty until the spinner reports a selection; while it is empty, search() saves the keyword
     * but opens nothing.
     */
    private String intentString = "";
    /**
     * Reused by every search; each call overwrites its "keyword" entry.
     */
    private Bundle typeBundle = new Bundle();
    private final CompositeDisposable hotDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        initView();

        getHotDatas();

        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());

    }

    private void initView() {
        searchSpinner.setOnItemSelectedListener(this);
        // Each position maps to the same string that search() uses as a case label, so a label
        // changed here must also change there.
        spinnerList = new String[]{"新闻", "二手房", "租房", "新房", "服务"};
        // spinner适配器
        ArrayAdapter<String> SpinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerList);
        SpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpinner.setAdapter(SpinnerAdapter);

        searchHistory = new SearchHistory(this, filenameStart);
        mSearchHistory = new ArrayList<>();
        searchHistoryAdapter = new SearchHistoryAdapter(this, mSearchHistory);
        hisListView.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnDelClickListener(new SearchHistoryAdapter.OnDelClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removes from the store first, because mSearchHistory.get(position) needs the
                // entry before the in-memory removal at the next line.
                searchHistory.remove(mSearchHistory.get(position));
                mSearchHistory.remove(position);
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });
        // Tapping a history entry puts it in the text field and searches it under the current
        // category.
        hisListView.setOnItemClickListener((parent, view, position, id) -> {
            textTitle.requestFocus();
            keyWord = mSearchHistory.get(position);
            textTitle.setText(keyWord);
            search();
        });
    }

    /**
     * Runs from onResume, so an entry that search() added shows up when the user comes back from a
     * result screen.
     */
    private void loadHistory() {
        mSearchHistory.clear();
        mSearchHistory.addAll(searchHistory.getHistory());
        searchHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the keyword before opening a screen. Example: spinner position 1 sets intentString to
     * spinnerList[1], and the keyword is sent to HomeSearchHousesActivity.
     */
    private void search() {
        typeBundle.putString("keyword", keyWord);
        searchHistory.add(keyWord);
        switch (intentString) {
            case "新闻":
                openActivity(HomeSearchNewsActivity.class, typeBundle);
                break;
            case "二手房":
                openActivity(HomeSearchHousesActivity.class, typeBundle);
                break;
            case "租房":
                openActivity(HomeSearchRentsActivity.class, typeBundle);
                break;
            case "新房":
                openActivity(HomeSearchNewhousesActivity.class, typeBundle);
                break;
            case "服务":
                openActivity(HomeSearchServerActivity.class, typeBundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    private void getHotDatas() {
        RetrofitService.getPopularWord().subscribe(new Observer<PopularWordEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                hotDisposables.add(d);
            }

            @Override
            public void onNext(PopularWordEntity body) {
                // Only a "200" result code replaces wordList; any other code shows the server
                // message.
                if (body.getResult_code().equals("200")) {
                    wordList = body.getResult();
                } else {
                    MToast.showLong(body.getResult_msg());
                }
                if (wordList != null && wordList.size() > 0) {
                    // show at most 12 hot words
                    for (int i = 0; i < wordList.size(); i++) {
                        // The return ends onNext at index 12, so a 20-word list adds indices 0 to
                        // 11.
                        if (i > 11) {
                            return;
                        }
                        flHotSearch.addView(buildLabel(wordList.get(i).getWord()));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A missing network gets the base screen's popup; any other error shows its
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

    @Override
    public void refreshData() {
        getHotDatas();
    }

    @Override
    protected void onDestroy() {
        // Disposes every held subscription so that no callback adds labels after the screen is
        // gone.
        hotDisposables.clear();
        super.onDestroy();
    }

    /**
     * Builds one hot-word chip; tapping it searches that word directly without putting it in the
     * text field.
     */
    private TextView buildLabel(String txtTag) {
        TextView tv = new TextView(this);
        tv.setText(txtTag);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setPadding((int) dpToPx(12), (int) dpToPx(6), (int) dpToPx(12), (int) dpToPx(6));
        tv.setBackgroundResource(R.drawable.button_cancel_click_house_filter_bg);
        tv.setTextColor(getResources().getColor(R.color.dark_gray));
        tv.setOnClickListener(v -> {
            keyWord = txtTag;
            search();
        });
        return tv;
    }

    /**
     * Example: at density 2.0, 12 dp gives 24.0 px, which the callers cast to int.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @OnClick({R.id.lly_back, R.id.lly_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_back:
                finish();
                break;
            case R.id.lly_search:
                // Only typed input is checked for emptiness; history and hot-word taps skip this
                // check.
                keyWord = textTitle.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    MToast.showLong("请输入搜索关键字");
                    return;
                }
                search();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.search_spinner) {
            // The position indexes spinnerList because the adapter was built from that same array.
            intentString = spinnerList[position];

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
