/*
 * Shows a camera preview, takes a photo when the button is tapped, and uploads it for one of two
 * recognition requests picked by the requestNum extra. The photo path reaches the upload through
 * CameraSurfaceView's path listener, not as a return value. Each upload sends the file as one
 * multipart "images" part together with the cached token. The result goes back to the caller
 * through setResult and finish, or the app goes to login on code "505". upDisposable holds the
 * running request so onDestroy can cancel it and close the progress dialog.
 */
package com.renrato.app_dbc1.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.UpCardMaeEntity;
import com.renrato.app_dbc1.bean.UpCardMaeFMEntity;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.mywidget.CameraSurfaceView;
import com.renrato.app_dbc1.mywidget.RectOnCamera;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.orhanobut.logger.Logger;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityUpCardMae extends MyBaseActivity implements RectOnCamera.IAutoFocus {

    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView mCameraSurfaceView;
    @BindView(R.id.takePic)
    Button takePic;

    /**
     * Read once in init and checked each time a photo path arrives.
     */
    private int requsetCode = 0;

    private MyApplication myApplication;

    /**
     * Overwritten by each new upload, so it always refers to the latest request.
     */
    private Disposable upDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_maecard);
        ButterKnife.bind(this);
        init();

        // Runs after setContentView and bind, so the decor view it gets already holds the inflated
        // layout.
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(this.getWindow().getDecorView());
    }

    private void init() {
        myApplication = (MyApplication) getApplication();
        // A missing extra defaults to 1001. 1001 runs upCardZM and 1002 runs upCardFM; any other
        // value takes the photo but uploads nothing.
        requsetCode = getIntent().getIntExtra("requestNum", 1001);
        // Called once per captured photo with that photo's file path.
        mCameraSurfaceView.setOnPathChangedListener(new CameraSurfaceView.OnPathChangedListener() {
            @Override
            public void onValueChange(String path) {
                Log.e("test", "拍照路径：" + path);
                if (1001 == requsetCode) {
                    upCardZM(path);
                }
                if (1002 == requsetCode) {
                    upCardFM(path);
                }
            }
        });
        takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo arrives later through the listener above, which starts the upload.
                mCameraSurfaceView.takePicture();
            }
        });
    }

    private void upCardZM(final String path) {
        // The dialog is closed in onNext or onError, or in onDestroy if the request is still
        // running.
        MyDialog.showProgressDialog(this);
        File nFile = new File(path);

        MultipartBody.Builder nBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file becomes the body of the "images" part under its own file name, and the token
        // goes with the parts.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), nFile);
        nBuilder.addFormDataPart("images", nFile.getName(), requestFile);

        RetrofitService.cardCertZM(nBuilder.build().parts(), PreferenceCache.getToken())
                .subscribe(new Observer<UpCardMaeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        upDisposable = d;
                    }

                    @Override
                    public void onNext(final UpCardMaeEntity value) {
                        MyDialog.closeProgressDialog();
                        Log.e("test", "身份证====" + value.getResult_code() + "====" + value.getResult_msg());
                        switch (value.getResult_code()) {
                            // On "200" the caller gets the name, the number and the photo path
                            // with result code 1001. getResult must be non-null here.
                            case "200":
                                Intent intent = new Intent();
                                intent.putExtra("cardName", value.getResult().getName());
                                intent.putExtra("cardNum", value.getResult().getNo());
                                intent.putExtra("imagePath", path);
                                setResult(1001, intent);
                                finish();
                                break;
                            // No result is set on this path, so the caller receives Activity's
                            // default RESULT_CANCELED.
                            case "505":
                                Toast.makeText(ActivityUpCardMae.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            // Other codes only show the server's message, so the user can take
                            // another photo on the same screen.
                            default:
                                Toast.makeText(ActivityUpCardMae.this, value.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                        }


                    }


                    @Override
                    public void onError(Throwable e) {

                        MyDialog.closeProgressDialog();
                        Log.e("test", "0000=====" + e.toString());
                        Logger.e("UpCardError", e.getMessage());

                        // A failed request still finishes with result code 1001 and the same extra
                        // keys. The failure text fills both fields and the photo path is kept.
                        Intent intent = new Intent();
                        intent.putExtra("cardName", "识别失败，请重试");
                        intent.putExtra("cardNum", "识别失败，请重试");
                        intent.putExtra("imagePath", path);
                        setResult(1001, intent);
                        finish();

                    }

                    @Override
                    public void onComplete() {

                        // Only logs. Any result handling has already happened in onNext.
                        Logger.w("UpCardComplete", "UpCardOnComplete");
                    }
                });
    }

    /**
     * Same flow as upCardZM, but it goes through cardCertFM and returns yxrq and qfjg instead of
     * cardName and cardNum.
     */
    private void upCardFM(final String path) {
        MyDialog.showProgressDialog(this);
        File nFile = new File(path);

        MultipartBody.Builder nBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), nFile);
        nBuilder.addFormDataPart("images", nFile.getName(), requestFile);

        RetrofitService.cardCertFM(nBuilder.build().parts(), PreferenceCache.getToken())
                .subscribe(new Observer<UpCardMaeFMEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        upDisposable = d;
                    }

                    @Override
                    public void onNext(final UpCardMaeFMEntity value) {
                        MyDialog.closeProgressDialog();
                        Log.e("test", "身份证反面====" + value.getResult_code() + "====" + value.getResult_msg());
                        // Same code handling as upCardZM, with yxrq and qfjg as the returned
                        // fields.
                        switch (value.getResult_code()) {
                            case "200":
                                Intent intent = new Intent();
                                intent.putExtra("yxrq", value.getResult().getYxrq());
                                intent.putExtra("qfjg", value.getResult().getQfjg());
                                intent.putExtra("imagePath", path);
                                // The result code is 1001 here as well, even when the request came
                                // in as 1002.
                                setResult(1001, intent);
                                finish();
                                break;
                            case "505":
                                Toast.makeText(ActivityUpCardMae.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityUpCardMae.this, value.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                        }


                    }


                    @Override
                    public void onError(Throwable e) {

                        MyDialog.closeProgressDialog();
                        Log.e("test", "0000=====" + e.toString());
                        Logger.e("UpCardError", e.getMessage());

                        // As in upCardZM, errors return the failure text in both fields, with code
                        // 1001 and the photo path.
                        Intent intent = new Intent();
                        intent.putExtra("yxrq", "识别失败，请重试");
                        intent.putExtra("qfjg", "识别失败，请重试");
                        intent.putExtra("imagePath", path);
                        setResult(1001, intent);
                        finish();

                    }

                    @Override
                    public void onComplete() {

                        Logger.w("UpCardComplete", "UpCardOnComplete");
                    }
                });
    }

    @Override
    public void autoFocus() {
        // Implements RectOnCamera.IAutoFocus by passing the request straight to the camera view.
        mCameraSurfaceView.setAutoFocus();
    }

    @Override
    protected void onDestroy() {
        // After dispose the observer gets no onNext or onError, so the progress dialog would stay
        // open unless it is closed here.
        if (upDisposable != null && !upDisposable.isDisposed()) {
            upDisposable.dispose();
            MyDialog.closeProgressDialog();
        }
        super.onDestroy();
    }

}
