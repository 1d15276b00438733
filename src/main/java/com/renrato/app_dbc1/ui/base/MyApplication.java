package com.renrato.app_dbc1.ui.base;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.common.BaseDataHttp;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.common.ZLBaseDataHttp;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Sets up what every screen relies on: the preference store, toasts, logging, screen adaptation and the dictionary
 * caches, which it then fills from the server.
 */
public class MyApplication extends Application {

    private static MyApplication myApplication;

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        PreferenceCache.init(this);
        MToast.regist(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ScreenAdapterTools.init(this);
        BaseDataCache.regist(this);
        ZLBaseDataCache.regist(this);
        BaseDataHttp.initBaseData();
        ZLBaseDataHttp.initBaseData();
    }
}
