/*
 * Lists rate options, one row per map, and each row shows the String stored under the key
 * "item_lilv". Tapping a row passes the clicked view and its position to the listener set through
 * setOnItemClickListener, if any. The list is kept by reference, so a caller that changes it must
 * notify the adapter.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.MyRvItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class BottomSheetLiLvGjjAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private MyRvItemClickListener listener;
    private ArrayList<HashMap<String, Object>> listItem;
    public BottomSheetLiLvGjjAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
        this.inflater = LayoutInflater.from(context);
        this.listItem = data;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's root layout parameters are not applied against
        // the parent.
        return new Viewholder(inflater.inflate(R.layout.item_gongjj_rv,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BottomSheetLiLvGjjAdapter.Viewholder viewholder = (BottomSheetLiLvGjjAdapter.Viewholder)holder;
        // The value must be a String or absent. A missing key gives null and so empty text; any
        // other type throws ClassCastException.
        viewholder.item_lilv.setText((String) listItem.get(position).get("item_lilv"));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return listItem.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView item_lilv;

        public Viewholder(View itemView) {
            super(itemView);
            item_lilv = itemView.findViewById(R.id.item_lilv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set after the rows exist;
                    // with none set, taps do nothing.
                    if (listener != null){
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
    public void setOnItemClickListener(MyRvItemClickListener listener){
        this.listener = listener;
    }
}
