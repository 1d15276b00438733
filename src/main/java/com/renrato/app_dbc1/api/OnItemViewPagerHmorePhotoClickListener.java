/*
 * Callback delivering the position, the HMoreEntity image bean list and the view, so the
 * implementer gets both the data and the clicked view.
 */
package com.renrato.app_dbc1.api;

import android.view.View;

import com.renrato.app_dbc1.bean.HMoreEntity;

import java.util.List;

public interface OnItemViewPagerHmorePhotoClickListener {

    //1.传值 的 数据 源，2.传值的 自己 view

    void OnItemViewPagerHmorePhotoClick(int position, List<HMoreEntity.ResultBean.HomedataBean.ImgBean> datalist, View view);

}
