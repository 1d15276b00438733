/*
 * Callback delivering the position, the HouseNewEntity xclist beans and the view, so the
 * implementer gets both the data and the clicked view.
 */
package com.renrato.app_dbc1.api;

import android.view.View;

import com.renrato.app_dbc1.bean.HouseNewEntity;

import java.util.List;

public interface OnItemViewPagerXFMorePhotoClickListener {

    //1.传值 的 数据 源，2.传值的 自己 view
    void OnItemViewPagerXFMorePhotoClick(int position, List<HouseNewEntity.ResultBean.XclistBean> datalist, View view);

}
