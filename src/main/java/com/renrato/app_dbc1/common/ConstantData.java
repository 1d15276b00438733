/*
 * Fixed option lists of MDictionary name/code pairs for yes/no choices, sort orders and review
 * status. In the sort lists each code is a sort clause (column and direction), and the first
 * entry's code is empty. The status list uses the codes "1", "0" and "-1".
 */
package com.renrato.app_dbc1.common;

import com.renrato.app_dbc1.bean.MDictionary;

import java.util.ArrayList;
import java.util.List;

public final class ConstantData {
    /**
     * final fixes only the reference; these double-brace ArrayList subclasses can still be changed
     * with add or remove, and any change is seen by every user.
     */
    public final static List<MDictionary> yesOrNoArr = new ArrayList<MDictionary>() {{
        add(new MDictionary("是", "1"));
        add(new MDictionary("否", "0"));
    }};
    /**
     * The first entry has an empty code; each other code is a column and direction, and the first
     * option combines two of them.
     */
    public final static List<MDictionary> orderByArr = new ArrayList<MDictionary>() {{
        add(new MDictionary("默认排序", ""));
        add(new MDictionary("综合排序", "v.counts desc,r.counts desc"));
        add(new MDictionary("总价从低到高", "price asc"));
        add(new MDictionary("总价从高到低", "price desc"));
        add(new MDictionary("单价从低到高", "unitprice asc"));
        add(new MDictionary("单价从高到低", "unitprice desc"));
        add(new MDictionary("面积从小到大", "area asc"));
        add(new MDictionary("面积从大到小", "area desc"));
    }};


    public final static List<MDictionary> rentOrderByArr = new ArrayList<MDictionary>() {{
        add(new MDictionary("默认排序", ""));
        // Columns are wrapped in to_number, so values sort numerically rather than as text.
        add(new MDictionary("价格从低到高", "to_number(sj) asc"));
        add(new MDictionary("价格从高到低", "to_number(sj) desc"));
        add(new MDictionary("热度从低到高", "to_number(hotup) asc"));
        add(new MDictionary("热度从高到低", "to_number(hotup) desc"));
        add(new MDictionary("面积从小到大", "to_number(mj) asc"));
        add(new MDictionary("面积从大到小", "to_number(mj) desc"));
    }};

    public final static List<MDictionary> xfOrderByArr = new ArrayList<MDictionary>() {{
        add(new MDictionary("默认排序", ""));
        add(new MDictionary("开盘从低到高", "time asc"));
        add(new MDictionary("开盘从高到低", "time desc"));
        add(new MDictionary("点评从低到高", "zpf asc"));
        add(new MDictionary("点评从高到低", "zpf desc"));
        add(new MDictionary("价格从小到大", "price asc"));
        add(new MDictionary("价格从大到小", "price desc"));
    }};
    public final static List<MDictionary> checkArr = new ArrayList<MDictionary>() {{
        add(new MDictionary("已审核", "1"));
        add(new MDictionary("未审核", "0"));
        add(new MDictionary("待审核", "-1"));
    }};

}
