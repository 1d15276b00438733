/*
 * Shows a list of recommended buildings, each row with an image, name, opening time, address,
 * state name, housing type and price. Rows have no click handling in this adapter.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * 楼盘数据的适配器
 */
public class XFMoreLPTJAdapter extends RecyclerView.Adapter {
    private List<HouseNewEntity.ResultBean.TjlistBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public XFMoreLPTJAdapter(List<HouseNewEntity.ResultBean.TjlistBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        //注意：在创建的过程中对inflater实例化
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself.
        View v = inflater.inflate(R.layout.item_xf_loupan,parent,false);
        //启用屏幕适配
        ScreenAdapterTools.getInstance().loadView(v);
        return new Viewholder(v);
    }
    
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns Viewholder.
        Viewholder vh = (Viewholder) viewHolder;
        //获取传入的值
        try {
            // Exceptions thrown while starting the load are only logged; default_img shows while
            // loading and on failure.
            Glide.with(context).load("https://www.estate.example/portal/"+datas.get(position).getImg()).
                    placeholder(R.mipmap.default_img).error(R.mipmap.default_img).
                    into(vh.xiaoqu_imgg);
        }catch (Exception e){
            e.printStackTrace();
        }
        vh.xiaoqu_name.setText(datas.get(position).getName());
        // The label is prepended to the raw time value, so a time of 2 reads "开盘时间 : 2".
        vh.kaipan_time.setText("开盘时间 : "+datas.get(position).getTime());
        vh.fangyuan_dizhi.setText(datas.get(position).getAddress());
        vh.kaifashang_name.setText(datas.get(position).getStatename());
        vh.xiaoqu_type.setText(datas.get(position).getZzlxname());
        // Concatenating with an empty string turns the price into text whatever its type; if
        // getPrice returns null, the text reads "null".
        vh.fangyuan_jiaqian.setText(""+datas.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return datas==null?0:datas.size();
    }

    //viewholder
    private class Viewholder extends RecyclerView.ViewHolder{
        private ImageView xiaoqu_imgg;
        private TextView xiaoqu_name , kaipan_time, fangyuan_dizhi, kaifashang_name, xiaoqu_type, fangyuan_jiaqian;

        public Viewholder(View itemView) {
            super(itemView);
            xiaoqu_imgg=itemView.findViewById(R.id.xiaoqu_imgg);
            xiaoqu_name=itemView.findViewById(R.id.xiaoqu_name);
            kaipan_time=itemView.findViewById(R.id.kaipan_time);
            fangyuan_dizhi=itemView.findViewById(R.id.fangyuan_dizhi);
            kaifashang_name=itemView.findViewById(R.id.kaifashang_name);
            xiaoqu_type=itemView.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian=itemView.findViewById(R.id.fangyuan_jiaqian);
        }
        /**
         * These accessors return the cached views, while onBindViewHolder reads the fields
         * directly.
         */
        public ImageView getXiaoqu_imgg() {
            return xiaoqu_imgg;
        }
        public TextView getXiaoqu_name() {
            return xiaoqu_name;
        }
        public TextView getkaipan_time() {
            return kaipan_time;
        }
        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
        }
        public TextView getKaifashang_name() {
            return kaifashang_name;
        }
        public TextView getXiaoqu_type() {
            return xiaoqu_type;
        }
        public TextView getFangyuan_jiaqian() {
            return fangyuan_jiaqian;
        }
    }
}
