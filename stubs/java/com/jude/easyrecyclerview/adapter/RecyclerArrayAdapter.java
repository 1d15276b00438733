// Stand-in for the EasyRecyclerView library's com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter: a list adapter with a load-more / no-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds a list of items, one row each, made by the subclass's {@link #OnCreateViewHolder}. While it
 * has items, or after {@link #resumeMore()} on an empty list (a first page that failed), a footer row
 * follows them: the {@link #setMore} view, whose coming into view calls
 * {@link OnLoadMoreListener#onLoadMore()} once until more items arrive; after {@link #stopMore()}
 * the {@link #setNoMore} view instead, until {@link #resumeMore()}.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_FOOTER = -30001;
    private static final int MORE_IDLE = 0;
    private static final int MORE_LOADING = 1;
    private static final int MORE_STOPPED = 2;

    private final Context context;
    private final List<T> objects = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View moreView;
    private View noMoreView;
    private OnLoadMoreListener onLoadMoreListener;
    private int moreState = MORE_IDLE;
    private boolean resumedEmpty;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    /** Makes the holder of an item row. */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** {@code view} ends the list while more can be loaded; showing it asks {@code listener} for more. */
    public void setMore(View view, OnLoadMoreListener listener) {
        moreView = view;
        onLoadMoreListener = listener;
        footerChanged();
    }

    /** The layout that ends the list after {@link #stopMore()}. */
    public void setNoMore(@LayoutRes int res) {
        noMoreView = LayoutInflater.from(context).inflate(res, new FrameLayout(context), false);
        footerChanged();
    }

    /** No more to load: the no-more view replaces the load-more view. */
    public void stopMore() {
        moreState = MORE_STOPPED;
        footerChanged();
    }

    /** Loading more is possible again; an empty list shows the footer, which loads. */
    public void resumeMore() {
        moreState = MORE_IDLE;
        resumedEmpty = true;
        footerChanged();
    }

    /** Loading more failed: the footer asks for more again when it next comes into view. */
    public void pauseMore() {
        moreState = MORE_IDLE;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
        }
        if (moreState == MORE_LOADING) {
            // A load that brought nothing means there is nothing more.
            moreState = collection == null || collection.isEmpty() ? MORE_STOPPED : MORE_IDLE;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        objects.clear();
        resumedEmpty = false;
        notifyDataSetChanged();
    }

    /** The footer row shows under items, or after resumeMore; else nothing changes. */
    private void footerChanged() {
        if (!objects.isEmpty() || resumedEmpty) {
            notifyDataSetChanged();
        }
    }

    private View footerView() {
        return moreState == MORE_STOPPED ? noMoreView : moreView;
    }

    @Override
    public int getItemCount() {
        return objects.size() + ((!objects.isEmpty() || resumedEmpty) && footerView() != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < objects.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(frame);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < objects.size()) {
            holder.setData(objects.get(position));
            return;
        }
        show((FrameLayout) holder.itemView, footerView());
        if (moreState == MORE_IDLE && onLoadMoreListener != null) {
            moreState = MORE_LOADING;
            // Called after the layout pass that showed the footer.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    /** Moves the footer's content into this holder's frame (a holder may be made anew for it). */
    private void show(FrameLayout frame, View content) {
        if (content.getParent() == frame) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame.removeAllViews();
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        frame.addView(content);
    }
}
