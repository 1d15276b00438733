/*
 * Header holder for a menu group that finds the title TextView once when created, so binding code
 * can set its text directly.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

/**
 * 数据菜单组的头部布局控件绑定
 */
public class ServiceMenuHeaderHolder extends RecyclerView.ViewHolder {
    public TextView menuTitle;

    public ServiceMenuHeaderHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        menuTitle = itemView.findViewById(R.id.menuTitle);
    }

}
