/*
 * Gives a picker access to its items by index and looks an item up by its index.
 */
package com.renrato.app_dbc1.adapter;

public interface WheelAdapter <T> {

    //获取Item个数
    int getItemsCount();

    //获取Item条目
    T getItem(int index);

    //根据Item内容，返回显示位置
    int indexOf(T o);


}
