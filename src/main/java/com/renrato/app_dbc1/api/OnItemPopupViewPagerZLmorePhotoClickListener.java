/*
 * Callback passing a position and HouseRentEntity image beans; its method is named
 * OnItemPopupViewPagerHmorePhotoClick, so implementers must use that name.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.HouseRentEntity;

import java.util.List;

/**
 * 租赁的 轮播 图片 放大
 */
public interface OnItemPopupViewPagerZLmorePhotoClickListener {
    void OnItemPopupViewPagerHmorePhotoClick(int position, List<HouseRentEntity.ResultBean.HomedataBean.ImgBean> imgUrl);

}
