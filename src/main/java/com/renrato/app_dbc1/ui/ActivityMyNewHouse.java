/*
 * Shows ten fixed sample rows in a vertical RecyclerView and shows a toast when one is clicked.
 * onCreate must call data() before init(), because init hands listItem to the adapter and would
 * pass null otherwise. The adapter reports clicks back through MyRvItemClickListener, which this
 * activity implements.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MenuMyNewHouseAdapter;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityMyNewHouse extends MyBaseActivity implements MyRvItemClickListener {
    @BindView(R.id.newhouse_rv)
    RecyclerView rv;
    /**
     * One map per row, keyed by strings; onItemClick relies on "update_time" holding a String.
     */
    private ArrayList<HashMap<String, Object>> listItem;
    MenuMyNewHouseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_newhouse);
        ButterKnife.bind(this);
        data();
        init();
    }


    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new MenuMyNewHouseAdapter(this, listItem);
        // Registers this activity so row clicks arrive in onItemClick with the row position.
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);

    }

    public void data() {
        listItem = new ArrayList<HashMap<String, Object>>();
        // Builds exactly ten rows, positions 0 to 9; only update_time differs between rows,
        // because it ends in the loop index (i = 3 appends "3").
        for (int i = 0; i < 10; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();

            map.put("update_time", "发布时间 : " + "2018-09-0" + i);
            // Stores a drawable resource id as an Integer, unlike the String values in the other
            // entries.
            map.put("menu_news_img", R.mipmap.test_img);
            map.put("home_status", "未发布");
            map.put("menu_nes_title", "红谷滩红谷滩红谷滩红谷滩红谷滩红谷滩红谷");
            map.put("menu_news_body", "西湖区-ZZ小区 | 朝南");
            map.put("menu_faburen", "5室2厅2卫");
            map.put("menu_faburen2", "100.0㎡");
            map.put("menu_news_data", "6000");
            listItem.add(map);
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        System.out.println("点击了第" + position + "行");
        // position is used directly as a list index, so it must be from 0 to 9, and the cast
        // requires "update_time" to stay a String.
        Toast.makeText(this, (String) listItem.get(position).get("update_time"), Toast.LENGTH_SHORT).show();
    }
}
