/*
 * A two-type adapter shell that picks one of two item layouts by view type and wraps each in a
 * holder that binds nothing. getItemCount returns zero, so a RecyclerView using it creates no
 * rows. getItemViewType falls back to the base adapter, which returns 0 for every position.
 */
package com.renrato.app_dbc1.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renrato.app_dbc1.R;

public class ApplyPersonAdapter extends RecyclerView.Adapter {
    /**
     * View type constants; onCreateViewHolder inflates the co-owner message row for
     * TYPE_CHANGE_KOUYUUJIN and the file row for any other type.
     */
    public static final int TYPE_CHANGE_KOUYUUJIN = 0;//共有近
    public static final int TYPE_CHANGE_FILE = 1;//共有近资料

    @Override
    public int getItemViewType(int position) {
        // The base implementation returns 0, which equals TYPE_CHANGE_KOUYUUJIN, so every row
        // would get the co-owner message layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_CHANGE_KOUYUUJIN) {
            View view;
            // Both branches inflate with a null root, so the item layout's own root parameters are
            // not resolved against the parent.
            view = View.inflate(parent.getContext(), R.layout.item_netto_apply_onaji_msg, null);
            holder = new addressViewHolder(view);
        }else {
            View view;
            view = View.inflate(parent.getContext(), R.layout.item_netto_apply_file, null);
            holder = new nameViewHolder(view);
        }
        return holder;
    }

    /**
     * Nothing is bound, and both holders keep only the item view, so rows would show their layouts
     * as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
//共有近
    private class addressViewHolder extends  RecyclerView.ViewHolder{
        public addressViewHolder(View itemView) {
            super(itemView);
        }
    }
    //共有近资料
    private class nameViewHolder extends RecyclerView.ViewHolder{
        public nameViewHolder(View itemView) {
            super(itemView);
        }
    }
}
