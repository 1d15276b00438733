package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.ui.fragment.HomeSearchServerFragment;

/**
 * Service results for the keyword passed in the "keyword" extra: the title bar over a HomeSearchServerFragment, whose
 * rows open the services' screens.
 */
public class HomeSearchServerActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_news);
        ButterKnife.bind(this);
        title.setText("搜索结果");
        // After a re-creation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            String keyword = getIntent().getStringExtra("keyword");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_search_result, HomeSearchServerFragment.newInstance(keyword == null ? "" : keyword))
                    .commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        myFinish();
    }
}
