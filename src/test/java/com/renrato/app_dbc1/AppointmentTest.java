/*
 * Robolectric tests of the online appointment flow: booking through the form and its type and time
 * pickers, the appointment list, its QR code, cancelling, and the booking rules checked directly
 * on the server. openForm waits for the user's data, then choose runs the type picker and then the
 * time picker. Each picker is built from the intent captured by start, and its result is passed
 * back by giveBack, since the test runner does not deliver activity results by itself. stored
 * reads the server's appointment data to confirm what a booking or cancel changed, and choose
 * records each slot's count label in slotCount for the tests to check.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrato.app_dbc1.ui.ActivityWangshangyuyue;
import com.renrato.app_dbc1.ui.ActivityWodeyuyue;
import com.renrato.app_dbc1.ui.ActivityWodeyuyueDrcode;
import com.renrato.app_dbc1.ui.ActivityYYYakusoku;
import com.renrato.app_dbc1.ui.MainActivity;
import com.renrato.app_dbc1.ui.WangShangyuyue_Time;
import com.renrato.app_dbc1.ui.Wangshangyuyue_Type;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /** What the time picker showed for the slot last chosen (places left, or full). */
    private String slotCount;

    @Before
    public void setUp() throws IOException {
        TestSupport.startServer();
        // The returned token is not kept; tests that post as a user log in again for their own
        // token.
        TestSupport.login("13800000001", "Abcdefg1");
    }

    @After
    public void tearDown() {
        // Runs main-looper tasks still queued before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookThenListShowQrCodeAndCancel() {
        ActivityWangshangyuyue form = openForm();
        // The phone field shows the user's number with its middle digits masked.
        assertEquals("138****0001", text(form, R.id.human_phone_num));
        // Books the second bookable day; the returned text is the day's date, a space, and the
        // slot.
        String when = choose(form, "二手房转移登记", 2, "10:00-11:00");
        assertEquals(when, text(form, R.id.yuyue_time));
        // "余3" is the slot's count of places left, read before booking.
        assertEquals("余3", slotCount);

        click(form.findViewById(R.id.enter_button));
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked, nothing is stored for that date and slot.
        assertFalse(stored().contains(when));

        click(form.findViewById(R.id.check_protocol));
        click(form.findViewById(R.id.enter_button));
        // The form finishes after a successful booking and opens the appointment list.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().contains(when));
        assertEquals(ActivityWodeyuyue.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // "My appointments" from the Me tab: the new one first, then the code of its day, then cancelled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_me));
        click(main.findViewById(R.id.jump_wodeyuyue));
        // start checks that the Me entry opened the appointment list and builds it from that
        // intent.
        ActivityWodeyuyue mine = start(main, ActivityWodeyuyue.class);
        // The list loads asynchronously; waiting for any time label means the first page has
        // arrived.
        TestSupport.waitUntil(() -> !texts(mine, R.id.yuyue_time).isEmpty());
        // The newest booking is listed first, so index 0 is the one just made.
        assertEquals(when, texts(mine, R.id.yuyue_time).get(0));
        assertEquals("预约成功", texts(mine, R.id.yuyue_title).get(0));
        assertEquals("二手房转移登记", texts(mine, R.id.fuwuleixing_right).get(0));

        // Each listed appointment has its own code button; the first belongs to the new booking.
        click(views(mine.getWindow().getDecorView(), R.id.drcode).get(0));
        ActivityWodeyuyueDrcode code = start(mine, ActivityWodeyuyueDrcode.class);
        // The code text is "PC" followed by the first ten characters of when (its date part) with
        // the hyphens removed.
        assertEquals("PC" + when.substring(0, 10).replace("-", ""), text(code, R.id.drcode_text));
        // The QR image must have been drawn into a bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.drcode_img)).getDrawable()).getBitmap());

        click(views(mine.getWindow().getDecorView(), R.id.quxiaoyuyue).get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling asks for confirmation; the dialog's positive button confirms.
        click(dialog.findViewById(R.id.md_buttonDefaultPositive));
        // The list reloads after the cancel, so the test waits until the booked time is gone from
        // it.
        TestSupport.waitUntil(() -> !texts(mine, R.id.yuyue_time).contains(when));
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        assertFalse(stored().contains(when));
    }

    @Test
    public void fullSlotIsShownSoAndRefusedWithTheServersMessage() throws IOException {
        // Another user takes the only place of 16:00-17:00 for 预告登记 on the first day.
        JsonObject day = JsonParser.parseString(TestSupport.post("Yyren/date", null)).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        // A second user books through the server directly, so the form sees a full slot.
        String other = TestSupport.login("13800000002", "Abcdefg2");
        assertTrue(TestSupport.post(save("yw05", day, "16:00-17:00"), other).contains("预约成功"));
        // Logs the first user in again before the screens are used.
        TestSupport.login("13800000001", "Abcdefg1");

        ActivityWangshangyuyue form = openForm();
        choose(form, "预告登记", 1, "16:00-17:00");
        // A slot with no places shows "已满" in place of a count, yet the picker still lets it be
        // chosen.
        assertEquals("已满", slotCount);
        click(form.findViewById(R.id.check_protocol));
        click(form.findViewById(R.id.enter_button));
        // The refusal text comes from the server's reply to the save.
        TestSupport.waitUntil(() -> "该时段预约已满，请选择其他时段".equals(ShadowToast.getTextOfLatestToast()));
        // A refused booking leaves the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void agreementShowsTheServersText() {
        ActivityWangshangyuyue form = openForm();
        click(form.findViewById(R.id.user_protocol));
        ActivityYYYakusoku agreement = start(form, ActivityYYYakusoku.class);
        // The agreement text loads asynchronously, so the test polls for its opening words.
        TestSupport.waitUntil(() -> text(agreement, R.id.yakusoku_text).startsWith("网上预约服务协议"));
    }

    @Test
    public void serverRules() throws IOException {
        // The fifth bookable day (index 4), a different day from the one the UI tests use.
        JsonObject day = JsonParser.parseString(TestSupport.post("Yyren/date", null)).getAsJsonObject()
                .getAsJsonArray("result").get(4).getAsJsonObject();
        // Slot query for that type and day, used to read the places left before and after each
        // change.
        String slots = "Yyren/sjd?ywlxid=yw06&date=" + day.get("date").getAsString() + "&pcid=" + day.get("pcid").getAsString();
        // Booking and listing need a login; a slot that is not offered or a day outside the schedule is refused.
        assertTrue(TestSupport.post(save("yw06", day, "15:00-16:00"), null).contains("请先登录"));
        assertTrue(TestSupport.post("Yyren/useryy?pageNo=1", null).contains("请先登录"));
        String token = TestSupport.login("13800000002", "Abcdefg2");
        // 12:00-13:00 is not one of the offered slots, so the save is refused.
        assertTrue(TestSupport.post(save("yw06", day, "12:00-13:00"), token).contains("请选择预约时段"));
        // A date not among the server's bookable days is refused.
        assertTrue(TestSupport.post("Yyren/save?lxid=yw06&sjd=15:00-16:00&yydate=2019-05-20&pcid=PC20190520", token).contains("该日期不可预约"));
        // Each booking takes a place of that type's slot (capacity 2) until it is full; a cancel gives it back.
        assertTrue(TestSupport.post(slots, null).contains("{\"sjd\":\"15:00-16:00\",\"count\":\"余2\"}"));
        TestSupport.post(save("yw06", day, "15:00-16:00"), token);
        TestSupport.post(save("yw06", day, "15:00-16:00"), token);
        assertTrue(TestSupport.post(slots, null).contains("{\"sjd\":\"15:00-16:00\",\"count\":\"已满\"}"));
        assertTrue(TestSupport.post(save("yw06", day, "15:00-16:00"), token).contains("该时段预约已满"));
        // The newest appointment of the second user, read from the first page of their list.
        JsonObject first = JsonParser.parseString(TestSupport.post("Yyren/useryy?pageNo=1", token)).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(day.get("date").getAsString(), first.get("yydate").getAsString());
        assertEquals("李四", first.get("username").getAsString());
        // Only its owner cancels an appointment, and one that is over can't be.
        String mine = TestSupport.login("13800000001", "Abcdefg1");
        // To another user the appointment does not exist, so the cancel is refused with that
        // message.
        assertTrue(TestSupport.post("Yyren/userdel?id=" + first.get("id").getAsString(), mine).contains("预约不存在"));
        // yy1001 is an appointment the server holds as already over, so it cannot be cancelled.
        assertTrue(TestSupport.post("Yyren/userdel?id=yy1001", mine).contains("该预约已结束，不能取消"));
        assertTrue(TestSupport.post("Yyren/userdel?id=" + first.get("id").getAsString(), token).contains("取消预约成功"));
        // The owner's cancel frees one place: the count goes from full back to "余1".
        assertTrue(TestSupport.post(slots, null).contains("{\"sjd\":\"15:00-16:00\",\"count\":\"余1\"}"));
    }

    /** The appointment form as the home icon opens it, once the user's data is in. */
    private static ActivityWangshangyuyue openForm() {
        ActivityWangshangyuyue form = Robolectric.buildActivity(ActivityWangshangyuyue.class).setup().get();
        // The real name shows once the user's data has loaded, and the form is usable from then
        // on.
        TestSupport.waitUntil(() -> text(form, R.id.true_name).equals("张三"));
        return form;
    }

    /** Picks the type, then the day (1-based) and the slot on the pickers; returns the "date slot" the form shows. */
    private String choose(ActivityWangshangyuyue form, String type, int day, String slot) {
        // The type field opens the type picker.
        click(form.findViewById(R.id.yuyue_quanjiyushen));
        Wangshangyuyue_Type types = start(form, Wangshangyuyue_Type.class);
        TestSupport.waitUntil(() -> texts(types, R.id.type_text).contains(type));
        // The click goes to the text's parent, the row itself.
        click((View) withText(types.getWindow().getDecorView(), type).getParent());
        giveBack(form, types);
        assertEquals(type, text(form, R.id.yuyue_quanjiyushen));

        click(form.findViewById(R.id.yuyue_time));
        // The time picker starts only after the form has done its own work, so the test waits with
        // peek, which leaves the intent queued for start.
        TestSupport.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        WangShangyuyue_Time times = start(form, WangShangyuyue_Time.class);
        // Six count labels mean the first day's slots have loaded.
        TestSupport.waitUntil(() -> texts(times, R.id.yuyue_isyuyue).size() == 6);
        // day is 1-based, so day 1 selects the first date row.
        click(views(times.getWindow().getDecorView(), R.id.date_click_layout).get(day - 1));
        // Gives the slots of the chosen day time to load.
        TestSupport.settle(500);
        View row = (View) withText(times.getWindow().getDecorView(), slot).getParent();
        // The count is read before the click, so it is what was shown when the slot was chosen.
        slotCount = ((TextView) row.findViewById(R.id.yuyue_isyuyue)).getText().toString();
        click(row);
        click(times.findViewById(R.id.enter_button));
        // Hands the chosen day and slot back to the form.
        giveBack(form, times);
        TestSupport.settle(300);
        // Rebuilt from the server's dates in the same format the form shows, so callers can
        // compare it with the screen and the stored data.
        return dayOf(day) + " " + slot;
    }

    /** The date of the bookable day (1-based) as the server offers it. */
    private static String dayOf(int day) {
        try {
            // Same 1-based index as choose, so the date matches the day that was clicked.
            return JsonParser.parseString(TestSupport.post("Yyren/date", null)).getAsJsonObject()
                    .getAsJsonArray("result").get(day - 1).getAsJsonObject().get("date").getAsString();
        } catch (IOException e) {
            // choose declares no IOException, so a failed request is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** The stored appointments of the demo user, as "date slot". */
    private static List<String> stored() {
        List<String> found = new ArrayList<>();
        for (JsonElement e : TestSupport.server.data("appointment/appointments").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            // Only appointments of the logged-in test user are kept, so the other user's bookings
            // never match.
            if (a.get("mobile").getAsString().equals("13800000001")) {
                found.add(a.get("yydate").getAsString() + " " + a.get("sjd").getAsString());
            }
        }
        return found;
    }

    private static String save(String type, JsonObject day, String slot) throws IOException {
        // The day's pcmc value is URL-encoded for the query; the slot and date go in as they are.
        return "Yyren/save?lxid=" + type + "&sjd=" + slot + "&yydate=" + day.get("date").getAsString() + "&pcid="
                + day.get("pcid").getAsString() + "&pc=" + URLEncoder.encode(day.get("pcmc").getAsString(), "UTF-8");
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Takes the next intent started from that activity and checks that it targets the expected
        // screen before building it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a picker's result back to the screen that asked for it. */
    private static void giveBack(Activity caller, Activity picker) {
        // The picker must have finished, so its result code and intent are final.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the caller as the reply to the intent that started the
        // picker.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(Activity activity, int id) {
        List<String> found = new ArrayList<>();
        // Each view with the id is cast to TextView, so the id must belong to text views.
        for (View v : views(activity.getWindow().getDecorView(), id)) {
            found.add(((TextView) v).getText().toString());
        }
        return found;
    }

    /**
     * Collects every view with the id, root included, in depth-first layout order, so index 0 is
     * the first on screen.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null if there is none.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
