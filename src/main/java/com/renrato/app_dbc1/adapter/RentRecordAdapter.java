/*
 * Shows rental records as RecyclerView rows with the same row layout, fields and target screen as
 * the rental recommendation list. Each row has an image, title, address line, room layout, getZxzk
 * text and a price formatted from getSj, and a tap opens ActivityZlMore with the entry's getId
 * value under "intentKey". Unlike that list it keeps no per-row flags, so the constructor only
 * stores the list and context and builds an inflater. The list is kept by reference and may be
 * null, which counts as zero rows.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.renrato.app_dbc1.bean.HouseRentListEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class RentRecordAdapter extends RecyclerView.Adapter{
    //把Activity上下文传进来
    private Context context;
    /**
     * Read on each bind and count; shared with the caller, not copied.
     */
    private  List<HouseRentListEntity.ResultBean.DataBean> datas;
    private LayoutInflater inflater;

    public RentRecordAdapter(List<HouseRentListEntity.ResultBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the row's own root layout params are dropped and RecyclerView supplies
        // its own.
        return new Viewholder(inflater.inflate(R.layout.item_zl_fangyuan, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder viewholder = (Viewholder) holder;
        // Final so the click listener can capture it.
        final HouseRentListEntity.ResultBean.DataBean bean = datas.get(position);
        try {
            // An empty or null image list throws before load. The catch keeps binding and shows
            // the placeholder image.
            Glide.with(context)
                    .load("https://www.host.example/bdcpt/"+bean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.fangyuan_img);
        } catch (Exception e) {
            e.printStackTrace();
            // Sets the default on the view directly, not through Glide.
            viewholder.fangyuan_img.setImageResource(R.mipmap.default_img);
        }
        //标题 地址 大小 面积  价钱
        viewholder.fangyuan_title.setText(bean.getTitle());
        // The address line is getArea, a dash, getXqName, three spaces, then getCx; a null part
        // prints as "null".
        viewholder.fangyuan_dizhi.setText(bean.getArea()+"-"+bean.getXqName()+"   "+bean.getCx());
        //大小 房间格式
        String js = bean.getJs();
        String jt = bean.getJt();
        String jw = bean.getJw();
        // Joins the three values with the unit characters, so "3", "2" and "1" give "3室2厅1卫".
        viewholder.fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫" );
        // The fangyuan_mianji field's view shows the getZxzk text in this row.
        viewholder.fangyuan_mianji.setText(bean.getZxzk());
        try {
            // A non-numeric price is caught and logged, and an empty price is skipped; either way
            // the price text stays empty. "#.0" turns 1234.56 into "1234.6" and 0.5 into ".5".
            viewholder.fangyuan_jiaqian.setText("");
            // Runs after the blank set above, so a recycled row never keeps an earlier price when
            // this one is skipped or fails.
            if (!TextUtils.isEmpty(bean.getSj())){
                double v = Double.parseDouble(bean.getSj());
                DecimalFormat df = new DecimalFormat("#.0");
                String format = df.format(v);
                viewholder.fangyuan_jiaqian.setText(format);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Replaced on every bind so a recycled row opens the entry it now shows.
        viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityZlMore.class);
                intent.putExtra("intentKey", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas==null?0:datas.size();
    }

    private class Viewholder extends RecyclerView.ViewHolder {
        ImageView fangyuan_img;
        TextView  fangyuan_title,fangyuan_dizhi,fangyuan_daxiao,fangyuan_mianji,fangyuan_jiaqian;
        RelativeLayout intentLayout;
        public Viewholder(View item) {
            super(item);
            //绑定控件 item
            fangyuan_img=item.findViewById(R.id.xiaoqu_imgg);
            fangyuan_title=item.findViewById(R.id.xiaoqu_name);
            fangyuan_dizhi= item.findViewById(R.id.fangyuan_dizhi);
            // Field names differ from the ids: fangyuan_daxiao holds kaifashang_name and
            // fangyuan_mianji holds xiaoqu_type.
            fangyuan_daxiao=item.findViewById(R.id.kaifashang_name);
            fangyuan_mianji=item.findViewById(R.id.xiaoqu_type);
            fangyuan_jiaqian=item.findViewById(R.id.fangyuan_jiaqian);
            intentLayout = item.findViewById(R.id.intentLayout);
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
