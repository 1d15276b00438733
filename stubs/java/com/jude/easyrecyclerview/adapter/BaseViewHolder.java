// Stand-in for the EasyRecyclerView library's com.jude.easyrecyclerview.adapter.BaseViewHolder: a row holder inflated from a layout that binds one item.
package com.jude.easyrecyclerview.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates its row from a layout into {@code parent}; subclasses look up their views with
 * {@link #$(int)} and show an item in {@link #setData(Object)}, which the adapter calls on bind.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** For the adapter's own rows (the load-more footer). */
    BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows {@code data} in this row. */
    public void setData(M data) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }
}
