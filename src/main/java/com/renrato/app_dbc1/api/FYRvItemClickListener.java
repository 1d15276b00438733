package com.renrato.app_dbc1.api;

import android.view.View;

/**
 * Same callback shape as MyRvItemClickListener under another method name, so one class can
 * implement both.
 */
public interface FYRvItemClickListener {
    /**
     * 每个item的点击事件
     *
     * @param view     itemView
     * @param position item索引
     */
    void onItemClick2(View view, int position);
}
