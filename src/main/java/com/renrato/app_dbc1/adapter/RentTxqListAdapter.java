/*
 * RecyclerView adapter that turns a list of rental listing entries into item_zl_fangyuan rows,
 * filling the picture, title, location, room layout, decoration and price for each position in
 * onBindViewHolder. Tapping a row starts ActivityZlMore with the entry's id under "intentKey".
 * Beside the rows it keeps a position-to-Boolean map and a string list, and callers reach both
 * through getMap and getCheckList. The map starts with one false entry per initial item, and
 * binding adds false for any position not yet present.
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
import com.renrato.app_dbc1.bean.TJZFEntity;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentTxqListAdapter extends RecyclerView.Adapter {
    private List<TJZFEntity.ResultBean.DataBean> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Keys are adapter positions and values start as false. getMap hands out this same instance,
     * so callers change it directly.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Created empty in the constructor and returned as the same list by getCheckList.
     */
    private List<String>checkList;

    public RentTxqListAdapter(List<TJZFEntity.ResultBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // initMap reads datas.size(), so the list passed in must be non-null here, although
        // getItemCount itself allows null.
        initMap();
        checkList=new ArrayList<>();
    }

    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Seeds keys 0 to size-1 with false; three items give {0=false, 1=false, 2=false}. Items added
     * to datas later get their entries only when bound.
     */
    private void initMap() {
        for (int i = 0; i < datas.size(); i++) {
            map.put(i, false);
        }

    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null root, the layout_* attributes on the item's root are not resolved against
        // the RecyclerView.
        return new Viewholder(inflater.inflate(R.layout.item_zl_fangyuan, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder hold, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only creates Viewholder instances.
        Viewholder holder = (Viewholder) hold;
        // If building the URL throws, for example because there is no first image, the error is
        // logged and the default image is shown instead.
        try{
            Glide.with(context)
                    .load("https://www.housing.example/bdcpt/" + datas.get(position).getImg().get(0).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(holder.fangyuan_img);
        }catch (Exception e){
            e.printStackTrace();
            // A null model makes Glide show the default image. Since into() replaces any earlier
            // request on this recycled ImageView, the previous row's picture does not stay.
            Glide.with(context).load((String) null).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(holder.fangyuan_img);
        }
        holder.fangyuan_title.setText(datas.get(position).getTitle());
        // Builds "area-xqName   cx" with three spaces before the orientation; area "A", estate "B"
        // and cx "S" give "A-B   S".
        holder.fangyuan_dizhi.setText(datas.get(position).getArea()+"-"+datas.get(position).getXqName()+"   "+
                datas.get(position).getCx());
        String js=datas.get(position).getJs();
        String jt=datas.get(position).getJt();
        String jw=datas.get(position).getJw();
        String area=""+datas.get(position).getArea();
        // Joins bedroom, living-room and bathroom counts; "3", "2", "1" give "3室2厅1卫". A null
        // count prints as "null".
        holder.fangyuan_daxiao.setText(js+"室"+jt+"厅"+jw+"卫");
        holder.fangyuan_mianji.setText(datas.get(position).getZxzk());
        try{
            // "#.0" always prints one decimal and drops a leading zero: "2500" gives "2500.0" and
            // "0.5" gives ".5". If sj is null or not a number, the error is logged and the price
            // text is cleared.
            double price=Double.parseDouble(datas.get(position).getSj());
            DecimalFormat myformat=new DecimalFormat("#.0");
            String myresult=myformat.format(price);
            holder.fangyuan_jiaqian.setText(myresult);
        }catch (Exception e){
            e.printStackTrace();
            holder.fangyuan_jiaqian.setText("");
        }
        // The listener reads datas at the position captured at bind time when it is tapped.
        holder.intentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ActivityZlMore.class);
                intent.putExtra("intentKey",datas.get(position).getId());
                context.startActivity(intent);
            }
        });
        // Gives positions beyond the list's size at construction their false entry the first time
        // they are bound.
        if (map.get(position)==null){
            map.put(position,false);
        }

    }
    public Map<Integer, Boolean> getMap() {
        return map;
    }



    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is never asked for.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Caches the row's view lookups once per inflated row. Field names do not match their ids; for
     * example, fangyuan_daxiao holds kaifashang_name and fangyuan_mianji holds xiaoqu_type.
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
