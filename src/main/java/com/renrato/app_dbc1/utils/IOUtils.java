package com.renrato.app_dbc1.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * File helpers for the downloaded installation file.
 */
public class IOUtils {

    /**
     * Deletes an earlier download of the given name from the app's external Download folder, where
     * DownLoadService has DownloadManager write it (DownloadManager does not overwrite an existing file).
     *
     * @return true when a file was there and is gone
     */
    public static boolean clearApk(Context context, String apkName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return false;
        }
        File apk = new File(dir, apkName);
        return apk.exists() && apk.delete();
    }
}
