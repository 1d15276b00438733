/*
 * Backs one page of a paged grid. Given the full list, a zero-based page index and a page size, it
 * exposes only that page's slice and shows each entry's avatar and name. The avatar is loaded with
 * Glide from a fixed base URL plus the entry's image path. Tapping the phone view dials the
 * entry's number, first asking for CALL_PHONE on Android 6.0 and later if it is not yet granted.
 * That request goes to the context cast to ActivityXFMore, which receives the answer under
 * REQUEST_CODE_ASK_CALL_PHONE. When permission is missing, the tap itself only asks for it.
 */
package com.renrato.app_dbc1.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.ui.ActivityXFMore;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 置业顾问（一对一的咨询）的分页网格适配器
 */
public class XFGwzxGridAdapter extends BaseAdapter {

    /*咨询界面的按钮 - 通信拨号权限关联码*/
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    Context context;

    private LayoutInflater inflater;
    private List<HouseNewEntity.ResultBean.JjrlistBean> itemData;

    /**
     * Position i on a page maps to list index i + curIndex * pageSize.
     */
    private int pageSize, curIndex;


    public XFGwzxGridAdapter(List<HouseNewEntity.ResultBean.JjrlistBean> itemData, int curIndex, int pageSize, Context context) {
        this.itemData = itemData;
        this.pageSize = pageSize;
        this.curIndex = curIndex;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // For example, with 23 items and pageSize 10, pages 0 and 1 hold 10 each, and page 2 fails
        // 23 > 30 and holds 23 - 20 = 3. With exactly 20 items, page 1 fails 20 > 20 and holds 20
        // - 10 = 10.
        return itemData.size() > (curIndex + 1) * pageSize ? pageSize : (itemData.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int i) {
        return itemData.get(i + curIndex * pageSize);
    }

    @Override
    public long getItemId(int i) {
        // The id is the absolute list index, so ids stay distinct across pages.
        return i + curIndex * pageSize;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final Holder holder;
        // Recycled views carry their Holder as a tag, so findViewById runs only once for each
        // inflated view.
        if (view == null) {
            view = inflater.inflate(R.layout.item_xf_more_gwzx, null);
            holder = new Holder();

            holder.lp_gwzx_avatar = view.findViewById(R.id.lp_gwzx_avatar);
            holder.lp_gwzx_username = view.findViewById(R.id.lp_gwzx_username);
            holder.lp_gwzx_msg = view.findViewById(R.id.lp_gwzx_msg);
            holder.lp_gwzx_phone = view.findViewById(R.id.lp_gwzx_phone);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // pos is the absolute index used both for binding and by the phone click listener.
        final int pos = i + curIndex * pageSize;

        /*---加载头像图片---*/
        try {
            // A placeholder shows while loading and the same default image on failure. Any
            // exception thrown while building the request is logged, and the name and listeners
            // are still set.
            final String imgUrl = "https://www.portal.example/bdcpt/" + itemData.get(pos).getImg();

            Glide.with(context).load(imgUrl).placeholder(R.mipmap.default_headimage)
                    .error(R.mipmap.default_headimage).into(holder.lp_gwzx_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.lp_gwzx_username.setText(itemData.get(pos).getName());

        holder.lp_gwzx_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        /*---拨打用户电话---*/
        holder.lp_gwzx_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*调用方法*/
                onCall(itemData.get(pos).getPhone());
            }
        });
        return view;
    }

    /*---拨号权限申请---*/
    private void onCall(String number) {
        // Runtime permissions exist only from API 23. Below that, the manifest grant is enough and
        // the call goes straight through.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            /*先判断是否已经有了访问该权限*/
            int hasCallPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
                //未获取到该权限，弹出对话框请求改权限
                ActivityCompat.requestPermissions((ActivityXFMore) context,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
            }
            //如果有授权则开始拨号
            else {
                callDirectly(number);
            }
        } else {
            callDirectly(number);
        }
    }

    private void callDirectly(String number) {
        Intent intent = new Intent();
        //系统默认的Action，用来直接拨打电话
        intent.setAction(Intent.ACTION_CALL);
        //需要拨打的号码
        intent.setData(Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    /**
     * Caches one grid cell's views, stored as the cell's tag.
     */
    private class Holder {
        ImageView lp_gwzx_avatar;   //联系人头像
        TextView lp_gwzx_username;   //联系人名字
        TextView lp_gwzx_msg;       //联系人消息
        TextView lp_gwzx_phone;     //联系人电话

    }
}
