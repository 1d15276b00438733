/*
 * Lets the user pick up to seven shortcut icons from a sectioned server menu and saves the picks
 * in preferences. onCreate starts the menu request, adds an edit-toggle header to the picked-icon
 * grid, creates the shared lists, binds the picked-icon adapter and then loads saved picks. Both
 * grids work on the same label objects: datas holds the server sections, myIconData holds the
 * picked labels, and each label's click flag marks whether it is picked. Taps in either grid edit
 * those lists and refresh the adapters, and leaving edit mode writes myIconData to
 * PreferenceCache.
 */
package com.renrato.app_dbc1.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.FragmentServiceMenuAdapter;
import com.renrato.app_dbc1.adapter.MyIconAdapter;
import com.renrato.app_dbc1.adapter.SectionedSpanSizeLookup;
import com.renrato.app_dbc1.api.MyIconItemClickListener;
import com.renrato.app_dbc1.api.OnItemMyIconClickListener;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MenuIconSetting extends MyBaseActivity implements MyIconItemClickListener, OnItemMyIconClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.source_icon_rv)
    XRecyclerView sourceIconRv;
    @BindView(R.id.menu_rv)
    RecyclerView menuRv;
    private TextView henShuBtn;
    /**
     * Edit mode starts off; the header button flips it and passes the new value to both adapters.
     */
    private boolean isHenshuu = false;
    private MyIconAdapter iconAdapter;
    /**
     * Server menu sections, each with its own label list; filled from the response in iconData.
     */
    private List<ServiceMenuEntity.ResultBean.DataBean> datas;
    /**
     * Picked labels shown in the top grid; MyIconAdapter is given this same list instance, so
     * adding or removing entries here changes what it shows after a notify.
     */
    private List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myIconData;
    private FragmentServiceMenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_icon_setting);
        ButterKnife.bind(this);
        iconData();
        sourceIconData();
        // Call order matters here: rvInit must create myIconData before sourceIconInit hands it to
        // MyIconAdapter and before getMainIconData adds to it.
        rvInit();
        sourceIconInit();
        getMainIconData();
    }

    /**
     * Appends the saved picks to myIconData, then for each entry looks for a saved label with the
     * same name and sets the click flag on the myIconData entry at that saved index j.
     */
    private void getMainIconData() {
        List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myIcon = PreferenceCache.getMyIcon();
        if (myIcon != null){
            myIconData.addAll(myIcon);
        }
        for (int i = 0; i < Objects.requireNonNull(myIconData).size(); i++) {
            String name = myIconData.get(i).getName();
            for (int j = 0; j<Objects.requireNonNull(myIcon).size(); j++){
                if (name.equals(myIcon.get(j).getName())){
                    myIconData.get(j).setClick(true);
                }
            }
        }

    }

    private void rvInit() {
        datas = new ArrayList<>();
        myIconData = new ArrayList<>();
        title.setText("更多");
    }

    private void sourceIconData() {
        // The header is inflated with no parent and added to the picked-icon list; its button is
        // the edit toggle.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_myicon_header, null);
        henShuBtn = headerView.findViewById(R.id.henshu);
        henShuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips edit mode and relabels the button; the menu adapter stays null
                // until the first successful response, hence the check before passing the mode to
                // it.
                isHenshuu = !isHenshuu;
                henShuBtn.setText(isHenshuu ? "完成" : "编辑");
                if (adapter != null) {
                    adapter.setIsHenshu(isHenshuu);
                }
                iconAdapter.setIsHenshu(isHenshuu);
                // Picks are saved only when leaving edit mode, so changes made while editing are
                // stored on the second tap.
                if (!isHenshuu) {
                    PreferenceCache.putMyIcon(myIconData);
                }

            }
        });
        sourceIconRv.addHeaderView(headerView);
    }


    private void sourceIconInit() {
        // Builds the picked-icon grid once, with four columns and pull-to-refresh and load-more
        // both turned off.
        if (iconAdapter == null) {
            iconAdapter = new MyIconAdapter(this,myIconData);
            GridLayoutManager manager = new GridLayoutManager(this, 4);
            sourceIconRv.setLayoutManager(manager);
            iconAdapter.setOnItemClickListener(this);
            sourceIconRv.setAdapter(iconAdapter);
            sourceIconRv.setLoadingMoreEnabled(false);
            sourceIconRv.setPullRefreshEnabled(false);
        }
    }

    private void iconData() {
        // The progress dialog shown here is closed in onError or onComplete.
        MyDialog.showProgressDialog(this);
        RetrofitService.serviceMenu()
                .subscribe(new Observer<ServiceMenuEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServiceMenuEntity serviceMenuEntity) {
                        // Only result code "200" counts as success; any other code shows the
                        // server's message in a toast.
                        if (serviceMenuEntity.getResult_code().equals("200")) {
                            if (serviceMenuEntity.getResult().getData() != null) {
                                datas.addAll(serviceMenuEntity.getResult().getData());
                            }
                            // Marks every menu label whose name matches a picked label, so the
                            // menu grid shows which labels are already chosen.
                            for (int i = 0; i < datas.size(); i++) {
                                for (int j = 0; j < datas.get(i).getLables().size(); j++) {
                                    String name = datas.get(i).getLables().get(j).getName();
                                    for (int k = 0; k < myIconData.size(); k++) {
                                        if (name.equals(myIconData.get(k).getName())) {
                                            datas.get(i).getLables().get(j).setClick(true);
                                        }
                                    }
                                }
                            }

                            // The first successful response builds the sectioned four-column menu
                            // grid, with SectionedSpanSizeLookup giving span sizes from the
                            // adapter; later responses only notify the existing adapter.
                            if (adapter == null) {
                                adapter = new FragmentServiceMenuAdapter(MenuIconSetting.this,datas);
                                adapter.setOnItemClickListener(MenuIconSetting.this);
                                adapter.setIsHenshu(isHenshuu);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(MenuIconSetting.this, 4);
                                gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, gridLayoutManager));
                                menuRv.setLayoutManager(gridLayoutManager);
                                menuRv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(MenuIconSetting.this, serviceMenuEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyDialog.closeProgressDialog();
                        // A NoNetworkException opens the network error popup; any other error
                        // shows its message.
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
        iconData();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            myFinish();
        }
    }

    @Override
    public void onItemClick(int position, int position2, List<ServiceMenuEntity.ResultBean.DataBean> data) {
        if (!data.get(position).getLables().get(position2).isClick()) {
            data.get(position).getLables().get(position2).setClick(true);
        } else {
            data.get(position).getLables().get(position2).setClick(false);
        }
        String id = datas.get(position).getLables().get(position2).getId();
        for (int i = 0; i < myIconData.size(); i++) {
            if (id.equals(myIconData.get(i).getId())) {
                myIconData.remove(myIconData.get(i));
            }
        }
        if (datas.get(position).getLables().get(position2).isClick()){
            myIconData.add(datas.get(position).getLables().get(position2));
        }

        // Example: with seven picks, tapping an unpicked label makes eight, so the toast shows,
        // its flag is reset and the last entry, which is the label just added, is removed again.
        if (myIconData.size()>7){
            ToastUtils.showToast(this, "最多只能选择7个");
            data.get(position).getLables().get(position2).setClick(false);
            myIconData.remove(myIconData.get(myIconData.size()-1));
        }
        iconAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> lablesBeans) {
        String id = lablesBeans.get(position).getId();
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getLables().size(); j++) {
                if (id.equals(datas.get(i).getLables().get(j).getId())) {
                    lablesBeans.remove(lablesBeans.get(position));
                    datas.get(i).getLables().get(j).setClick(false);
                }
            }
        }
        iconAdapter.notifyDataSetChanged();
        // The menu adapter may still be null if no successful response has arrived yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
