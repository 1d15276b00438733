/*
 * Shows the result of a progress query. The caller passes a serialized ProgressQueryResultEntity
 * and the slbh string through the intent. The screen shows slbh, a date built from its first eight
 * characters, and the entity's result list in a vertical RecyclerView. Start it through
 * actionStart so both extras are set under the keys initData reads; the back button finishes the
 * screen.
 */
package com.renrato.app_dbc1.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.ProgressTimeAdapter;
import com.renrato.app_dbc1.bean.ProgressQueryResultEntity;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.List;

public class ActivityProgressQueryResult extends MyBaseActivity implements View.OnClickListener{


    private ProgressTimeAdapter adapter;
    private ProgressQueryResultEntity bean;

    private List<ProgressQueryResultEntity.ProgressBean> list;
    private String slbh="";


    //  -- 控件绑定 --
    private ImageView mIvBack;
    private AppCompatTextView mTitle;
    private TextView mTvProgressqueryResultNo;
    private TextView mTvProgressqueryResultDate;
    private RecyclerView mRvProgressqueryResult;
    private LinearLayout mProgressqueryLayout;

    /**
     * The bean goes in through the Serializable overload of putExtra, which matches the
     * getSerializableExtra call in initData.
     */
    public static void actionStart(Activity activity, ProgressQueryResultEntity bean, String slbh) {
        Intent intent = new Intent(activity, ActivityProgressQueryResult.class);
        intent.putExtra("bean", bean);
        intent.putExtra("slbh", slbh);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progressquery_result);

        // initView must run first, because initData sets text on the views it looks up and
        // attaches an adapter to the list.
        initView();
        initData();

    }

    private void initView() {
        //  -- 控件绑定 --
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTitle = findViewById(R.id.title);

        mTitle.setText("进度查询");
        mTvProgressqueryResultNo = findViewById(R.id.tv_progressquery_result_no);
        mTvProgressqueryResultDate = findViewById(R.id.tv_progressquery_result_date);
        mRvProgressqueryResult = findViewById(R.id.rv_progressquery_result);
        mProgressqueryLayout = findViewById(R.id.progressquery_layout);

    }

    private void initData() {
        try {
            bean = (ProgressQueryResultEntity) getIntent().getSerializableExtra("bean");
            slbh = getIntent().getStringExtra("slbh");
            // An empty or missing slbh leaves both the number and date views as the layout defines
            // them.
            if (!TextUtils.isEmpty(slbh)) {
                mTvProgressqueryResultNo.setText(slbh);

                // The first eight characters are read as four year, two month and two day digits,
                // for example "12345678XY" is shown as "1234-56-78"; a string of exactly eight
                // characters gets no date because the check is strictly greater.
                if (slbh.length()>8) {
                    String year = slbh.substring(0, 4);
                    String month = slbh.substring(4, 6);
                    String day = slbh.substring(6, 8);
                    mTvProgressqueryResultDate.setText(year+"-"+month+"-"+day);
                }
            }
            // Without a bean no layout manager or adapter is set, so the list shows nothing.
            if (bean != null) {
                list = bean.getResult();
                mRvProgressqueryResult.setLayoutManager(new LinearLayoutManager(this));
                adapter = new ProgressTimeAdapter(this, list);
                mRvProgressqueryResult.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("err",e.getMessage());
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener in initView, so any other id falls
        // into the empty default.
        switch (v.getId()) {
        case R.id.iv_back:
            myFinish();
            break;

        default:
        }

    }

}
