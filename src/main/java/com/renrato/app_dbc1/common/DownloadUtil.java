package com.renrato.app_dbc1.common;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.renrato.app_dbc1.ui.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads the app's installation file from the server (edition/downapp) into the app's external files
 * (Download) folder, or its cache folder when there is no external storage. The file is written on a thread of
 * its own; the listener is called on the main thread, so it may touch views (UpdatePopupWindow dismisses itself in
 * onFailure).
 */
public class DownloadUtil {

    /** The server's device parameter for this app's package. */
    private static final String DEVICE = "android";

    public void downloadFile(final String fileName, DownloadListener listener) {
        final DownloadListener onMain = new MainThreadListener(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(fileName, onMain);
            }
        }).start();
    }

    private void download(String fileName, DownloadListener listener) {
        listener.onStart();
        File file = new File(targetDir(MyApplication.getMyApplication()), fileName);
        try {
            Response<ResponseBody> response = RetrofitService.downloadFile(DEVICE).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onFailure("下载失败(" + response.code() + ")");
                return;
            }
            writeFile(body, file, listener);
            listener.onFinish(file.getAbsolutePath());
        } catch (IOException | RuntimeException e) {
            // NoNetworkException is a RuntimeException; a partial file is not kept.
            file.delete();
            listener.onFailure(e.getMessage() != null ? e.getMessage() : "网络异常，下载失败");
        }
    }

    private static File targetDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * Reports the percentage each time it changes; when the size is unknown only 100 is reported, at the end.
     */
    private static void writeFile(ResponseBody body, File file, DownloadListener listener) throws IOException {
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            out.flush();
        } finally {
            body.close();
        }
        if (lastPercent != 100) {
            listener.onProgress(100);
        }
    }

    /**
     * Hands each call on to the main thread, in order.
     */
    private static class MainThreadListener implements DownloadListener {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final DownloadListener listener;

        MainThreadListener(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStart() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }

        @Override
        public void onProgress(final int percent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(percent);
                }
            });
        }

        @Override
        public void onFinish(final String localPath) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(localPath);
                }
            });
        }

        @Override
        public void onFailure(final String errorInfo) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(errorInfo);
                }
            });
        }
    }
}
