/*
 * Lists time slots for a booking, each row showing the slot text from getSjd and the value from
 * getCount. Taps call onItemClick2 on an FYRvItemClickListener with the row position. The
 * highlighted slot changes only through setThisPosition, and the caller must refresh the rows
 * afterwards for the colours to update.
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
import com.renrato.app_dbc1.api.FYRvItemClickListener;
import com.renrato.app_dbc1.bean.YwsjdEntity;

import java.util.List;

/**
 * Shows the time slots for a booking date; the slot at thisPosition gets orange text and every
 * other slot the plain text colour.
 */
public class WangshangyuyueTimeAdapter extends RecyclerView.Adapter {

    private String ywid;
    private Context context;
    private LayoutInflater inflater;
    private List<YwsjdEntity.ResultBean> datas;
    /**
     * Starts at -1, which matches no row position, so no slot is coloured until setThisPosition is
     * called.
     */
    private int thisPosition = -1;

    public WangshangyuyueTimeAdapter(Context context,  List<YwsjdEntity.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    private int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition){
        this.thisPosition = thisPosition;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Viewholder(inflater.inflate(R.layout.item_wangshangyuyue_time,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        Viewholder viewholder = (Viewholder) holder;
        viewholder.getYuyue_time().setText(datas.get(position).getSjd());
        viewholder.getYuyue_isyuyue().setText(datas.get(position).getCount());

        // The handler is replaced on every bind and captures this bind's position. Taps do nothing
        // while no listener is set.
        viewholder.time_click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick2(v, position);
                }
            }
        });

        // Both text views are recoloured in both branches so a reused row drops an earlier
        // highlight.
        if (position == getthisPosition()) {
            viewholder.yuyue_time.setTextColor(context.getResources().getColor(R.color.orange));
            viewholder.yuyue_isyuyue.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            viewholder.yuyue_time.setTextColor(context.getResources().getColor(R.color.commin_item_font_color));
            viewholder.yuyue_isyuyue.setTextColor(context.getResources().getColor(R.color.commin_item_font_color));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView yuyue_time;
        private TextView yuyue_isyuyue;
        private LinearLayout time_click_layout;

        public Viewholder(View itemView) {
            super(itemView);
            yuyue_time = itemView.findViewById(R.id.yuyue_time);
            yuyue_isyuyue = itemView.findViewById(R.id.yuyue_isyuyue);
            time_click_layout = itemView.findViewById(R.id.time_click_layout);
        }

        public TextView getYuyue_time() {
            return yuyue_time;
        }

        public TextView getYuyue_isyuyue() {
            return yuyue_isyuyue;
        }
    }

    /**
     * Read at tap time, so a listener set after rows are bound still takes effect.
     */
    private FYRvItemClickListener listener;

    public void setOnItemClickListener(FYRvItemClickListener listener) {
        this.listener = listener;
    }
}
