/*
 * An Android screen where a company applies online to change the name or address on a property
 * certificate, with several attached photos. On creation it loads the applicant categories from
 * the server and opens a category picker as soon as the list arrives. Picking a category opens a
 * subcategory picker. Picking a subcategory sets the change type, shows the matching fields,
 * chooses the company-info row layout and fetches that subcategory's attachment list, which also
 * reveals the submit button. The certificate-type picker can switch the layout again. Submit
 * validates the picked values, builds a parameter map plus multipart parts of compressed photos,
 * and posts them; a 200 reply closes the screen. The steps share dlValue, smallID, changeType,
 * msgAdapter, fileAdapter and fileDatas, so their order matters.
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
import com.renrato.app_dbc1.adapter.ApplyKaishaMsgAdapter;
import com.renrato.app_dbc1.adapter.ApplyPersonFileAdapter;
import com.renrato.app_dbc1.bean.ApplyPersonListEntity;
import com.renrato.app_dbc1.bean.GrFjListEntity;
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
 * 网上申请中企业需要多个文件时
 */
public class ActivityNeTtoApplyKaishaMore extends MyBaseActivity {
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
    //原先地址
    @BindView(R.id.apply_change_address_layout)
    LinearLayout applyChangeAddressLayout;
    @BindView(R.id.source_address_data)
    EditText sourceAddressData;
    @BindView(R.id.source_address_txt)
    TextView sourceAddressTxt;
    @BindView(R.id.new_address_data)
    AppCompatEditText newAddressData;
    @BindView(R.id.new_address_txt)
    TextView newAddressTxt;
    @BindView(R.id.onaji_msg_layout)
    LinearLayout onajiMsgLayout;
    @BindView(R.id.onaji_msg_txt)
    TextView onajiMsgTxt;
    @BindView(R.id.onaji_name_data)
    TextView onajiNameData;
    @BindView(R.id.onaji_name_txt)
    TextView onajiNameTxt;
    @BindView(R.id.onaji_num_data)
    TextView onajiNumData;
    @BindView(R.id.onaji_num_txt)
    TextView onajiNumTxt;
    @BindView(R.id.onaji_phone_data)
    EditText onajiPhoneData;
    @BindView(R.id.onaji_phone_txt)
    TextView onajiPhoneTxt;
    @BindView(R.id.apply_kaisha_file_rv)
    RecyclerView applyKaishaFileRv;
    @BindView(R.id.enter_button)
    AppCompatTextView enterButton;
    @BindView(R.id.enter_button_layout)
    RelativeLayout enterButtonLayout;
    @BindView(R.id.kaisha_msg_rv)
    RecyclerView kaishaMsgRv;
    /**
     * Login token read from PreferenceCache in initView and passed to each of the three
     * RetrofitService calls.
     */
    private String auth = "";
    /**
     * Id of the chosen subcategory, set only by the subcategory picker; it keys the attachment
     * request in theFile and is sent as annex2, and checkData stops while it is still empty.
     */
    private String smallID = "";
    /**
     * Created empty in initView and appended to only on a 200 reply in initData; both pickers
     * index into it with the picker's selected position.
     */
    private List<ApplyPersonListEntity.ResultBean> personListEntityList;
    private ApplyPersonFileAdapter fileAdapter;
    /**
     * Attachment entries for the current subcategory; null until theFile first runs, after which
     * the same list object is cleared and refilled on each 200 reply.
     */
    private List<GrFjListEntity.ResultBean.DataBean> fileDatas;
    /**
     * One "0" per photo, rebuilt on each submit; Arrays.toString joins with ", ", so three photos
     * give the xzList parameter "0, 0, 0".
     */
    String[] xzList;
    /**
     * Row labels handed to ApplyKaishaMsgAdapter; initKaishMsg adds the single entry "企业信息1".
     */
    List<String> msgData = new ArrayList();
    private String dlValue = "";//大类
    private String cqzh = "";//不动产证号
    private String changeType = "";//换证种类，名称，地址
    private ApplyKaishaMsgAdapter msgAdapter;
    /**
     * Layout codes stored in msgAdapter.currentType by kaishaMsg and read back in checkData to
     * choose which adapter lists are sent: 地址 with 不动产权证 gives 200, 地址 with 房产证 gives 100, 名称 with
     * 不动产权证 gives 300, 名称 with 房产证 gives 400.
     */
    private static final int MSGLAYOUTICHI = 100;
    private static final int MSGLAYOUTINI = 200;
    private static final int MSGLAYOUTISAN = 300;
    private static final int MSGLAYOUTISHI = 400;
    /**
     * Comma-joined submit values, reset to "" just before each use in checkData so a second submit
     * does not append to the first; each ends with a trailing comma.
     */
    private String iChiNameStr = "";
    private String ichiNumStr = "";
    private String niNameStr = "";
    private String niNum1Str = "";
    private String niNum2Str = "";
    private String sanNameStr = "";
    private String sanNum1Str = "";
    private String sanNum2Str = "";
    private String sanNewNameStr = "";
    private String yonNameStr = "";
    private String yonNumStr = "";
    private String yonNewNameStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before init, because init
        // writes to the bound views straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netto_apply_kaisha_more);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The order matters: initView sets auth and creates personListEntityList before initData sends
     * its request and appends to that list; initKaishMsg gives kaishaMsgRv its layout manager
     * before kaishaMsg attaches an adapter.
     */
    private void init() {
        initView();
        initApplyMsg();
        initData();
        initKaishMsg();
        initGetUserInfo();
    }

    private void initKaishMsg() {
        // Only the layout manager is set here; the adapter is attached later by kaishaMsg once a
        // subcategory or certificate type has been picked.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        kaishaMsgRv.setLayoutManager(layoutManager);
        msgData.add("企业信息1");
    }

    private void initView() {
        title.setText("网上申请");
        auth = PreferenceCache.getToken();
        personListEntityList = new ArrayList<>();
        // These fields have text selection and long-press turned off; the first three open pickers
        // through onViewClicked instead of being typed into.
        applyMsgData.setTextIsSelectable(false);
        applyMsgData.setLongClickable(false);

        applySmallData.setTextIsSelectable(false);
        applySmallData.setLongClickable(false);

        applyNumData.setTextIsSelectable(false);
        applyNumData.setLongClickable(false);

        sourceAddressData.setTextIsSelectable(false);
        sourceAddressData.setLongClickable(false);

        onajiPhoneData.setTextIsSelectable(false);
        onajiPhoneData.setLongClickable(false);
    }

    /**
     * 申请信息
     */
    private void initApplyMsg() {
        // Defaults shown before any pick; the 不动产权证 default makes kaishaMsg choose code 200 or 300
        // until the certificate picker changes it.
        applyMsgData.setText("房地变更登记");
        applyNumData.setText("不动产权证");
    }

    /**
     * 获取登记申请人类别
     */
    private void initData() {
        // On a 200 reply the categories are appended and the category picker opens at once; 505
        // sends the user to the login screen and closes this one, and any code other than 200, 500
        // or 505 is ignored without a message.
        RetrofitService.getApplyPersonList(auth)
                .subscribe(new Observer<ApplyPersonListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyPersonListEntity value) {
                        switch (value.getResult_code()) {
                            case "200":
                                personListEntityList.addAll(value.getResult());
                                showApplyMsg();
                                break;
                            case "500":
                                Toast.makeText(ActivityNeTtoApplyKaishaMore.this, value.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(ActivityNeTtoApplyKaishaMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only prints and toasts, so the category list stays
                        // empty and later pickers have nothing to show.
                        System.out.println(e.toString());
                        ToastUtils.showToast(ActivityNeTtoApplyKaishaMore.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示申请信息
     */
    private void showApplyMsg() {
        // Labels are collected in list order, so the picker's options1 is also the index into
        // personListEntityList.
        List<String> applyMsgList = new ArrayList<>();
        for (int i = 0; i < personListEntityList.size(); i++) {
            applyMsgList.add(personListEntityList.get(i).getLabel());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            applyMsgData.setText(personListEntityList.get(options1).getLabel());
            // The category's value, not its label, is what checkData sends as annex1.
            dlValue = personListEntityList.get(options1).getValue();
            // Picking a category leads straight into the subcategory picker, so a full pick runs
            // category, subcategory, then attachment loading.
            showApplySmallData();
        })
                .build();
        pvOptions.setPicker(applyMsgList);
        pvOptions.show();
    }

    /**
     * 显示小类数据
     */
    private void showApplySmallData() {
        // Entries are matched with contains against the text of apply_msg_data, which reads 房地变更登记
        // until a category is picked. Every matching entry opens its own picker with its own
        // subcategory names.
        for (int i = 0; i < personListEntityList.size(); i++) {
            if (personListEntityList.get(i).getLabel().contains(applyMsgData.getText().toString())) {
                List<String> applySmallMsgList = new ArrayList<>();
                // Item names are added in getLabels order, so options1 in the callback below
                // indexes the same getLabels list.
                for (int a = 0; a < personListEntityList.get(i).getLabels().size(); a++) {
                    applySmallMsgList.add(personListEntityList.get(i).getLabels().get(a).getItemname());
                }
                // The lambda needs an effectively final copy of the loop index so it reads the
                // entry the picker was built from.
                int finalI = i;
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    applySmallData.setText(personListEntityList.get(finalI).getLabels().get(options1).getItemname());
                    smallID = personListEntityList.get(finalI).getLabels().get(options1).getId();
                    // Any item name containing 地址 counts as an address change and shows the
                    // old/new address block; every other item counts as a name change, hides that
                    // block and clears the new address text.
                    if (personListEntityList.get(finalI).getLabels().get(options1).getItemname().contains("地址")) {
                        changeType = "地址";
                        applyChangeAddressLayout.setVisibility(View.VISIBLE);
                        onajiMsgLayout.setVisibility(View.VISIBLE);
                    } else {
                        changeType = "名称";
                        applyChangeAddressLayout.setVisibility(View.GONE);
                        onajiMsgLayout.setVisibility(View.VISIBLE);
                        newAddressData.setText("");
                    }
                    // The layout is refreshed for the new changeType before the attachments are
                    // reloaded for the new smallID.
                    kaishaMsg();
                    theFile();//获取文件
                })
                        .build();
                pvOptions.setPicker(applySmallMsgList);
                pvOptions.show();
            }
        }
    }

    /**
     * 企业信息
     */
    private void kaishaMsg() {
        // The adapter is built once and reused; later calls only notify it and then attach it
        // again below with the current currentType.
        if (msgAdapter == null) {
            msgAdapter = new ApplyKaishaMsgAdapter(this, msgData);
        } else {
            msgAdapter.notifyDataSetChanged();
        }
        // When changeType is still empty, as when the certificate picker is used before any
        // subcategory, none of these branches matches and currentType keeps whatever value it
        // already had.
        if (changeType.equals("地址") && applyNumData.getText().toString().equals("不动产权证")) {
            msgAdapter.currentType = MSGLAYOUTINI;
        } else if (changeType.equals("地址") && applyNumData.getText().toString().equals("房产证")) {
            msgAdapter.currentType = MSGLAYOUTICHI;
        } else if (changeType.equals("名称") && applyNumData.getText().toString().equals("不动产权证")) {
            msgAdapter.currentType = MSGLAYOUTISAN;
        } else if (changeType.equals("名称") && applyNumData.getText().toString().equals("房产证")) {
            msgAdapter.currentType = MSGLAYOUTISHI;
        }
        kaishaMsgRv.setAdapter(msgAdapter);
    }

    /**
     * 显示卡类型
     */
    private void showCardTypeData() {
        List<String> cardTypeList = new ArrayList<>();
        cardTypeList.add("不动产权证");
        cardTypeList.add("房产证");

        if (cardTypeList.size() == 0) {
            ToastUtils.showToast(this, "无相关信息");
        } else {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // The picked text alone drives the layout code, so kaishaMsg runs again right
                // after it changes.
                applyNumData.setText(cardTypeList.get(options1));

                kaishaMsg();

            })
                    .build();
            pvOptions.setPicker(cardTypeList);
            pvOptions.show();
        }
    }

    /**
     * 获取用户信息
     */
    private void initGetUserInfo() {
        // The applicant name, number and phone come from the cached user info, not from a server
        // call on this screen.
        onajiNameData.setText(PreferenceCache.getMyUserInfo().getResult().getName());
        onajiNumData.setText(PreferenceCache.getMyUserInfo().getResult().getNo());
        onajiPhoneData.setText(PreferenceCache.getMyUserInfo().getResult().getMobile());
    }

    private void theFile() {
        // The list is created once and refilled on every 200 reply.
        if (fileDatas == null) {
            fileDatas = new ArrayList<>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        applyKaishaFileRv.setLayoutManager(layoutManager);
        // The attachment list is fetched for the current smallID with the fixed second argument
        // "2"; each subcategory pick sends a new request.
        RetrofitService.getGrFjList(smallID, "2", auth)
                .subscribe(new Observer<GrFjListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GrFjListEntity value) {
                        // As in initData, 505 forces a fresh login and codes other than 200, 500
                        // or 505 are dropped silently.
                        switch (value.getResult_code()) {
                            case "200":
                                fileDatas.clear();
                                fileDatas.addAll(value.getResult().getData());
                                // The submit button row becomes visible only after a 200 reply
                                // here, so checkData runs with fileAdapter and fileDatas set.
                                enterButtonLayout.setVisibility(View.VISIBLE);
                                // Only the first 200 reply builds the adapter from fileDatas;
                                // later replies reuse it and just call notifyDataSetChanged.
                                if (fileAdapter == null) {
                                    fileAdapter = new ApplyPersonFileAdapter(fileDatas, ActivityNeTtoApplyKaishaMore.this);
                                    applyKaishaFileRv.setAdapter(fileAdapter);
                                } else {
                                    fileAdapter.notifyDataSetChanged();
                                }
                                break;
                            case "500":
                                Toast.makeText(ActivityNeTtoApplyKaishaMore.this, value.getResult_msg(), Toast.LENGTH_SHORT).show();
                                break;
                            case "505":
                                Toast.makeText(ActivityNeTtoApplyKaishaMore.this, "登陆失败请重新登录", Toast.LENGTH_SHORT).show();
                                openActivity(ActivityLogin.class);
                                myFinish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                        ToastUtils.showToast(ActivityNeTtoApplyKaishaMore.this, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交数据
     */
    private void checkData() {
        // Both the category value and the subcategory id must pass VerifyUtil.isNotNull; if either
        // fails, nothing else here runs and no dialog is shown.
        if (VerifyUtil.isNotNull(dlValue, "大类", true) && VerifyUtil.isNotNull(smallID, "小类", true)) {
            // The progress dialog is shown before validation, so every early return below has to
            // dismiss it.
            showProgressDialog("数据正在保存...");
            HashMap<String, String> params = new HashMap<>();
            params.put("device", "app");//手机端传“app”
            params.put("annex1", dlValue);//申请信息大类
            params.put("annex2", smallID);//申请信息小类
            // The old and new address are required and sent only for an address change; a name
            // change sends neither key.
            if (changeType.equals("地址")) {
                if (TextUtils.isEmpty(sourceAddressData.getText().toString()) || TextUtils.isEmpty(newAddressData.getText().toString())) {
                    dismissProgressDialog();
                    ToastUtils.showToast(this, "原地址或新地址为空");
                    return;
                }
                params.put("oldaddr", sourceAddressData.getText().toString());//原地址
                params.put("newaddr", newAddressData.getText().toString());//新地址
            }
            // "不动产权证" contains 产权证 and maps to 100, while "房产证" does not contain it and maps to
            // 101.
            if (applyNumData.getText().toString().contains("产权证")) {
                params.put("cqztype", "100");//不动产证
            } else {
                params.put("cqztype", "101");//房产证
            }

            // For each layout only the first row of each list is checked for empty text, but every
            // row is joined into the value; names "A" and "B" become "A,B,". The get(0) calls need
            // each list to hold at least one entry.
            if (msgAdapter.currentType == MSGLAYOUTICHI) {
                if (msgAdapter.getiChiNameList().get(0).equals("") || msgAdapter.getIchiNumList().get(0).equals("")) {
                    ToastUtils.showToast(this, "企业名称或产权证号为空");
                    dismissProgressDialog();
                    return;
                } else {
                    iChiNameStr = "";
                    ichiNumStr = "";
                    for (int i = 0; i < msgAdapter.getiChiNameList().size(); i++) {
                        iChiNameStr += msgAdapter.getiChiNameList().get(i) + ",";
                    }
                    params.put("qyname", iChiNameStr);//企业名称
                    for (int i = 0; i < msgAdapter.getIchiNumList().size(); i++) {
                        ichiNumStr += msgAdapter.getIchiNumList().get(i) + ",";
                    }
                    params.put("cqhstart", ichiNumStr);//产权证号
                }
            } else if (msgAdapter.currentType == MSGLAYOUTINI) {
                if (msgAdapter.getNiNameList().get(0).equals("") || msgAdapter.getNiNum1List().get(0).equals("")
                        || msgAdapter.getNiNum2List().get(0).equals("")) {
                    ToastUtils.showToast(this, "企业名称或产权证号为空");
                    dismissProgressDialog();
                    return;
                } else {
                    niNameStr = "";
                    niNum1Str = "";
                    niNum2Str = "";
                    for (int i = 0; i < msgAdapter.getNiNameList().size(); i++) {
                        niNameStr += msgAdapter.getNiNameList().get(i) + ",";
                    }
                    params.put("qyname", niNameStr);//企业名称
                    for (int i = 0; i < msgAdapter.getNiNum1List().size(); i++) {
                        niNum1Str += msgAdapter.getNiNum1List().get(i) + ",";
                    }
                    params.put("cqhstart", niNum1Str);//不动产证号开始
                    for (int i = 0; i < msgAdapter.getNiNum2List().size(); i++) {
                        niNum2Str += msgAdapter.getNiNum2List().get(i) + ",";
                    }
                    params.put("cqhend", niNum2Str);//不动产证号结束
                }
            } else if (msgAdapter.currentType == MSGLAYOUTISAN) {
                if (msgAdapter.getSanNameList().get(0).equals("") || msgAdapter.getSanNum1List().get(0).equals("")
                        || msgAdapter.getSanNum2List().get(0).equals("") || msgAdapter.getSanNewNameList().get(0).equals("")) {
                    ToastUtils.showToast(this, "企业名称、产权证号或更正名称为空");
                    dismissProgressDialog();
                    return;
                } else {
                    sanNameStr = "";
                    sanNum1Str = "";
                    sanNum2Str = "";
                    sanNewNameStr = "";
                    for (int i = 0; i < msgAdapter.getSanNameList().size(); i++) {
                        sanNameStr += msgAdapter.getSanNameList().get(i) + ",";
                    }
                    params.put("qyname", sanNameStr);//企业名称
                    for (int i = 0; i < msgAdapter.getSanNum1List().size(); i++) {
                        sanNum1Str += msgAdapter.getSanNum1List().get(i) + ",";
                    }
                    params.put("cqhstart", sanNum1Str);//产权证号开始
                    for (int i = 0; i < msgAdapter.getSanNum2List().size(); i++) {
                        sanNum2Str += msgAdapter.getSanNum2List().get(i) + ",";
                    }
                    params.put("cqhend", sanNum2Str);//产权证号结束
                    for (int i = 0; i < msgAdapter.getSanNewNameList().size(); i++) {
                        sanNewNameStr += msgAdapter.getSanNewNameList().get(i) + ",";
                    }
                    params.put("newname", sanNewNameStr);//更正后名称
                }
            } else if (msgAdapter.currentType == MSGLAYOUTISHI) {
                if (msgAdapter.getYonNameList().get(0).equals("") || msgAdapter.getYonNumList().get(0).equals("")
                        || msgAdapter.getYonNewNameList().get(0).equals("")) {
                    ToastUtils.showToast(this, "企业名称、产权证号或更正名称为空");
                    dismissProgressDialog();
                    return;
                } else {
                    yonNameStr = "";
                    yonNumStr = "";
                    yonNewNameStr = "";
                    for (int i = 0; i < msgAdapter.getYonNameList().size(); i++) {
                        yonNameStr += msgAdapter.getYonNameList().get(i) + ",";
                    }
                    params.put("qyname", yonNameStr);//企业名称

                    for (int i = 0; i < msgAdapter.getYonNumList().size(); i++) {
                        yonNumStr += msgAdapter.getYonNumList().get(i) + ",";
                    }
                    params.put("cqhstart", yonNumStr);//证号
                    for (int i = 0; i < msgAdapter.getYonNewNameList().size(); i++) {
                        yonNewNameStr += msgAdapter.getYonNewNameList().get(i) + ",";
                    }
                    params.put("newname", yonNewNameStr);//更正后名称
                }
            }

            // Only the first attachment id is sent, or none when the item lists no attachment.
            // Wrapping it in an array and cutting between the brackets gives the bare id: "7"
            // becomes "[7]" and then "7".
            String fjids[] = fileDatas.isEmpty() ? new String[0] : new String[]{fileDatas.get(0).getId()};
            String fjidListText = Arrays.toString(fjids);
            int id_start = fjidListText.indexOf("[");
            int id_end = fjidListText.indexOf("]");
            String fjidID = fjidListText.substring(id_start + 1, id_end);
            params.put("fjidList", fjidID);
            // MultipartBody.Part is used to send also the actual file name
            List<MultipartBody.Part> parts = new ArrayList<>();
            // A NullPointerException anywhere in this block, from a missing photo list, stops
            // adding parts and skips xzList. The request below is still sent
            // with whatever parts were added.
            try {
                // The array is sized to the adapter's photo count, and each photo adds one "0" to
                // xzList and one part to the upload.
                xzList = new String[fileAdapter.getPhotoDatas().size()];
                for (int i = 0; i < fileAdapter.getPhotoDatas().size(); i++) {
                    xzList[i] = "0";
                    File mFile = null;
                    try {
                        // Each photo is reduced to at most 720 by 1080, re-encoded as JPEG at
                        // quality 80 and written to the public Pictures directory; the compressed
                        // file's name becomes the part's file name.
                        mFile = new Compressor(this)
                                .setMaxWidth(720)
                                .setMaxHeight(1080)
                                .setQuality(80)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(new File(
                                        fileAdapter.getPhotoDatas().get(i).getPath()));
                    } catch (IOException e) {
                        // A failed compression ends the whole submission: the dialog closes, a
                        // toast is shown and no request is sent.
                        e.printStackTrace();
                        dismissProgressDialog();
                        ToastUtils.showToast(this, "图片压缩失败");
                        return;
                    }

                    RequestBody photoFile = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
                    // Every photo goes under the same form field "imgList", so the server gets one
                    // repeated field rather than numbered ones.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("imgList", mFile.getName(), photoFile);
                    parts.add(body);
                }
                String xzListText = Arrays.toString(xzList);
                int xz_start = xzListText.indexOf("[");
                int xz_end = xzListText.indexOf("]");
                String fjidxz = xzListText.substring(xz_start + 1, xz_end);
                params.put("xzList", fjidxz);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            System.out.println(fjidID + "=小类" + parts.size() + "=partsSize");
            // isannex is always "1" on this screen, whatever the attachment list holds.
            params.put("isannex", "1");//是否需要资料填报
            // Fields go as the parameter map, photos as the part list, with the token alongside.
            RetrofitService.qybsxxQysave(params, parts, auth)
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody value) {
                            // The dialog is closed first so it goes away whatever the reply
                            // contains.
                            dismissProgressDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(value.string());
                                // Success needs a result_code whose text is exactly "200"; only
                                // then does the screen close, and otherwise the server's
                                // result_msg is shown and the form stays filled in. A reply
                                // without result_msg throws JSONException, which the catch turns
                                // into the generic failure toast.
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
                            // Transport errors also close the dialog and keep the screen open, so
                            // the user can submit again.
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


    @OnClick({R.id.iv_back, R.id.apply_msg_data, R.id.apply_small_data, R.id.apply_num_data, R.id.enter_button,
            2131297226, 2131297254, 2131297256, 2131297258, 2131297440})
    public void onViewClicked(View view) {
        // Only the five named ids have cases; a click from any other listed id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.apply_msg_data:
                showApplyMsg();
                break;
            case R.id.apply_small_data:
                showApplySmallData();
                break;
            case R.id.apply_num_data:
                showCardTypeData();
                break;
            case R.id.enter_button:
                // Submit is reachable only after theFile has shown the button row.
                checkData();
                break;
        }
    }

}
