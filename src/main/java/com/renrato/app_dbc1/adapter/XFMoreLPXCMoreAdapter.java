/*
 * Lays out one section per LpxclistBean. Each section has a header showing the bean's name,
 * followed by one image item for each entry in that bean's inner list, and no section has a
 * footer. Item images load through Glide from a fixed base path plus the entry's file path. Image
 * taps go to an optional XFMoreLPXCClickListener along with the section, the position inside that
 * section, the whole list and the tapped view.
 */
package com.renrato.app_dbc1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.api.XFMoreLPXCClickListener;
import com.renrato.app_dbc1.bean.HouseNewEntity;
import com.bumptech.glide.Glide;

import java.util.List;

public class XFMoreLPXCMoreAdapter extends SectionedRecyclerViewAdapter<XFLPXCMoreHeaderHolder, XFLPXCMoreItemHolder, RecyclerView.ViewHolder> {
    private List<HouseNewEntity.ResultBean.LpxclistBean> datas;//动态传进来的数据源，需先new出来
    private LayoutInflater mInflater;
    private XFMoreLPXCClickListener listener;
    private Context context;

    public XFMoreLPXCMoreAdapter(Context context, List<HouseNewEntity.ResultBean.LpxclistBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    /**
     * The listener is read when a click happens, not when a row is bound, so setting it later
     * still works for rows that are already on screen.
     */
    public void setOnItemClickListener(XFMoreLPXCClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getSectionCount() {
        // The section count equals the number of beans. For example, a list of 3 beans gives 3
        // headers.
        return datas == null ? 0 : datas.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // For example, a section whose inner list holds 4 entries gets 4 items, while a section
        // with a null inner list gets 0 items and shows only its header.
        int count = datas.get(section).getList() == null ? 0 : datas.get(section).getList().size();
        return datas == null ? 0 : count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section reports no footer.
        return false;
    }

    @SuppressLint("InflateParams")
    @Override
    protected XFLPXCMoreHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new XFLPXCMoreHeaderHolder(mInflater.inflate(R.layout.item_xf_more_lpxc_more_header, null, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    protected XFLPXCMoreItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new XFLPXCMoreItemHolder(mInflater.inflate(R.layout.item_xf_more_lpxc_more_main, null, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(XFLPXCMoreHeaderHolder holder, int section) {
        // The header text is the name of the bean that backs this section.
        holder.lpxcTitle.setText(datas.get(section).getName());

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(XFLPXCMoreItemHolder holder, final int section, final int position) {
        try {
            // position is an index inside this section's inner list, not an adapter position.
            // Section 1 with position 2 reads datas.get(1).getList().get(2).
            Glide.with(context).load("https://www.realestate.example/bdcpt/" + datas.get(section).getList().get(position).getFilePath())
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(holder.lpxcImg);
        }catch (Exception e){
            // When building the request throws, the exception is only logged and no load is
            // started for this view.
            e.printStackTrace();
        }

        holder.lpxcImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (listener != null) {
                    listener.onItemClick(section, position, datas, v);
                }
            }
        });

    }
}
