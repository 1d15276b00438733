/*
 * Shows an update prompt over MainActivity with the new version, update time and notes, then
 * downloads and installs the new APK when the user accepts. Tapping update swaps the find panel
 * for a progress panel and starts a DownloadUtil download. Its listener mirrors progress onto the
 * bar and, on finish, reveals a finish panel whose button starts installation with the downloaded
 * path. On Android 8.0 and later, installation first checks whether the app may request package
 * installs, and otherwise sends the user to the unknown-sources settings page. The APK must carry
 * this app's package name and the same signature set as the installed app, or the popup closes
 * instead of launching the installer.
 */
package com.renrato.app_dbc1.mywidget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.common.DownloadListener;
import com.renrato.app_dbc1.common.DownloadUtil;
import com.renrato.app_dbc1.ui.MainActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The find, loading and finish panels are toggled in place, so one instance walks the user through
 * the whole update.
 */
public class UpdatePopupWindow extends PopupWindow{

    /**
     * Host activity used for inflation, running callbacks on the UI thread, package queries and
     * starting the installer and settings intents.
     */
    private MainActivity mContext;
    private View mContentView;

    private ImageView iv_update_head;
    private LinearLayout ll_update_find;

    private LinearLayout ll_update_loading;
    /**
     * Receives percent values from the download listener.
     */
    private CustomHorizontalProgresWithNum hp_update_progress;

    private LinearLayout ll_update_finish;
    /**
     * Gets its click listener only in onFinish, once the downloaded file's path is known.
     */
    private Button bt_update_finish;

    /**
     * versionNo is both displayed and used to build the downloaded file name, while updateTime and
     * updateContent are display only.
     */
    public UpdatePopupWindow(final MainActivity mContext, final String versionNo, String updateTime, String updateContent) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the popup itself hosts the view and sets its own
        // size below.
        mContentView = inflater.inflate(R.layout.popu_update, null);
        setContentView(mContentView);

        TextView tv_update_version_no = mContentView.findViewById(R.id.tv_update_version_no);
        tv_update_version_no.setText(String.format("最新版本:%s", versionNo));
        TextView tv_update_time = mContentView.findViewById(R.id.tv_update_time);
        tv_update_time.setText(String.format("更新时间:%s", updateTime));
        TextView tv_update_content = mContentView.findViewById(R.id.tv_update_content);
        tv_update_content.setText(updateContent);

        iv_update_head = mContentView.findViewById(R.id.iv_update_head);
        ll_update_find = mContentView.findViewById(R.id.ll_update_find);
        ll_update_loading = mContentView.findViewById(R.id.ll_update_loading);
        hp_update_progress = mContentView.findViewById(R.id.hp_update_progress);
        ll_update_finish = mContentView.findViewById(R.id.ll_update_finish);
        bt_update_finish = mContentView.findViewById(R.id.bt_update_finish);

        TextView tv_update_update = mContentView.findViewById(R.id.tv_update_update);
        tv_update_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header and loading panel are switched before the download starts, so the
                // first progress callbacks already have a visible bar to update.
                iv_update_head.setImageResource(R.drawable.update_xbbxzz);
                ll_update_loading.setVisibility(View.VISIBLE);
                ll_update_find.setVisibility(View.GONE);
                // For a versionNo of "2.1" the requested file is "ncbdc_2.1.apk".
                downloadAPK("ncbdc_"+versionNo+".apk");
            }
        });

        TextView tv_update_cancel = mContentView.findViewById(R.id.tv_update_cancel);
        tv_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置弹出窗体的大小
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        //设置动画
        this.setAnimationStyle(R.style.updatePopupWindow);

        // A ColorDrawable with no color set is fully transparent, so only the layout's own drawing
        // shows.
        ColorDrawable dw = new ColorDrawable();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 设置弹出窗体可获得焦点
        this.setFocusable(true);

        //设置其他属性
        setOutsideTouchable(true);
        setTouchable(true);

        //拦截MotionEvent.ACTION_OUTSIDE，点击popupWindow外部时popupWindow不消失
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only outside touches are consumed; returning false lets every other touch reach
                // the popup content as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each call creates a new DownloadUtil. The callbacks post view changes through runOnUiThread,
     * so views are touched on the main thread whichever thread reports progress.
     */
    private void downloadAPK(String apkName){
        DownloadUtil downloadUtil = new DownloadUtil();

        downloadUtil.downloadFile(apkName, new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(final int percent) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hp_update_progress.setProgress(percent);
                    }
                });
            }

            @Override
            public void onFinish(final String localPath) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The finish button re-runs the permission check on every tap, so after
                        // granting permission in settings the user taps it again to install.
                        ll_update_loading.setVisibility(View.GONE);
                        ll_update_finish.setVisibility(View.VISIBLE);
                        bt_update_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setInstallPermission(localPath);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(String erroInfo) {
                // A failed download closes the popup.
                dismiss();
            }
        });
    }

    /**
     * 设置安装包安装权限
     */
    public void setInstallPermission(String localPath) {
        // 8.0手机以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // canRequestPackageInstalls reports whether the user has allowed this app to install
            // packages; when it is false the user is sent to settings first.
            if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                        .setTitle("申请安装权限")
                        .setMessage("需要打开允许来自此来源，请去设置中开启此权限");
                // 通知弹窗窗口开启安装应用权限
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            /***
                             * 此方法需要API>=26才能使用
                             * 设置允许安装来自未知来源的应用程序
                             */
                            toInstallPermissionSettingIntent();
                        }
                    }
                });
                android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.setCancelable(true);
                // Back can dismiss the dialog but a tap outside cannot; either way the finish
                // button stays in place to try again.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                //已经有权限了，弹出安装程序
                install(localPath);
            }
        } else {
            //低于8.0的手机，弹出安装程序
            install(localPath);
        }
    }

    /**
     * 进入允许安装未知来源应用的设置页面
     */
    @RequiresApi(api = 26)
    private void toInstallPermissionSettingIntent() {
        // The "package:" URI opens the settings screen on this app's own entry.
        Uri packageUri = Uri.parse("package:" + this.mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
        this.mContext.startActivity(intent);
    }

    // 安装应用的流程
    private void install(String localPath) {
        // Verification runs before any intent is built, and an unreadable or mismatched APK closes
        // the popup without installing.
        if (!isSignedLikeThisApp(localPath)) {
            dismiss();
            return;
        }
        File file = new File(localPath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= 24) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.renrato.app_dbc1.fileprovider", file);
            // The Android package MIME type is what lets the system package installer handle this
            // ACTION_VIEW intent.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // 执行意图进行安装
        this.mContext.startActivity(intent);
    }

    // 安装包须与当前应用包名一致且签名相同
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = mContext.getPackageManager();
        // getPackageArchiveInfo parses the APK file on disk and returns null when it cannot be
        // read, which counts as a failed check.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // The package name must equal this app's, and signatures are compared as sets, so
            // order does not matter: an installed set {A} matches an archive {A} but not {A, B}.
            return mContext.getPackageName().equals(archiveInfo.packageName)
                    && installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                        .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if this app's own package cannot be looked up, which is treated as not
            // matching.
            return false;
        }
    }


}
