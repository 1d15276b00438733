/*
 * Lists building news items, showing source, title and content for each, and opens the news detail
 * screen with the item's id when a row is tapped.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.LPDTListEntity;
import com.renrato.app_dbc1.ui.ActivityXFMoreLPDTNaiyou;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * 楼盘动态的更多页面
 */
public class XFMoreLPDTDataMoreAdapter extends RecyclerView.Adapter {
    private List<LPDTListEntity.ResultBean.ListBean> datas;
    private Context context;
    private LayoutInflater inflater;

    public XFMoreLPDTDataMoreAdapter(List<LPDTListEntity.ResultBean.ListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        //注意：在创建的过程中对inflater实例化
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_xf_more_lpzx,parent,false);
        //启用屏幕适配
        ScreenAdapterTools.getInstance().loadView(v);
        return new Viewholder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only creates Viewholder.
        final Viewholder viewholder= (Viewholder) viewHolder;
        //获取传入的值
        viewholder.lp_dt_orange_data.setText(datas.get(position).getSource());
        viewholder.lp_dt_title.setText(datas.get(position).getTitle());
        viewholder.lp_dt_naiyou.setText(datas.get(position).getContent());
        // The listener captures position and reads datas.get(position) at tap time. It therefore
        // uses whatever item sits at that index then, which is why it is reattached on each bind.
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ActivityXFMoreLPDTNaiyou.class);
                // The news id goes to the detail screen under the key "intentKey".
                intent.putExtra("intentKey" , datas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return datas==null?0:datas.size();
    }

    //viewholder
    private class Viewholder extends RecyclerView.ViewHolder{
        /**
         * The three text views are found once per holder and reused when rows are recycled.
         */
        private TextView lp_dt_orange_data , lp_dt_title , lp_dt_naiyou;
        public Viewholder(View itemView) {
            super(itemView);
            lp_dt_orange_data=itemView.findViewById(R.id.lp_dt_orange_data);
            lp_dt_title=itemView.findViewById(R.id.lp_dt_title);
            lp_dt_naiyou=itemView.findViewById(R.id.lp_dt_naiyou);
        }
    }

}
