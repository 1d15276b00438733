/*
 * Callback passing a position and the HMoreEntity image bean list, with no view argument, unlike
 * the view-carrying photo listeners.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.HMoreEntity;

import java.util.List;

/**
 * 二手房详情 外面 图片放大
 */
public interface OnItemPopupViewPagerHmorePhotoClickListener {
    void OnItemPopupViewPagerHmorePhotoClick(int position, List<HMoreEntity.ResultBean.HomedataBean.ImgBean> imgUrl);
}
