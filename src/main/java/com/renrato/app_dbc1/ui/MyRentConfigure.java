/*
 * Lets the user tick the facilities for a rental listing from the dictionary list cached under
 * "bdc_fwpz", then returns the ticked names and codes. onCreate sets up the title and list before
 * loading the data and attaching the adapter. Each row tap flips a click flag on that row's item,
 * and the confirm button reads the flags from arrsData to build the result.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MyRentConfigureAdapter;
import com.renrato.app_dbc1.api.MyRentItemClickListener;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MDictionaryUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//发布租房编辑设施配置
public class MyRentConfigure extends MyBaseActivity implements MyRentItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.myrent_list)
    RecyclerView myrentRv;
    @BindView(R.id.enter_button)
    TextView enterButton;
    private MyRentConfigureAdapter adapter;
    private String configureStr = "";

    /**
     * Holds the dictionary items, and their click flags are the selection state read on confirm.
     */
    private List<MDictionary> arrsData;
    /**
     * Codes of the ticked items, rebuilt on each confirm.
     */
    private List<String> value = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrent_configure);
        ButterKnife.bind(this);
        rvinit();
        rvdata();
    }

    private void rvdata() {
        arrsData = ZLBaseDataCache.getInstance().getMDictionaries("bdc_fwpz");
        //默认设置为false
        for (int i = 0; i < arrsData.size(); i++) {
            arrsData.get(i).setClick(false);
        }
        // The adapter is created and attached only once, so a second call refreshes the flags but
        // keeps the existing adapter.
        if (adapter == null) {
            adapter = new MyRentConfigureAdapter(MyRentConfigure.this, arrsData);
            adapter.setMyRentOnItemClickListener(this);
            myrentRv.setAdapter(adapter);
        }
    }

    private void rvinit() {
        title.setText("发布租房");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myrentRv.setLayoutManager(manager);
    }

    @Override
    public void onMyRentItemClick(int position, List<MDictionary> mMyRentConfigureList) {
        // Flips the flag on the item in the list the adapter passes in. Confirm reads arrsData, so
        // that list must hold the same item objects.
        if (!mMyRentConfigureList.get(position).getClick()) {
            mMyRentConfigureList.get(position).setClick(true);
        } else {
            mMyRentConfigureList.get(position).setClick(false);
        }
        // Redraws every row, because only the data changed and the adapter has to rebind to show
        // the new tick state.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               myFinish();
                break;
            case R.id.enter_button:

                // Both outputs are reset so that repeated confirms do not pile up earlier
                // selections.
                configureStr = "";
                value = new ArrayList<>();
                for (int i = 0; i < arrsData.size(); i++) {
                    if (arrsData.get(i).getClick()) {
                        configureStr = configureStr + arrsData.get(i).getName() + ",";
                        value.add(MDictionaryUtil.getCodeByName(arrsData, arrsData.get(i).getName()));
                    }
                }
                // 去掉末尾的逗号
                if (configureStr.length() > 0) {
                    // Drops the trailing separator, so ticks on "A" and "B" give "A,B". With no
                    // ticks the string stays "" and the code list is empty.
                    configureStr = configureStr.substring(0, configureStr.length() - 1);
                }
                //集体返回筛选
                Intent intent = new Intent();
                intent.putExtra("myRentfwpz", configureStr);
                // The cast picks the Serializable overload of putExtra, and ArrayList satisfies
                // it.
                intent.putExtra("myRentfwpzValue", (Serializable) value);
                // The caller reads result code 100 together with the extras "myRentfwpz" and
                // "myRentfwpzValue".
                setResult(100, intent);

                myFinish();
                break;
        }
    }

}
