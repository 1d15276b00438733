/*
 * Shows a plain list of MawariMapEntity items, with each row displaying the entry's address and
 * range text. A null list gives zero rows, and the rows have no click handling or state beyond the
 * list itself.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.MawariMapEntity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class XFMoreZBPTAdapter extends RecyclerView.Adapter {
    private List<MawariMapEntity> datas;
    private LayoutInflater inflater;
    private Context context;

    public XFMoreZBPTAdapter(List<MawariMapEntity> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the RecyclerView's layout
        // params but leaves attaching the row to RecyclerView.
        View itemview = inflater.inflate(R.layout.item_xf_more_zbpt_list, parent, false);
        ScreenAdapterTools.getInstance().loadView(itemview);
        return new Viewholder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder=(Viewholder)holder;
        viewholder.map_address.setText(datas.get(position).getAddress());
        viewholder.map_range.setText(datas.get(position).getRange());
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the two TextViews once per inflated row.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView map_address;
        private TextView map_range;

        public Viewholder(View itemView) {
            super(itemView);
            map_address = itemView.findViewById(R.id.map_address);
            map_range = itemView.findViewById(R.id.map_range);

        }
    }
}
