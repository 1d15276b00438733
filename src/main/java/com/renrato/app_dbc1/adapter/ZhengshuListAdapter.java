/*
 * Shows property certificates as cards in a RecyclerView, one card per entry, with name, location
 * and a background that reflects the certificate's status. Rows are inflated and passed through
 * ScreenAdapterTools in onCreateViewHolder, then filled in onBindViewHolder. Tapping a card opens
 * ActivityCertificateQueryResult for that certificate and closes the current screen. Any exception
 * during binding is caught and printed, so a bad entry leaves its row partly bound rather than
 * ending the app.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.renrato.app_dbc1.ui.ActivityCertificateQueryResult;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class ZhengshuListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<CqzhListEntity.ResultBean.InfosBean> datas;

    public ZhengshuListAdapter(Context context, List<CqzhListEntity.ResultBean.InfosBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_zhengshu_list, null);
        // ScreenAdapterTools processes the inflated row before it is wrapped, so each cached view
        // comes from the processed layout.
        ScreenAdapterTools.getInstance().loadView(inflate);
        return new Viewholder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder1, @SuppressLint("RecyclerView") int i) {
        Viewholder viewholder = (Viewholder) viewholder1;
        final CqzhListEntity.ResultBean.InfosBean bean;
        try {
            // With an empty list nothing is bound and no click listener is set.
            if (!datas.isEmpty()) {
                bean = datas.get(i);
                if (bean != null) {
                    viewholder.bdc_name.setText(bean.getName());
                    viewholder.bdc_zl.setText(bean.getZl());
                    Drawable drawable;
                    // The background is chosen in two passes. First a mortgage state ("抵押") gets
                    // the mortgage image, and anything else gets the normal image.
                    if ("抵押".equals(bean.getSfdy())) {
                        drawable = context.getResources().getDrawable(R.mipmap.certificationstate_mortgage_bg);
                        viewholder.cardbg_img.setBackground(drawable);
                    } else {
                        drawable = context.getResources().getDrawable(R.mipmap.certificationstate_normal_bg);
                        viewholder.cardbg_img.setBackground(drawable);
                    }
                    // A seal-up state ("查封") is checked last and replaces whatever the first pass
                    // set. An entry that is both mortgaged and sealed shows the seal-up image.
                    if ("查封".equals(bean.getSfcf())) {
                        drawable = context.getResources().getDrawable(R.mipmap.certificationstate_sealup_bg);
                        viewholder.cardbg_img.setBackground(drawable);
                    }
                }
                // The listener is attached even for a null entry, and the early return below makes
                // such a card do nothing when tapped.
                viewholder.cardbg_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean == null) {
                            return;
                        }
                        Intent intent = new Intent(context, ActivityCertificateQueryResult.class);
                        intent.putExtra("zsID", bean.getId());
                        // The certificate id goes under "zsID" and the certificate number under
                        // "cqzhID". The result screen reads these keys.
                        intent.putExtra("cqzhID", bean.getCqzh());
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the card container, which is both the background target and the tap target, plus the
     * two text views.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        private RelativeLayout cardbg_img;
        private TextView bdc_name;
        private TextView bdc_zl;

        public Viewholder(View itemView) {
            super(itemView);
            cardbg_img = itemView.findViewById(R.id.cardbg_img);
            bdc_name = itemView.findViewById(R.id.bdc_name);
            bdc_zl = itemView.findViewById(R.id.bdc_zl);
        }

        public RelativeLayout getCardbg_img() {
            return cardbg_img;
        }

        public TextView getBdc_name() {
            return bdc_name;
        }
    }
}
