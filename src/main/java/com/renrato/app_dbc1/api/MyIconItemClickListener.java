/*
 * Click callback carrying two separate indices, position and pos, plus the ServiceMenuEntity data
 * list.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.ServiceMenuEntity;

import java.util.List;

public interface MyIconItemClickListener {
    void onItemClick(int position, int pos, List<ServiceMenuEntity.ResultBean.DataBean> dataBeans);

}
