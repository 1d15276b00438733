package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.HouseNewEntity;

import java.util.List;

/**
 * 新房 三级 里面 的 轮播 图片 放大
 */
public interface OnItemPopupViewPagerXFmoreLPXCPhotoClickListener {
    /**
     * The list holds ListBeanX items from inside LpxclistBean, not LpxclistBean itself.
     */
    void OnItemPopupViewPagerXFmoreLPXCPhotoClick(int position, List<HouseNewEntity.ResultBean.LpxclistBean.ListBeanX> imgUrl);
}
