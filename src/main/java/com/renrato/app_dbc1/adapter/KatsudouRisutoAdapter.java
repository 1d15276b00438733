/*
 * Shows news items as cards in a RecyclerView, each with a title, a fixed invitation caption and
 * an image loaded from a remote path. The list given to the constructor is read by position during
 * binding, and getItemCount treats a null list as empty. Tapping a card opens the news detail
 * screen with that item's id.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.NewsEntity;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class KatsudouRisutoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewsEntity.ResultBean.NewslistBean> datas;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list reference, so later changes to that list appear once the adapter is
     * notified.
     */
    public KatsudouRisutoAdapter(Context context, List<NewsEntity.ResultBean.NewslistBean> newslistBeans) {
        this.context=context;
        this.datas=newslistBeans;
        inflater=LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_katsudourisuto,parent,false);
        // Scales the inflated item views to the current screen before the holder looks them up.
        ScreenAdapterTools.getInstance().loadView(view);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Viewholder viewholder= (Viewholder) holder;
        viewholder.kuyashiku.setText("等你来参与");
        viewholder.taitoru.setText(datas.get(position).getTitle());
        // The placeholder is set on every bind, so a recycled view never keeps the previous item's
        // picture while a new image loads or when there is none.
        Drawable placeholder_drawable = context.getResources().getDrawable(R.mipmap.default_img);
        viewholder.katsudou_img.setImageDrawable(placeholder_drawable);
        // A null image path leaves the placeholder in place; otherwise the path is appended to the
        // fixed base address.
        if (datas.get(position).getImgl()!=null){
            Glide.with(context).load("https://www.realestate.example/bdcpt/" + datas.get(position).getImgl()).into(viewholder.katsudou_img);
        }

        viewholder.click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ActivityNewsNaiYou.class);
                // Reads the id at the position captured when this row was bound and passes it
                // under the "intentKey" extra.
                intent.putExtra("intentKey",datas.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    /**
     * Finds the four item views once per inflated layout, so binding never searches the layout
     * again.
     */
    private class Viewholder extends RecyclerView.ViewHolder{
        private ImageView katsudou_img;
        private TextView taitoru;
        private TextView kuyashiku;
        private RelativeLayout click_layout;

        public Viewholder(View itemView) {
            super(itemView);
            katsudou_img=itemView.findViewById(R.id.katsudou_img);
            taitoru=itemView.findViewById(R.id.taitoru);
            kuyashiku=itemView.findViewById(R.id.kuyashiku);
            click_layout=itemView.findViewById(R.id.click_layout);
        }

        public ImageView getKatsudou_img() {
            return katsudou_img;
        }

        public TextView getTaitoru() {
            return taitoru;
        }

        public TextView getKuyashiku() {
            return kuyashiku;
        }
    }
}
