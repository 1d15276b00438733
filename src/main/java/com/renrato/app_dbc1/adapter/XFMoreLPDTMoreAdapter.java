/*
 * Renders a row of selectable category titles backed by MDictionary objects. The title whose click
 * flag is true is drawn on the rounded background in white, and the others are drawn plain in
 * black. Until the first tap, count keeps row 0 highlighted too. A tap reports the position and
 * list to the listener, leaves only the tapped entry flagged and redraws the whole row.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.OnItemXFMoreLPDTTitleClickListener;
import com.renrato.app_dbc1.bean.MDictionary;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * 楼盘动态更多页面的标题适配器
 */
public class XFMoreLPDTMoreAdapter extends RecyclerView.Adapter {
    /**
     * Stays 1 until the first tap; while 1, row 0 is forced to look selected.
     */
    int count=1;
    private List<MDictionary> datas;
    private OnItemXFMoreLPDTTitleClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public XFMoreLPDTMoreAdapter(List<MDictionary> datas, Context context) {
        this.datas = datas;
        this.context = context;
        //注意：在创建的过程中对inflater实例化
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_xf_more_yhpj_title,parent,false);
        //启用屏幕适配
        ScreenAdapterTools.getInstance().loadView(v);
        return new Viewholder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        Viewholder vh = (Viewholder) viewHolder;
        //获取传入的值
        vh.yhpj_title_data.setText(datas.get(position).getName());
        // getClick can be null, and null counts as not selected, so unflagged entries fall to the
        // black, no-background style.
        if(datas.get(position).getClick()!=null?datas.get(position).getClick():false){
            vh.yhpj_title_data.setBackground(context.getResources().getDrawable(R.drawable.rounded_xf_more_hxjs_title));
            vh.yhpj_title_data.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            // Resetting here keeps recycled holders from showing a stale highlight.
            vh.yhpj_title_data.setBackground(null);
            vh.yhpj_title_data.setTextColor(context.getResources().getColor(R.color.black));
        }
        //设置第一个选中
        if (position == 0 && count == 1){
            vh.yhpj_title_data.setBackground(context.getResources().getDrawable(R.drawable.rounded_xf_more_hxjs_title));
            vh.yhpj_title_data.setTextColor(context.getResources().getColor(R.color.white));
        }
        vh.yhpj_title_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the flags are updated, so the list passed still holds the old
                // selection.
                if(listener!=null){
                    listener.OnItemXFMoreLPDTTitleClick(position, datas);
                }
                count = 0;
                // Every entry is set to false, including null ones, before the tapped one is set
                // to true.
                for (MDictionary Bean : datas) {
                    Bean.setClick(false);
                }
                datas.get(position).setClick(true);
                //重新渲染
                notifyDataSetChanged();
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
        private TextView yhpj_title_data;
        public Viewholder(View itemView) {
            super(itemView);
            yhpj_title_data= itemView.findViewById(R.id.yhpj_title_data);
        }
        public TextView getYhpj_title_data() {
            return yhpj_title_data;
        }
    }
    //设置接口，用于传值
    public void setOnItemXFMoreLPDTTitleClickListener(OnItemXFMoreLPDTTitleClickListener listener){
        this.listener=listener;
    }
}
