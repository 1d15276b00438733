/*
 * Binds floor-plan rows for a RecyclerView from one of two sources, chosen by the section field.
 * When section is 0, rows come straight from allDatas by position. Otherwise they come from the
 * nested list inside datas at index section. getItemCount and onBindViewHolder branch on the same
 * section value, so the row count and the bound items always come from the same list. Each row
 * loads a plan image, shows name, room counts, type and a computed total price. Tapping the row
 * opens the detail screen with the item id, and tapping the calculator icon opens the loan
 * calculator screen.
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
import com.renrato.app_dbc1.ui.ActivityFangDaiMae;
import com.renrato.app_dbc1.ui.ActivityXFMoreHXJSMore;
import com.bumptech.glide.Glide;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * 楼盘户型和户型详情的适配器
 */
public class XFMoreHXJSListAdapter extends RecyclerView.Adapter{
    /**
     * Flat list of plans, used only while section is 0; a null list gives a count of 0.
     */
    private List<HouseNewEntity.ResultBean.HxlistBean> allDatas;
    /**
     * Grouped plan lists; the entry at index section supplies the rows when section is not 0, so
     * index 0 of this list is never read here.
     */
    private List<HouseNewEntity.ResultBean.HxyqlistBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Source selector. It starts at 0, so a new adapter shows allDatas until setSection changes
     * it.
     */
    private int section;

    public XFMoreHXJSListAdapter(List<HouseNewEntity.ResultBean.HxlistBean> allDatas, List<HouseNewEntity.ResultBean.HxyqlistBean> datas, Context context) {
        this.allDatas = allDatas;
        this.datas = datas;
        this.context = context;
        //注意：在创建的过程中对inflater实例化
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve.
        View v = inflater.inflate(R.layout.item_xf_more_hxjs,parent,false);
        //启用屏幕适配
        ScreenAdapterTools.getInstance().loadView(v);
        return new Viewholder(v);
    }
    /**
     * Changes both the source list and the item count but does not notify, so the caller has to
     * trigger a refresh before visible rows change.
     */
    public void setSection(int section) {
        this.section = section;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever returns Viewholder.
        final Viewholder viewholder= (Viewholder) viewHolder;
        if (section!=0){
            // Declared final so the click listeners below can capture this row's item; position
            // indexes the nested list of group section.
            final HouseNewEntity.ResultBean.HxyqlistBean.ListBean itemBean=datas.get(section).getList().get(position);
            try {
                // Any exception thrown while starting the load is only logged; placeholder and
                // error both show default_img while loading or on failure.
                Glide.with(context).load("https://www.estate.example/portal/"+itemBean.getImg()).
                        placeholder(R.mipmap.default_img).error(R.mipmap.default_img).
                        into(viewholder.xiaoqu_imgg);
            }catch (Exception e){
                e.printStackTrace();
            }
            //户型图点击事件
            viewholder.xiaoqu_imgg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //item点击事件
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ActivityXFMoreHXJSMore.class);
                    // The plan id is passed to the detail screen under the key "intentKey".
                    intent.putExtra("intentKey",itemBean.getId());
                    context.startActivity(intent);
                }
            });
            //计算器
            viewholder.xf_more_jsq_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ActivityFangDaiMae.class);
                    context.startActivity(intent);
                }
            });
            // Name, room text and type are set before the price is parsed, so a bad price only
            // skips the price text. That view is cleared first, so it then stays empty.
            viewholder.fangyuan_jiaqian.setText("");
            try {
                viewholder.xiaoqu_name.setText(itemBean.getName());
                // Builds the room text from the three counts: Js 3, Jt 2, Jw 1 gives "3室2厅1卫".
                viewholder.fangyuan_dizhi.setText(itemBean.getJs()+"室"+itemBean.getJt()+"厅"+itemBean.getJw()+"卫");
                viewholder.house_stuats1.setText(itemBean.getTypeName());
                // Both status views get the same type name.
                viewholder.home_status.setText(itemBean.getTypeName());
                Double acreage=Double.parseDouble(itemBean.getAcreage());
                Double unitPrice=Double.parseDouble(itemBean.getPrice());
                // Area times price divided by 10000. Acreage "90" and price "15000" give 135.0,
                // shown with the trailing ".0". A null or non-numeric string throws, and the price
                // text is left empty.
                Double totalPrice=acreage*unitPrice/10000;
                viewholder.fangyuan_jiaqian.setText(""+totalPrice);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            //获取传入的值
            final HouseNewEntity.ResultBean.HxlistBean beanItem=allDatas.get(position);
            try {
                Glide.with(context).load("https://www.estate.example/portal/"+beanItem.getImg()).
                        placeholder(R.mipmap.default_img).error(R.mipmap.default_img).
                        into(viewholder.xiaoqu_imgg);
            }catch (Exception e){
                e.printStackTrace();
            }
            //户型图点击事件
            viewholder.xiaoqu_imgg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //item点击事件
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ActivityXFMoreHXJSMore.class);
                    intent.putExtra("intentKey",beanItem.getId());
                    context.startActivity(intent);
                }
            });
            //计算器
            viewholder.xf_more_jsq_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ActivityFangDaiMae.class);
                    context.startActivity(intent);
                }
            });
            // In this branch the text fields have their own try block, separate from the price. If
            // setting them throws, the price is still computed, whereas in the section branch one
            // failure skips the rest.
            try {
                viewholder.xiaoqu_name.setText(beanItem.getName());
                viewholder.fangyuan_dizhi.setText(beanItem.getJs()+"室"+beanItem.getJt()+"厅"+beanItem.getJw()+"卫");
                viewholder.house_stuats1.setText(beanItem.getTypeName());
                viewholder.home_status.setText(beanItem.getTypeName());
            }catch (Exception e){
                e.printStackTrace();
            }
            // Cleared before parsing so a recycled holder does not keep the previous row's price
            // when parsing fails.
            viewholder.fangyuan_jiaqian.setText("");
            try {
                Double acreage=Double.parseDouble(beanItem.getAcreage());
                Double unitPrice=Double.parseDouble(beanItem.getPrice());
                // Same formula as the section branch: acreage "100" and price "20000" give 200.0.
                Double totalPrice=acreage*unitPrice/10000;
                viewholder.fangyuan_jiaqian.setText(""+totalPrice);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    @Override
    public int getItemCount() {
        // For a section other than 0, the count is the size of the nested list at datas[section].
        // A null datas or allDatas gives 0.
        return section != 0 ? (datas!=null?datas.get(section).getList().size():0) : (allDatas!=null?allDatas.size():0);
    }
    //viewholder
    private class Viewholder extends RecyclerView.ViewHolder{
        /**
         * Each view is looked up once per holder and reused on every rebind.
         */
        private ImageView xiaoqu_imgg , xf_more_jsq_img;
        private TextView xiaoqu_name , fangyuan_dizhi , house_stuats1, house_stuats , fangyuan_jiaqian,home_status;
        public Viewholder(View itemView) {
            super(itemView);
            xiaoqu_imgg=itemView.findViewById(R.id.xiaoqu_imgg);
            xiaoqu_name=itemView.findViewById(R.id.xiaoqu_name);
            fangyuan_dizhi=itemView.findViewById(R.id.fangyuan_dizhi);
            house_stuats1=itemView.findViewById(R.id.house_stuats1);
            house_stuats=itemView.findViewById(R.id.house_stuats);
            home_status=itemView.findViewById(R.id.home_status);
            fangyuan_jiaqian=itemView.findViewById(R.id.fangyuan_jiaqian);
            xf_more_jsq_img=itemView.findViewById(R.id.xf_more_jsq_img);
        }
    }
}
