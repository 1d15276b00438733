/*
 * Callback contract that hands over a click position together with the whole list of
 * CqzhListEntity info beans.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.CqzhListEntity;

import java.util.List;

public interface MyCqzhListener {
    void onCqzhItemClick(int position, List<CqzhListEntity.ResultBean.InfosBean> dataBeans);

}
