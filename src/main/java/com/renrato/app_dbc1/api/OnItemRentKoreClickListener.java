/*
 * Click callback passing a position together with the list of MyRentKoreEntity data beans.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.MyRentKoreEntity;

import java.util.List;

public interface OnItemRentKoreClickListener {
    void onRentItemClick(int position, List<MyRentKoreEntity.ResultBean.DataBean> list);

}
