/*
 * Binds menu search results into item_home_search_server rows: Glide loads each icon from a fixed
 * base address plus the item's icon path, using default_img as placeholder and error image, and
 * two text views show labels and label.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.MenuSearchEntity;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeSearchServerResultAdapter extends BaseRecycleAdapter<MenuSearchEntity.MenuSearch> {
    public HomeSearchServerResultAdapter(Context mContext, List<MenuSearchEntity.MenuSearch> mDatas) {
        super(mContext, mDatas);
    }

    public HomeSearchServerResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        // Uses the base adapter's inflater, with the parent supplying layout params and attachment
        // left to the RecyclerView.
        View v = getInflater().inflate(R.layout.item_home_search_server, parent, false);
        return new BaseRecycleViewHolder(v, this);
    }

    @Override
    protected void onBindWanViewHolder(BaseRecycleViewHolder holder, final int position) {
        MenuSearchEntity.MenuSearch menuSearch = mDatas.get(position);
        ImageView icon = holder.getView(R.id.iv_menu_icon);
        Glide.with(mContext)
                .load("https://www.housing-registry.example/bdcpt/"+menuSearch.getIcon())
                .error(R.mipmap.default_img)
                .placeholder(R.mipmap.default_img)
                .into(icon);
        // labels goes to the tv_menu_name view and label to tv_big_menu_name.
        holder.setText(R.id.tv_menu_name,menuSearch.getLabels());
        holder.setText(R.id.tv_big_menu_name,menuSearch.getLabel());
    }
}
