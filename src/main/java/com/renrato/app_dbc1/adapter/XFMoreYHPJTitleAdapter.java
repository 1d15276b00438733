/*
 * Draws a row of selectable title tabs from XFYHDPJitleEntity items, keeping the selection in each
 * entity's click flag. A tap first notifies the optional listener with the position and the list,
 * then clears every flag, sets the tapped one and rebinds all tabs. The field count starts at 1
 * and drops to 0 on the first tap, and until then the first tab is drawn as selected no matter
 * what its flag says.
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
import com.renrato.app_dbc1.api.OnItemXFMoreYHPJClickListener;
import com.renrato.app_dbc1.bean.XFYHDPJitleEntity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class XFMoreYHPJTitleAdapter extends RecyclerView.Adapter {
    private List<XFYHDPJitleEntity> datas;
    private LayoutInflater inflater;
    private Context context;
    private OnItemXFMoreYHPJClickListener listener;
    /**
     * Only ever 1 or 0, and nothing shown sets it back to 1. For example, with all flags false at
     * start, tab 0 is highlighted. After a tap on tab 2, count is 0 and only tab 2 is highlighted.
     */
    int count=1;
    public XFMoreYHPJTitleAdapter(List<XFYHDPJitleEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = inflater.inflate(R.layout.item_xf_more_yhpj_title, parent, false);
        ScreenAdapterTools.getInstance().loadView(itemview);
        return new Viewholder(itemview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Viewholder viewholder = (Viewholder) holder;
        //true:选中   false：未选中
        if (datas.get(position).isClick()) {
            viewholder.yhpj_title_data.setBackground(context.getResources().getDrawable(R.drawable.rounded_xf_more_hxjs_title));
            viewholder.yhpj_title_data.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewholder.yhpj_title_data.setBackground(null);
            viewholder.yhpj_title_data.setTextColor(context.getResources().getColor(R.color.black));
        }
        //第一个数据默认点击状态为选中状态
        if (position==0&&count==1){
            // This comes after the flag check, so it overrides the unselected style on tab 0 while
            // count is still 1.
            viewholder.yhpj_title_data.setBackground(context.getResources().getDrawable(R.drawable.rounded_xf_more_hxjs_title));
            viewholder.yhpj_title_data.setTextColor(context.getResources().getColor(R.color.white));
        }
        viewholder.yhpj_title_data.setText(datas.get(position).getTitleName());
        viewholder.yhpj_title_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the flags change, so it sees the list with its
                    // previous selection.
                    listener.OnItemXFMoreYHPJClick(position, datas);
                }
                // From now on only the flags decide which tab is highlighted.
                count=0;
                //循环集合数据将标记状态改为false
                for (XFYHDPJitleEntity entity : datas) {
                    entity.setClick(false);
                }
                //当前数据将标记状态改为true
                datas.get(position).setClick(true);
                //刷新数据源
                XFMoreYHPJTitleAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setOnItemXFMoreYHPJClickListener(OnItemXFMoreYHPJClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView yhpj_title_data;

        public Viewholder(View itemView) {
            super(itemView);
            yhpj_title_data = itemView.findViewById(R.id.yhpj_title_data);
        }

        public TextView getYhpj_title_data() {
            return yhpj_title_data;
        }
    }
}
