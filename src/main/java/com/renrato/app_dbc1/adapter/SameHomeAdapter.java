/*
 * RecyclerView adapter that fills item_txq_fangyuan rows from a list of listing entries. Each bind
 * first cancels any image load on the row and resets the picture to the default, then starts a
 * Glide load if the entry has images. The row shows the title, a district, address and orientation
 * line, the room layout, the floor area in ㎡, and the price in units of ten thousand. Tapping a
 * row opens ActivityHMore with the entry id under "intentKey".
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.SameHomeEntity;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class SameHomeAdapter extends RecyclerView.Adapter {
    private List<SameHomeEntity.ResultBean.SamehomesBean> datas;
    private LayoutInflater inflater;
    private Context context;

    public SameHomeAdapter(List<SameHomeEntity.ResultBean.SamehomesBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {


        // The null root means the row's root layout_* attributes are not resolved against the
        // RecyclerView.
        return new Viewholder(inflater.inflate(R.layout.item_txq_fangyuan, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder hold, @SuppressLint("RecyclerView") int position) {
        Viewholder holder = (Viewholder) hold;
        Drawable drawable = context.getResources().getDrawable(R.mipmap.default_img);
        // Clearing first stops a load started for this view's earlier position from landing after
        // the reset. The default drawable then stays for entries without images.
        Glide.clear(holder.fangyuan_img);
        holder.fangyuan_img.setImageDrawable(drawable);
        // Declared final so the click listener can capture this entry.
        final SameHomeEntity.ResultBean.SamehomesBean samehomes = datas.get(position);
        // Only a non-empty img list starts a load, and the first entry is used.
        if (samehomes.getImg() != null && !samehomes.getImg().isEmpty()) {
            Glide.with(context).load("https://www.housing.example/bdcpt/" + samehomes.getImg().get(0).getFilePath())
                    .into(holder.fangyuan_img);
        }
        holder.fangyuan_title.setText(samehomes.getTitle());
        // Builds "district-addr|cx" with no spaces; "D", "Road 1" and "S" give "D-Road 1|S".
        holder.fangyuan_dizhi.setText(samehomes.getDistrict() + "-" + samehomes.getAddr() + "|" + samehomes.getCx());
        String js = samehomes.getJs();
        String jt = samehomes.getJt();
        String jw = samehomes.getJw();
        String area = "" + samehomes.getArea();
        holder.fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫");
        // The area is joined with "㎡"; 89 gives "89㎡", and a null area prints as "null㎡".
        holder.fangyuan_mianji.setText(area + "㎡");
        // The price is divided by 10000 and shown with one decimal: "1250000" gives "125.0" and
        // "8000" gives ".8". An empty or null price clears the text.
        if (!TextUtils.isEmpty(samehomes.getPrice())) {
            // Only emptiness is checked, so a non-empty price must parse as a number here.
            double price = Double.parseDouble(samehomes.getPrice()) / 10000;
            DecimalFormat myformat = new DecimalFormat("#.0");
            String myresult = myformat.format(price);
            holder.fangyuan_jiaqian.setText(myresult);
        } else {
            holder.fangyuan_jiaqian.setText("");
        }
        holder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityHMore.class);
                intent.putExtra("intentKey", samehomes.getId());
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Looks up the row's views once per inflated row. Field names differ from their ids; for
     * example, fangyuan_mianji holds xiaoqu_type.
     */
    private class Viewholder extends RecyclerView.ViewHolder {
        ImageView fangyuan_img;
        TextView fangyuan_title;
        TextView fangyuan_dizhi;
        TextView fangyuan_daxiao;
        TextView fangyuan_mianji;
        TextView fangyuan_jiaqian;
        RelativeLayout intentLayout;


        public Viewholder(View view) {
            super(view);
            fangyuan_img = view.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title = view.findViewById(R.id.xiaoqu_name);
            fangyuan_dizhi = view.findViewById(R.id.fangyuan_dizhi);
            fangyuan_daxiao = view.findViewById(R.id.kaifashang_name);
            fangyuan_mianji = view.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian = view.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = view.findViewById(R.id.intentLayout);

        }

        public ImageView getFangyuan_img() {
            return fangyuan_img;
        }

        public TextView getFangyuan_title() {
            return fangyuan_title;
        }

        public TextView getFangyuan_dizhi() {
            return fangyuan_dizhi;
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
