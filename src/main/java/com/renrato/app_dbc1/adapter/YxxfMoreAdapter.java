/*
 * Binds every bean in a shared list to an item_xf_loupan row. Each row shows an image, the name,
 * the opening time after a label, the address, the state name, the type name and a price with one
 * decimal. Tapping the row's intentLayout opens ActivityXFMore with the bean's id under
 * "intentKey", the same key YxxfListAdapter sends. A null list counts as zero rows, so
 * onBindViewHolder never runs against it.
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

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.YXHouseListEntity;
import com.renrato.app_dbc1.ui.ActivityXFMore;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.text.DecimalFormat;
import java.util.List;

public class YxxfMoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<YXHouseListEntity.ResultBean.ListBean> datas;
    private LayoutInflater inflater;
    /**
     * The list is stored by reference, so changes made later by the caller show up after the
     * adapter is notified.
     */
    public YxxfMoreAdapter(Context context,List<YXHouseListEntity.ResultBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_xf_loupan,viewGroup, false);
        // The row's sizes are adapted to the screen once here, when the row is created, rather
        // than on every bind.
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Viewholder holder = (Viewholder) viewHolder;
        // The bean is read once and captured by the click listener, so a tap opens the bean that
        // was bound to this row rather than a fresh lookup by position.
        final YXHouseListEntity.ResultBean.ListBean bean = datas.get(i);

        try {
            // With a null or empty img the image view shows the default image.
            if (!TextUtils.isEmpty(bean.getImg())){
                // The image URL is the files base URL followed by img. The placeholder shows while
                // the image loads and the error image shows if the load fails.
                Glide.with(context)
                        .load("https://www.housing.example/files/"+bean.getImg())
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(holder.xiaoqu_imgg);
            } else {
                Glide.with(context).load(R.mipmap.default_img).into(holder.xiaoqu_imgg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.xiaoqu_name.setText(bean.getName());
        // A null time is joined as the text "null" after the label.
        holder.kaipan_time.setText("开盘时间: "+bean.getTime());
        holder.fangyuan_dizhi.setText(bean.getAddress());
        holder.kaifashang_name.setText(bean.getStateName());
        holder.xiaoqu_type.setText(bean.getZzlxName());
        double price;
        // Clearing the text first means a recycled row shows nothing, not the previous bean's
        // price, when this bean's price is empty or cannot be parsed.
        holder.fangyuan_jiaqian.setText("");
        try {
            // With an empty price, or one Double.parseDouble rejects, the price text is left empty.
            // "#.0" keeps one decimal using DecimalFormat's default HALF_EVEN rounding. For
            // example, "1234.56" gives "1234.6", "2.25" gives "2.2", and "0.5" gives ".5".
            if (!TextUtils.isEmpty(bean.getPrice())){
                //四舍五入保留小数
                price = Double.parseDouble(bean.getPrice());
                DecimalFormat df = new DecimalFormat("#.0");
                //显示的输出格式
                String format = df.format(price);
                holder.fangyuan_jiaqian.setText(format);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        /*跳转到详情页*/
        holder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels under "intentKey", the same extra YxxfListAdapter sends to this
                // screen.
                Intent intent = new Intent(context, ActivityXFMore.class);
                intent.putExtra("intentKey", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return datas == null ? 0:datas.size();
    }

    /**
     * Looks up all eight views once, when the row is created; binding then sets them directly.
     */
    private class Viewholder extends RecyclerView.ViewHolder {

        private ImageView xiaoqu_imgg;
        private TextView xiaoqu_name;
        private TextView kaipan_time;
        private TextView fangyuan_dizhi;
        private TextView kaifashang_name;
        private TextView xiaoqu_type;
        private TextView fangyuan_jiaqian;
        private RelativeLayout intentLayout;
        public Viewholder(View itemView) {
            super(itemView);
            xiaoqu_imgg = itemView.findViewById(R.id.xiaoqu_imgg);
            xiaoqu_name = itemView.findViewById(R.id.xiaoqu_name);
            kaipan_time = itemView.findViewById(R.id.kaipan_time);
            fangyuan_dizhi = itemView.findViewById(R.id.fangyuan_dizhi);
            kaifashang_name = itemView.findViewById(R.id.kaifashang_name);
            xiaoqu_type = itemView.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian = itemView.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = itemView.findViewById(R.id.intentLayout);
        }
    }
}
