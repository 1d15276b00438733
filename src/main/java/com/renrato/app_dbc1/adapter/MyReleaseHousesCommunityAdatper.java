/*
 * Binds each community's name and its address, prefixed with 地址：, into a row. The base adapter
 * supplies the inflater, the mDatas list and the generic holder, whose setText writes by view id.
 */
package com.renrato.app_dbc1.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.CommunityEntity;
import com.renrato.app_dbc1.common.BaseRecycleAdapter;
import com.renrato.app_dbc1.common.BaseRecycleViewHolder;

import java.util.List;

public class MyReleaseHousesCommunityAdatper extends BaseRecycleAdapter<CommunityEntity.ResultBean.Community> {


    public MyReleaseHousesCommunityAdatper(Context context, List<CommunityEntity.ResultBean.Community> list) {
        super(context, list);
    }

    @Override
    protected BaseRecycleViewHolder onCreateWanViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecycleViewHolder(getInflater().inflate(R.layout.item_my_release_house_community, parent, false), this);
    }

    @Override
    protected void onBindWanViewHolder(BaseRecycleViewHolder holder, int position) {
        CommunityEntity.ResultBean.Community community = mDatas.get(position);
        holder.setText(R.id.tv_community_name,community.getXqmc());
        holder.setText(R.id.tv_community_address,"地址："+community.getDz());
    }
}
