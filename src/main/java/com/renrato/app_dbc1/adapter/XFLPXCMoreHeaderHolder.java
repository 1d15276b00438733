/*
 * Holds a header row's title view for a RecyclerView, looked up once when the holder is created.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

public class XFLPXCMoreHeaderHolder extends RecyclerView.ViewHolder{
    public TextView lpxcTitle;

    public XFLPXCMoreHeaderHolder(View itemView) {
        super(itemView);
        lpxcTitle = itemView.findViewById(R.id.lpxcTitle);
    }
}
