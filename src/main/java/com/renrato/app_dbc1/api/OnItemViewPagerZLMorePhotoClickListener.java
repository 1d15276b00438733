/*
 * Callback delivering the position, the HouseRentEntity image beans and the view, so the
 * implementer gets both the data and the clicked view.
 */
package com.renrato.app_dbc1.api;

import android.view.View;

import com.renrato.app_dbc1.bean.HouseRentEntity;

import java.util.List;

public interface OnItemViewPagerZLMorePhotoClickListener {

    //1.传值 的 数据 源，2.传值的 自己 view

    void OnItemViewPagerZLMorePhotoClick(int position, List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> datalist, View view);

}
