package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Installs a downloaded apk: silently through "pm install" as root when asked to and the device allows it,
 * otherwise through the system installer screen.
 */
public class InstallUtil {

    private static final String TAG = "InstallUtil";

    public static void install(final Context context, final String apkPath, boolean isRoot) {
        if (!isRoot) {
            installNormal(context, apkPath);
            return;
        }
        final Context appContext = context.getApplicationContext();
        // pm install takes seconds, so it runs off the calling (receiver's) thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!installRoot(apkPath)) {
                    installNormal(appContext, apkPath);
                }
            }
        }).start();
    }

    /**
     * @return true when "su -c pm install -r" ran and ended with exit code 0
     */
    private static boolean installRoot(String apkPath) {
        try {
            Process process = Runtime.getRuntime().exec(
                    new String[]{"su", "-c", "pm install -r \"" + apkPath + "\""});
            return process.waitFor() == 0;
        } catch (IOException e) {
            Log.w(TAG, "no root: " + e.getMessage());
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Opens the system installer; from Android 7.0 on the file goes through the app's FileProvider.
     */
    private static void installNormal(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.renrato.app_dbc1.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
