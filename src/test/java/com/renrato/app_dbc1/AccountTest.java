/*
 * Drives the account screens under Robolectric against the server that TestSupport starts before
 * each test, and checks both what the screens show and what the server stored. Each test builds an
 * activity, fills fields with type, clicks through TestSupport.click, then uses
 * TestSupport.waitUntil for a toast, a finished screen or a text, because these only appear after
 * a request completes. Screens the app opened are read back one by one from Robolectric's queue of
 * started intents through nextStarted. Server state is read from TestSupport.server's data and
 * tokens. Tests that register use fresh numbers from newMobile; the others log in as 13800000001
 * with Abcdefg1.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renrato.app_dbc1.ui.ActivityChangePass;
import com.renrato.app_dbc1.ui.ActivityFindPass;
import com.renrato.app_dbc1.ui.ActivityGerenRegister;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.ActivityMyKore;
import com.renrato.app_dbc1.ui.ActivityQiyeRegister;
import com.renrato.app_dbc1.ui.ActivityRLYakuSoku;
import com.renrato.app_dbc1.ui.ActivityRegister;
import com.renrato.app_dbc1.ui.ActivitySetting;
import com.renrato.app_dbc1.ui.FragmentMe;
import com.renrato.app_dbc1.ui.MainActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.renrato.app_dbc1.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Mixed into newMobile so numbers made within the same millisecond still differ, for up to 100
     * of them.
     */
    private static int serial;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The flag is static, so it would keep the previous test's value in the same JVM;
        // resetting it makes each test start with the Me tab's flag logged out.
        FragmentMe.isLogined = false;
    }

    @After
    public void tearDown() {
        // Runs whatever is still posted to the main looper, so work a test left queued does not
        // run inside the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheSmsCodeThenLogin() {
        String mobile = newMobile();
        ActivityGerenRegister register = Robolectric.buildActivity(ActivityGerenRegister.class).setup().get();
        type(register, R.id.phone_num_edittext, mobile);
        click(register, R.id.getCode);
        // The code exists on the server only after it answers, so the test waits for the success
        // toast before reading the code with sentCode.
        TestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.yzm_edittext, sentCode(mobile));
        type(register, R.id.dlmm_edittext, "Newuser1a");
        type(register, R.id.qrmm_edittext, "Newuser1a");
        click(register, R.id.check_protocol);
        click(register, R.id.enter_button);
        TestSupport.waitUntil(register::isFinishing);
        // Registration leaves the new user logged in: the token the app stored maps, in the
        // server's token table, to this number.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Newuser1a", user(mobile).get("password").getAsString());
        assertEquals(mobile, TestSupport.server.tokens.get(PreferenceCache.getToken()).get("mobile").getAsString());

        // Without a token, assertLogsIn has to go through the login screen instead of reusing the
        // session.
        PreferenceCache.removeToken();
        assertLogsIn(mobile, "Newuser1a");
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNoToken() {
        PreferenceCache.removeToken();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.user, "13800000001");
        type(login, R.id.pass, "Wrongpass1");
        click(login, R.id.enter_button);
        TestSupport.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the stored token empty, keeps the login screen open and starts no
        // other screen.
        assertEquals("", PreferenceCache.getToken());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void skipClearsTheSessionAndOpensTheMainScreen() throws IOException {
        // Leaves a token stored, so the test can see skipping remove it.
        TestSupport.login("13800000001", "Abcdefg1");
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // The checks come right after the click with no waiting, so skipping has to clear the
        // token and start MainActivity without a server round trip.
        click(login, R.id.enter_button2);
        assertEquals("", PreferenceCache.getToken());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreementScreenShowsTheServersText() {
        ActivityRLYakuSoku agreement = Robolectric.buildActivity(ActivityRLYakuSoku.class).setup().get();
        TextView text = agreement.findViewById(R.id.yakusoku_text);
        // The text comes from the server, so the test waits until the view's text begins with the
        // agreement's title.
        TestSupport.waitUntil(() -> text.getText().toString().startsWith("用户注册协议"));
    }

    @Test
    public void registerChooserAndOrganisationFormOpenEachOther() {
        ActivityRegister chooser = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        click(chooser, R.id.qiyezhuce);
        Intent organisation = nextStarted();
        assertEquals(ActivityQiyeRegister.class.getName(), organisation.getComponent().getClassName());
        // The form is built with the very intent the chooser sent, so it sees any extras the
        // chooser set.
        ActivityQiyeRegister form = Robolectric.buildActivity(ActivityQiyeRegister.class, organisation).setup().get();
        // The back arrow starts the chooser again rather than only finishing, which is why a
        // started intent is expected here.
        click(form, R.id.iv_back);
        assertEquals(ActivityRegister.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void findPasswordWithTheSmsCodeReplacesThePassword() throws IOException {
        String mobile = registered("Oldpass1a");
        ActivityFindPass find = Robolectric.buildActivity(ActivityFindPass.class).setup().get();
        type(find, R.id.phone_num_edittext, mobile);
        click(find, R.id.getCode);
        TestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.yzm_edittext, sentCode(mobile));
        type(find, R.id.dlmm_edittext, "Reset1abc");
        type(find, R.id.qrmm_edittext, "Reset1abc");
        click(find, R.id.enter_button);
        TestSupport.waitUntil(find::isFinishing);
        assertEquals(ActivityLogin.class.getName(), nextStarted().getComponent().getClassName());
        // After the reset the old password is refused; the server's reply carries the quoted
        // status "300".
        assertTrue(TestSupport.post("login?username=" + mobile + "&password=Oldpass1a", null).contains("\"300\""));
        assertLogsIn(mobile, "Reset1abc");
    }

    @Test
    public void changePasswordChecksTheOldOne() throws IOException {
        String mobile = registered("Oldpass1a");
        TestSupport.login(mobile, "Oldpass1a");
        ActivityChangePass change = Robolectric.buildActivity(ActivityChangePass.class).setup().get();
        type(change, R.id.old_pass, "Wrongpass1");
        type(change, R.id.new_pass, "Changed1a");
        type(change, R.id.enter_pass_again, "Changed1a");
        click(change, R.id.enter_button);
        TestSupport.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With a wrong old password the server answers 原密码错误 and the stored password stays the old
        // one.
        assertEquals("Oldpass1a", user(mobile).get("password").getAsString());

        // The two new-password fields still hold Changed1a, so only the old password is retyped
        // before the second attempt.
        type(change, R.id.old_pass, "Oldpass1a");
        click(change, R.id.enter_button);
        TestSupport.waitUntil(change::isFinishing);
        // A successful change goes back to the settings screen.
        assertEquals(ActivitySetting.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Changed1a", user(mobile).get("password").getAsString());
    }

    @Test
    public void meTabRowWithoutTokenAsksToLoginAndOpensTheRowAfterwards() {
        PreferenceCache.removeToken();
        MainActivity main = meTab();
        // Without a token a Me-tab row asks to log in first instead of opening its screen.
        click(main, R.id.jump_wodeshoucang);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还未登陆，是否去登陆？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Idles the main looper so anything the dialog's button posted has run before the queue of
        // started intents is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = nextStarted();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        // The login intent carries the row's screen under nextClass.
        assertEquals(ActivityMyKore.class, login.getSerializableExtra("nextClass"));
    }

    @Test
    public void meTabWithTokenShowsTheUserOpensRowsAndLogsOut() throws IOException {
        TestSupport.login("13800000001", "Abcdefg1");
        MainActivity main = meTab();
        TextView name = main.findViewById(R.id.user_name);
        // The name comes from the server, so the test waits for it to appear before clicking rows.
        TestSupport.waitUntil(() -> "张三".equals(name.getText().toString()));
        click(main, R.id.jump_wodeshoucang);
        assertEquals(ActivityMyKore.class.getName(), nextStarted().getComponent().getClassName());

        click(main, R.id.jump_tuichudenglu);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PreferenceCache.getToken());
        Intent next;
        // Skips any started intent without a component class and checks the first one that has
        // one.
        do {
            next = nextStarted();
        } while (next.getComponent() == null);
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverRulesForCodesPasswordsAndAgreements() throws IOException {
        String mobile = newMobile();
        // type=1 asks for a registration code; further down, type=2 for an unknown number is
        // refused, which is the reset case.
        assertTrue(TestSupport.post("user/sendMAS?type=1&mobile=" + mobile, null).contains("\"200\""));
        String code = sentCode(mobile);
        // A code is for its own purpose and number, and a wrong one is refused.
        assertTrue(TestSupport.post("userNew/regist?mobile=" + mobile + "&password=Abcdefg1&capth=x" + code, null).contains("验证码错误"));
        assertNull(user(mobile));
        assertTrue(TestSupport.post("userNew/regist?mobile=" + mobile + "&password=Abcdefg1&capth=" + code, null).contains("\"200\""));
        // A used code is gone; a registered number gets no registration code, an unknown one no reset code.
        assertTrue(TestSupport.post("user/savePwd?mobile=" + mobile + "&newPassword=Other1abc&captch=" + code, null).contains("验证码错误"));
        assertTrue(TestSupport.post("user/sendMAS?type=1&mobile=" + mobile, null).contains("该手机号已注册"));
        assertTrue(TestSupport.post("user/sendMAS?type=2&mobile=" + newMobile(), null).contains("该手机号未注册"));
        // Changing the password needs a valid login.
        assertTrue(TestSupport.post("user/updatePwd?oldPassword=Abcdefg1&newPassword=Other1abc", "no-such-token").contains("\"505\""));
        // The registration agreement is read before there is an account; the others need a login.
        assertTrue(TestSupport.post("readAgreement/save?readingType=0&device=1", null).contains("\"200\""));
        assertTrue(TestSupport.post("readAgreement/save?readingType=1&device=1", null).contains("\"505\""));
        String token = TestSupport.login(mobile, "Abcdefg1");
        assertTrue(TestSupport.post("readAgreement/save?readingType=1&device=1", token).contains("\"200\""));
        // The newest entry of the server's agreements list, the one the call above just saved.
        JsonObject last = TestSupport.server.data("agreements").getAsJsonArray().get(
                TestSupport.server.data("agreements").getAsJsonArray().size() - 1).getAsJsonObject();
        assertEquals(mobile, last.get("mobile").getAsString());
        assertEquals("1", last.get("readingType").getAsString());
    }

    /**
     * Logs in through the screen and checks three results: the screen finishes and starts
     * MainActivity, the stored token belongs to this number on the server, and the cached user
     * info holds the same number.
     */
    private void assertLogsIn(String mobile, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.user, mobile);
        type(login, R.id.pass, password);
        click(login, R.id.enter_button);
        TestSupport.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(mobile, TestSupport.server.tokens.get(PreferenceCache.getToken()).get("mobile").getAsString());
        assertEquals(mobile, PreferenceCache.getMyUserInfo().getResult().getMobile());
    }

    /**
     * Builds a MainActivity, switches to the Me tab and calls TestSupport.settle(200) before the
     * test touches the tab's rows.
     */
    private MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_me);
        TestSupport.settle(200);
        return main;
    }

    /** A new user stored through the server's own calls. */
    private static String registered(String password) throws IOException {
        String mobile = newMobile();
        // The replies are not checked here; a failed registration shows up later, when the test
        // logs in or reads the user.
        TestSupport.post("user/sendMAS?type=1&mobile=" + mobile, null);
        TestSupport.post("userNew/regist?mobile=" + mobile + "&password=" + password + "&capth=" + sentCode(mobile), null);
        return mobile;
    }

    private static String newMobile() {
        // Makes an 11-digit number starting 137: for a clock ending in 123456 ms and serial 7,
        // (123456 * 100) + 7 = 12345607 gives 13712345607. The largest value, 99999999, still fits
        // the eight digits.
        return String.format("137%08d", (System.currentTimeMillis() % 1000000) * 100 + (serial++ % 100));
    }

    /** The code the server's SMS stand-in "sent" to the number (it also writes it to its log). */
    private static String sentCode(String mobile) {
        // sms_codes maps each number to an object holding its code; a number with no code makes
        // getAsJsonObject return null and the get call throw.
        return TestSupport.server.data("sms_codes").getAsJsonObject().getAsJsonObject(mobile).get("code").getAsString();
    }

    /**
     * Linear search of the server's users array by mobile; null when no user has the number, which
     * shows a refused registration stored nothing.
     */
    private static JsonObject user(String mobile) {
        for (com.google.gson.JsonElement user : TestSupport.server.data("users").getAsJsonArray()) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Takes and removes the next intent from Robolectric's queue of started activities; null when
     * none is left, so each call sees a later start.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sets the text directly, without any key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
