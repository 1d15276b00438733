/*
 * Holds one row's views for a RecyclerView list of service menu items; initView looks up the icon,
 * label, the two button layouts and the isHide image by id once, so binding code reads them
 * through the public fields.
 */
package com.renrato.app_dbc1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;

public class ServiceMenuItemHolder extends RecyclerView.ViewHolder {

    public ImageView serviceIcon_img;
    public TextView serviceText;
    public RelativeLayout buttonLayout;
    public ImageView isHide;
    public RelativeLayout button_icon_layout;

    public ServiceMenuItemHolder(View itemView) {
        super(itemView);

        initView();
    }

    /**
     * Runs from the constructor after super, because itemView is only assigned once super has run.
     */
    private void initView() {
        serviceIcon_img = itemView.findViewById(R.id.serviceIcon_img);
        serviceText = itemView.findViewById(R.id.serviceText);
        buttonLayout = itemView.findViewById(R.id.buttonLayout);
        isHide = itemView.findViewById(R.id.isHide);
        button_icon_layout = itemView.findViewById(R.id.button_icon_layout);
    }
}
