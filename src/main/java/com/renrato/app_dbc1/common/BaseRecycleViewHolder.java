/*
 * RecyclerView holder that looks up child views by id once and caches them in a SparseArray, then
 * fills them through chainable setters. The adapter constructor makes a click on the whole item
 * call the adapter's item click listener. The position it passes has the header rows subtracted.
 */
package com.renrato.app_dbc1.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    //缓存view，以id为key
    private final SparseArray<View> mViews;

    protected BaseRecycleViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<View>();
    }

    public <T> BaseRecycleViewHolder(View itemView, final BaseRecycleAdapter<T> adapter){
        super(itemView);
        this.mViews=new SparseArray<View>();
        // The click handler is attached only if a listener exists when the holder is built; each
        // click then calls whatever listener the adapter returns at that moment.
        if(adapter.getItemClickListener()!=null){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting headers makes 0 the first data item, e.g. adapter position 3
                    // with 1 header reports 2; getAdapterPosition gives -1 while an item is being
                    // removed, which yields a negative index here.
                    adapter.getItemClickListener().onItemClickListener(getAdapterPosition()-adapter.getHeaderViewsCount());
                }
            });
        }
    }

    /**
     * 添加判断，通过id 获取控件，如果view==null 就把控件添加到一个集合中，防止重复加载控件
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);

        }
        // Unchecked cast: a mismatched target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * Returns this so calls can be chained, e.g. holder.setText(a, s).setVisibility(b, View.GONE).
     */
    public BaseRecycleViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
    public BaseRecycleViewHolder setImageResource(int viewId,int value) {
        ImageView view = getView(viewId);
        view.setImageResource(value);
        return this;
    }
    public BaseRecycleViewHolder setBackgroundResource(int viewId,int value) {
        View view = getView(viewId);
        view.setBackgroundResource(value);
        return this;
    }
    public BaseRecycleViewHolder setVisibility(int viewId,int value) {
        View view = getView(viewId);
        view.setVisibility(value);
        return this;
    }
    public BaseRecycleViewHolder setImageUrl(@IdRes int viewId, @Nullable String url, @DrawableRes int placeholderResId) {
        return this;
    }
}
