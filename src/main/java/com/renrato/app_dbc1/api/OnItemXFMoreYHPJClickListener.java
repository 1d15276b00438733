package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.XFYHDPJitleEntity;

import java.util.List;

/**
 * 新房 楼盘 详情 里面的 选中 事件
 */
public interface OnItemXFMoreYHPJClickListener {

    /**
     * position indexes datalist, a list of XFYHDPJitleEntity.
     */
    void OnItemXFMoreYHPJClick(int position, List<XFYHDPJitleEntity> datalist);

}
