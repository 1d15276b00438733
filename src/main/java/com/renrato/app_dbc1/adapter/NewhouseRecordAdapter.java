/*
 * Binds new-development list entries into RecyclerView rows, each showing an image fetched from
 * the portal base address plus the entry's img value. Each row also shows the entry's name, time,
 * address, state name, getZzlxName value and price. Rows are inflated once per ViewHolder and
 * adjusted by ScreenAdapterTools, then rebound with each scroll. Tapping a row opens
 * ActivityXFMore with the entry's id under the key "intentKey".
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.LPListEntity;
import com.renrato.app_dbc1.ui.ActivityXFMore;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class NewhouseRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LPListEntity.ResultBean.ListBean> datas;
    private LayoutInflater inflater;

    public NewhouseRecordAdapter(List<LPListEntity.ResultBean.ListBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        // Created once and reused for every row inflation.
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row proper layout params while
        // RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_xf_loupan, parent, false);
        // Applied at creation only, so recycled rows are not adjusted again on each bind.
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        Viewholder viewholder = (Viewholder)holder;
        // Any exception while building the image request is printed, and binding goes on to fill
        // the text fields.
        try {
            // default_img covers both the loading time and a failed load.
            Glide.with(context).load("https://www.housing-portal.example/portal/" + datas.get(position).getImg()).placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img).into(viewholder.xiaoqu_imgg);
        }catch (Exception e){
            e.printStackTrace();
        }

        viewholder.xiaoqu_name.setText(datas.get(position).getName());
        viewholder.kaipan_time.setText("开盘时间 : " + datas.get(position).getTime());
        viewholder.fangyuan_dizhi.setText(datas.get(position).getAddress());
        viewholder.kaifashang_name.setText(datas.get(position).getStateName());
        viewholder.xiaoqu_type.setText(datas.get(position).getZzlxName());
        // Appending "" turns the price into text, so the CharSequence overload of setText is used
        // whatever type getPrice returns.
        viewholder.fangyuan_jiaqian.setText(datas.get(position).getPrice() + "");

        // The listener is replaced on each bind and reads the entry at the bound position when
        // tapped.
        viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityXFMore.class);
                intent.putExtra("intentKey", datas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows an empty list.
        return datas == null ? 0 : datas.size();
    }
    /**
     * Looks up each row's views once so that binds don't repeat findViewById.
     */
    private class Viewholder extends RecyclerView.ViewHolder{
        private ImageView xiaoqu_imgg;
        private TextView xiaoqu_name;
        private TextView kaipan_time;
        private TextView fangyuan_dizhi;
        private TextView kaifashang_name;
        private TextView xiaoqu_type;
        private TextView fangyuan_jiaqian;
        private RelativeLayout intentLayout;

        public Viewholder(View itemView) {
            super(itemView);
            xiaoqu_imgg = itemView.findViewById(R.id.xiaoqu_imgg);
            xiaoqu_name = itemView.findViewById(R.id.xiaoqu_name);
            kaipan_time = itemView.findViewById(R.id.kaipan_time);
            fangyuan_dizhi = itemView.findViewById(R.id.fangyuan_dizhi);
            kaifashang_name = itemView.findViewById(R.id.kaifashang_name);
            xiaoqu_type = itemView.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian = itemView.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = itemView.findViewById(R.id.intentLayout);
        }

        /**
         * Accessors for the cached views; the adapter itself reads the fields directly.
         */
        public ImageView getXiaoqu_imgg() {
            return xiaoqu_imgg;
        }

        public TextView getXiaoqu_name() {
            return xiaoqu_name;
        }

        public TextView getkaipan_time() {
            return kaipan_time;
        }

        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
        }

        public TextView getKaifashang_name() {
            return kaifashang_name;
        }

        public TextView getXiaoqu_type() {
            return xiaoqu_type;
        }

        public TextView getFangyuan_jiaqian() {
            return fangyuan_jiaqian;
        }
    }
}
