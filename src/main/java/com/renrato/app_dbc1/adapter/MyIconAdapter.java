/*
 * Shows a list of service icons from ServiceMenuEntity label beans: each row loads its icon with
 * Glide, shows the bean's name, and sends a tap on the row to an activity chosen by the bean's id.
 * Three of those destinations first check for a login token in PreferenceCache; without one, a
 * dialog offers to open ActivityLogin, carrying the intended destination class. A shared edit flag
 * set through setIsHenshu rebinds every row: in edit mode rows turn gray, row taps stop working,
 * and a small badge appears whose taps go to the OnItemMyIconClickListener. The adapter keeps the
 * caller's list object, so callers that change it must notify the adapter themselves.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemMyIconClickListener;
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
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyIconAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor stores this very list object; getItemCount and every bind read it directly,
     * so edits made by the caller show up after the next notify call.
     */
    private List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myIconData;
    private LayoutInflater inflater;
    private OnItemMyIconClickListener mOnItemClickListener;
    /**
     * One Toast reused by showTextToast so that a new message replaces the text of the current
     * toast instead of queueing another.
     */
    private Toast mToast = null;


    public MyIconAdapter(Context context, List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> myIconData) {
        this.context = context;
        this.myIconData = myIconData;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Creates the toast on the first call and afterwards only swaps its text before showing it
     * again.
     */
    @SuppressLint("ShowToast")
    private void showTextToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Returns without doing anything when context is null. The positive button starts
     * ActivityLogin with the destination class put as the "nextClass" extra, since Class is
     * Serializable, and the negative button only dismisses. The button colours and startActivity
     * use the adapter's own context, not the parameter.
     */
    private void showLoginDailog(final Context context, final Class<?> cls) {
        if (context == null) {
            return;
        }
        new MaterialDialog.Builder(context)
                .content("您还未登陆，是否去登陆？")
                .positiveText("是")
                .negativeText("否")
                .positiveColor(this.context.getResources().getColor(R.color.orange))
                .negativeColor(this.context.getResources().getColor(R.color.orange))
                .onPositive((dialog, which) -> {

                    Intent intent = new Intent(context, ActivityLogin.class);
                    intent.putExtra("nextClass", cls);
                    this.context.startActivity(intent);

                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    //是否处于编辑状态
    private boolean isHenshu;

    public boolean isHenshu() {
        return isHenshu;
    }

    //设置编辑状态
    public void setIsHenshu(boolean ishenshu) {
        // The edit styling is applied at the end of onBindViewHolder, so notifyDataSetChanged is
        // needed to rebind every visible row with the new flag.
        this.isHenshu = ishenshu;
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_width and layout_height from
        // item_my_icon; the layout manager supplies default params instead.
        View view = inflater.inflate(R.layout.item_my_icon, null);
        return new Viewholder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which always returns a Viewholder, so this
        // cast holds.
        Viewholder viewholder = (Viewholder) holder;

        //加载图标，失败时显示默认图片
        Glide.with(context)
                .load("https://www.estate-portal.example/bdcpt/" + myIconData.get(position).getIcon())
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(viewholder.getServiceIcon_img());

        // Name and icon are set on every bind, so a recycled holder never keeps the previous
        // item's text.
        viewholder.getServiceText().setText(myIconData.get(position).getName());

        //点击逻辑
        viewholder.getMyIsHide().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge reports the bound position together with the whole list; if no
                // listener has been set, a tap does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, myIconData);
                }
            }
        });
        // Both branches set a background, so a reused holder never keeps the badge image of the
        // item it showed before.
        if (myIconData.get(position).isClick() == true) {
            viewholder.getMyIsHide().setBackgroundResource(R.mipmap.icon_mainasu);
        } else {
            viewholder.getMyIsHide().setBackgroundResource(R.mipmap.icon_plus);
        }


        //根据id决定跳转
        String jumpLayout = myIconData.get(position).getId();
        // The row tap dispatches on the id captured at bind time; an id that matches no case does
        // nothing.
        viewholder.button_icon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (jumpLayout) {
                    case "dc54d8fa50f549afab1f381d3e31f6a4":
                        // TextUtils.isEmpty is true for both null and "", so a missing token
                        // counts as logged out and the login dialog is shown instead of opening
                        // the screen. The same check guards two other cases below.
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(MyIconAdapter.this.context, ActivityWangshangyuyue.class);
                        } else {
                            Intent intent = new Intent(MyIconAdapter.this.context, ActivityWangshangyuyue.class);
                            MyIconAdapter.this.context.startActivity(intent);
                        }
                        break;
                    case "84ca7262dc4d4b94903d67027fa782c4":
                        // This case and the others without a token check open their screen
                        // straight away.
                        Intent intent2 = new Intent(MyIconAdapter.this.context, ActivityXF.class);
                        MyIconAdapter.this.context.startActivity(intent2);
                        break;
                    case "9f79c35b5f8d4714a84530ed368b3372":
                        Intent intent3 = new Intent(MyIconAdapter.this.context, ActivityShuiFeiMae.class);
                        MyIconAdapter.this.context.startActivity(intent3);
                        break;
                    case "594f8f29a5214b82b92c4b1a7c7d0d27":
                        Intent intent4 = new Intent(MyIconAdapter.this.context, ActivityJinduChaxun.class);
                        MyIconAdapter.this.context.startActivity(intent4);
                        break;
                    case "c0d016489bc241cab08a17fb59fb9847":
                        Intent intent5 = new Intent(MyIconAdapter.this.context, ActivityESF.class);
                        MyIconAdapter.this.context.startActivity(intent5);
                        break;
                    case "15c1c8c5fa7d4c6b9fe44b6c2a9d46e8":
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(MyIconAdapter.this.context, ActivityNeTtoApply.class);
                        } else {
                            Intent intent6 = new Intent(MyIconAdapter.this.context, ActivityNeTtoApply.class);
                            MyIconAdapter.this.context.startActivity(intent6);
                        }
                        break;
                    case "80fa6c925f014d7bbdb8d9c68090f912":
                        if (TextUtils.isEmpty(PreferenceCache.getToken())) {
                            showLoginDailog(MyIconAdapter.this.context, ActivityZhengshuchaxunMae.class);
                        } else {
                            Intent intent7 = new Intent(MyIconAdapter.this.context, ActivityZhengshuchaxunMae.class);
                            MyIconAdapter.this.context.startActivity(intent7);
                        }
                        break;
                    case "26cf87e8524b4f36afec6ae6df46bd16":
                        Intent intent8 = new Intent(MyIconAdapter.this.context, ActivityFangDaiMae.class);
                        MyIconAdapter.this.context.startActivity(intent8);
                        break;
                    case "9fbae9f7f9264d04a7bf534ecaa34881":
                        Intent intent9 = new Intent(MyIconAdapter.this.context, ActivityZl.class);
                        MyIconAdapter.this.context.startActivity(intent9);
                        break;
                    case "3ff1ba5778f4418d83906c3c52c184ff":
                        // This id opens no screen and only shows a toast.
                        ToastUtils.showToast(MyIconAdapter.this.context, "正在研发中，尽请期待");
                        break;
                    case "网上预审":
                        break;

                }
            }
        });


        // Applied after the listeners are set. A disabled button_icon_layout does not call its
        // click listener, so in edit mode only the badge responds to taps.
        if (isHenshu == false) {
            viewholder.button_icon_layout.setBackgroundColor(context.getResources().getColor(R.color.white));  //背景色
            viewholder.getMyIsHide().setVisibility(View.GONE);  //叉
            viewholder.button_icon_layout.setEnabled(true);    //点击事件
        } else {
            viewholder.button_icon_layout.setBackgroundColor(context.getResources().getColor(R.color.gray));   //背景色
            viewholder.getMyIsHide().setVisibility(View.VISIBLE);  //叉
            viewholder.button_icon_layout.setEnabled(false);   //点击事件

        }


    }

    //设置条目点击监听
    public void setOnItemClickListener(final OnItemMyIconClickListener mOnItemClickListener) {
        // The listener is read from this field when a tap happens, so setting it later also
        // affects rows that are already bound.
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return myIconData.size();
    }

    /**
     * Looks up the four views once for each inflated item so that binding does not call
     * findViewById again. button_icon_layout has no getter, and the adapter reads it directly.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        private ImageView serviceIcon_img;
        private TextView serviceText;
        private ImageView myIsHide;
        private RelativeLayout button_icon_layout;

        public Viewholder(View itemView) {
            super(itemView);
            serviceIcon_img = itemView.findViewById(R.id.serviceIcon_img);
            serviceText = itemView.findViewById(R.id.serviceText);
            myIsHide = itemView.findViewById(R.id.myIsHide);
            button_icon_layout = itemView.findViewById(R.id.button_icon_layout);
        }

        public ImageView getServiceIcon_img() {

            return serviceIcon_img;
        }

        public TextView getServiceText() {

            return serviceText;
        }

        public ImageView getMyIsHide() {

            return myIsHide;
        }
    }
}
