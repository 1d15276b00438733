/*
 * Click callback passing a position together with the list of HouseKoreEntity data beans.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.HouseKoreEntity;

import java.util.List;

public interface OnItemHouseKoreClickListener {
    void onItemClick(int position, List<HouseKoreEntity.ResultBean.DataBean> list);

}
