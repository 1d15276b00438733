/*
 * Shows rental listings as RecyclerView rows with an image, title, address line, room layout, the
 * getZxzk text and a price taken from getSj. Tapping a row opens ActivityZlMore with the entry's
 * getId value under "intentKey". It also keeps a map from row index to Boolean, seeded false at
 * construction and filled on bind, and an empty string list. Both are exposed through getters and
 * not otherwise changed here. The list is held by reference and must be non-null at construction,
 * since the constructor walks it.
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
import com.renrato.app_dbc1.bean.HouseRentRetjEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommedRentListAdapter extends RecyclerView.Adapter{
    //把Activity上下文传进来
    private Context context;
    private  List<HouseRentRetjEntity.ResultBean.DataBean> datas;
    private LayoutInflater inflater;
    /**
     * Maps adapter position to a flag; this class only ever stores false.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer,Boolean> map = new HashMap<>();
    /**
     * Created empty and only exposed by getCheckList.
     */
    private List<String> checkList;
    public RecommedRentListAdapter(List<HouseRentRetjEntity.ResultBean.DataBean> datas, Context context){
        this.datas=datas;
        this.context=context;
        inflater=LayoutInflater.from(context);
        initMap();
        checkList = new ArrayList<>();
    }

    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Seeds one false entry per initial row: five entries give keys 0 to 4.
     */
    private void initMap(){
        for(int i=0;i<datas.size();i++){
            map.put(i,false);
        }
    }
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row layout as RentRecordAdapter. With a null root the item's root layout params are
        // dropped and RecyclerView applies its own.
        return new Viewholder(inflater.inflate(R.layout.item_zl_fangyuan, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder viewholder = (Viewholder) holder;
        // Declared final so the click listener can capture it.
        final HouseRentRetjEntity.ResultBean.DataBean bean = datas.get(position);
        try {
            // A null or empty image list throws before load. The catch lets the rest of the row
            // bind and shows the default image.
            Glide.with(context)
                    .load("https://www.host.example/bdcpt/"+bean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.fangyuan_img);
        } catch (Exception e) {
            e.printStackTrace();
            // The default image is set directly on the view here, not through Glide.
            viewholder.fangyuan_img.setImageResource(R.mipmap.default_img);
        }
        //标题 地址 大小 面积  价钱
        viewholder.fangyuan_title.setText(bean.getTitle());
        // Joins getArea, a dash, getXqName, three spaces and getCx; a null part prints as "null".
        viewholder.fangyuan_dizhi.setText(bean.getArea()+"-"+bean.getXqName()+"   "+bean.getCx());
        //大小 房间格式
        String js = bean.getJs();
        String jt = bean.getJt();
        String jw = bean.getJw();
        viewholder.fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫" );
        // The view in the fangyuan_mianji field shows the getZxzk text here, not an area figure.
        viewholder.fangyuan_mianji.setText(bean.getZxzk());

        try {
            // A non-numeric price is caught and logged, and an empty price is skipped; both leave
            // the price blank. "#.0" turns 1234.56 into "1234.6" and 0.5 into
            // ".5".
            viewholder.fangyuan_jiaqian.setText("");
            // The blank set just above is what a skipped or failed price leaves. A recycled row
            // therefore never keeps the price of the row it showed before.
            if (!TextUtils.isEmpty(bean.getSj())){
                double v = Double.parseDouble(bean.getSj());
                DecimalFormat df = new DecimalFormat("#.0");
                String format = df.format(v);
                viewholder.fangyuan_jiaqian.setText(format);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Set on every bind so a recycled row opens the entry it now shows.
        viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityZlMore.class);
                intent.putExtra("intentKey", bean.getId());
                context.startActivity(intent);
            }
        });
        // Adds a false entry only for an index not seeded in the constructor; existing values stay
        // as they are.
        if(map.get(position)==null){
            map.put(position,false);
        }
    }
    /**
     * Hands out the live map rather than a copy.
     */
    public Map<Integer ,Boolean> getMap(){
        return map;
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
