package com.renrato.app_dbc1.api;

import android.view.View;

/**
 * Differs from FYRvItemClickListener only in its method name, so both can be implemented together.
 */
public interface MyRvItemClickListener {
    /**
     * 每个item的点击事件
     *
     * @param view     itemView
     * @param position item索引
     */
    void onItemClick(View view, int position);
}
