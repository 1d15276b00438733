// Stand-in for the XRecyclerView library's com.jcodecraeer.xrecyclerview.LoadingMoreFooter: the row shown under a list while it loads more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner and a line of text. XRecyclerView switches it between "more can be loaded", "loading"
 * and "no more"; EasyRecyclerView's adapter shows it as its load-more row.
 */
public class LoadingMoreFooter extends LinearLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NO_MORE = 2;

    private final ProgressBar progress;
    private final TextView text;

    public LoadingMoreFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(pad, 0, 0, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_LOADING);
    }

    /** Chooses the spinner's animation style; the stand-in draws the platform's small spinner for every style. */
    public void setProgressStyle(int style) {
    }

    void setState(int state) {
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_LOADING:
                text.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                text.setText("没有更多了");
                break;
            default:
                text.setText("上拉加载更多");
                break;
        }
    }
}
