/*
 * Fills a RecyclerView with recommended rental listings, one row per list entry, showing photo,
 * title, address, layout, area and monthly price. onCreateViewHolder inflates the row layout and
 * Viewholder caches its views. onBindViewHolder then copies one entry's fields into them and wires
 * a tap to open ActivityZlMore for that entry's id. The list passed to the constructor is held by
 * reference, and a null list counts as zero rows.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.HouseRentEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class ZLXiangQingTJFYAdapter extends RecyclerView.Adapter {
    private List<HouseRentEntity.ResultBean.RecomhomeBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public ZLXiangQingTJFYAdapter(Context context, List<HouseRentEntity.ResultBean.RecomhomeBean> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without a parent, so its root layout params are not resolved
        // against the RecyclerView.
        return new Viewholder(inflater.inflate(R.layout.item_txq_fangyuan, null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Viewholder holder1 = (Viewholder) holder;
        // The default picture is set before any load so that a recycled row never keeps the
        // previous entry's photo. It stays in place when the entry has no images.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
        holder1.getFangyuan_img().setImageDrawable(drawable);
        final HouseRentEntity.ResultBean.RecomhomeBean data = datas.get(position);
        // Only the first image's file path is used, appended to a fixed base URL.
        if (data.getImg() != null && !data.getImg().isEmpty()) {
            Glide.with(context).load("https://www.house-platform.example/bdcpt/" + data.getImg().get(0).getFilePath()).into(holder1.getFangyuan_img());
        }
        holder1.getFangyuan_title().setText(data.getTitle());
        holder1.getFangyuan_dizhi().setText(data.getAddress());

        String js = data.getJs();//室
        String jt = data.getJt();//厅
        String jw = data.getJw();//卫
        String mj = data.getMj() + "";//面积
        // Counts are joined with their unit labels, e.g. js "3", jt "2", jw "1" gives "3室2厅1卫".
        holder1.getFangyuan_daxiao().setText(js + "室" + jt + "厅" + jw + "卫");
        holder1.getFangyuan_mianji().setText(mj + "㎡");
        /**
         *价格 小数点后一位
         */

        String sj1;
        try {
            // Double.parseDouble throws NullPointerException for a null price and
            // NumberFormatException for text that is not a number. Both are caught below and give
            // an empty price.
            double sj = Double.parseDouble(data.getSj());

            // Formats to exactly one decimal place, and the integer part may vanish: 2500 gives
            // "2500.0" and 0.5 gives ".5".
            DecimalFormat df = new DecimalFormat("#.0");
            sj1 = df.format(sj);
        } catch (NullPointerException | NumberFormatException e) {
            sj1 = "";
        }
        holder1.getFangyuan_jiaqian().setText(sj1);
        // This view is read from the field directly because Viewholder has no getter for it.
        holder1.fangyuan_danwei.setText("元/月");
        holder1.getIntentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityZlMore.class);
                // The entry's id travels under "intentKey". ActivityZlMore is expected to read it
                // under that exact key.
                intent.putExtra("intentKey", data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built before any data arrives.
        return datas == null ? 0 : datas.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {
        private TextView fangyuan_dizhi;
        private ImageView fangyuan_img;
        private TextView fangyuan_title;
        private TextView fangyuan_daxiao;
        private TextView fangyuan_mianji;
        private TextView fangyuan_jiaqian;
        private RelativeLayout intentLayout;
        private TextView fangyuan_danwei;

        public Viewholder(View itemView) {
            super(itemView);
            // The view ids do not match the field names: the title goes into xiaoqu_name, the room
            // layout into kaifashang_name and the area into xiaoqu_type.
            fangyuan_dizhi = itemView.findViewById(R.id.fangyuan_dizhi);
            fangyuan_img = itemView.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title = itemView.findViewById(R.id.xiaoqu_name);
            fangyuan_daxiao = itemView.findViewById(R.id.kaifashang_name);
            fangyuan_mianji = itemView.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian = itemView.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = itemView.findViewById(R.id.intentLayout);
            fangyuan_danwei = itemView.findViewById(R.id.fangyuan_danwei);
        }

        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
        }

        public ImageView getFangyuan_img() {
            return fangyuan_img;
        }

        public TextView getFangyuan_title() {
            return fangyuan_title;
        }

        public TextView getFangyuan_daxiao() {
            return fangyuan_daxiao;
        }

        public TextView getFangyuan_mianji() {
            return fangyuan_mianji;
        }

        public TextView getFangyuan_jiaqian() {
            return fangyuan_jiaqian;
        }

        public RelativeLayout getIntentLayout() {
            return intentLayout;
        }
    }


}
