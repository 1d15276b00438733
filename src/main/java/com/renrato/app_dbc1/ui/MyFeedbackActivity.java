/*
 * Collects a feedback report made of one problem type, a description, a contact phone and up to
 * three photos, and posts it as a multipart request. initView fills a flow layout with
 * single-select labels from the cached problem-type dictionary and sets up the photo grid, where
 * the trailing cell opens the picker and the other cells open a preview. getUserInfo then
 * pre-fills the phone from the account. On submit, checkData validates the inputs, compresses each
 * picked photo to a JPEG file and sends the fields and images together. The screen closes only
 * when the server answers with result code 200.
 */
package com.renrato.app_dbc1.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.MyReleaseHousesImgaeAdatper;
import com.renrato.app_dbc1.bean.MDictionary;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.NoNetworkException;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.GridDividerItemDecoration;
import com.renrato.app_dbc1.utils.MDictionaryUtil;
import com.renrato.app_dbc1.utils.MyDialog;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.VerifyUtil;
import com.nex3z.flowlayout.FlowLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */

public class MyFeedbackActivity extends MyBaseActivity {

    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.fl_type_search)
    FlowLayout flTypeSearch;
    @BindView(R.id.et_feedback_detail)
    MaterialEditText etFeedbackDetail;
    @BindView(R.id.xrv_photo)
    RecyclerView xrvPhoto;
    @BindView(R.id.et_my_phone)
    AppCompatEditText etMyPhone;
    /**
     * Problem-type entries read from the cache in initView; when submitting, the selected label's
     * text is mapped back to a code through this list.
     */
    private List<MDictionary> dictionaries;
    /***
     * 上传的文件个数
     */
    public static final int ImageMaxNum = 3;
    /**
     * Photos currently picked. Each picker result replaces this list as a whole, and the grid, the
     * preview and the upload loop all read it in the same order.
     */
    private ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    private MyReleaseHousesImgaeAdatper adatper;
    /**
     * Empty until initView copies the stored token into it.
     */
    private String auth = "";
    /**
     * The selected type label, null until the user taps one; buildLabel keeps at most one label
     * checked at a time.
     */
    private CheckedTextView currentTextView;
    private MaterialDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        ButterKnife.bind(this);
        // initView has to run before getUserInfo because it loads the token that request sends.
        initView();
        getUserInfo();
    }

    private void initView() {
        title.setText("意见反馈");
        dictionaries = BaseDataCache.getInstance().getMDictionaries("bdc_wtlx");
        for (int i = 0; i < dictionaries.size(); i++) {
            flTypeSearch.addView(buildLabel(dictionaries.get(i).getName()));
        }

        // The adapter gets the same cap as the picker. A click at index mAlbumFiles.size() is
        // treated as the add cell below, so with two photos, index 2 opens the picker and indices
        // 0 and 1 open the preview.
        adatper = new MyReleaseHousesImgaeAdatper(this, mAlbumFiles, ImageMaxNum);

        // Three columns, so a full set of three photos fills exactly one row.
        xrvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        xrvPhoto.addItemDecoration(new GridDividerItemDecoration(16, getResources().getColor(R.color.white)));
        adatper.setOnItemClickListener(position -> {
            //添加按钮
            if (position == mAlbumFiles.size()) {
                imageChoice();
            } else {
                //图片预览
                gotoPreview(position);
            }
        });
        xrvPhoto.setAdapter(adatper);

        auth = PreferenceCache.getToken();
    }

    /**
     * Opens the multi-select image picker with the camera enabled and a cap of ImageMaxNum. The
     * photos already chosen are pre-checked, so the result is the complete new selection rather
     * than an addition to it.
     */
    private void imageChoice() {
        /**
         * 图片选择
         */
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(2)
                .selectCount(ImageMaxNum)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The result replaces the list, so a photo deselected in the picker
                        // disappears here too; the adapter is handed the new list reference.
                        mAlbumFiles = result;
                        adatper.setDatas(mAlbumFiles);
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling leaves the current selection untouched.
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Shows the picked photos in a read-only gallery that starts at the tapped one. Paths are
     * built in list order, so the grid position points at the same image.
     */
    private void gotoPreview(int position) {
        Album.galleryAlbum(this);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            paths.add(mAlbumFiles.get(i).getPath());
        }
        Album.gallery(this)
                .checkedList(paths)
                .checkable(false)
                .currentPosition(position)
                .start();
    }

    /**
     * Builds one problem-type chip. Tapping an unchecked chip unchecks the previous one and makes
     * this chip current. Tapping the checked chip does nothing, so once a type is chosen, one chip
     * always stays selected.
     */
    private TextView buildLabel(String text) {
        final CheckedTextView view = new CheckedTextView(this);
        view.setText(text);
        view.setChecked(false);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding((int) dpToPx(12), (int) dpToPx(6), (int) dpToPx(12), (int) dpToPx(6));
        view.setBackgroundResource(R.drawable.common_item_select_bg);
        view.setTextColor(this.getResources().getColorStateList(R.color.commin_item_font_color));
        view.setOnClickListener(view1 -> {
            if (view.isChecked()) {
                return;
            }
            if (currentTextView != null) {
                currentTextView.setChecked(false);
            }
            currentTextView = view;
            currentTextView.setChecked(true);
        });
        return view;
    }

    /**
     * Converts dp to pixels
     */
    private float dpToPx(float dp) {
        // applyDimension multiplies dp by the display density; for example, the 12dp side padding
        // in buildLabel becomes 36.0 pixels at density 3.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @OnClick({R.id.enter_button, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.enter_button:
                checkData();
                break;
        }
    }

    /**
     * Validates in order: type chosen, description non-empty, phone valid. It stops at the first
     * failure, before the progress dialog is shown or any compression or network work begins.
     */
    private void checkData() {
        if (!checkType()) return;
        if (!VerifyUtil.isNotNull(etFeedbackDetail.getText().toString(), "遇到问题详细情况", false))
            return;
        if (!VerifyUtil.isPhone(etMyPhone.getText().toString(), "联系电话"))
            return;

        showProgressDialog("数据提交中...");
        HashMap<String, String> imap = new HashMap<>();
        imap.put("yj", etFeedbackDetail.getText().toString());
        imap.put("lxdh", etMyPhone.getText().toString());
        // currentTextView is non-null here because checkType has passed; the label's text is
        // turned back into its dictionary code.
        imap.put("wtlx", MDictionaryUtil.getCodeByName(dictionaries,currentTextView.getText().toString()));
        /* 构造多部分集合 */
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mAlbumFiles.size(); i++) {
            File file = null;
            try {
                // Each photo is scaled to fit within 720x1080 and re-encoded as JPEG at quality 80
                // into the public Pictures directory. This happens once per photo, inline, before
                // the request is built.
                file = new Compressor(this)
                        .setMaxWidth(720)
                        .setMaxHeight(1080)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(new File(mAlbumFiles.get(i).getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // skip images that could not be compressed
            if (file == null) {
                continue;
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every image goes under the same form field name "img", with the compressed file's
            // name as its filename.
            MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
            parts.add(part);
        }

        if (parts.size() == 0) {
            // When no photo was picked, or none could be compressed, one part with an empty name
            // and value is added so the parts list is never empty.
            parts.add(MultipartBody.Part.createFormData("", ""));
        }

        // The token is read from preferences again here rather than taken from auth.
        RetrofitService.feedbackSave(imap, parts, PreferenceCache.getToken())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        // Dismissed before parsing, so the dialog closes on every response. A body
                        // that fails to parse is logged and reported, and the screen stays open.
                        dismissProgressDialog();
                        try {
                            JSONObject object = new JSONObject(value.string());
                            // Success needs result_code to be present and equal to "200" as text.
                            // Anything else shows result_msg and keeps the form open for another
                            // try.
                            if (object.has("result_code") && object.get("result_code").toString().equals("200")) {
                                MToast.showLong("提交成功!");
                                finish();
                            } else {
                                // If result_msg is absent, get throws JSONException, and the
                                // generic failure toast in the catch is shown instead.
                                MToast.showLong(object.get("result_msg").toString());
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            MToast.showLong("提交失败!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A missing network gets the shared retry popup; other errors show their
                        // own message.
                        dismissProgressDialog();
                        if (e instanceof NoNetworkException) {
                            showNetWorkErrorPopup();
                        } else {
                            MToast.showLong(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        RetrofitService.getUserInfo(auth).subscribe(new Observer<UserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoEntity value) {
                // The switch handles only codes 200, 500 and 505, so with any other code the phone
                // field stays as it is.
                switch (value.getResult_code()) {
                    case "200":
                        // Pre-fills the contact phone with the account's mobile number, replacing
                        // whatever the field held.
                        etMyPhone.setText(value.getResult().getMobile());
                        break;
                    case "500":
                        Toast.makeText(MyFeedbackActivity.this, value.getResult_msg(), Toast.LENGTH_SHORT).show();
                        break;
                    case "505":
                        Toast.makeText(MyFeedbackActivity.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                        // Code 505 is treated as a lost login: the login screen opens and this one
                        // closes.
                        openActivity(ActivityLogin.class);
                        myFinish();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                MyDialog.closeProgressDialog();
                if (e instanceof NoNetworkException) {
                    showNetWorkErrorPopup();
                } else {
                    MToast.showLong(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void refreshData() {
        // Submission runs first, so its validations still apply and nothing is sent if the form is
        // incomplete; the user info is then reloaded.
        checkData();
        getUserInfo();
    }

    /**
     * Returns false after a toast when no problem type has been chosen; checkData stops there.
     */
    private boolean checkType() {
        if (currentTextView == null) {
            MToast.showLong("请选择遇到问题类型");
            return false;
        }
        return true;
    }
}
