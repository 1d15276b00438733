/*
 * Shows recommended listings as RecyclerView rows with an image, title, address line, room layout,
 * area and price. Tapping a row opens ActivityHMore with the entry's getId value under
 * "intentKey". Alongside the rows it keeps a map from row index to Boolean, seeded false for each
 * index at construction and filled in on bind, plus a list of strings. Both are handed out through
 * getters, and nothing here changes them otherwise. The list passed in is kept by reference and
 * must be non-null when the adapter is built, because the constructor walks it.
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
import com.renrato.app_dbc1.bean.RecommendEntity;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommedListAdapter extends RecyclerView.Adapter{
    //把Activity上下文传进来
    private Context context;
    private  List<RecommendEntity.ResultBean.RecommendBean> datas;
    private LayoutInflater inflater;
    /**
     * Keyed by adapter position; every value written in this class is false.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer,Boolean> map = new HashMap<>();
    /**
     * Starts empty; only getCheckList exposes it.
     */
    private List<String> checkList;
    public RecommedListAdapter(List<RecommendEntity.ResultBean.RecommendBean> datas, Context context){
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
     * For three entries the map becomes {0=false, 1=false, 2=false}.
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
        // With a null root the inflated item's own root layout params are dropped, and
        // RecyclerView supplies its own when it adds the view.
        return new Viewholder(inflater.inflate(R.layout.item_txq_fangyuan, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Viewholder viewholder = (Viewholder) holder;
        // Final so the click listener below can capture this row's entry.
        final RecommendEntity.ResultBean.RecommendBean bean = datas.get(position);
        try {
            // An empty or null image list throws before load. The catch keeps the bind going and
            // shows the default image for this row.
            Glide.with(context)
                    .load("https://www.host.example/bdcpt/"+bean.getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(viewholder.fangyuan_img);
        } catch (Exception e) {
            e.printStackTrace();
            // Shows the bundled default image through Glide when the URL could not be built.
            Glide.with(context).load(R.mipmap.default_img).into(viewholder.fangyuan_img);
        }
        viewholder.fangyuan_title.setText(bean.getTitle());
        // Parts are joined as district, a dash, addr, a bar, then cx; string concatenation turns
        // any null part into the text "null".
        viewholder.fangyuan_dizhi.setText(bean.getDistrict()+"-"+bean.getAddr()+"|"+bean.getCx());
        //大小 房间格式
        String js = bean.getJs();
        String jt = bean.getJt();
        String jw = bean.getJw();
        // Concatenating with an empty string turns the area value into text, so a null shows as
        // "null".
        String mj = bean.getArea() + "";
        viewholder.fangyuan_daxiao.setText(js + "室" + jt + "厅" + jw + "卫" );
        viewholder.fangyuan_mianji.setText(mj + "㎡");

        // An empty or null price clears the text view. "#.0" keeps one decimal: 1234.56
        // becomes "1234.6" and 0.5 becomes ".5".
        if (!TextUtils.isEmpty(bean.getPrice())){
            // A non-numeric price is shown as sent.
            try {
                double v = Double.parseDouble(bean.getPrice());
                DecimalFormat df = new DecimalFormat("#.0");
                String format = df.format(v);
                viewholder.fangyuan_jiaqian.setText(format);
            } catch (NumberFormatException e) {
                viewholder.fangyuan_jiaqian.setText(bean.getPrice());
            }
        } else {
            viewholder.fangyuan_jiaqian.setText("");
        }

        // A new listener is set on every bind so a recycled row opens the entry it now shows, not
        // the one it showed before.
        viewholder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityHMore.class);
                intent.putExtra("intentKey", bean.getId());
                context.startActivity(intent);
            }
        });
        // Only adds a false entry for an index the constructor did not seed, such as a row added
        // after construction; an existing value is left as it is.
        if(map.get(position)==null){
            map.put(position,false);
        }
    }
    /**
     * Returns the live map, so callers share its entries with this adapter.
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
            // The field names differ from the view ids: fangyuan_daxiao holds kaifashang_name and
            // fangyuan_mianji holds xiaoqu_type, which onBindViewHolder fills with the room layout
            // and the area.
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
