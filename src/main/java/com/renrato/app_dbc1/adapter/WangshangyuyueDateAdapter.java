/*
 * Lists bookable dates, each row showing a weekday and a shortened date, and marks the row whose
 * position equals thisPosition. Taps go to a MyRvItemClickListener with the tapped position. The
 * adapter never changes thisPosition itself, so the caller must call setThisPosition and then
 * refresh the list for the mark to move.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.MyRvItemClickListener;
import com.renrato.app_dbc1.bean.YyDataEntity;

import java.util.List;

public class WangshangyuyueDateAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<YyDataEntity.ResultBean> datas;
    /**
     * Index of the marked row. It defaults to 0, so the first date is marked until setThisPosition
     * is called.
     */
    private int thisPosition;

    public WangshangyuyueDateAdapter(Context context, List<YyDataEntity.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    private int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(inflater.inflate(R.layout.item_wangshangyuyue_date, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Viewholder viewholder = (Viewholder) holder;
        viewholder.getYuyue_week().setText(datas.get(position).getWeek());
        // Drops the first five characters. For a yyyy-MM-dd value this removes the year and its
        // dash, leaving MM-dd. A value shorter than five characters throws.
        viewholder.getYuyue_date().setText(datas.get(position).getDate().substring(5));

        // A new handler is set on each bind and captures this bind's position. Taps do nothing
        // while no listener is set.
        viewholder.date_click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // Both branches set a background so a reused row never keeps the mark from an earlier
        // position.
        if (position == getthisPosition()) {
            viewholder.date_click_layout.setBackground(context.getResources().getDrawable(R.mipmap.kurikkued));
        } else {
            viewholder.date_click_layout.setBackgroundColor(context.getResources().getColor(R.color.pickerview_bg_topbar));
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView yuyue_week;
        private TextView yuyue_date;
        private LinearLayout date_click_layout;

        public Viewholder(View itemView) {
            super(itemView);
            yuyue_week = itemView.findViewById(R.id.yuyue_week);
            yuyue_date = itemView.findViewById(R.id.yuyue_date);
            date_click_layout = itemView.findViewById(R.id.date_click_layout);
        }

        public TextView getYuyue_week() {
            return yuyue_week;
        }

        public TextView getYuyue_date() {
            return yuyue_date;
        }
    }

    private MyRvItemClickListener listener;

    public void setOnItemClickListener(MyRvItemClickListener listener) {
        this.listener = listener;
    }
}
