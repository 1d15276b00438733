// Stand-in for the EasyRecyclerView library's com.jude.easyrecyclerview.EasyRecyclerView: a RecyclerView with a progress view and an empty view.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A RecyclerView in a frame with a progress view and an empty view. After
 * {@link #setAdapterWithProgress} the progress view shows until the adapter first reports a
 * change; from then on the empty view shows while the adapter has no rows, the list otherwise.
 */
public class EasyRecyclerView extends FrameLayout {

    private RecyclerView recycler;
    private FrameLayout progressFrame;
    private FrameLayout emptyFrame;
    private RecyclerView.Adapter adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showContent();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            showContent();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showContent();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showContent();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            showContent();
        }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        recycler = new RecyclerView(context);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressFrame = new FrameLayout(context);
        addView(progressFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyFrame = new FrameLayout(context);
        addView(emptyFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressFrame.setVisibility(GONE);
        emptyFrame.setVisibility(GONE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /** The layout shown while the first data is awaited. */
    public void setProgressView(@LayoutRes int res) {
        progressFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(res, progressFrame);
    }

    /** The layout shown while the adapter has no rows. */
    public void setEmptyView(@LayoutRes int res) {
        emptyFrame.removeAllViews();
        LayoutInflater.from(getContext()).inflate(res, emptyFrame);
    }

    /** Shows {@code adapter}'s rows, with the progress view until its data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        recycler.setVisibility(GONE);
        emptyFrame.setVisibility(GONE);
        progressFrame.setVisibility(VISIBLE);
    }

    private void showContent() {
        boolean empty = adapter.getItemCount() == 0;
        progressFrame.setVisibility(GONE);
        emptyFrame.setVisibility(empty ? VISIBLE : GONE);
        recycler.setVisibility(empty ? GONE : VISIBLE);
    }
}
