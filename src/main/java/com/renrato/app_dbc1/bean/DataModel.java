/*
 * Fills three caller-supplied lists with a fixed three-level hierarchy of provinces, cities and
 * districts that stay aligned by index. Position i in the province list corresponds to position i
 * in the city list, and city j of province i gets its districts from list3.get(i).get(j). The
 * method only appends and never clears, so the lists should start empty, or the index alignment
 * with earlier contents breaks.
 */
package com.renrato.app_dbc1.bean;

import java.util.ArrayList;

public class DataModel {

    /**
     * Appends province beans to list, per-province city lists to list2, and per-city district
     * lists to list3; calling it twice appends a second copy of every level.
     */
    public static void initData(ArrayList<ProvinceBean> list, ArrayList<ArrayList<String>> list2, ArrayList<ArrayList<ArrayList<String>>> list3) {

        //省
        ProvinceBean provinceBean0 = new ProvinceBean(0L, "广东", "广东省，以岭南东道、广南东路得名", "其他数据");
        ProvinceBean provinceBean1 = new ProvinceBean(1L, "湖南", "湖南省地处中国中部、长江中游，因大部分区域处于洞庭湖以南而得名湖南", "芒果TV");
        // Its id is 3L, but it lands at index 2 in list, so the ids do not match the positions
        // used to look up list2 and list3.
        ProvinceBean provinceBean3 = new ProvinceBean(3L, "广西", "嗯～～", "");

        // The order of these adds fixes the index every other level must follow: Guangdong is 0,
        // Hunan is 1 and Guangxi is 2.
        list.add(provinceBean0);
        list.add(provinceBean1);
        list.add(provinceBean3);

        //市
        ArrayList<String> list2_0 = new ArrayList<>();
        // Guangdong gets five cities, so list3_0 must end up with five district lists in the same
        // order.
        list2_0.add("广州");
        list2_0.add("佛山");
        list2_0.add("东莞");
        list2_0.add("阳江");
        list2_0.add("珠海");
        ArrayList<String> list2_1 = new ArrayList<>();
        list2_1.add("长沙");
        list2_1.add("岳阳");
        ArrayList<String> list2_3 = new ArrayList<>();
        list2_3.add("桂林");

        // list2_3 is added third, so it sits at index 2 and lines up with provinceBean3.
        list2.add(list2_0);
        list2.add(list2_1);
        list2.add(list2_3);

        //区
        ArrayList<ArrayList<String>> list3_0 = new ArrayList<>();
        // One district group per province, each holding one inner list per city of that province.
        ArrayList<ArrayList<String>> list3_1 = new ArrayList<>();
        ArrayList<ArrayList<String>> list3_3 = new ArrayList<>();

        //广州
        ArrayList<String> guangzhou = new ArrayList<>();
        guangzhou.add("白云");
        guangzhou.add("天河");
        guangzhou.add("海珠");
        guangzhou.add("越秀");
        // Each district list is added right after it is filled, so the add order must follow the
        // city order in list2_0.
        list3_0.add(guangzhou);
        //佛山
        ArrayList<String> foshan = new ArrayList<>();
        foshan.add("南海");
        foshan.add("高明");
        foshan.add("顺德");
        foshan.add("禅城");
        list3_0.add(foshan);
        //东莞
        ArrayList<String> dongguan = new ArrayList<>();
        dongguan.add("其他");
        dongguan.add("常平");
        dongguan.add("虎门");
        list3_0.add(dongguan);
        //其他
        ArrayList<String> qita = new ArrayList<>();
        qita.add("其他1");
        qita.add("其他2");
        qita.add("其他3");
        list3_0.add(qita);
        // A separate list with the same entries as qita, so the fifth city keeps its own list
        // instead of sharing one with the fourth.
        ArrayList<String> qita2 = new ArrayList<>();
        qita2.add("其他1");
        qita2.add("其他2");
        qita2.add("其他3");
        // This is the fifth entry of list3_0, so 阳江 at city index 3 gets qita and 珠海 at index 4
        // gets qita2.
        list3_0.add(qita2);

        //长沙
        ArrayList<String> changsha = new ArrayList<>();
        // Hunan has two cities, so list3_1 receives exactly two district lists: this one for 长沙
        // and yueyang for 岳阳.
        changsha.add("长沙长沙长沙长沙长沙长沙长沙长沙长沙1111111111");
        changsha.add("长沙2");
        changsha.add("长沙3");
        changsha.add("长沙4");
        changsha.add("长沙5");
        changsha.add("长沙6");
        changsha.add("长沙7");
        changsha.add("长沙8");
        list3_1.add(changsha);
        //岳阳
        ArrayList<String> yueyang = new ArrayList<>();
        yueyang.add("岳1");
        yueyang.add("岳2");
        yueyang.add("岳3");
        yueyang.add("岳4");
        yueyang.add("岳5");
        yueyang.add("岳6");
        yueyang.add("岳7");
        yueyang.add("岳8");
        yueyang.add("岳9");
        list3_1.add(yueyang);

        // Guangxi has one city, so list3_3 gets the single guilin list.
        ArrayList<String> guilin = new ArrayList<>();
        guilin.add("好山水");
        list3_3.add(guilin);


        // Added in the same order as the provinces, so list3 index 2 holds list3_3 for the bean
        // with id 3L.
        list3.add(list3_0);
        list3.add(list3_1);
        list3.add(list3_3);

    }
}
