/*
 * Click callback passing a position plus the lables list nested inside ServiceMenuEntity data
 * beans.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.ServiceMenuEntity;

import java.util.List;

public interface OnItemMyIconClickListener {
    void onItemClick(int position, List<ServiceMenuEntity.ResultBean.DataBean.LablesBean> list);

}
