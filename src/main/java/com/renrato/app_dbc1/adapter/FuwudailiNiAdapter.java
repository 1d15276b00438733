/*
 * FuwudailiIchiAdapter creates this nested adapter for an expanded group, passing that group's
 * items array. Every row starts the same activity with no extras, so the target cannot tell which
 * text was tapped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.ui.ActivityFuwudailiList;

/**
 * Row count comes from the items array, one row per entry. Each row shows its item, and a tap
 * opens the guide's list (ActivityFuwudailiList).
 */
public class FuwudailiNiAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The array is kept as passed, not copied, so later changes to its elements appear on the next
     * bind.
     */
    private String[] itemname;

    private class Viewholder extends RecyclerView.ViewHolder {
        private TextView detalis_txt;
        private LinearLayout jump_daili_san;

        public Viewholder(View itemView) {
            super(itemView);
            detalis_txt = itemView.findViewById(R.id.detalis_txt);
            jump_daili_san = itemView.findViewById(R.id.jump_daili_san);
        }

        public TextView getDetalis_txt() {
            return detalis_txt;
        }

        public LinearLayout getJump_daili_san() {
            return jump_daili_san;
        }
    }

    public FuwudailiNiAdapter(Context context, String[] items) {
        this.context = context;
        itemname = items;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, like the other row layouts in these adapters.
        return new Viewholder(inflater.inflate(R.layout.item_fuwudaili_ni_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Viewholder vh = (Viewholder) holder;
        // The position indexes the array directly; this stays in range because getItemCount
        // returns its length.
        vh.detalis_txt.setText(itemname[position]);
        vh.jump_daili_san.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the context given to the constructor; the row position is not used.
                context.startActivity(new Intent(context, ActivityFuwudailiList.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows, so onBindViewHolder never reads it.
        return itemname == null ? 0 : itemname.length;
    }
}
