/*
 * Binds a list of LpxclistBean entries into RecyclerView rows, showing each entry's count, its
 * name and one cover image that Glide loads from a fixed base path plus a file path. The row count
 * is capped at two, so only the first two entries of the list are ever bound. Tapping a row's
 * image opens ActivityXFMoreLPXC with a bare Intent, so the opened screen gets no data about which
 * row was tapped.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.renrato.app_dbc1.ui.ActivityXFMoreLPXC;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class XFMoreLPXCAdapter extends RecyclerView.Adapter {

    /**
     * Kept exactly as passed in. getItemCount treats null as zero rows, so onBindViewHolder is
     * only reached when the list exists and has entries.
     */
    private List<HouseNewEntity.ResultBean.LpxclistBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public XFMoreLPXCAdapter(List<HouseNewEntity.ResultBean.LpxclistBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = inflater.inflate(R.layout.item_xf_more_lpxc, parent, false);
        // The inflated row goes through ScreenAdapterTools once, here at creation, rather than on
        // every bind of a recycled holder.
        ScreenAdapterTools.getInstance().loadView(itemview);
        return new Viewholder(itemview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Viewholder viewholder = (Viewholder) holder;
        // Prefixing with "" turns the count into text whatever its numeric type, so setText takes
        // its CharSequence overload and not the int overload that expects a resource id.
        viewholder.lp_lpxc_count.setText("" + datas.get(position).getCount());
        viewholder.lp_lpxc_txt_data.setText(datas.get(position).getName());
        try {
            // Only entry 0 of the inner list is used. If that list is empty or null, this throws
            // before Glide is called, and the catch loads the default image into the row instead.
            Glide.with(context).load("https://www.realestate.example/bdcpt/" + datas.get(position).getList().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.lp_lpxc_img);
        } catch (Exception e) {
            // Loading into the same ImageView also replaces whatever image a recycled holder was
            // showing for an earlier row.
            e.printStackTrace();
            Glide.with(context).load((String) null)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.lp_lpxc_img);
        }
        // A fresh listener is set on each bind and replaces the one a recycled holder already had.
        // The click ignores position, so every row opens the same screen.
        viewholder.lp_lpxc_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityXFMoreLPXC.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * For example, a list of 5 entries gives 2 rows, a list of 1 entry gives 1 row, and a null
     * list gives 0 rows.
     */
    @Override
    public int getItemCount() {
        // shows at most two entries
        return datas == null ? 0 : Math.min(2, datas.size());
    }

    /**
     * Looks up the three child views once for each inflated row, so binding does not search the
     * layout again.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        private ImageView lp_lpxc_img;
        private TextView lp_lpxc_txt_data;
        private TextView lp_lpxc_count;

        public Viewholder(View itemView) {
            super(itemView);
            lp_lpxc_img = itemView.findViewById(R.id.lp_lpxc_img);
            lp_lpxc_txt_data = itemView.findViewById(R.id.lp_lpxc_txt_data);
            lp_lpxc_count = itemView.findViewById(R.id.lp_lpxc_count);
        }
    }
}
