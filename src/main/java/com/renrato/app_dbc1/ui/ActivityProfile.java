/*
 * Lets the signed-in user view and edit their profile: phone number, avatar, verification status
 * and the city text. User data comes from the launching intent or, if absent, from
 * RetrofitService.getUserInfo. A new avatar goes through a bottom dialog, a permission check, the
 * camera or a content picker, then a 1:1 crop written to small.png. Saving calls
 * updateUserMobileinfo, and only on a "200" reply does it upload the cropped avatar, if any. Each
 * request records its failure in networkErrorFlag so that refreshData can retry that step.
 */
package com.renrato.app_dbc1.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.bean.updateUserMobileinfoEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyApplication;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.FileUtils;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityProfile extends MyBaseActivity implements View.OnClickListener{
    /**
     * Intent extra key for a serializable UserInfoEntity.ResultBean; when the extra is missing,
     * the activity loads the profile from the server instead.
     */
    public static final String UserInfoIntent = "userInfo";

    private String cityName;
    private UserInfoEntity.ResultBean userInfo;
    /**
     * Token captured by updateUserInfo and reused by upAvator, so the upload may run only after a
     * save has started.
     */
    private String auth;
    // 0: load user info, 1: save user info, 2: upload avatar
    private int networkErrorFlag;


    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.select_city)
    TextView selectCity;
    @BindView(R.id.avator_img)
    AppCompatImageView avatorImg;
    @BindView(R.id.phone_num)
    AppCompatTextView phoneNum;
    @BindView(R.id.phone_cer)
    AppCompatImageView phoneCer;
    @BindView(R.id.real_name)
    AppCompatTextView realName;
    @BindView(R.id.name_cer)
    AppCompatImageView nameCer;
    private Dialog mCameraDialog;

    private MyApplication myApplication;
    private updateUserMobileinfoEntity upInfoEntity;
    /**
     * Becomes 1 once a cropped image decodes and is shown; a successful save then chains into
     * upAvator instead of closing the screen.
     */
    private int avatorSwitch = 0;
    private final String
            IMAGE_FILE_NAME = "head_icon.png";
    /**
     * Where the camera writes its full-size photo; the crop step reads it and writes its own
     * result to small.png under the same SDPATH.
     */
    private String imageFilePath = FileUtils.SDPATH + IMAGE_FILE_NAME;

    /**
     * Crop output URI, set in startPhotoZoom and read back when RESULT_REQUEST_CODE returns.
     */
    private Uri uritempFile;
    /**
     * Request codes that tell onActivityResult which step returned: camera capture, crop or
     * content picker.
     */
    private final int
            CAMERA_REQUEST_CODE = 1,
            RESULT_REQUEST_CODE = 2,
            SELECT_PIC_KITKAT = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        userInfo = (UserInfoEntity.ResultBean) getIntent().getSerializableExtra(UserInfoIntent);
        title.setText("修改资料");
        myApplication = (MyApplication) getApplication();
        // The profile is fetched only when no extra came in, so a caller that already holds the
        // data avoids a network round trip.
        if(userInfo == null) {
            getUserInfo();
        }else {
            init();
        }
    }

    /**
     * Requires userInfo to be non-null. The isauth values "-1", "1" and "0" each select a label,
     * and "1" shows the verified name; any other value leaves realName as the layout set it. Glide
     * shows the default head image while loading and also when the portrait URL fails.
     */
    public void init(){
        phoneNum.setText(userInfo.getMobile());
        Glide.with(this)
                .load(userInfo.getPotrait())
                .error(R.mipmap.default_headimage)
                .placeholder(R.mipmap.default_headimage)
                .into(avatorImg);
        if ("-1".equals(userInfo.getIsauth())) {
            realName.setText("待认证");
        } else if ("1".equals(userInfo.getIsauth())) {
            realName.setText(userInfo.getName());
        } else if ("0".equals(userInfo.getIsauth())) {
            realName.setText("认证失败");
        }
    }

    public void getUserInfo(){
        RetrofitService.getUserInfo(PreferenceCache.getToken()).subscribe(
                new Observer<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull UserInfoEntity entity) {
                        // Result codes are compared as strings. "200" stores and displays the
                        // profile. "505" treats the session as lost and sends the user to login.
                        // Any other code shows a failure toast and leaves the fields unfilled.
                        switch (entity.getResult_code()) {
                            case "200": {
                                userInfo = entity.getResult();
                                init();
                                break;
                            }
                            case "505": {
                                Toast.makeText(ActivityProfile.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                            }
                            default: {
                                MToast.showLong("用户资料获取失败");
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Marks loading as the failed step so refreshData repeats getUserInfo;
                        // only NoNetworkException raises the retry popup, and other errors just
                        // show their message.
                        networkErrorFlag = 0;
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        }else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }


    @OnClick({R.id.avator_img,R.id.enter_button,R.id.iv_back,R.id.select_city})
    public void onViewClicked(View view) {
        // The avatar opens the source dialog, enter_button saves, and iv_back closes the screen
        // without saving.
        switch (view.getId()){
            case R.id.avator_img:
                setDialog();
                break;
            case R.id.enter_button:
                updateUserInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void updateUserInfo(){
        // The city is taken from the select_city text and trimmed, and the token is kept in auth
        // for a following upAvator.
        cityName = selectCity.getText().toString().trim();
        auth = PreferenceCache.getToken();
        showProgressDialog("用户信息保存中...");
        RetrofitService.updateUserMobileinfo(cityName, auth).subscribe(
                new Observer<updateUserMobileinfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(updateUserMobileinfoEntity entity) {
                        // Dismissed before any branch, so the progress dialog never stays up after
                        // a reply.
                        dismissProgressDialog();
                        // Resets FragmentMe's static isLogined flag on every reply, whatever its
                        // result code.
                        FragmentMe.isLogined = false;
                        upInfoEntity = entity;
                        if(upInfoEntity.getResult_code().equals("200")){
                            Toast.makeText(myApplication, upInfoEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                            // The profile save must succeed before the avatar upload starts, and
                            // when a new avatar was chosen only the upload's success closes the
                            // screen. Example: avatorSwitch 1 with code "200" gives a toast, then
                            // upAvator; avatorSwitch 0 gives a toast, then finish.
                            if(avatorSwitch == 1){
                                upAvator();
                            }else {
                                finish();
                            }
                        }
                        // "500" shows the server's message and keeps the screen open for another
                        // attempt.
                        if(upInfoEntity.getResult_code().equals("500")){
                            Toast.makeText(myApplication, upInfoEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                        }
                        if(upInfoEntity.getResult_code().equals("505")){
                            Toast.makeText(ActivityProfile.this , "登陆失败请重新登录" , Toast.LENGTH_SHORT).show();
                            openActivity(ActivityLogin.class);
                            myFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        networkErrorFlag = 1;
                        if(e instanceof NoNetworkException){
                            showNetWorkErrorPopup();
                        }else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.e("LogTAG", "onComolete");
                    }
                }
        );
    }


    @Override
    public void refreshData(){
        // Retries the step recorded by the last onError; if nothing has failed yet, the flag's
        // default 0 reloads the user info.
        if(networkErrorFlag == 0){
            getUserInfo();
        }else if(networkErrorFlag == 1){
            updateUserInfo();
        }else if(networkErrorFlag == 2){
            upAvator();
        }
    }

    private void upAvator(){
        showProgressDialog("头像上传中...");
        // Builds a multipart form whose one part, "photo", carries small.png, the file the crop
        // step wrote. The parts list goes to RetrofitService together with the auth token.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(FileUtils.SDPATH + "small.png");
        RequestBody fileRb = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("photo", file.getName(), fileRb);

        RetrofitService.updateUserPhoto(builder.build().parts(), auth).subscribe(
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        dismissProgressDialog();
                        try {
                            // The reply is parsed as raw JSON rather than as an entity. A
                            // "result_code" of "200" closes the screen; otherwise "result_msg" is
                            // shown. Read or parse failures are only printed, and the screen stays
                            // open.
                            JSONObject jsonObject = new JSONObject(body.string());
                            if (jsonObject.has("result_code") && jsonObject.get("result_code").toString().equals("200")) {
                                MToast.showLong("头像上传成功!");
                                finish();
                            } else {
                                MToast.showLong(jsonObject.get("result_msg").toString());
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // Records the upload as the failed step, so refreshData retries only the
                        // upload and not the profile that was already saved.
                        networkErrorFlag = 2;
                        if(e instanceof NoNetworkException){
                            showNetWorkErrorPopup();
                        }else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    private void setDialog() {
        // A new Dialog replaces mCameraDialog on every avatar tap, and its three buttons report to
        // this activity's onClick.
        mCameraDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.camera_dialog, null);
        //初始化视图
        root.findViewById(R.id.btn_choose_img).setOnClickListener(this);
        root.findViewById(R.id.btn_open_camera).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED specs, so the window takes the layout's natural height
        // and the full screen width.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The camera branch asks for CAMERA and the picker for WRITE_EXTERNAL_STORAGE; if either
        // is denied, AndPermission's default settings dialog opens instead.
        switch (v.getId()) {
            case R.id.btn_open_camera:
                requestCameraPermission();
                break;
            case R.id.btn_choose_img: // 选择本地照片
                startScanWithPermission();
                break;
            case R.id.btn_cancel:
                mCameraDialog.dismiss();
                break;
        }
    }


    private void startScanWithPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @android.support.annotation.NonNull List<String> grantedPermissions) {
                        // Asks for any openable image; the picked URI comes back under
                        // SELECT_PIC_KITKAT.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, SELECT_PIC_KITKAT);
                    }

                    @Override
                    public void onFailed(int requestCode, @android.support.annotation.NonNull List<String> deniedPermissions) {
                        AndPermission.defaultSettingDialog(ActivityProfile.this).show();
                    }
                }).start();
    }



    // 启动相机
    private void requestCameraPermission() {

        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @android.support.annotation.NonNull List<String> grantedPermissions) {

                        // Without an SD card no EXTRA_OUTPUT is set, and onActivityResult's own
                        // hasSdcard check then skips the crop.
                        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断存储卡是否可以用，可用进行存储
                        if (FileUtils.hasSdcard()) {

                            File file = new File(imageFilePath);
                            // Creates the directory if needed and deletes any old head_icon.png so
                            // the camera writes a fresh file.
                            if(!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            if (file.exists()) {
                                file.delete();
                            }
                            Uri imageFileUri;
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageFileUri = FileProvider
                                        .getUriForFile(ActivityProfile.this,
                                                "com.renrato.app_dbc1.fileprovider",
                                                file);//通过FileProvider创建一个content类型的Uri
                            } else {
                                imageFileUri = Uri.fromFile(file);
                            }

                            if (imageFileUri != null) {
                                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
                                // Temporarily grants the camera app access to the file behind the
                                // URI.
                                cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                            }
                        }
                        if (cameraintent != null) {
                            startActivityForResult(cameraintent, CAMERA_REQUEST_CODE);
                        } else {
                            Toast.makeText(ActivityProfile.this, "无法使用相机或相机被占用!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @android.support.annotation.NonNull List<String> deniedPermissions) {
                        AndPermission.defaultSettingDialog(ActivityProfile.this).show();
                    }
                }).start();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // 判断存储卡是否可以用，可用进行存储
                    if (resultCode == RESULT_OK && FileUtils.hasSdcard()) {
                        // The photo is read from imageFilePath, where EXTRA_OUTPUT told the camera
                        // to write it, and its URI is rebuilt the same way as at launch.
                        File file = new File(imageFilePath);
                        Uri imageFileUri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageFileUri = FileProvider
                                    .getUriForFile(this, "com.renrato.app_dbc1.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                        } else {
                            imageFileUri = Uri.fromFile(file);
                        }
                        startPhotoZoom(imageFileUri);
                    }
                    break;
                case RESULT_REQUEST_CODE:
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    // The crop result is decoded from uritempFile, and in is closed even if
                    // decoding throws. Only a successful decode shows the image, arms the avatar
                    // upload and closes the source dialog; a missing file shows a toast.
                    Bitmap bitmap = null;
                    try {
                        InputStream in = getContentResolver().openInputStream(uritempFile);
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        if(bitmap != null) {
                            avatorImg.setImageBitmap(bitmap);
                            avatorSwitch = 1;
                            mCameraDialog.dismiss();
                        }
                    }catch (FileNotFoundException e){
                        MToast.showLong("未找到裁剪图片");
                    }

                    break;
                case SELECT_PIC_KITKAT:
                    // A cancelled picker returns null data, and returning here also skips the
                    // super call below.
                    if (isDataNull(data)) {
                        return;
                    }
                    Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
                    startPhotoZoom(selectedImage);
                    break;
                default:
                    break;
            }
            // Any other exception during this handling is caught and only printed.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Sends the uri to the system crop action with a 1:1 aspect and a 320×320 output, and the
     * result comes back under RESULT_REQUEST_CODE. A null uri is logged and ignored. On API 24 and
     * later, the read grant lets the crop app open a content URI.
     */
    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Logger.w("The uri is not exist.");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);

        // Points at the same small.png that upAvator uploads.
        uritempFile = Uri.parse("file:///" + FileUtils.SDPATH + "small.png");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }







    private boolean isDataNull(Intent data) {
        return data == null;
    }

}
