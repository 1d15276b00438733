/*
 * Shows house records in item_txq_fangyuan rows, with an optional selection button and two tap
 * behaviours. notifyAdapter replaces or extends the backing list and rebinds, and getMyHouseList
 * exposes that same list, creating it empty when absent. Each bind fills the row and shows or
 * hides click_btn according to mEditMode. Depending on PreferenceCache.isKoreJumpWitch(), it
 * either sends click_btn taps to the registered OnItemHouseKoreClickListener or opens
 * ActivityHMore from a row tap. setEditMode changes the mode and rebinds the list.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemHouseKoreClickListener;
import com.renrato.app_dbc1.bean.HouseKoreEntity;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HouseKoreAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private Context context;
    private List<HouseKoreEntity.ResultBean.DataBean> datas;
    private OnItemHouseKoreClickListener mOnItemClickListener;
    public HouseKoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * 填充房源列表数据
     *
     */
    public void notifyAdapter(List<HouseKoreEntity.ResultBean.DataBean> houseList, boolean isFlag) {
        // isFlag false keeps the caller's list itself as the data. isFlag true appends to the
        // current list, which must already exist from an earlier refresh or getMyHouseList().
        if (!isFlag) {
            this.datas = houseList;//如果是刷新操作
        } else {
            this.datas.addAll(houseList);//如果是加载更多
        }
        // Both cases do a full rebind, since neither replacement nor append reports a changed
        // range.
        notifyDataSetChanged();
    }
    //获取房源列表数据
    public List<HouseKoreEntity.ResultBean.DataBean> getMyHouseList() {
        // The list is created lazily so a caller can add to it, or notifyAdapter can append,
        // before any refresh. The returned reference is the adapter's own list, so changes made
        // through it show after the next notify.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the root element's layout attributes from the XML are not applied, and
        // RecyclerView gives the row the LayoutManager's default layout params.
        return new Viewholder(inflater.inflate(R.layout.item_txq_fangyuan, null));
    }

    /**
     * Mode 0 (MYLIVE_MODE_CHECK) hides the selection button; any other value passed to setEditMode
     * shows it.
     */
    int mEditMode = MYLIVE_MODE_CHECK;
    private static final int MYLIVE_MODE_CHECK=0;
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder viewholder = (Viewholder) holder;
        // The holder is marked non-recyclable, so RecyclerView does not reuse this row view for
        // another position after it scrolls away.
        holder.setIsRecyclable(false);

        // The default image is set first so that rows with a null or empty img list show it,
        // because the Glide load below is skipped for them.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
        viewholder.fangyuan_img.setImageDrawable(drawable);

        // position is final and captured by the click listeners below, which read datas at that
        // index when tapped.
        final HouseKoreEntity.ResultBean.DataBean houseBean = datas.get(position);
        if(houseBean.getImg()!=null && !houseBean.getImg().isEmpty()){
            Glide.with(context)
                    .load("https://www.housing-registry.example/bdcpt/"+houseBean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.fangyuan_img);
        }
        viewholder.fangyuan_title.setText(houseBean.getTitle());
        // The address line is district, a dash, addr, a bar, then cx.
        viewholder.fangyuan_dizhi.setText(houseBean.getDistrict()+"-"+houseBean.getAddr()+"|"+houseBean.getCx());
        String js = houseBean.getJs();
        String jt = houseBean.getJt();
        String jw = houseBean.getJw();
        String area = houseBean.getArea() + "";
        viewholder.fangyuan_daxiao.setText(js+"室"+jt+"厅"+jw+"卫");
        // The area is written into the view with id xiaoqu_type, held as fangyuan_mianji, followed
        // by a square-metre sign.
        viewholder.fangyuan_mianji.setText(area+"㎡");
        // The price is shown with one decimal digit, so "3450.26" shows 3450.3. An empty price
        // leaves the view's text unchanged, and a non-numeric one throws from parseDouble.
        if (!TextUtils.isEmpty(houseBean.getPrice())) {
            double p=Double.parseDouble(houseBean.getPrice());//原价
            DecimalFormat fnum = new DecimalFormat("#.0");// 保留一位小数点
            String newp = fnum.format(p);//保留一位小数点的价格
            viewholder.fangyuan_jiaqian.setText(newp);
        }
        // 不同模式对应的控件展示不同
        if (mEditMode == MYLIVE_MODE_CHECK) {
            viewholder.click_btn.setVisibility(View.GONE);
        } else {
            viewholder.click_btn.setVisibility(View.VISIBLE);
            // The isSelect flag lives on the data bean, so the checked or unchecked image follows
            // the item across rebinds.
            if (datas.get(position).isSelect()) {
                viewholder.click_btn.setImageResource(R.mipmap.checkedmaru);
            } else {
                viewholder.click_btn.setImageResource(R.mipmap.nocheckmaru);
            }
        }
        // When the preference is true, only click_btn reacts and the row's tap listener is
        // cleared; otherwise the row opens ActivityHMore and click_btn's listener is cleared. Each
        // bind sets one listener and removes the other.
        if (PreferenceCache.isKoreJumpWitch()) {
            viewholder.click_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item whose delete field equals "1" only shows a toast; any other item
                    // reaches the listener, if one is set, with its position and the whole list.
                    if(datas.get(position).getDelete().equals("1")){
                        ToastUtils.showToast(context,"此房源信息已失效！");
                    }else{
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, datas);
                        }
                    }
                }
            });
            viewholder.intentLayout.setOnClickListener(null);
        } else {

            viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ActivityHMore.class);
                    // The item id is passed under intentKey.
                    intent.putExtra("intentKey",houseBean.getId());
                    context.startActivity(intent);
                }
            });

            viewholder.click_btn.setOnClickListener(null);
        }

    }

    /**
     * May be left unset; click_btn taps on valid items are then ignored.
     */
    public void setOnItemClickListener(OnItemHouseKoreClickListener l) {
        this.mOnItemClickListener = l;
    }
    /**
     * Rebinds the list so every visible row picks up the new button visibility.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Returns 0 before any list has been set.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up each row view once by id from item_txq_fangyuan, the layout
     * HomeSearchRentHousesResultAdapter also uses. The field names differ from the ids; for
     * example, fangyuan_daxiao holds kaifashang_name.
     */
    private class Viewholder extends RecyclerView.ViewHolder{
        ImageView fangyuan_img,click_btn;
        TextView fangyuan_title,fangyuan_dizhi,fangyuan_daxiao,fangyuan_mianji,fangyuan_jiaqian;
        RelativeLayout intentLayout;
        public Viewholder(View inflate) {
            super(inflate);
            fangyuan_img=inflate.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title=inflate.findViewById(R.id.xiaoqu_name);
            fangyuan_dizhi=inflate.findViewById(R.id.fangyuan_dizhi);
            fangyuan_daxiao=inflate.findViewById(R.id.kaifashang_name);
            fangyuan_mianji=inflate.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian=inflate.findViewById(R.id.fangyuan_jiaqian);
            intentLayout=inflate.findViewById(R.id.intentLayout);
            click_btn=inflate.findViewById(R.id.click_btn);
        }

        public ImageView getFangyuan_img() {
            return fangyuan_img;
        }

        public TextView getFangyuan_title() {
            return fangyuan_title;
        }

        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
        }

        public TextView getFangyuan_daxiao() {
            return fangyuan_daxiao;
        }

        public TextView getFangyuan_mianji() {
            return fangyuan_mianji;
        }

        public TextView getFangyuan_jiaqian() {
            return fangyuan_jiaqian;
        }

        public RelativeLayout getIntentLayout() {
            return intentLayout;
        }

        public ImageView getClick_btn() {
            return click_btn;
        }

    }
}
