package com.renrato.app_dbc1.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list (mDatas) whose rows are BaseRecycleViewHolders: subclasses make the holder in
 * onCreateWanViewHolder and fill it in onBindWanViewHolder. A row click goes to the OnItemClickListener, which must be
 * set before the holders are made (BaseRecycleViewHolder attaches it when it is created).
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public BaseRecycleAdapter(Context context) {
        this(context, null);
    }

    public BaseRecycleAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindWanViewHolder(BaseRecycleViewHolder holder, int position);

    @Override
    public BaseRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateWanViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecycleViewHolder holder, int position) {
        onBindWanViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Shows this list from now on (the adapter keeps the list itself, not a copy); null shows no rows.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Rows this adapter puts before its data rows: none (a list view around it may add its own, e.g. the refresh
     * header of XRecyclerView).
     */
    public int getHeaderViewsCount() {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
