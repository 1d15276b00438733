package com.renrato.app_dbc1.api;

import android.view.View;

import com.renrato.app_dbc1.bean.PLListEntity;

import java.util.List;

/**
 *新房   点赞/点踩
 */
public interface OnItemXFMoreYHPJNaiYouClickListener {

  //1.传值 的 数据 源，2.传值的 自己 view
  void OnItemXFMoreYHPJNaiYouClick(int position, List<PLListEntity.ResultBean.ListBean> datalist, View view);

}
