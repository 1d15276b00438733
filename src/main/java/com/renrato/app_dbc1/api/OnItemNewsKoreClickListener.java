/*
 * Click callback passing a position together with the list of MyNewsKoreEntity data beans.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.MyNewsKoreEntity;

import java.util.List;

public interface OnItemNewsKoreClickListener {
    void onNewsItemClick(int position, List<MyNewsKoreEntity.ResultBean.DataBean> list);

}
