/*
 * Caches lists as JSON in one private SharedPreferences file, keyed by tag, with a companion tag
 * plus "_Time" entry that records the save date. regist must be called with a Context before the
 * first getInstance, because the private constructor opens the preferences from that Context.
 * saveDataList writes any list. getDictionaries reads it back as DictionaryEntity.Dictionary
 * items, and getMDictionaries maps those to name/code pairs. The dices array lists the tags meant
 * to be fetched ahead of use.
 */
package com.renrato.app_dbc1.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrato.app_dbc1.bean.DictionaryEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BaseDataCache {

    /**
     * Static and shared; set by regist and read only when the singleton is first built.
     */
    private static Context mContext;

    public static void regist(Context context) {
        mContext = context;
    }

    private static final String DicCache = BaseDataCache.class.getName() + "_dictionary_cache";

    public static final String bdc_district = "bdc_district";//区
    public static final String bdc_homeprice = "bdc_homeprice";
    public static final String bdc_homearea = "bdc_homearea";//面积
    public static final String bdc_zxzk = "bdc_zxzk";//装修
    public static final String bdc_cx = "bdc_cx";
    public static final String bdc_js = "bdc_js";
    public static final String bdc_jt = "bdc_jt";
    public static final String bdc_jw = "bdc_jw";
    public static final String bdc_wtlx = "bdc_wtlx";//委托类型
    public static final String bdc_lpjg = "bdc_lpjg";


    //需要提前获取字典的集合
    public static String[] dices = {bdc_district, bdc_homeprice, bdc_homearea, bdc_zxzk, bdc_cx, bdc_js, bdc_jt, bdc_jw, bdc_wtlx, bdc_lpjg};

    /**
     * Suffix added to a tag to form the key for its save date, e.g. bdc_district becomes
     * bdc_district_Time.
     */
    public final static String CacheTime = "_Time";

    /**
     * Requires regist first: with mContext null, calling getSharedPreferences throws a
     * NullPointerException.
     */
    private BaseDataCache() {
        preferences = mContext.getSharedPreferences(DicCache, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private static BaseDataCache cache;

    public static BaseDataCache getInstance() {
        if (mContext == null) {
            // The toast only warns; execution continues into construction below.
            MToast.showLong("BaseDataCache 请先执行regist方法");
        }
        if (cache == null) {
            cache = new BaseDataCache();
        }
        return cache;
    }

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    /**
     * 用于保存字典数据
     */
    public <T> void saveDataList(String tag, List<T> datalist) {
        // Null or empty lists are ignored, so an existing cached list and its date stay as they
        // were.
        if (datalist == null || datalist.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.remove(tag);
        editor.putString(tag, strJson);
        // Stamps the date in yyyy-MM-dd; BaseDataHttp compares this stamp to decide when to fetch
        // again.
        editor.putString(tag + CacheTime, DateUtil.getCurreentTime("yyyy-MM-dd"));
        editor.commit();
    }

    public List<DictionaryEntity.Dictionary> getDictionaries(String tag) {
        List<DictionaryEntity.Dictionary> datalist = new ArrayList<>();
        // A tag that was never saved yields an empty list rather than null.
        String strJson = preferences.getString(tag, null);
        if (strJson == null) {
            return datalist;
        }
        Gson gson = new Gson();
        //获取泛型类型
        Type type = new TypeToken<List<DictionaryEntity.Dictionary>>() {
        }.getType();
        datalist = gson.fromJson(strJson, type);
        return datalist;
    }

    public List<MDictionary> getMDictionaries(String tag) {
        List<DictionaryEntity.Dictionary> dicts = getDictionaries(tag);
        List<MDictionary> mDictionaries = new ArrayList<>();
        if (dicts.size() > 0) {
            for (int i = 0; i < dicts.size(); i++) {
                // The label becomes the display name and the value becomes the code.
                mDictionaries.add(new MDictionary(dicts.get(i).getLabel(), dicts.get(i).getValue()));
            }
        }
        return mDictionaries;
    }


    public String getCacheTime(String tag) {
        // Returns an empty string when the tag has never been saved or stamped.
        return preferences.getString(tag + CacheTime, "");
    }

    public void setCacheTime(String tag, String time) {
        editor.putString(tag + CacheTime, time);
        editor.commit();
    }


}
