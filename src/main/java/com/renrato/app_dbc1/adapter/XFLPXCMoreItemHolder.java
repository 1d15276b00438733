/*
 * Holds an item row's image view for a RecyclerView, looked up once when the holder is created.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renrato.app_dbc1.R;

public class XFLPXCMoreItemHolder extends RecyclerView.ViewHolder {
        public ImageView lpxcImg;

    public XFLPXCMoreItemHolder(View itemView) {
        super(itemView);
        lpxcImg = itemView.findViewById(R.id.lpxcImg);
    }
}
