/*
 * Downloads an APK through the system DownloadManager and installs it when the download completes.
 * onCreate registers a receiver for download-complete broadcasts, and onDestroy unregisters it.
 * Bound clients use DownloadBinder to enqueue a download, poll its progress and choose the install
 * mode. startDownload records each download id with its target path in mApkPaths. When a
 * completion broadcast carries a recorded id, the receiver looks up that path and installs it in
 * the mode last set.
 */
package com.renrato.app_dbc1.common;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.LongSparseArray;

import com.renrato.app_dbc1.utils.IOUtils;
import com.renrato.app_dbc1.utils.InstallUtil;
import com.renrato.app_dbc1.utils.SystemManager;

import java.io.File;

public class DownLoadService extends Service {
  private DownloadManager mDownloadManager;
  /**
   * Maps DownloadManager ids to local file paths. Only ids returned by startDownload are added, so
   * completions of other downloads find no entry.
   */
  private LongSparseArray<String> mApkPaths;
  private DownloadFinishReceiver mReceiver;
  private DownloadBinder mBinder = new DownloadBinder();
  /**
   * Read only when a completion broadcast arrives, so setInstallMode takes effect for any download
   * that finishes after the call.
   */
  private boolean mIsRoot = false;

  @Override
  public void onCreate() {
    super.onCreate();
    mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    mApkPaths = new LongSparseArray<String>();
    mReceiver = new DownloadFinishReceiver();
    registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(mReceiver);
    super.onDestroy();
  }

  public class DownloadBinder extends Binder {
    public long startDownload(String url) {
      // Every download reuses the fixed name app-debug.apk, so IOUtils.clearApk is called with
      // that name before a new request is enqueued.
      IOUtils.clearApk(DownLoadService.this, "app-debug.apk");
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
      File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
              "app-debug.apk");
      request.setDestinationUri(Uri.fromFile(file));
      // The returned id is the key that later completion broadcasts carry, so it is both stored
      // and returned to the caller for polling.
      long enqueue = mDownloadManager.enqueue(request);
      Log.d("DownloadBinder", file.getAbsolutePath());
      //记录下载路径
      mApkPaths.put(enqueue, file.getAbsolutePath());
      return enqueue;
    }

    public void setInstallMode(boolean isRoot) {
      mIsRoot = isRoot;
    }

    public int getProgress(long reference) {
      int progress = 0;
      DownloadManager.Query query = new DownloadManager.Query().setFilterById(reference);
      Cursor cursor = null;
      try{
        cursor = mDownloadManager.query(query);
        if(cursor!=null && cursor.moveToFirst()){
          int DOWNLOADED = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
          int TOTAL = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
          // Multiplying by 1.0f forces float division so fractions are not truncated before
          // scaling: 512 of 2048 bytes gives 0.25 * 100 = 25. If the query finds no row, 0 is
          // returned.
          progress = (int) (DOWNLOADED * 1.0f / TOTAL * 100);
        }
      }finally {
        if(cursor!=null){
          cursor.close();
        }
      }
      return progress;
    }
  }

  private class DownloadFinishReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Falls back to -1 when the extra is absent. That id is never stored, so the lookup yields
      // null and the error branch runs.
      long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
      String apkPath = mApkPaths.get(reference);
      Log.d("DownloadFinishReceiver", String.valueOf(apkPath));
      // A null path means the broadcast belongs to a download this service did not start.
      if (apkPath != null && !apkPath.isEmpty()) {
        SystemManager.setPermission(apkPath);
        InstallUtil.install(context, apkPath, mIsRoot);
      } else {
        Log.e("DownloadFinishReceiver", "apkPath is null");
      }
    }
  }
}
