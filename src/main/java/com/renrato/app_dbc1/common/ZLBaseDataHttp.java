/*
 * Refreshes the dictionary cache for every code in ZLBaseDataCache.dices. For each code it
 * compares the stored save day with a reference date from DateUtil and requests the list from
 * RetrofitService only when no day is stored or at least 30 days have passed. A successful
 * response with a non-empty result is written back through ZLBaseDataCache.
 */
package com.renrato.app_dbc1.common;

import android.text.TextUtils;

import com.renrato.app_dbc1.bean.DictionaryEntity;
import com.renrato.app_dbc1.utils.DateUtil;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ZLBaseDataHttp {
    private static ZLBaseDataCache baseDataCache;
    private static String currentData;
    private static String cacheTime;

    /**
     * Requires ZLBaseDataCache.regist to have run, because the cache instance is obtained here.
     */
    public static void initBaseData(){
        baseDataCache = ZLBaseDataCache.getInstance();
        currentData = DateUtil.getCurreentPreDate("yyyy-MM-dd");
        for (int i=0; i<ZLBaseDataCache.dices.length; i++){
            // Each code is checked and requested independently, so one failing code does not stop
            // the others.
            getDictionaryEntity(ZLBaseDataCache.dices[i]);
        }
    }

    private static void getDictionaryEntity(final String dicCacheCode){
        String cacheTime = baseDataCache.getCacheTime(dicCacheCode);
        if(!TextUtils.isEmpty(cacheTime)){
            int days = DateUtil.daysBetween(cacheTime, currentData, "yyyy-MM-dd");
            // A gap of 29 days skips the request, while a gap of 30 triggers a refetch.
            if(days < 30) return;   //缓存小于30天不重新请求
        }

        RetrofitService.getDictList(dicCacheCode)
                .subscribe(new Observer<DictionaryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DictionaryEntity entity) {
                        // Only a "200" result code with a non-null, non-empty result is saved.
                        // Anything else leaves the old cache and its day in place.
                        if (entity.getResult_code().equals("200")){
                            List<DictionaryEntity.Dictionary> result = entity.getResult();
                            if(result==null) return;
                            if(result.size()>0){
                                baseDataCache.saveDataList(dicCacheCode, entity.getResult());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
