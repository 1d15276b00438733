/*
 * Downloads an APK through RetrofitService.downapp, writes the response bytes to a file under the
 * app's files directory, and opens the system installer on that file. onCreate binds the views,
 * then init sets the file name and the progress bar mode, then data subscribes to the download.
 * The order matters because the write step reads fileName. The bytes are read and written on a new
 * thread started in onNext, and that thread also launches the install intent once the file is
 * flushed.
 */
package com.renrato.app_dbc1.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.DownLoadService;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 下载并安装apk
 */
public class ActivityInstallApp extends MyBaseActivity {

    private Disposable mDisposable;

    private DownLoadService.DownloadBinder mDownloadBinder;//下载服务Binder

    @BindView(R.id.down_progress)
    ProgressBar mProgressBar;

    private int percent;
    /**
     * Empty until init sets it to debug.apk. createFileWithByte uses it as the saved file's name.
     */
    private String fileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        // Binding must happen before init, because init calls a method on mProgressBar, which is
        // null until bound.
        ButterKnife.bind(this);
        init();
        data();
    }

    private void init() {
        fileName = "debug.apk";
        mProgressBar.setIndeterminate(false);

    }
    private void data(){
        Observer<ResponseBody> observer=new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final ResponseBody value) {
                // value.bytes() loads the whole body into memory, and the file write follows. Both
                // run on a new thread rather than on the thread that delivers onNext. An
                // IOException while reading is printed, and nothing is written.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            byte[] b = value.bytes();  //这个是返回值
                            createFileWithByte(b); //这个是调用
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


                Toast.makeText(ActivityInstallApp.this, "生成文件成功！",  Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Throwable e) {
                // A failed download is only logged. No file is written and no installer starts.
                Logger.e("LogTAG","DownError"+e.getMessage());
            }

            @Override
            public void onComplete() {
                Logger.e("LogTAG","DownOnComolete");
            }
        };
        RetrofitService.downapp().subscribe(observer);
    }

    private void createFileWithByte(byte[] b) {
        // With fileName from init, this resolves to filesDir/com.test/debug.apk. installNormal
        // below gets the same path written out literally, so the two match only while fileName is
        // debug.apk.
        File file = new File(getFilesDir() + "/com.test/", fileName);
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;

        try {
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(b);
            // The flush pushes the buffered bytes into the file before the installer is asked to
            // read it. Any exception in these steps is printed, skips the install, and falls
            // through to finally.
            bos.flush();
            installNormal(ActivityInstallApp.this, getFilesDir() + "/com.test/debug.apk");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Either stream is null if an earlier step threw. Each close is guarded on its own, so
            // a failure closing one does not stop the other.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 安装应用的意图 ,针对安卓7.0做了特殊处理
     */
    private static void installNormal(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // API 24 and above take this branch; API 23, for example, takes the else branch. Here the
        // APK is shared through FileProvider with a read grant instead of a file URI.
        // getUriForFile throws if the authority names no provider of this app, or if the file lies
        // outside that provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File apkFile = new File(filePath);
            // setFlags replaces all existing flags, so NEW_TASK is set first and the read grant is
            // added after it. The else branch sets neither flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(context, "com.renrato.app_dbc1.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
