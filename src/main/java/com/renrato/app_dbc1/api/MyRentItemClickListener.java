/*
 * Click callback that passes a position along with the MDictionary list it belongs to.
 */
package com.renrato.app_dbc1.api;

import com.renrato.app_dbc1.bean.MDictionary;

import java.util.List;

/**
 * 租卖
 */
public interface MyRentItemClickListener {

    void onMyRentItemClick(int position, List<MDictionary> list);

}
