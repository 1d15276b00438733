package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.HouseNewEntity;

import java.util.List;

/**
 * 新房 外面 的 轮播 图片 放大
 */
public interface OnItemPopupViewPagerXFmorePhotoClickListener {
    /**
     * Same name and erasure as the Hmore and ZL popup methods, so one class cannot implement more
     * than one.
     */
    void OnItemPopupViewPagerHmorePhotoClick(int position, List<HouseNewEntity.ResultBean.XclistBean> imgUrl);
}
