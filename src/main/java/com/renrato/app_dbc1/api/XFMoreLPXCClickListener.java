package com.renrato.app_dbc1.api;

import android.view.View;

import com.renrato.app_dbc1.bean.HouseNewEntity;

import java.util.List;

/**
 * The extra View parameter gives this a different erasure from the other onItemClick methods, so
 * they can coexist in one class.
 */
public interface XFMoreLPXCClickListener {

    //1.传值 的 数据 源，2.传值的 自己 view

    void onItemClick(int type, int pos, List<HouseNewEntity.ResultBean.LpxclistBean> list, View view);

}
