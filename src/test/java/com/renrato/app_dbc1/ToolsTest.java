/*
 * Robolectric tests for the settings and tool screens, all run against the stub server. They cover
 * the cache size and the about text, the gesture and face locks, feedback with a photo, the update
 * popup and the downloads, the no-network retry, QR scanning, and some rules checked by calling
 * the server directly. Screens started by a click are rebuilt from the captured intent with start
 * or Robolectric.buildActivity. Lock settings persist through PreferenceCache, and logins store
 * their token there. Popups live in their own windows, so windowView finds their views by
 * reflection on the window manager's list of root views.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renrato.app_dbc1.mywidget.GestureLockView;
import com.renrato.app_dbc1.ui.ActivityAbout;
import com.renrato.app_dbc1.ui.ActivityInstallApp;
import com.renrato.app_dbc1.ui.ActivitySetting;
import com.renrato.app_dbc1.ui.ActivityZl;
import com.renrato.app_dbc1.ui.ClosePatternPswActivity;
import com.renrato.app_dbc1.ui.DetecterActivity;
import com.renrato.app_dbc1.ui.HomeScanningActivity;
import com.renrato.app_dbc1.ui.HomeScanningResultActivity;
import com.renrato.app_dbc1.ui.MainActivity;
import com.renrato.app_dbc1.ui.MyFeedbackActivity;
import com.renrato.app_dbc1.ui.SettingPatternPswActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.text;
import static com.renrato.app_dbc1.TestSupport.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * The application context supplies the cache and files directories that the screens use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenTheAboutText() throws Exception {
        // A 1536-byte file goes into the image cache before the screen opens: 1536 / 1024 = 1.5,
        // shown as "1.50KB".
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/a.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[1536]);
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertEquals("1.50KB", text(setting, R.id.cache_num));

        click(setting.findViewById(R.id.jump_clear_cache));
        // The confirmation dialog is the newest dialog; clearing happens only after its positive
        // button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否清理缓存？", ((TextView) dialog.findViewById(R.id.md_content)).getText().toString());
        click(dialog.findViewById(R.id.md_buttonDefaultPositive));
        assertEquals("0K", text(setting, R.id.cache_num));
        assertFalse(cached.exists());

        click(setting.findViewById(R.id.jump_about_us));
        // The about screen is rebuilt from the intent that the click started.
        ActivityAbout about = start(setting, ActivityAbout.class);
        TestSupport.waitUntil(() -> !text(about, R.id.about_text).isEmpty());
        assertTrue(text(about, R.id.about_text).startsWith("不动产登记服务平台是市不动产登记中心"));
        assertEquals("版本号 1.0.0", text(about, R.id.about_version));
    }

    @Test
    public void gesturePasswordIsDrawnTwiceAskedOnStartRefusedWhenWrongAndTurnedOff() {
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The row for changing the gesture stays hidden while the lock is off.
        assertEquals(View.GONE, setting.findViewById(R.id.ll_setting_hand).getVisibility());
        click(setting.findViewById(R.id.iv_hand_switch));
        // The setting screen is started for a result, so its reply is handed back later with
        // receiveResult.
        Intent setIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        SettingPatternPswActivity set = Robolectric.buildActivity(SettingPatternPswActivity.class, setIntent).setup().get();
        // Three points are fewer than the four required, so the tip asks the user to draw again.
        draw(set, "012");
        assertEquals("至少连接4个点，请重新绘制", text(set, R.id.pattern_tip));
        draw(set, "0125");
        // A second drawing different from the first is rejected, and the flag stays off.
        draw(set, "0124");
        assertEquals("与上一次绘制不一致，请重新绘制", text(set, R.id.pattern_tip));
        assertFalse(PreferenceCache.getGestureFlag());
        draw(set, "0125");
        // Two matching drawings save the pattern, turn the flag on and finish the screen.
        draw(set, "0125");
        assertTrue(set.isFinishing());
        assertTrue(PreferenceCache.getGestureFlag());
        // The result is delivered by hand; only then does the setting screen show the change row.
        shadowOf(setting).receiveResult(setIntent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_setting_hand).getVisibility());

        // The next start of the home tab asks for it; back does not get past it, a wrong pattern is refused.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the flag on, a new main screen immediately starts the unlock screen.
        Intent unlockIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ClosePatternPswActivity.class.getName(), unlockIntent.getComponent().getClassName());
        // gestureFlg is 3 for the unlock at start, 2 for changing the pattern and 1 for turning
        // the lock off.
        assertEquals(3, unlockIntent.getIntExtra("gestureFlg", 0));
        ClosePatternPswActivity unlock = Robolectric.buildActivity(ClosePatternPswActivity.class, unlockIntent).setup().get();
        unlock.onBackPressed();
        draw(unlock, "0124");
        // Neither back nor a wrong pattern finishes the unlock screen.
        assertFalse(unlock.isFinishing());
        assertEquals("手势密码错误，请重新绘制", text(unlock, R.id.pattern_tip));
        draw(unlock, "0125");
        assertTrue(unlock.isFinishing());

        // Changing it asks for the old one first.
        click(setting.findViewById(R.id.ll_setting_hand));
        Intent changeIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(2, changeIntent.getIntExtra("gestureFlg", 0));
        ClosePatternPswActivity change = Robolectric.buildActivity(ClosePatternPswActivity.class, changeIntent).setup().get();
        draw(change, "0125");
        // The right old pattern leads on to drawing a new one.
        assertEquals(SettingPatternPswActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // The switch turns it off, with the right pattern only.
        click(setting.findViewById(R.id.iv_hand_switch));
        Intent offIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(1, offIntent.getIntExtra("gestureFlg", 0));
        ClosePatternPswActivity off = Robolectric.buildActivity(ClosePatternPswActivity.class, offIntent).setup().get();
        draw(off, "0123");
        // A wrong pattern leaves the lock on; only the saved pattern turns it off and empties the
        // stored pattern.
        assertTrue(PreferenceCache.getGestureFlag());
        draw(off, "0125");
        assertFalse(PreferenceCache.getGestureFlag());
        assertEquals("", PreferenceCache.getGesturePattern());
        shadowOf(setting).receiveResult(offIntent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, setting.findViewById(R.id.ll_setting_hand).getVisibility());
    }

    @Test
    public void faceSwitchOpensTheFaceScreenAndKeepsItsState() throws IOException {
        // Logging in stores the token in PreferenceCache before the setting screen reads it.
        TestSupport.login("13800000001", "Abcdefg1");
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The switch shows auto_bidding_on while the face check is off and auto_bidding_off once
        // it is on.
        assertEquals(R.mipmap.auto_bidding_on, imageOf(setting, R.id.iv_face_switch));
        click(setting.findViewById(R.id.iv_face_switch));
        Intent faceIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        DetecterActivity face = Robolectric.buildActivity(DetecterActivity.class, faceIntent).setup().get();
        assertEquals("开启人脸识别", text(face, R.id.title));
        click(face.findViewById(R.id.detecter_start));
        assertTrue(face.isFinishing());
        assertTrue(PreferenceCache.getDetecter());
        shadowOf(setting).receiveResult(faceIntent, Activity.RESULT_OK, null);
        assertEquals(R.mipmap.auto_bidding_off, imageOf(setting, R.id.iv_face_switch));

        // A later visit shows it on; the home tab asks for the face.
        ActivitySetting again = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertEquals(R.mipmap.auto_bidding_off, imageOf(again, R.id.iv_face_switch));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent unlock = shadowOf(main).getNextStartedActivity();
        assertEquals(DetecterActivity.class.getName(), unlock.getComponent().getClassName());
        // The face screen started at startup is marked with getdetecter 3.
        assertEquals(3, unlock.getIntExtra("getdetecter", 0));
    }

    @Test
    public void feedbackWithAPhotoIsStored() throws Exception {
        TestSupport.login("13800000001", "Abcdefg1");
        // nanoTime makes the text unique, so the last stored entry can be tied to this run even
        // though the server keeps data between tests.
        String detail = "房源列表加载很慢 " + System.nanoTime();
        MyFeedbackActivity form = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        // The phone field is filled in from the login asynchronously.
        TestSupport.waitUntil(() -> text(form, R.id.et_my_phone).equals("13800000001"));
        // Submitting without a chosen type is refused with a toast.
        click(form.findViewById(R.id.enter_button));
        assertEquals("请选择遇到问题类型", ShadowToast.getTextOfLatestToast());

        ViewGroup types = form.findViewById(R.id.fl_type_search);
        assertEquals("数据错误", ((TextView) types.getChildAt(2)).getText().toString());
        // The third chip (index 2) is stored as problem type "3".
        click(types.getChildAt(2));
        ((TextView) form.findViewById(R.id.et_feedback_detail)).setText(detail);
        // The first cell of the photo grid opens the album picker.
        click(((ViewGroup) form.findViewById(R.id.xrv_photo)).getChildAt(0));
        assertEquals(AlbumActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        AlbumFile photo = new AlbumFile();
        photo.setPath(photo().getAbsolutePath());
        photo.setMediaType(AlbumFile.TYPE_IMAGE);
        // The album screen is never run, so its static result callback is called directly with one
        // image file.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(photo)));
        // Idling lets the form process the photo before it is submitted.
        shadowOf(Looper.getMainLooper()).idle();

        click(form.findViewById(R.id.enter_button));
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        JsonArray stored = TestSupport.server.data("tools/feedback").getAsJsonArray();
        // The newest entry is last in the stored array.
        JsonObject feedback = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals(detail, feedback.get("yj").getAsString());
        assertEquals("3", feedback.get("wtlx").getAsString());
        assertEquals("13800000001", feedback.get("mobile").getAsString());
        JsonArray photos = feedback.getAsJsonArray("photos");
        assertEquals(1, photos.size());
        byte[] jpeg = Base64.getDecoder().decode(photos.get(0).getAsJsonObject().get("bytes").getAsString());
        // The stored bytes start with the JPEG start marker FF D8, although the picked file was a
        // PNG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void aNewerVersionShowsTheUpdatePopupAndTheDownloadWritesTheFile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update popup is a separate window, which is why windowView is needed to find it.
        TestSupport.waitUntil(() -> windowView(R.id.tv_update_version_no) != null);
        assertEquals("最新版本:1.1.0", ((TextView) windowView(R.id.tv_update_version_no)).getText().toString());
        assertEquals("更新时间:2019-03-15", ((TextView) windowView(R.id.tv_update_time)).getText().toString());

        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ncbdc_1.1.0.apk");
        // The old file is deleted first, so the comparison reads this download's bytes.
        apk.delete();
        click(windowView(R.id.tv_update_update));
        TestSupport.waitUntil(() -> windowView(R.id.ll_update_finish) != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/tools/files/ncbdc_1.1.0.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theInstallScreenWritesTheDownloadedFile() throws Exception {
        File apk = new File(app.getFilesDir() + "/com.test/", "debug.apk");
        byte[] expected = Files.readAllBytes(new File("stubs/server/data/tools/files/ncbdc_1.1.0.apk").toPath());
        Robolectric.buildActivity(ActivityInstallApp.class).setup();
        // The file grows while it is written, so the wait is for the full length before the bytes
        // are compared.
        TestSupport.waitUntil(() -> apk.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void withTheServerDownAListShowsTheNoNetworkPopupAndItsRetryReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's first loads finish while the server is still up.
        TestSupport.settle(500);
        // The finally block restarts the server even if an assertion fails, so later tests still
        // have it.
        TestSupport.server.stop();
        try {
            click(main.findViewById(R.id.tab_service));
            TestSupport.waitUntil(() -> windowView(R.id.tv_reload) != null);
            assertTrue(texts(main, R.id.xiaoqu_name).isEmpty());
        } finally {
            startServerAgain();
        }
        click(windowView(R.id.tv_reload));
        TestSupport.waitUntil(() -> !texts(main, R.id.xiaoqu_name).isEmpty());
        // A successful retry closes the no-network popup.
        assertEquals(null, windowView(R.id.tv_reload));

        // A paged list whose first page failed loads it on the retry.
        TestSupport.server.stop();
        ActivityZl zl;
        try {
            zl = Robolectric.buildActivity(ActivityZl.class).setup().get();
            TestSupport.waitUntil(() -> windowView(R.id.tv_reload) != null);
        } finally {
            startServerAgain();
        }
        click(windowView(R.id.tv_reload));
        // More than one row proves the first page loaded after the retry.
        TestSupport.waitUntil(() -> texts(zl.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name).size() > 1);
    }

    @Test
    public void aScannedQrCodeShowsItsText() throws Exception {
        String text = "不动产登记预约 编号YY20261217001";
        // The UTF-8 hint keeps the Chinese text intact in the 300×300 code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules are painted black on white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File qr = File.createTempFile("scan", ".png");
        qr.deleteOnExit();
        ImageIO.write(image, "png", qr);
        // The property is set only while the scan screen runs and is cleared in finally, so no
        // other test sees it.
        System.setProperty("scan.image", qr.getAbsolutePath());
        try {
            HomeScanningActivity scan = Robolectric.buildActivity(HomeScanningActivity.class).setup().get();
            // peek waits for the started intent without consuming it; the next line then takes it.
            TestSupport.waitUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
            Intent result = shadowOf(scan).getNextStartedActivity();
            HomeScanningResultActivity shown = Robolectric.buildActivity(HomeScanningResultActivity.class, result).setup().get();
            assertEquals(text, text(shown, R.id.tv_scann_result));
        } finally {
            System.clearProperty("scan.image");
        }
    }

    @Test
    public void serverRules() throws IOException {
        // The version check compares part by part.
        assertTrue(TestSupport.post("edition/appisnew?version=1.0.9", null).contains("\"update\":true"));
        assertTrue(TestSupport.post("edition/appisnew?version=1.1.0", null).contains("\"update\":false"));
        assertTrue(TestSupport.post("edition/appisnew?version=1.10.0", null).contains("\"update\":false"));
        // The installation file: by device, and for ActivityInstallApp's POST without one.
        assertTrue(TestSupport.post("edition/downapp", null).startsWith("ncbdc 1.1.0"));
        try {
            // An error status makes HttpURLConnection.getInputStream throw an IOException, which
            // here stands for a missing file.
            TestSupport.post("edition/downapp?device=ios", null);
            fail("no file for ios");
        } catch (IOException expected) {
            // no installation file for that device
        }
        // Feedback needs a login, a known problem type, a text and a mobile number.
        assertTrue(TestSupport.post("workmsg/wtfksave?yj=a&lxdh=13800000001&wtlx=1", null).contains("请先登录"));
        String token = TestSupport.login("13800000002", "Abcdefg2");
        // The count taken before the rejected posts must stay the same afterwards.
        int before = TestSupport.server.data("tools/feedback").getAsJsonArray().size();
        assertTrue(TestSupport.post("workmsg/wtfksave?yj=a&lxdh=13800000001&wtlx=9", token).contains("请选择遇到问题类型"));
        // %20 decodes to a single space, so the text counts as blank.
        assertTrue(TestSupport.post("workmsg/wtfksave?yj=%20&lxdh=13800000001&wtlx=1", token).contains("请填写遇到问题详细情况"));
        assertTrue(TestSupport.post("workmsg/wtfksave?yj=a&lxdh=12345&wtlx=1", token).contains("联系电话格式不正确"));
        assertEquals(before, TestSupport.server.data("tools/feedback").getAsJsonArray().size());
        // The about text is per device.
        assertTrue(TestSupport.post("sysj/sysGywm?device=pc", null).contains("暂无关于我们的介绍"));
    }

    /**
     * Restarts the same server instance on the same port, keeping the data it already stores.
     */
    private static void startServerAgain() {
        try {
            TestSupport.server.start(StubServer.DEFAULT_PORT);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes a 40×30 single-colour PNG into the app's files directory as the photo to pick.
     */
    private File photo() throws IOException {
        File file = new File(app.getFilesDir(), "feedback.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Hands the pattern string to the lock view, then idles so the activity's reaction is visible.
     */
    private static void draw(Activity activity, String pattern) {
        ((GestureLockView) activity.findViewById(R.id.pattern_view)).drawPattern(pattern);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so switch states can be
     * compared by resource.
     */
    private static int imageOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown view with this id in the newest window (a popup over the screen) that has one, or null. */
    @SuppressWarnings("unchecked")
    private static View windowView(int id) {
        // mViews lists the root view of every open window; walking it from the end checks the
        // newest windows first and returns only shown views.
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(instance);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = roots.get(i).findViewById(id);
                if (found != null && found.isShown()) {
                    return found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
