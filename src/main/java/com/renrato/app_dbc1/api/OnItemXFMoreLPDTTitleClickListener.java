/*
 * Click callback passing a position together with the list of MDictionary entries.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.MDictionary;

import java.util.List;

/**
 * 新房 楼盘 动态
 */
public interface OnItemXFMoreLPDTTitleClickListener {

    void OnItemXFMoreLPDTTitleClick(int position, List<MDictionary> dataBeans);

}
