/*
 * Static toast helper that stays silent until regist has been called.
 */
package com.renrato.app_dbc1.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast的封装实现类
 */
public class MToast {
    public static Context mContext;

    public static void regist(Context context){
        // Stores the application context rather than the caller's context, so holding it
        // statically does not keep an activity alive.
        mContext = context.getApplicationContext();
    }

    public static void showShort(String msg){
        if(mContext==null) return;
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg){
        if(mContext==null) return;
        Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show();
    }

    public static void showLongInChild(String msg){
        if(mContext==null) return;
        // Posting to the main looper lets this be called from a background thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show());
    }

    public static void showLongX2(String str){
        // Queues the same long toast twice, so it stays visible for about two long durations.
        showLong(str);
        showLong(str);
    }
}
