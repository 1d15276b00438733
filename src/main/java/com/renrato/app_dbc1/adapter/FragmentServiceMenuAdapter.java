/*
 * Feeds a sectioned list: each DataBean in datas becomes a section headed by its label, and each
 * entry in its label list becomes an item showing a name and a remote icon. The isHenshu flag
 * switches all items between normal mode, where the row is clickable and the badge is hidden, and
 * editing mode, where the row is greyed, disabled and shows a badge whose clicks go to the
 * MyIconItemClickListener. In normal mode a row click dispatches on the entry's id to start an
 * activity, some only after a token check, otherwise offering login with the target class
 * attached.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.MyIconItemClickListener;
import com.renrato.app_dbc1.bean.ServiceMenuEntity;
import com.renrato.app_dbc1.ui.ActivityESF;
import com.renrato.app_dbc1.ui.ActivityFangDaiMae;
import com.renrato.app_dbc1.ui.ActivityJinduChaxun;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.ActivityNeTtoApply;
import com.renrato.app_dbc1.ui.ActivityShuiFeiMae;
import com.renrato.app_dbc1.ui.ActivityWangshangyuyue;
import com.renrato.app_dbc1.ui.ActivityXF;
import com.renrato.app_dbc1.ui.ActivityZhengshuchaxunMae;
import com.renrato.app_dbc1.ui.ActivityZl;
import com.renrato.app_dbc1.ui.MenuIconSetting;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class FragmentServiceMenuAdapter extends SectionedRecyclerViewAdapter<ServiceMenuHeaderHolder, ServiceMenuItemHolder, RecyclerView.ViewHolder> {
    /**
     * Receives badge clicks in editing mode; it may stay null, in which case badge clicks do
     * nothing.
     */
    private MyIconItemClickListener listener;
    /**
     * Held as MenuIconSetting so the adapter can start activities and read colors from it; it is
     * also the context passed to Glide.
     */
    private MenuIconSetting context;
    private LayoutInflater mInflater;
    private boolean isHenshu;
    /**
     * Public and read by index in every bind, so outside code that changes it must call a notify
     * method afterwards.
     */
    public List<ServiceMenuEntity.ResultBean.DataBean> datas;
    private boolean isKakure;

    public FragmentServiceMenuAdapter(MenuIconSetting context, List<ServiceMenuEntity.ResultBean.DataBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setOnItemClickListener(MyIconItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes every visible item rebind, so each one picks up the new mode's
     * background, badge visibility and enabled state.
     */
    public void setIsHenshu(boolean isHenshu) {
        this.isHenshu = isHenshu;
        notifyDataSetChanged();
    }

    public boolean isHenshu() {
        return isHenshu;
    }

    @Override
    protected int getSectionCount() {
        // A null list yields zero sections, so the per-section overrides are not reached.
        return datas == null ? 0 : datas.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        int itemCount = datas.get(section).getLables().size();
        return datas == null ? 0 : itemCount;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is why the footer holder factory can return null and the
        // footer bind is empty.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {

        return LayoutInflater.from(context);
    }

    @Override
    @SuppressLint("InflateParams")
    protected ServiceMenuHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so layout params on the layout's root are not applied at
        // inflation; the lint warning is suppressed above for this.
        return new ServiceMenuHeaderHolder(mInflater.inflate(R.layout.item_service_menu_header, null, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    protected ServiceMenuItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        return new ServiceMenuItemHolder(mInflater.inflate(R.layout.item_service_main, null, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ServiceMenuHeaderHolder holder, final int section) {
        // The section index is the position in datas, so the header text is that bean's label.
        holder.menuTitle.setText(datas.get(section).getLable());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    /**
     * The positive button starts ActivityLogin with nextClass as an extra (a Class is
     * Serializable), so the login screen can go on to the requested page. The negative button only
     * dismisses. A null context returns without showing anything.
     */
    private void showLoginDailog(final Context context, final Class<?> nextClass) {
        if (context == null)
            return;
        new MaterialDialog.Builder(context)
                .content("您还未登陆，是否去登陆？")
                .positiveText("是")
                .negativeText("否")
                .positiveColor(FragmentServiceMenuAdapter.this.context.getResources().getColor(R.color.orange))
                .negativeColor(FragmentServiceMenuAdapter.this.context.getResources().getColor(R.color.orange)
                )
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(context, ActivityLogin.class);
                    intent.putExtra("nextClass", nextClass);
                    FragmentServiceMenuAdapter.this.context.startActivity(intent);
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();

    }


    @Override
    protected void onBindItemViewHolder(final ServiceMenuItemHolder holder, final int section, final int position) {
        holder.serviceText.setText(datas.get(section).getLables().get(position).getName());
        // The entry id is captured once per bind and becomes the switch key when the row is
        // clicked.
        final String jumpLayout = datas.get(section).getLables().get(position).getId();
        holder.isHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Section and position are the values captured at bind time, and the whole
                    // list is passed so the listener can find and change the entry.
                    listener.onItemClick(section, position, datas);
                }

            }
        });
        // isClick picks the badge image, so a listener that flips isClick and then rebinds swaps
        // the badge.
        if (datas.get(section).getLables().get(position).isClick()) {
            holder.isHide.setBackgroundResource(R.mipmap.icon_mainasu);
        } else {
            holder.isHide.setBackgroundResource(R.mipmap.icon_plus);
        }
        // In editing mode the row is disabled, so the click listener set below does not fire and
        // only the badge reacts.
        if (!isHenshu) {
            holder.button_icon_layout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.isHide.setVisibility(View.GONE);
            holder.buttonLayout.setEnabled(true);
        } else {
            holder.button_icon_layout.setBackgroundColor(context.getResources().getColor(R.color.gray));
            holder.isHide.setVisibility(View.VISIBLE);
            holder.buttonLayout.setEnabled(false);
        }
        holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids that match no case do nothing, and so does the single case keyed by text
                // rather than an id. A new menu entry therefore needs its own case here before it
                // can open anything.
                switch (jumpLayout) {
                    case "网上预审":
                        break;

                    case "15c1c8c5fa7d4c6b9fe44b6c2a9d46e8":
                        // With no stored token, the login dialog is shown for this target and the
                        // method returns before starting the activity; three later cases repeat
                        // this guard.
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(context, ActivityNeTtoApply.class);
                            return;
                        }
                        Intent intent2 = new Intent(context, ActivityNeTtoApply.class);
                        context.startActivity(intent2);
                        break;

                    case "3ff1ba5778f4418d83906c3c52c184ff":
                        // This entry only shows a toast and opens nothing.
                        ToastUtils.showToast(context, "正在研发中，尽请期待");
                        break;

                    case "c0d016489bc241cab08a17fb59fb9847":
                        Intent intent5 = new Intent(context, ActivityESF.class);
                        context.startActivity(intent5);
                        break;

                    case "84ca7262dc4d4b94903d67027fa782c4":
                        Intent intent7 = new Intent(context, ActivityXF.class);
                        context.startActivity(intent7);
                        break;

                    case "26cf87e8524b4f36afec6ae6df46bd16":
                        Intent intent10 = new Intent(context, ActivityFangDaiMae.class);
                        context.startActivity(intent10);
                        break;
                    case "9fbae9f7f9264d04a7bf534ecaa34881":
                        Intent intent8 = new Intent(context, ActivityZl.class);
                        context.startActivity(intent8);
                        break;
                    case "dc54d8fa50f549afab1f381d3e31f6a4":
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(context, ActivityWangshangyuyue.class);
                            return;
                        }
                        Intent intent4 = new Intent(context, ActivityWangshangyuyue.class);
                        context.startActivity(intent4);
                        break;

                    case "80fa6c925f014d7bbdb8d9c68090f912":
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(context, ActivityZhengshuchaxunMae.class);
                            return;
                        }
                        Intent intent3 = new Intent(context, ActivityZhengshuchaxunMae.class);
                        context.startActivity(intent3);
                        break;

                    case "594f8f29a5214b82b92c4b1a7c7d0d27":
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(context, ActivityJinduChaxun.class);
                            return;
                        }
                        Intent intent6 = new Intent(context, ActivityJinduChaxun.class);
                        context.startActivity(intent6);
                        break;
                    case "9f79c35b5f8d4714a84530ed368b3372":
                        Intent intent9 = new Intent(context, ActivityShuiFeiMae.class);
                        context.startActivity(intent9);
                        break;
                    default:
                        break;
                }
            }
        });
        // The entry's icon path is appended to a fixed server base address; the default image
        // shows while the icon loads and if loading fails.
        Glide.with(context).load("https://www.realty-portal.example/bdcpt/" + datas.get(section).getLables().get(position).getIcon())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(holder.serviceIcon_img);
    }
}
