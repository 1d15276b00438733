/*
 * Click callback passing a position together with the HouseNewEntity hxyqlist beans it indexes
 * into.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.HouseNewEntity;

import java.util.List;

/**
 * 新房 户型介绍
 */
public interface OnItemXFMoreHXJSTitleClickListener {

    void OnItemXFMoreHXJSTitleClick(int position, List<HouseNewEntity.ResultBean.HxyqlistBean> dataBeans);

}
