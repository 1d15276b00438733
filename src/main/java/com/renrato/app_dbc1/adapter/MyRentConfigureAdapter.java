/*
 * Lists MDictionary options, each with its name and a checked or unchecked icon chosen by
 * getClick. A tap on a row passes the position and the whole list to the registered
 * MyRentItemClickListener. The adapter never flips the flag itself, so the listener must change
 * the list and refresh the adapter for the icon to follow.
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
import com.renrato.app_dbc1.api.MyRentItemClickListener;
import com.renrato.app_dbc1.bean.MDictionary;

import java.util.List;

public class MyRentConfigureAdapter extends RecyclerView.Adapter {

    private List<MDictionary> arrsData;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the caller's list object, so the listener's changes to it show after a notify call.
     */
    public MyRentConfigureAdapter(Context context, List<MDictionary> arrsData) {
        this.context = context;
        this.arrsData = arrsData;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item root are not applied
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_rent_configure, null);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Viewholder viewholder = (Viewholder) holder;
        viewholder.myrent_text.setText(arrsData.get(position).getName());
        if (arrsData.get(position).getClick()) {
            viewholder.myrent_lick_maru.setImageResource(R.mipmap.myrent_checked);
        } else {
            viewholder.myrent_lick_maru.setImageResource(R.mipmap.myrent_unchecked);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyRentItemClick(position, arrsData);
                }
            }
        });
    }

    private MyRentItemClickListener listener;

    public void setMyRentOnItemClickListener(MyRentItemClickListener lickListener) {
        this.listener = lickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return arrsData == null ? 0 : arrsData.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        private ImageView myrent_lick_maru;
        private TextView myrent_text;

        public ImageView getMyrent_lick_maru() {
            return myrent_lick_maru;
        }

        public TextView getMyrent_text() {
            return myrent_text;
        }

        public Viewholder(View itemView) {
            super(itemView);
            myrent_lick_maru = itemView.findViewById(R.id.myrent_lick_maru);
            myrent_text = itemView.findViewById(R.id.myrent_text);
        }
    }

}
