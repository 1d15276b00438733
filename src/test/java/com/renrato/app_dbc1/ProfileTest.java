/*
 * Robolectric tests cover the profile screen, the avatar upload, ID-card certification and the
 * stub server's rules behind them. Each test registers a fresh user through server calls and logs
 * in. The system picker, cropper and card camera are answered by hand: the test takes the intent
 * each screen started and returns a result with receiveResult. Card recognition reads whatever
 * holdsCard put into the server's "idcards" map under the user's mobile, so a test sets the card
 * text before a card photo is taken or uploaded. Results are checked against the server's "users"
 * array through user.
 */
package com.renrato.app_dbc1;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrato.app_dbc1.ui.ActivityCertification;
import com.renrato.app_dbc1.ui.ActivityProfile;
import com.renrato.app_dbc1.ui.ActivityUpCardMae;
import com.renrato.app_dbc1.ui.FragmentMe;
import com.renrato.app_dbc1.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

import static com.renrato.app_dbc1.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * A counter mixed into generated mobile numbers, so registrations made within the same
     * millisecond still get different numbers.
     */
    private static int serial;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // isLogined is a static field and keeps its value between tests in the same JVM, so it is
        // reset before each test.
        FragmentMe.isLogined = false;
        // The permissions are granted up front, so the camera and album paths run without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileSaveStoresTheCity() throws IOException {
        String mobile = registered();
        TestSupport.login(mobile, "Abcdefg1");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        TextView phone = profile.findViewById(R.id.phone_num);
        TestSupport.waitUntil(() -> mobile.equals(phone.getText().toString()));
        assertEquals("待认证", ((TextView) profile.findViewById(R.id.real_name)).getText().toString());
        ((EditText) profile.findViewById(R.id.select_city)).setText(" 南昌市 ");
        click(profile, R.id.enter_button);
        // The screen finishes only after a successful save, so the test waits for that before it
        // checks the toast and the stored city.
        TestSupport.waitUntil(profile::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("南昌市", user(mobile).get("cs").getAsString());
    }

    @Test
    public void newAvatarFromTheAlbumIsUploadedAndNamedForTheMeTab() throws IOException {
        String mobile = registered();
        TestSupport.login(mobile, "Abcdefg1");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        TestSupport.waitUntil(() -> mobile.equals(((TextView) profile.findViewById(R.id.phone_num)).getText().toString()));
        click(profile, R.id.avator_img);
        // The latest dialog is the avatar source chooser opened by the click above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_choose_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The system picker and then the system cropper answer: the cropper writes where it was asked to.
        File picture = picture();
        // The picker's intent is started first, and the crop intent is started only after the
        // picker's result comes back, so the two are taken in this order.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // The cropper's part is played by copying the picture to the output location named in the
        // crop intent's EXTRA_OUTPUT.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picture.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertFalse(dialog.isShowing());

        click(profile, R.id.enter_button);
        TestSupport.waitUntil(profile::isFinishing);
        assertEquals("头像上传成功!", ShadowToast.getTextOfLatestToast());
        String portrait = user(mobile).get("potrait").getAsString();
        // The stored portrait path starts with the upload folder followed by the user's mobile.
        assertTrue(portrait.startsWith("upload/portrait/" + mobile));
    }

    @Test
    public void certificationWithBothCardPhotosShowsTheCertifiedStateOnTheMeTab() throws IOException {
        String mobile = registered();
        // The card text is set before the camera runs, because the front photo's recognition reads
        // it.
        holdsCard(mobile, "王五", "36010319850720301X");
        TestSupport.login(mobile, "Abcdefg1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_me);
        // The Me tab shows the mobile as the user name once the user info has loaded.
        TestSupport.waitUntil(() -> mobile.equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        click(main, R.id.jump_shimingrenzheng);
        // The intent the Me tab started both builds the certification screen and later carries its
        // result back.
        Intent certificationIntent = shadowOf(main).getNextStartedActivity();
        ActivityCertification certification = Robolectric.buildActivity(ActivityCertification.class, certificationIntent).setup().get();

        click(certification, R.id.enter_button);
        // Submitting before any card photo exists stops at a toast, with no request sent.
        assertEquals("照片为空", ShadowToast.getTextOfLatestToast());

        takeCardPhoto(certification, R.id.iv_card_mae_img);
        // Taking the front photo fills in the name and number read from the card.
        assertEquals("王五", ((TextView) certification.findViewById(R.id.tv_cert_name)).getText().toString());
        assertEquals("36010319850720301X", ((TextView) certification.findViewById(R.id.tv_cert_idnum)).getText().toString());
        takeCardPhoto(certification, R.id.iv_card_ushiro_img);

        click(certification, R.id.enter_button);
        TestSupport.waitUntil(certification::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", user(mobile).get("isauth").getAsString());
        assertEquals("王五", user(mobile).get("name").getAsString());

        // Passing the certification result back to MainActivity makes the Me tab reload. The
        // certified name then replaces the mobile, and the icon switches to yishiming.
        shadowOf(main).receiveResult(certificationIntent, shadowOf(certification).getResultCode(), null);
        TextView name = main.findViewById(R.id.user_name);
        TestSupport.waitUntil(() -> "王五".equals(name.getText().toString()));
        assertEquals(R.mipmap.yishiming, shadowOf(((ImageView) main.findViewById(R.id.shiming_img)).getDrawable()).getCreatedFromResId());
        click(main, R.id.jump_shimingrenzheng);
        // Once the user is certified, the same tap gives a toast instead of opening certification.
        assertEquals("已实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRulesForPhotosCardsAndCertification() throws IOException {
        String mobile = registered();
        String token = TestSupport.login(mobile, "Abcdefg1");
        // Every call here needs a login.
        assertTrue(upload("user/updateUserMobileinfo?cs=x", "no-such-token").contains("\"505\""));
        assertTrue(upload("Compare/cardzm", "no-such-token", "images").contains("\"505\""));
        // An avatar upload needs a picture; a card nobody holds is not recognised, and nothing is submitted without it.
        assertTrue(upload("user/updateUserPhoto", token).contains("请选择头像图片"));
        assertTrue(upload("Compare/cardzm", token, "images").contains("未识别到身份证信息"));
        assertTrue(upload("userNew/auth", token, "front", "back").contains("请先拍摄身份证正面"));
        // The name and the number read from the front are checked for form before the user is certified.
        holdsCard(mobile, "", "36010319850720301X");
        upload("Compare/cardzm", token, "images");
        assertTrue(upload("userNew/auth", token, "front", "back").contains("姓名不能为空"));
        holdsCard(mobile, "赵六", "");
        upload("Compare/cardzm", token, "images");
        assertTrue(upload("userNew/auth", token, "front", "back").contains("身份证号不能为空"));
        holdsCard(mobile, "赵六", "3601031985072030");
        upload("Compare/cardzm", token, "images");
        assertTrue(upload("userNew/auth", token, "front", "back").contains("身份证号格式不正确"));
        // Sending only the front part fails the two-sided check.
        assertTrue(upload("userNew/auth", token, "front").contains("请上传身份证正反面照片"));
        // None of the failed submissions above changed isauth from "-1".
        assertEquals("-1", user(mobile).get("isauth").getAsString());
        // A number of 15 digits is legal; the state query answers for the user's own certification only.
        holdsCard(mobile, "赵六", "360103850720301");
        upload("Compare/cardzm", token, "images");
        // The regex replaces the whole response body with the captured value of its "id" field.
        String id = upload("userNew/auth", token, "front", "back").replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        assertEquals("1", user(mobile).get("isauth").getAsString());
        assertTrue(upload("userNew/auth3?id=" + id, token).contains("\"result\":\"1\""));
        // Asking about an id that is not this user's certification returns a not-found message.
        assertTrue(upload("userNew/auth3?id=other", token).contains("未找到认证记录"));
    }

    /** Opens the card camera from the certification screen, takes the picture and hands the result back. */
    private static void takeCardPhoto(ActivityCertification certification, int side) {
        // side is the view id of the front or the back image on the certification screen.
        click(certification, side);
        Intent cameraIntent = shadowOf(certification).getNextStartedActivity();
        ActivityUpCardMae camera = Robolectric.buildActivity(ActivityUpCardMae.class, cameraIntent).setup().get();
        click(camera, R.id.takePic);
        TestSupport.waitUntil(camera::isFinishing);
        // The camera's own result code and intent are handed back as if the system returned them.
        shadowOf(certification).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** What is printed on the ID card the user holds up to the camera (the server's recognition stand-in reads it). */
    private static void holdsCard(String mobile, String name, String no) {
        JsonObject card = new JsonObject();
        card.addProperty("name", name);
        card.addProperty("no", no);
        card.addProperty("yxrq", "2015.07.20-2035.07.20");
        card.addProperty("qfjg", "南昌市公安局青云谱分局");
        // Storing the card under the mobile replaces any card set before for that user.
        TestSupport.server.data("idcards").getAsJsonObject().add(mobile, card);
    }

    /** A multipart call as the app makes it, with an (empty, as under Robolectric's camera) picture per part name. */
    private static String upload(String path, String token, String... parts) throws IOException {
        // OkHttp's MultipartBody.Builder refuses to build a body with no parts, so the text part
        // "x" lets calls pass no file parts.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("x", "");
        for (String part : parts) {
            // Each named part is an empty file called after its part name.
            body.addFormDataPart(part, part + ".jpg", RequestBody.create(MediaType.parse("multipart/form-data"), new byte[0]));
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/" + path)
                .header("Authorization", token).post(body.build()).build();
        // The call is synchronous, and the raw response text is returned for string checks.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG is written to the app's cache directory, where the picker result can
            // point to it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A new user stored through the server's own calls. */
    private static String registered() throws IOException {
        // The number is "136" followed by eight digits. With the clock at 123456 modulo 1000000
        // and serial at 7, the value is 12345600 + 7 = 12345607, so the mobile is 13612345607.
        String mobile = String.format("136%08d", (System.currentTimeMillis() % 1000000) * 100 + (serial++ % 100));
        TestSupport.post("user/sendMAS?type=1&mobile=" + mobile, null);
        // The code is read from the server's "sms_codes" store, which stands in for receiving the
        // SMS.
        String code = TestSupport.server.data("sms_codes").getAsJsonObject().getAsJsonObject(mobile).get("code").getAsString();
        TestSupport.post("userNew/regist?mobile=" + mobile + "&password=Abcdefg1&capth=" + code, null);
        return mobile;
    }

    private static JsonObject user(String mobile) {
        for (com.google.gson.JsonElement user : TestSupport.server.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        // Returns null when no stored user has that mobile.
        return null;
    }
}
