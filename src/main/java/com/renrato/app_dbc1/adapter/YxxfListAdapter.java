/*
 * Fills a RecyclerView with at most two listing rows from a shared list of beans. Each row shows
 * the bean's name, a tag icon chosen by its zzlx text, and a remote image built from the files
 * base URL plus the bean's img path. Tapping a row opens ActivityXFMore with the bean's id under
 * "intentKey". The adapter keeps the caller's list reference rather than a copy, so getItemCount
 * and binding both read whatever that list holds at the moment.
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
import com.renrato.app_dbc1.bean.YXHouseListEntity;
import com.renrato.app_dbc1.ui.ActivityXFMore;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class YxxfListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<YXHouseListEntity.ResultBean.ListBean> datas;
    private LayoutInflater inflater;
    /**
     * datas must not be null, because getItemCount calls size() on it without a check.
     */
    public YxxfListAdapter(Context context, List<YXHouseListEntity.ResultBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving it to RecyclerView to attach the row.
        View view = inflater.inflate(R.layout.item_xf_yxxf_menu,viewGroup, false);
        // ScreenAdapterTools adapts the row's sizes to the screen once here, when the row is
        // created, rather than on every bind.
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,final @SuppressLint("RecyclerView") int i) {
        Viewholder holder = (Viewholder) viewHolder;
        // i is always 0 or 1, because getItemCount never reports more than two rows.
        holder.getXf_yxxf_menu_title().setText(datas.get(i).getName());

        String zzlx = datas.get(i).getZzlx();
        // A null zzlx throws NullPointerException, since a Java switch on a String rejects null. A
        // value other than the four listed clears the tag view.
        switch (zzlx){
            case "普通住宅":
                Glide.with(context)
                        .load(R.mipmap.putzz_tag)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(holder.xf_yxxf_tag);
                break;
            case "商用住宅":
                Glide.with(context)
                        .load(R.mipmap.shangyzz_tag)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(holder.xf_yxxf_tag);
                break;
            case "办公写字楼":
                Glide.with(context)
                        .load(R.mipmap.xiezl_tag)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(holder.xf_yxxf_tag);
                break;
            case "别墅住宅":
                Glide.with(context)
                        .load(R.mipmap.bies_tag)
                        .placeholder(R.mipmap.default_img)
                        .error(R.mipmap.default_img)
                        .into(holder.xf_yxxf_tag);
                break;
            default:
                // Loading a null model clears the tag view, so a recycled row does not keep the
                // icon from an earlier bean.
                Glide.with(context)
                        .load((String) null)
                        .into(holder.xf_yxxf_tag);
                break;
        }


        try {
            // A null img is joined as the text "null", so the request still goes out with that
            // path.
            Glide.with(context)
                    .load("https://www.housing.example/files/"+datas.get(i).getImg())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(holder.getXf_yxxf_menu_img());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each bind replaces the row's listener, and the listener reads datas.get(i) only when
        // tapped. If the list changes without a rebind, the tap uses whatever bean now sits at i.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityXFMore.class);
                intent.putExtra("intentKey", datas.get(i).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {return datas.size()>2?2:datas.size();}

    /**
     * Finds the three child views once, when the row is created. The tag view has no getter, so
     * the adapter reads xf_yxxf_tag directly.
     */
    private class Viewholder extends RecyclerView.ViewHolder {

        private TextView xf_yxxf_menu_title;
        private ImageView xf_yxxf_menu_img;
        private ImageView xf_yxxf_tag;

        public Viewholder(View itemView) {
            super(itemView);
            xf_yxxf_menu_title = itemView.findViewById(R.id.xf_yxxf_menu_title);
            xf_yxxf_menu_img = itemView.findViewById(R.id.xf_yxxf_menu_img);
            xf_yxxf_tag = itemView.findViewById(R.id.xf_yxxf_tag);
        }

        public TextView getXf_yxxf_menu_title() {
            return xf_yxxf_menu_title;
        }

        public ImageView getXf_yxxf_menu_img() {
            return xf_yxxf_menu_img;
        }
    }
}
