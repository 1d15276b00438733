/*
 * Lazily created singleton that caches dictionary lists as JSON in one SharedPreferences file.
 * Each cache code keys its JSON, and that code plus "_Time" keys the day it was saved. regist must
 * supply a context before the first getInstance call, because the constructor opens the
 * preferences through it. ZLBaseDataHttp iterates dices to decide which codes to fetch and
 * refresh.
 */
package com.renrato.app_dbc1.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.renrato.app_dbc1.bean.DictionaryEntity;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.utils.DateUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ZLBaseDataCache {
    /**
     * Holds the context exactly as passed, with no conversion to the application context.
     */
    private static Context mContext;
    private static ZLBaseDataCache cache;
    private final static String DicCache = ZLBaseDataCache.class.getName() + "_" + "dictionary_cache";
    public static final String CacheTime = "_Time";
    public static final String bdc_district = "bdc_district";       //区县
    public static final String bdc_homeprice = "bdc_homeprice";   //二手房预售单价
    public static final String bdc_homearea = "bdc_homearea";       //房屋建筑面积
    public static final String bdc_zxzk = "bdc_zxzk";               //装修状况
    public static final String bdc_cx = "bdc_cx";                   //朝向
    public static final String bdc_js = "bdc_js";
    public static final String bdc_jt = "bdc_jt";
    public static final String bdc_jw = "bdc_jw";
    public static final String bdc_wtlx = "bdc_wtlx";               //委托类型
    public static final String bdc_zlfs = "bdc_zlfs";               //租赁方式
    public static final String bdc_yjlx = "bdc_yjlx";               //押金类型
    public static final String bdc_rzsj = "bdc_rzsj";               //入住时间
    public static final String bdc_fwpz = "bdc_fwpz";               //房屋配置
    public static final String bdc_fwzlPrice = "bdc_fwzlPrice";     //房屋租赁单价
    public static final String bdc_zzlx = "bdc_zzlx";
    public static final String bdc_lpjg = "bdc_lpjg";               //楼盘价格
    public static final String bdc_lplx = "bdc_lplx";               //楼盘类型
    public static final String bdc_lpzx = "bdc_lpzx";               //楼盘装修

    /**
     * Every code listed here is checked and possibly fetched by ZLBaseDataHttp.initBaseData.
     */
    public static String[] dices = {bdc_district, bdc_homeprice, bdc_homearea, bdc_zxzk, bdc_cx, bdc_js, bdc_jt, bdc_jw,
            bdc_wtlx, bdc_zlfs, bdc_yjlx, bdc_rzsj, bdc_fwpz, bdc_fwzlPrice, bdc_zzlx,
    bdc_lpjg,bdc_lplx,bdc_lpzx};

    private SharedPreferences preferences;
    /**
     * A single editor is created once and reused by every save and setCacheTime call.
     */
    private SharedPreferences.Editor editor;

    public static void regist(Context context){
        mContext = context;
    }

    public static ZLBaseDataCache getInstance(){
        // Without regist this only shows a toast, which itself appears only if MToast was
        // registered. The constructor below would then dereference a null context.
        if(mContext==null){
            MToast.showLong("ZLBaseDataCache 请先执行regist方法");
        }
        if(cache==null){
            cache = new ZLBaseDataCache();
        }
        return cache;
    }

    @SuppressLint("CommitPrefEdits")
    private ZLBaseDataCache(){
        preferences = mContext.getSharedPreferences(DicCache, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public <T> void saveDataList(String cacheCode, List<T> dataList){
        // Null or empty lists are ignored, so an existing cache and its date are kept.
        if(dataList==null) return;
        if(dataList.size()<=0) return;
        Gson gson = new Gson();
        String jsonString = gson.toJson(dataList);
        editor.remove(cacheCode);
        editor.putString(cacheCode, jsonString);
        // The save day is stored next to the data, and ZLBaseDataHttp compares it to decide
        // whether to refetch.
        editor.putString(cacheCode + CacheTime, DateUtil.getCurreentTime("yyyy-MM-dd"));
        editor.commit();
    }

    public List<DictionaryEntity.Dictionary> getDictionaries(String cacheCode){
        List<DictionaryEntity.Dictionary> dataList = new ArrayList<>();
        String jsonString = preferences.getString(cacheCode, null);
        // A code that was never saved yields an empty list, not null.
        if(jsonString==null) return dataList;
        Gson gson = new Gson();
        dataList = gson.fromJson(jsonString, new TypeToken<List<DictionaryEntity.Dictionary>>() {}.getType());
        return dataList;
    }


    public List<MDictionary> getMDictionaries(String cacheCode){
        List<DictionaryEntity.Dictionary> dataList = getDictionaries(cacheCode);
        List<MDictionary> mDictionaries = new ArrayList<>();
        if(dataList.size()<=0) return mDictionaries;

        for (int i=0; i<dataList.size(); i++){
            // Copies only label and value from each cached dictionary entry into an MDictionary,
            // keeping the order.
            mDictionaries.add(new MDictionary(dataList.get(i).getLabel(), dataList.get(i).getValue()));
        }
        return mDictionaries;
    }

    public String getCacheTime(String cacheCode){
        // An empty string means the code has never been saved, and ZLBaseDataHttp treats that as a
        // reason to fetch.
        return preferences.getString(cacheCode + CacheTime, "");
    }

    public void setCacheTime(String cacheCode, String time){
        editor.putString(cacheCode + CacheTime, time);
        editor.commit();
    }
}
