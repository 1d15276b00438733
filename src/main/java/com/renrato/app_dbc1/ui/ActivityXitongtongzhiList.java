/*
 * Shows a list of system notifications. onCreate builds ten identical rows in memory and hands
 * them to a RecyclerView adapter with a vertical linear layout. Tapping a row shows that row's
 * title text in a toast.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.XitongtongzhiAdapter;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityXitongtongzhiList extends MyBaseActivity implements MyRvItemClickListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.title)
  AppCompatTextView title;
  @BindView(R.id.xitongtongzhi_rv)
  RecyclerView rv;
  private ArrayList<HashMap<String, Object>> listItem;
  private XitongtongzhiAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xitongtongzhi);
        ButterKnife.bind(this);
    // data must run before init, because init passes listItem to the adapter.
    data();

    init();
  }

  public void data() {
    listItem = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      // Each row is a map whose keys the adapter reads; the image value is a mipmap resource id.
      HashMap<String, Object> map = new HashMap<>();
      map.put("xitongtongzhi_img",R.mipmap.item_msg_xitongtongzhi);
      map.put("xitongtongzhi_txt","系统通知");
      map.put("xitongtongzhi_date","08-03 18:00");
      map.put("xitongtongzhi_msg_txt","\t\t\t\t奥神队奥神队奥神队奥神队，奥神队奥神队奥神队奥神队，奥神队奥神队奥神队奥神队，奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队奥神队。");
      listItem.add(map);
    }
  }

  public void init() {
    title.setText("系统通知");

    LinearLayoutManager manager = new LinearLayoutManager(this);
    rv.setLayoutManager(manager);
    adapter = new XitongtongzhiAdapter(this, listItem);
    // The activity receives row taps itself through onItemClick.
    adapter.setOnItemClickListener(this);
    rv.setAdapter(adapter);
  }

  @Override
  public void onItemClick(View view, int position) {
    System.out.println("点击了第" + position + "行");
    // position indexes listItem directly, so this relies on the adapter showing rows in list
    // order; for example, a tap on position 0 reads the first map's title.
    Toast.makeText(this, (String) listItem.get(position).get("xitongtongzhi_txt"), Toast.LENGTH_SHORT)
        .show();
  }

}
