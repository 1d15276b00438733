/*
 * Drives a multi-step online form for a property change registration. Loading the screen fetches
 * the main categories and opens a picker at once. Choosing one opens the sub-category picker,
 * which switches the form between an address-change section and a name-change section. Choosing a
 * property certificate then loads the co-owner details and, only after that succeeds, the
 * attachment list, which reveals the save area. Saving validates the ids that the pickers stored
 * in shared fields, joins the adapter arrays into comma-separated strings, compresses the photos
 * and posts everything as one multipart request.
 */
package com.renrato.app_dbc1.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrato.app_dbc1.R;
import com.renrato.app_dbc1.adapter.ApplyPersonFileAdapter;
import com.renrato.app_dbc1.adapter.ApplyPersonKyouyuInfoAdapter;
import com.renrato.app_dbc1.bean.ApplyPersonListEntity;
import com.renrato.app_dbc1.bean.CqzhListEntity;
import com.renrato.app_dbc1.bean.GrFjListEntity;
import com.renrato.app_dbc1.bean.UserBsxxGyrEntity;
import com.renrato.app_dbc1.common.MToast;
import com.renrato.app_dbc1.common.RetrofitService;
import com.renrato.app_dbc1.ui.base.MyBaseActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.ToastUtils;
import com.renrato.app_dbc1.utils.VerifyUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form state lives in the fields below. The chained picker and request callbacks fill them in
 * order, and checkData reads them all at the end.
 */
public class ActivityNeTtoApplyPersonMore extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.apply_msg_data)
    EditText applyMsgData;
    @BindView(R.id.apply_msg_txt)
    TextView applyMsgTxt;
    @BindView(R.id.apply_small_data)
    EditText applySmallData;
    @BindView(R.id.apply_small_txt)
    TextView applySmallTxt;
    @BindView(R.id.apply_num_data)
    EditText applyNumData;
    @BindView(R.id.apply_num_txt)
    TextView applyNumTxt;
    @BindView(R.id.source_name_data)
    EditText sourceNameData;
    @BindView(R.id.source_name_txt)
    TextView sourceNameTxt;
    @BindView(R.id.source_address_data)
    EditText sourceAddressData;
    @BindView(R.id.source_address_txt)
    TextView sourceAddressTxt;
    @BindView(R.id.apply_person_rv)
    RecyclerView applyOnajiPersonRv;
    @BindView(R.id.apply_person_file_rv)
    RecyclerView applyPersonFileRv;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.new_address_data)
    AppCompatEditText newAddressData;
    @BindView(R.id.new_address_txt)
    TextView newAddressTxt;
    @BindView(R.id.enter_button_layout)
    RelativeLayout enterButtonLayout;
    @BindView(R.id.apply_change_address_layout)
    LinearLayout applyChangeAddressLayout;
    @BindView(R.id.apply_change_msg_layout)
    LinearLayout applyChangeMsgLayout;

    /**
     * Filled during save with one "0" per selected photo and sent joined as the xzList parameter;
     * for example, three photos give "0, 0, 0".
     */
    String[] xzList;
    /**
     * Token attached to every request. It is read from the preference cache in initView, which
     * runs before initData issues the first request.
     */
    private String auth = "";
    /**
     * Main categories from the first request. Both pickers build their rows from this list in
     * order and index back into it by picker position, so its order must stay fixed between
     * building a picker and running its callback.
     */
    private List<ApplyPersonListEntity.ResultBean> personListEntityList;
    /**
     * Co-owner rows, created lazily on the first kyouyuInfo call, then cleared and refilled in
     * place on each successful load.
     */
    private List<UserBsxxGyrEntity.ResultBean> kyouyuInfoDatas;
    private ApplyPersonKyouyuInfoAdapter kyouyuInfoAdapter;
    /**
     * Attachment rows, created lazily in theFile and refilled in place like the co-owner list.
     */
    private List<GrFjListEntity.ResultBean.DataBean> fileDatas;
    private ApplyPersonFileAdapter fileAdapter;
    /**
     * Id of the chosen certificate, passed to the co-owner request.
     */
    private String cqzid = "";
    /**
     * Sub-category id. It is used both for the attachment request and as annex2 on save.
     */
    private String smallID = "";
    /**
     * Main category value, set by the main picker and sent as annex1.
     */
    private String dlValue = "";
    /**
     * Certificate number. It stays empty until a certificate is picked, and checkData rejects an
     * empty value.
     */
    private String cqzh = "";
    /**
     * Set by the sub-category picker to either the address marker or the name marker. Only the
     * name value lets newname be sent.
     */
    private String changeType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks up each
        // @BindView id in the inflated layout. init must come after bind, since every step touches
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netto_apply_person_more);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // This order matters: initView reads the token and creates the category list that
        // initData's callback appends to.
        initView();
        initApplyMsg();
        initData();
    }

    private void initView() {
        title.setText("网上申请");
        auth = PreferenceCache.getToken();
        personListEntityList = new ArrayList<>();
        // Text selection and long-press are turned off on the five fields whose values are set by
        // pickers or in code, not by typing.
        applyMsgData.setTextIsSelectable(false);
        applyMsgData.setLongClickable(false);
        applySmallData.setTextIsSelectable(false);
        applySmallData.setLongClickable(false);
        applyNumData.setTextIsSelectable(false);
        applyNumData.setLongClickable(false);
        sourceNameData.setTextIsSelectable(false);
        sourceNameData.setLongClickable(false);
        sourceAddressData.setTextIsSelectable(false);
        sourceAddressData.setLongClickable(false);
    }

    private void initApplyMsg() {
        // Preset text. showApplySmallData matches category labels against this text, so a tap on
        // the sub-category field before any main choice opens pickers for the labels that contain
        // it.
        applyMsgData.setText("房地变更登记");
    }

    private void initData() {
        // Fetches the main categories once. On success they are appended, and the main picker
        // opens without a tap. Network errors are only printed.
        RetrofitService.getApplyPersonList(auth)
                .subscribe(new Observer<ApplyPersonListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyPersonListEntity applyPersonListEntity) {
                        // Only codes 200, 500 and 505 are handled. 500 shows the server message,
                        // 505 opens the login screen and closes this one, and any other code
                        // changes nothing. The other list requests repeat this three-way handling.
                        switch (applyPersonListEntity.getResult_code()) {
                            case "200":
                                personListEntityList.addAll(applyPersonListEntity.getResult());
                                showApplyMsg();
                                break;
                            case "500":
                                Toast.makeText(ActivityNeTtoApplyPersonMore.this, applyPersonListEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(ActivityNeTtoApplyPersonMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Three of the bound ids (new address, source address, source name) have no case in the
     * switch, so clicking them does nothing here.
     */
    @OnClick({R.id.iv_back, R.id.apply_msg_data, R.id.apply_small_data, R.id.apply_num_data, R.id.new_address_data, R.id.source_address_data, R.id.source_name_data, R.id.enter_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            //申请信息
            case R.id.apply_msg_data:
                showApplyMsg();
                break;
            //申请小类
            case R.id.apply_small_data:
                showApplySmallData();
                break;
            //产权证号
            case R.id.apply_num_data:
                showProperty();
                break;
            //保存
            case R.id.enter_button:
                checkData();
                break;
        }
    }

    private void showProperty() {
        // A sub-category must be chosen first. The certificate request itself is sent with an
        // empty first argument and does not carry the chosen category.
        if (applySmallData.getText().toString().isEmpty()) {
            ToastUtils.showToast(this, "您还未选择申请的小类");
        } else {
            RetrofitService.getCqzhList("", auth)
                    .subscribe(new Observer<CqzhListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CqzhListEntity cqzhListEntity) {
                            switch (cqzhListEntity.getResult_code()) {
                                case "200":
                                    List<String> cqzhList = new ArrayList<>();
                                    // Picker row i matches infos index i. This lets the callback
                                    // read the id, number and location by options1.
                                    for (int i = 0; i < cqzhListEntity.getResult().getInfos().size(); i++) {
                                        cqzhList.add(cqzhListEntity.getResult().getInfos().get(i).getCqzh());
                                    }
                                    // An empty result shows a no-data toast instead of an empty
                                    // picker.
                                    if (cqzhList.size() == 0) {
                                        ToastUtils.showToast(ActivityNeTtoApplyPersonMore.this, "无相关信息");
                                    } else {
                                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(ActivityNeTtoApplyPersonMore.this, (options1, option2, options3, v) -> {
                                            applyNumData.setText(cqzhListEntity.getResult().getInfos().get(options1).getCqzh());
                                            // Picking a certificate stores its id and number for
                                            // the save and fills the location field. It then loads
                                            // the co-owners, which in turn chains into the
                                            // attachment load.
                                            cqzid = cqzhListEntity.getResult().getInfos().get(options1).getId();
                                            cqzh = cqzhListEntity.getResult().getInfos().get(options1).getCqzh();
                                            sourceAddressData.setText(cqzhListEntity.getResult().getInfos().get(options1).getZl());
                                            kyouyuInfo();
                                        }).build();
                                        pvCustomOptions.setPicker(cqzhList);
                                        pvCustomOptions.show();
                                    }
                                    break;
                                case "500":
                                    Toast.makeText(ActivityNeTtoApplyPersonMore.this, cqzhListEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                    break;
                                case "505":
                                    Toast.makeText(ActivityNeTtoApplyPersonMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                    openActivity(ActivityLogin.class);
                                    myFinish();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(ActivityNeTtoApplyPersonMore.this, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //申请信息
    private void showApplyMsg() {
        // Labels are added in list order, so options1 maps straight back to personListEntityList.
        // If the list is still empty, the picker opens with no rows.
        List<String> applyMsgList = new ArrayList<>();
        for (int i = 0; i < personListEntityList.size(); i++) {
            applyMsgList.add(personListEntityList.get(i).getLabel());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            applyMsgData.setText(personListEntityList.get(options1).getLabel());
            // Storing dlValue and then calling showApplySmallData opens the sub-category picker
            // right after a main choice. The matching uses the label just written into
            // applyMsgData.
            dlValue = personListEntityList.get(options1).getValue();
            showApplySmallData();
        }).build();
        pvOptions.setPicker(applyMsgList);
        pvOptions.show();
    }

    //申请小类
    private void showApplySmallData() {
        for (int i = 0; i < personListEntityList.size(); i++) {
            // Matches every main category whose label contains the text shown in applyMsgData, and
            // opens a picker for each match. If nothing matches, no picker opens. Each match builds
            // its own item list.
            if (personListEntityList.get(i).getLabel().contains(applyMsgData.getText().toString())) {
                List<String> applySmallDataList = new ArrayList<>();
                for (int j = 0; j < personListEntityList.get(i).getLabels().size(); j++) {
                    applySmallDataList.add(personListEntityList.get(i).getLabels().get(j).getItemname());
                }
                // k copies i into an effectively final local, so the lambda refers to this
                // category rather than to the changing loop variable.
                int k = i;
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    applySmallData.setText(personListEntityList.get(k).getLabels().get(options1).getItemname());
                    smallID = personListEntityList.get(k).getLabels().get(options1).getId();
                    // A sub-item whose name contains the address word switches to address mode:
                    // the address section is shown and the name section hidden. Each branch also
                    // clears the other mode's input. For example, picking an address item after a
                    // name item empties sourceNameData, and picking a name item empties
                    // newAddressData, so checkData skips the old and new address pair.
                    if (personListEntityList.get(k).getLabels().get(options1).getItemname().contains("地址")) {
                        changeType = "地址";
                        applyChangeAddressLayout.setVisibility(View.VISIBLE);
                        applyChangeMsgLayout.setVisibility(View.GONE);
                        sourceNameData.setText("");
                    } else {
                        changeType = "名称";
                        applyChangeAddressLayout.setVisibility(View.GONE);
                        applyChangeMsgLayout.setVisibility(View.VISIBLE);
                        newAddressData.setText("");
                    }
                }).build();
                pvOptions.setPicker(applySmallDataList);
                pvOptions.show();
            }
        }
    }

    //申请者信息及文件信息
    private void kyouyuInfo() {

        // The list is created only once, but the layout manager is replaced on every call.
        if (kyouyuInfoDatas == null) {
            kyouyuInfoDatas = new ArrayList<>();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        applyOnajiPersonRv.setLayoutManager(linearLayoutManager);

        RetrofitService.userBsxxGyr(cqzid, auth)
                .subscribe(new Observer<UserBsxxGyrEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBsxxGyrEntity userBsxxGyrEntity) {
                        switch (userBsxxGyrEntity.getResult_code()) {
                            case "200":
                                // Clears and refills the list object that was first handed to the
                                // adapter, then notifies it. The adapter is created only on the
                                // first successful load.
                                kyouyuInfoDatas.clear();
                                kyouyuInfoDatas.addAll(userBsxxGyrEntity.getResult());
                                if (kyouyuInfoAdapter == null) {
                                    kyouyuInfoAdapter = new ApplyPersonKyouyuInfoAdapter(kyouyuInfoDatas, ActivityNeTtoApplyPersonMore.this);
                                    applyOnajiPersonRv.setAdapter(kyouyuInfoAdapter);
                                } else {
                                    kyouyuInfoAdapter.notifyDataSetChanged();
                                }

                                // The attachment list loads only after the co-owners load with
                                // code 200. Errors or other codes stop the chain here.
                                theFile();
                                break;
                            case "500":
                                Toast.makeText(ActivityNeTtoApplyPersonMore.this, userBsxxGyrEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(ActivityNeTtoApplyPersonMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ActivityNeTtoApplyPersonMore.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //文件信息
    private void theFile() {
        if (fileDatas == null) {
            fileDatas = new ArrayList<>();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        applyPersonFileRv.setLayoutManager(linearLayoutManager);
        // Requests the attachments for the chosen sub-category, with the second argument fixed at
        // "1".
        RetrofitService.getGrFjList(smallID, "1", auth)
                .subscribe(new Observer<GrFjListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GrFjListEntity grFjListEntity) {
                        switch (grFjListEntity.getResult_code()) {
                            case "200":
                                fileDatas.clear();
                                fileDatas.addAll(grFjListEntity.getResult().getData());
                                // The save area is made visible only here, after both chained
                                // loads have succeeded.
                                enterButtonLayout.setVisibility(View.VISIBLE);
                                if (fileAdapter == null) {
                                    fileAdapter = new ApplyPersonFileAdapter(fileDatas, ActivityNeTtoApplyPersonMore.this);
                                    applyPersonFileRv.setAdapter(fileAdapter);
                                } else {
                                    fileAdapter.notifyDataSetChanged();
                                }
                                break;
                            case "500":
                                Toast.makeText(ActivityNeTtoApplyPersonMore.this, grFjListEntity.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(ActivityNeTtoApplyPersonMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ActivityNeTtoApplyPersonMore.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //保存
    private void checkData() {
        // Each failed check returns before the progress dialog is shown, so nothing needs
        // dismissing.
        if (!VerifyUtil.isNotNull(dlValue, "大类", true)) {
            return;
        }
        if (!VerifyUtil.isNotNull(smallID, "小类", true)) {
            return;
        }
        if (!VerifyUtil.isNotNull(cqzh, "产权证号", true)) {
            return;
        }

        // The phone check is given the bracketed string form of the adapter's phone array, not the
        // array itself.
        if (!VerifyUtil.isNotNull(Arrays.toString(kyouyuInfoAdapter.getKyouyuIphoneData()), "手机号", false)) {
            return;
        }

        // From here on, the exits that close the dialog are the image-failure branch and both
        // response callbacks.
        showProgressDialog("数据正在保存...");
        HashMap<String, String> smapParam = new HashMap<>();
        smapParam.put("device", "app");
        smapParam.put("annex1", dlValue);
        smapParam.put("annex2", smallID);
        smapParam.put("cqzh", cqzh);
        // Old and new address are sent only as a pair, and only when both fields hold text.
        if (!TextUtils.isEmpty(sourceAddressData.getText().toString()) && !TextUtils.isEmpty(newAddressData.getText().toString())) {
            smapParam.put("oldaddr", sourceAddressData.getText().toString());
            smapParam.put("newaddr", newAddressData.getText().toString());
        }

        if (!TextUtils.isEmpty(sourceNameData.getText().toString()) && changeType.equals("名称")) {
            smapParam.put("newname", sourceNameData.getText().toString());
        }

        // Arrays.toString gives "[a, b]", and the substring between the brackets yields "a, b".
        // Each list is therefore sent comma-and-space separated, and an empty array gives "". The
        // same stripping is applied to the names, cards, ids and phones.
        String nameListText = Arrays.toString(kyouyuInfoAdapter.getKyouyuNameData());
        String names = nameListText.substring(nameListText.indexOf("[") + 1, nameListText.indexOf("]"));
        String cardListText = Arrays.toString(kyouyuInfoAdapter.getKyouyuCardData());
        String cardNos = cardListText.substring(cardListText.indexOf("[") + 1, cardListText.indexOf("]"));
        String idListText = Arrays.toString(kyouyuInfoAdapter.getKyouyuIdData());
        String userIds = idListText.substring(idListText.indexOf("[") + 1, idListText.indexOf("]"));
        String phoneListText = Arrays.toString(kyouyuInfoAdapter.getKyouyuIphoneData());
        String phones = phoneListText.substring(phoneListText.indexOf("[") + 1, phoneListText.indexOf("]"));
        smapParam.put("friendid", names);
        smapParam.put("friendno", cardNos);
        smapParam.put("userids", userIds);
        smapParam.put("phone", phones);
        // Only the first attachment id is sent, or none, as the company form does.
        String[] fjids = fileDatas.isEmpty() ? new String[0] : new String[]{fileDatas.get(0).getId()};
        // The same bracket stripping applies: one id gives the id itself, and no attachments give
        // "".
        String fjidListText = Arrays.toString(fjids);
        String fjid = fjidListText.substring(fjidListText.indexOf("[") + 1, fjidListText.indexOf("]"));
        smapParam.put("fjidList", fjid);

        List<MultipartBody.Part> imageList = new ArrayList<>();
        try {
            // Each selected photo adds a "0" flag; for example, two photos produce xzList "0, 0"
            // and two imgList parts.
            xzList = new String[fileAdapter.getPhotoDatas().size()];
            for (int i = 0; i < fileAdapter.getPhotoDatas().size(); i++) {
                xzList[i] = "0";
                File file = null;
                try {
                    // Each photo is re-encoded as JPEG within 720x1080 at quality 80 into the
                    // public Pictures directory. The compressed copy, not the original, is
                    // uploaded.
                    file = new Compressor(this)
                            .setMaxWidth(720)
                            .setMaxHeight(1080)
                            .setQuality(80)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(new File(fileAdapter.getPhotoDatas().get(i).getPath()));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed compression aborts the whole save after closing the dialog, and any
                    // parts already built are dropped.
                    dismissProgressDialog();
                    ToastUtils.showToast(this, "图片处理失败，请重试");
                    return;
                }
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the form field name "imgList" together with the compressed
                // file's name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("imgList", file.getName(), requestFile);
                imageList.add(body);
            }
            String xzListText = Arrays.toString(xzList);
            String xzValues = xzListText.substring(xzListText.indexOf("[") + 1, xzListText.indexOf("]"));
            smapParam.put("xzList", xzValues);
        } catch (NullPointerException e) {
            // If the adapter or its photo list is null, the NullPointerException is caught here.
            // In that case xzList is left out of the parameters, and the request still goes out
            // with whatever parts were already built.
            e.printStackTrace();
        }

        smapParam.put("isannex", "1");

        // Posts the text map and the image parts together, with the token.
        RetrofitService.userbsxxUsersave(smapParam, imageList, auth)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        dismissProgressDialog();
                        try {
                            // The body is read once as a string. Code 200 shows the server message
                            // and closes the screen, while any other code shows the message and
                            // keeps the form open. A missing result_msg or an unreadable body
                            // throws and lands in the catch, which shows a generic failure toast.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.has("result_code") && jsonObject.get("result_code").toString().equals("200")) {
                                MToast.showLong(jsonObject.get("result_msg").toString());
                                finish();
                            } else {
                                MToast.showLong(jsonObject.get("result_msg").toString());
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            MToast.showLong("提交失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures close the dialog and show the generic failure toast,
                        // and the form stays open so the user can submit again.
                        dismissProgressDialog();
                        System.out.println(e.toString());
                        MToast.showLong("提交失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
