/*
 * Runs a real-name identity check screen. The user captures the front and back of a card through
 * ActivityUpCardMae, and can take an extra photo with the system camera; the chosen image paths
 * come back through onActivityResult into frontPath and backPath. Tapping confirm uploads both
 * images as multipart parts with the cached token. On a 200 reply the returned id is kept, a
 * browser is opened on a page carrying that id, and a Runnable polls the auth-query endpoint every
 * 2 seconds. Polling stops when the server reports result "1", when it replies 505, or when the
 * activity is destroyed.
 */
package com.renrato.app_dbc1.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.UserAuthEntity;
import com.renrato.app_dbc1.bean.UserAuthQueryEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.CheckPermissionUtils;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityCertification extends MyBaseActivity {

    /**
     * The request code for the storage permission.
     */
    public static final int REQUEST_CODE_ASK_STORAGE = 123;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.tv_cert_name)
    TextView tvCertName;
    @BindView(R.id.tv_cert_idnum)
    TextView tvCertIdnum;
    @BindView(R.id.iv_card_mae_img)
    ImageView ivCardMaeImg;
    @BindView(R.id.iv_card_ushiro_img)
    ImageView ivCardUshiroImg;
    @BindView(R.id.iv_update_img)
    ImageView ivUpdateImg;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    /**
     * Target file of the system-camera capture. useCamera sets it and onActivityResult reads it
     * back for request 1003, so it must still hold the same path when that result arrives.
     */
    private File file;
    private String cardMaeImgLJ;
    private String cardUshiroImgLJ;
    private String updateImgLJ;
    /**
     * These start as empty strings rather than null, so the confirm check can call equals on them
     * before any photo has been chosen.
     */
    private String frontPath = "";
    private String backPath = "";
    private String holdPath = "";
    /**
     * Login token, read in onCreate and passed to both the upload request and the polling request.
     */
    private String auth = "";
    /**
     * Record id from a successful upload; the polling task reads this field each time it runs.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Binding must come before init, which writes to the bound title view.
        ButterKnife.bind(this);
        getToken();
        init();
        ScreenAdapterTools.getInstance().reset(this);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        CheckPermissionUtils.verifyStoragePermissions(this);

    }

    private void getToken() {
        auth = PreferenceCache.getToken();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_STORAGE:
                // Falls back to denied when the result array is empty, which happens when the
                // request is interrupted. Nothing is launched from here, so after granting, the
                // user taps the image again.
                int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void init() {
        title.setText("实名认证");
    }


    /**
     * Handler on the thread that creates the activity, the main thread. It drives the polling
     * task, and onDestroy clears it.
     */
    private Handler handler = new android.os.Handler();
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before the query is sent, so the chain repeats every 2000
            // ms whatever the reply is, until removeCallbacks(task) is called.
            handler.postDelayed(this, 2000);
            queryAuthResult(id);
        }
    };

    /**
     * Each poll shows the progress dialog, which onComplete or onError closes. A 200 reply with
     * result "1" ends the flow with result code 1022; other 200 replies show the server message
     * unless it is the exact failure text.
     */
    private void queryAuthResult(String id) {
        MyDialog.showProgressDialog(this);
        RetrofitService.userAuthQuery(id,auth)
                .subscribe(new Observer<UserAuthQueryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserAuthQueryEntity info) {
                        switch (info.getResult_code()){
                            case "200":
                                if("1".equals(info.getResult().trim())){
                                    Toast.makeText(ActivityCertification.this, "认证成功", Toast.LENGTH_SHORT).show();
                                    //停止轮询认证结果
                                    handler.removeCallbacks(task);
                                    setResult(1022);
                                    myFinish();
                                }else if(!"认证失败！".equals(info.getResult_msg())){
                                    Toast.makeText(ActivityCertification.this, info.getResult_msg(), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            // 505 is handled as a failed login: polling stops and the login screen
                            // opens.
                            case "505":
                                Toast.makeText(ActivityCertification.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                handler.removeCallbacks(task);
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityCertification.this, info.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog. A NoNetworkException gets the network popup and
                        // anything else shows its message. Polling is not stopped here, so the
                        // next tick sends the query again.
                        Log.e("test", "throws----" + e.toString());
                        MyDialog.closeProgressDialog();
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        MyDialog.closeProgressDialog();

                    }
                });
    }
    /**
     * Shows a hint, then opens url with ACTION_VIEW. Exceptions from building or starting the
     * intent are printed and swallowed, so when nothing can open the page the user stays on this
     * screen while polling continues.
     */
    private void startWeb(Context context, String url) {
        try {
            try {
                Toast.makeText(context, "请选择系统浏览器打开认证", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // With no default handler set, the call is pinned to the stock browser component
                // when it is installed.
                if(!hasPreferredApplication(this, intent) && hasbrowser(this, intent)) {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {

        }
    }

    /**
     * Resolves the default handler for intent. When no default is chosen, the system resolver,
     * whose package is "android", comes back, so true means a default app is set.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = resolveInfo.activityInfo.packageName;
        return !"android".equals(currentHomePackage);
    }

    /**
     * Scans each activity that can handle intent and returns true on the first whose package name
     * contains the stock browser package. Returns false when none match, including when the list
     * is empty.
     */
    public boolean hasbrowser(Context context, Intent intent) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        //判断是否有浏览器
        for (ResolveInfo info : resolveInfos) {
            if (info.activityInfo.packageName.contains("com.android.browser")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从相机获取
     */
    private void useCamera() {
        //调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds, so each capture gets a new file in
        // the NCBDC_IMAGE folder of external storage.
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NCBDC_IMAGE/"
                + System.currentTimeMillis() + ".jpg");
        // Creates the folder when it is absent; an existing folder is left as it is.
        file.getParentFile().mkdirs();
        // A content URI from FileProvider is handed to the camera instead of a file URI. The
        // authority string must match the provider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(ActivityCertification.this,
                "com.renrato.app_dbc1.fileprovider", file);
        //将拍照结果保存至file对应的Uri中
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 1003 is the request code that onActivityResult matches together with RESULT_OK to show
        // this photo.
        startActivityForResult(intentCamera, 1003);
    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void onDestroy() {
        // Removes every pending post of task, so polling stops with the screen.
        handler.removeCallbacks(task);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_card_mae_img
            , R.id.iv_card_ushiro_img, R.id.iv_update_img, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_card_mae_img:
                // On API 23 and later the storage permission is checked at run time. If it is
                // missing, it is requested and the capture screen is not opened on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(ActivityCertification.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ActivityCertification.this, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_ASK_STORAGE);
                    } else {
                        // 1001 marks the front image and comes back as the request code in
                        // onActivityResult.
                        startCamera(1001);
                    }
                } else {
                    startCamera(1001);
                }
                break;
            case R.id.iv_card_ushiro_img:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(ActivityCertification.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ActivityCertification.this, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_ASK_STORAGE);
                    } else {
                        try {
                            // Makes sure the DCIM/IMMQY folder exists before opening the capture
                            // screen. If this throws, the exception is logged and the capture
                            // screen is not opened.
                            File destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() +
                                    "/IMMQY/");
                            if (!destDir.exists()) {
                                Log.e("test", "create result:" + destDir.mkdirs());
                                destDir.createNewFile();
                            }else{
                                Log.e("test","11111");
                            }
                            startCamera(1002);
                        }catch (Exception ex){
                            Log.e("test",ex.getMessage());
                        }
                    }
                } else {
                    startCamera(1002);
                }
                break;
            case R.id.iv_update_img:
                // The extra photo goes straight to the system camera, without the permission check
                // that the card photos use.
                useCamera();
                break;
            case R.id.enter_button:
                // Only the front and back paths are required and uploaded; holdPath is not sent.
                if(frontPath.equals("")||backPath.equals("")){
                    Toast.makeText(this, "照片为空", Toast.LENGTH_SHORT).show();
                }else {
                    userAuthUpdate(frontPath,backPath);
                }
                System.out.println(frontPath+"\n"+backPath);
                break;
        }

    }

    /**
     * Opens the card capture screen for the given code and also passes that code as requestNum, so
     * the capture screen receives the same code that the result is matched by.
     */
    private void startCamera(int requestCode) {
        Intent intent = new Intent(this, ActivityUpCardMae.class);
        intent.putExtra("requestNum", requestCode);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Each image goes into its own single-part form named "front" or "back", with the file's own
     * name as filename. For example, /sdcard/x/a.jpg becomes part "front" with filename a.jpg. The
     * two parts lists are then passed to userAuth with the token.
     */
    private void userAuthUpdate(String FrontFilePath, String BackFilePath) {
        File FrontFile = new File(FrontFilePath);
        File BackFile= new File(BackFilePath);
        MultipartBody.Builder FrontBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        MultipartBody.Builder BackBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody FrontBody = RequestBody.create(MediaType.parse("multipart/form-data"),FrontFile);
        RequestBody BackBody = RequestBody.create(MediaType.parse("multipart/form-data"),BackFile);
        FrontBuilder.addFormDataPart("front",FrontFile.getName(),FrontBody);
        BackBuilder.addFormDataPart("back",BackFile.getName(),BackBody);//添加formdata
        List<MultipartBody.Part> FrontParts = FrontBuilder.build().parts();
        List<MultipartBody.Part> BackParts = BackBuilder.build().parts();
        MyDialog.showProgressDialog(this);
        RetrofitService.userAuth(FrontParts,BackParts,auth)
                .subscribe(new Observer<UserAuthEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserAuthEntity info) {
                        switch (info.getResult_code()){
                            case "200":
                                // The id is stored before polling starts because the task reads
                                // the field, not a parameter.
                                id =info.getResult().getId();
                                String url = "a/json/userNew/auth2?id="+id;
                                startWeb(ActivityCertification.this,"https://service.example/portal/"+url);
                                // post runs task at once and postDelayed runs it again after 5 s.
                                // Each run reschedules itself, so each posting starts its own 2 s
                                // chain, and removeCallbacks(task) clears all of them.
                                handler.postDelayed(task, 5000);
                                handler.post(task);
                                break;
                            case "505":
                                Toast.makeText(ActivityCertification.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                // Nothing has been posted to the handler on this path, so no
                                // callbacks need removing before leaving.
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            default:
                                Toast.makeText(ActivityCertification.this, info.getResult_msg(), Toast.LENGTH_SHORT).show();

                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("test", "throws----" + e.toString());
                        MyDialog.closeProgressDialog();
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        MyDialog.closeProgressDialog();

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both card results use resultCode 1001 and carry the saved image path in imagePath. Only
        // the front result also carries cardName and cardNum for the two text views.
        if (requestCode == 1001 && resultCode == 1001) {
            cardMaeImgLJ = data.getStringExtra("imagePath");
            Uri imgUri = Uri.fromFile(new File(cardMaeImgLJ));
            ivCardMaeImg.setImageURI(imgUri);
            tvCertName.setText(data.getStringExtra("cardName"));
            tvCertIdnum.setText(data.getStringExtra("cardNum"));
            frontPath = cardMaeImgLJ;
        } else if (requestCode == 1002 && resultCode == 1001) {
            cardUshiroImgLJ = data.getStringExtra("imagePath");
            Uri imgUri2 = Uri.fromFile(new File(cardUshiroImgLJ));
            ivCardUshiroImg.setImageURI(imgUri2);
            backPath = cardUshiroImgLJ;
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            updateImgLJ = file.getAbsolutePath();
            Uri imgUri3 = Uri.fromFile(new File(updateImgLJ));
            ivUpdateImg.setImageURI(imgUri3);
            holdPath = updateImgLJ;
        }

    }
}
