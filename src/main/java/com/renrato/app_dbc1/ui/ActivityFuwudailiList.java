/*
 * Displays a fixed list of service agent items in a RecyclerView and reacts to taps on them.
 * data() builds the item maps, and init() hands that list to the adapter and registers this
 * activity as its click listener. onItemClick then looks up the tapped row by its position.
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
import com.renrato.app_dbc1.adapter.FuwudailiListRvAdapter;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * 服务代理列表
 */

public class ActivityFuwudailiList extends MyBaseActivity implements MyRvItemClickListener
{

    @BindView(R.id.fuwudaili_rv)
    RecyclerView rv;

    private ArrayList<HashMap<String,Object>> listItem;
    private FuwudailiListRvAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuwudaili_list);
        ButterKnife.bind(this);
        data();
        init();
    }

    public void data(){
        // Builds ten identical entries. onItemClick reads the "fuwudaili_title" key back, so
        // renaming a key must be matched there.
        listItem = new ArrayList<HashMap<String, Object>>();
        for(int i=0;i<10;i++)
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("fuwudaili_title", "抵押权登记预登记");//加入标题
            map.put("fuwudaili_body", "委屈我大苏打阿瑟大us的爱哦岁的阿萨德啊盛大 阿呆阿萨德奥i带哦大阿呆埃索达uasid奥斯丁iasd阿萨德阿披实ioda速度。");//加入详情
            map.put("fuwudaili_date", "2018-05-07 17:00");//加入日期
            listItem.add(map);
        }
    }

    public void init(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        // listItem must already exist here, which is why onCreate calls data before init.
        adapter = new FuwudailiListRvAdapter(this,listItem);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        System.out.println("点击了第"+position+"行");
        // position indexes listItem directly; the cast holds because every title was stored as a
        // String.
        Toast.makeText(this,(String) listItem.get(position).get("fuwudaili_title"),Toast.LENGTH_SHORT).show();
    }
}
