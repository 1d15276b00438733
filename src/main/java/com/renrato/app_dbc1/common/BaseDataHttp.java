/*
 * Refreshes the cached dictionaries for every tag in BaseDataCache.dices. A request for a tag is
 * skipped when a cached date exists and is less than 30 days before the reference date. Otherwise
 * the list is requested through RetrofitService and cached only when the result code is "200" and
 * the list is non-empty. BaseDataCache.regist must run first, and onError does nothing, so a
 * failed fetch leaves any older cache in place.
 */
package com.renrato.app_dbc1.common;

import android.text.TextUtils;

import com.renrato.app_dbc1.bean.DictionaryEntity;
import com.renrato.app_dbc1.utils.DateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseDataHttp {
    private static String cacheTime, currentData;
    private static BaseDataCache baseDataCache;

    public static void initBaseData() {
        baseDataCache = BaseDataCache.getInstance();
        // The reference date comes from DateUtil.getCurreentPreDate; it is computed once and
        // reused for every tag.
        currentData = DateUtil.getCurreentPreDate("yyyy-MM-dd");
        for (int i = 0; i < BaseDataCache.dices.length; i++) {
            getDictionaryEntity(BaseDataCache.dices[i]);
        }
    }

    private static void getDictionaryEntity(final String dicCacheCode) {
        //先判断是否有缓存数据，没有就去加载服务器数据
        String cacheTime = baseDataCache.getCacheTime(dicCacheCode);
        // Example: a stamp 10 days before currentData gives 10 < 30, so no request is made; with
        // no stamp, or with 30 or more days, the list is fetched again.
        if (!TextUtils.isEmpty(cacheTime) && DateUtil.daysBetween(cacheTime, currentData, "yyyy-MM-dd") < 30) {
            return;
        }
        RetrofitService.getDictList(dicCacheCode).subscribe(new Observer<DictionaryEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DictionaryEntity entity) {
                if (entity.getResult_code().equals("200")) {
                    if (entity.getResult() != null && entity.getResult().size() > 0) {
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
