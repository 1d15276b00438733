/*
 * Drives the sale and rental release screens under Robolectric against the TestSupport server,
 * then checks both what the server stored and what the lists show. Each test starts the server,
 * loads the base dictionaries, logs in and records how many houses and rentals the server holds,
 * and tearDown cuts both arrays back to those counts. The form helpers type into fields directly,
 * or tap them and answer the picker dialogs. They build each child screen (album, photos, estate,
 * facilities, certificate) from the intent the form started and hand its result back with
 * receiveResult, since Robolectric records started activities instead of running them.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.common.BaseDataHttp;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.common.ZLBaseDataHttp;
import com.renrato.app_dbc1.ui.ActivityESF;
import com.renrato.app_dbc1.ui.MyReleaseHouseActivity;
import com.renrato.app_dbc1.ui.MyReleaseHousesCommunityActivity;
import com.renrato.app_dbc1.ui.MyReleaseHousesImageActivity;
import com.renrato.app_dbc1.ui.MyRentConfigure;
import com.renrato.app_dbc1.ui.MyRentHouseActivity;
import com.renrato.app_dbc1.ui.MyRentHouseListActivity;
import com.renrato.app_dbc1.ui.MySellHouseActivity;
import com.renrato.app_dbc1.ui.MySellHouseCqzhActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.andy.qpopuwindow.QPopuWindow;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.text;
import static com.renrato.app_dbc1.TestSupport.texts;
import static com.renrato.app_dbc1.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My releases: selling a house and letting a rental (form, estate, photos, facilities), taking them down and up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ReleaseTest {

    /**
     * Paths are relative to the working directory; addPhotos makes them absolute. The two entries
     * are why each stored img array is asserted to have size 2.
     */
    private static final String[] PHOTOS = {"src/main/res/mipmap/default_img.png", "src/main/res/mipmap/apply_agree.png"};
    /**
     * Static, so it keeps counting across the tests of one run; each test increments it before
     * use, which gives every added title and the "t" + serial id a value no earlier test used, and
     * keeps find's first-match lookup unambiguous.
     */
    private static int serial;
    /**
     * Baselines taken in setUp: tearDown truncates to them, the missing-field test compares
     * against houses, and the take-down test picks its template at index houses - 2.
     */
    private int houses;
    private int rentals;

    @Before
    public void setUp() throws IOException {
        // The server must be up before the initBaseData requests below go out.
        TestSupport.startServer();
        BaseDataHttp.initBaseData();
        ZLBaseDataHttp.initBaseData();
        // The form pickers and the district row read these caches, so the forms are only opened
        // once all four dictionaries are filled.
        TestSupport.waitUntil(() -> !BaseDataCache.getInstance().getMDictionaries("bdc_district").isEmpty()
                && !BaseDataCache.getInstance().getMDictionaries("bdc_jw").isEmpty()
                && !ZLBaseDataCache.getInstance().getMDictionaries("bdc_fwpz").isEmpty()
                && !ZLBaseDataCache.getInstance().getMDictionaries("bdc_rzsj").isEmpty());
        // The release screens work for the logged-in user, and serverRules reads this login's
        // token back through PreferenceCache.
        TestSupport.login("13800000001", "Abcdefg1");
        // Taken after login and after the dictionaries, so only rows added by the test body count
        // as extra.
        houses = TestSupport.server.data("houses").getAsJsonArray().size();
        rentals = TestSupport.server.data("rentals").getAsJsonArray().size();
    }

    /** The listings a test added go again, so the other areas' tests see the data as shipped. */
    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper before the data is cut, so callbacks
        // from this test's screens settle first.
        shadowOf(Looper.getMainLooper()).idle();
        // Only appended rows are removed; changed fields on rows that were there before stay as
        // they are.
        truncate(TestSupport.server.data("houses").getAsJsonArray(), houses);
        truncate(TestSupport.server.data("rentals").getAsJsonArray(), rentals);
    }

    @Test
    public void releasedHouseShowsInMyReleasesAndInThePublicList() throws IOException {
        // The serial suffix keeps the title unique, so find and titles().indexOf hit this listing
        // only.
        String title = "滨江花园 精装两房 业主直售" + (++serial);
        MyReleaseHouseActivity mine = Robolectric.buildActivity(MyReleaseHouseActivity.class).setup().get();
        // A seeded title appearing shows the list has loaded before the release button is tapped.
        TestSupport.waitUntil(() -> titles(mine).contains("西湖苑 三房 暂不出售"));
        click(mine.findViewById(R.id.lly_release));
        // peek waits without consuming; the next line takes the intent, and the same object is
        // passed back at receiveResult so the list sees the answer to its own request.
        TestSupport.waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent form = shadowOf(mine).getNextStartedActivity();
        MySellHouseActivity sell = Robolectric.buildActivity(MySellHouseActivity.class, form).setup().get();
        // The phone field fills once the user's data arrives, which marks the form as ready.
        TestSupport.waitUntil(() -> text(sell, R.id.sellhouse_phone_txt).equals("13800000001"));

        fillSellForm(sell, title);
        // the certificate list (zssel/getCqzhList) belongs to the certificate area: its screen's answer is handed back
        click(sell.findViewById(R.id.cqzh_edittext));
        Intent certificates = shadowOf(sell).getNextStartedActivity();
        assertEquals(MySellHouseCqzhActivity.class.getName(), certificates.getComponent().getClassName());
        // The certificate number arrives as the cqzh_data extra under request code 21000, standing
        // in for the certificate screen's answer.
        shadowOf(sell).receiveResult(certificates, 21000, new Intent().putExtra("cqzh_data", "赣(2020)南昌市不动产权第0054321号"));
        click(sell.findViewById(R.id.enter_button));
        // Finishing means the save has been answered.
        TestSupport.waitUntil(sell::isFinishing);
        assertEquals(MySellHouseActivity.ReleaseResultCode, shadowOf(sell).getResultCode());

        // Each value comes from fillSellForm: district 360102 is district row 0, and unitPrice
        // 20000.00 is 150 × 10000 / 75 from the price and area typed there.
        JsonObject stored = find("houses", title);
        assertEquals("13800000001", stored.get("mobile").getAsString());
        assertEquals("360102", stored.get("district").getAsString());
        assertEquals("b01", stored.getAsJsonObject("block").get("id").getAsString());
        assertEquals("3", stored.get("js").getAsString());
        assertEquals("6", stored.get("sslc").getAsString());
        assertEquals("18", stored.get("zlc").getAsString());
        assertEquals("20000.00", stored.get("unitPrice").getAsString());
        assertEquals(2, stored.getAsJsonArray("img").size());

        // Handing the form's result code to the list is what the wait below relies on to bring the
        // new title in.
        shadowOf(mine).receiveResult(form, MySellHouseActivity.ReleaseResultCode, null);
        TestSupport.waitUntil(() -> titles(mine).contains(title));
        // texts returns one entry per row in view order, so the status at the title's index
        // belongs to the same row.
        assertEquals("已发布", texts(mine.getWindow().getDecorView(), R.id.home_status).get(titles(mine).indexOf(title)));

        // The public second-hand list shows the new listing as well.
        ActivityESF esf = Robolectric.buildActivity(ActivityESF.class).setup().get();
        TestSupport.waitUntil(() -> titles(esf).contains(title));
    }

    @Test
    public void takenDownListingLeavesThePublicListAndComesBackWhenPutUp() throws IOException {
        // The second-last seeded house serves as a template with every field the lists read.
        // deepCopy keeps the seeded row unchanged, so only the added copy is edited and later
        // removed by tearDown.
        JsonObject house = TestSupport.server.data("houses").getAsJsonArray().get(houses - 2).getAsJsonObject().deepCopy();
        String title = "西湖苑 三房 上下架" + (++serial);
        house.addProperty("id", "t" + serial);
        house.addProperty("title", title);
        house.addProperty("createDate", "2026-12-16 08:00:00");
        // sffb "1" makes the copy public from the start, which the publicIds check below requires.
        house.addProperty("sffb", "1");
        // Added straight to the server data, with no screen involved; `house` is the stored object
        // itself, so the server's later changes show on it.
        TestSupport.server.data("houses").getAsJsonArray().add(house);
        MyReleaseHouseActivity mine = Robolectric.buildActivity(MyReleaseHouseActivity.class).setup().get();
        TestSupport.waitUntil(() -> titles(mine).contains(title));
        assertTrue(publicIds(title).contains("t" + serial));

        // choose long-presses the row and taps 下架 in its popup menu.
        choose(mine, title, "下架");
        TestSupport.waitUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", house.get("sffb").getAsString());
        assertTrue(publicIds(title).isEmpty());

        // The row shows its new state, and its menu the opposite action, with no refresh.
        TestSupport.waitUntil(() -> status(mine, title).equals("已审核"));
        choose(mine, title, "上架");
        TestSupport.waitUntil(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("t" + serial), publicIds(title));

        TestSupport.waitUntil(() -> status(mine, title).equals("已发布"));
        // Deleting sets the flag checked below instead of removing the element; the row stays in
        // the array until tearDown cuts it.
        choose(mine, title, "删除");
        TestSupport.waitUntil(() -> !titles(mine).contains(title));
        assertEquals("1", house.get("delete").getAsString());
        assertTrue(publicIds(title).isEmpty());
    }

    @Test
    public void releasedRentalShowsInMyRentalsAndInThePublicList() throws IOException {
        String title = "滨江花园 两房整租 拎包入住" + (++serial);
        MyRentHouseListActivity mine = Robolectric.buildActivity(MyRentHouseListActivity.class).setup().get();
        TestSupport.waitUntil(() -> titles(mine).contains("东湖丽景 两房 暂停出租"));
        click(mine.findViewById(R.id.lly_release));
        TestSupport.waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent form = shadowOf(mine).getNextStartedActivity();
        // The rental form uses the same view ids as the sale form, so the shared helpers serve
        // both.
        MyRentHouseActivity rent = Robolectric.buildActivity(MyRentHouseActivity.class, form).setup().get();
        TestSupport.waitUntil(() -> text(rent, R.id.sellhouse_phone_txt).equals("13800000001"));

        addPhotos(rent);
        type(rent, R.id.update_house_data, title);
        type(rent, R.id.dengjiyushen_edittext, "2600");
        pick(rent, R.id.huxing_edit_text, 1, 0, 0);
        type(rent, R.id.mianji_edittext, "86");
        pick(rent, R.id.louceng_edittext, 0);
        // On this form the two-wheel picker with rows 7 and 12 sits behind danjia_edittext, while
        // louceng takes a single row.
        pick(rent, R.id.danjia_edittext, 7, 12);
        pick(rent, R.id.zhuangxiu_edittext, 2);
        pick(rent, R.id.chaoxiang_edittext, 1);
        pick(rent, R.id.shifoutongtou_edittext, 1);
        pick(rent, R.id.jiaofangnianfen_edittext, 0);
        pickEstate(rent, "滨江花园");
        // The facilities screen is built from the started intent. Two items are tapped in it, and
        // its result code and intent are handed back unchanged.
        click(rent.findViewById(R.id.fangwupeizhi_data));
        Intent facilities = shadowOf(rent).getNextStartedActivity();
        MyRentConfigure configure = Robolectric.buildActivity(MyRentConfigure.class, facilities).setup().get();
        click(withText(configure.findViewById(R.id.myrent_list), "空调"));
        click(withText(configure.findViewById(R.id.myrent_list), "冰箱"));
        click(configure.findViewById(R.id.enter_button));
        shadowOf(rent).receiveResult(facilities, shadowOf(configure).getResultCode(), shadowOf(configure).getResultIntent());
        // The form shows the chosen names joined by a comma, and the stored fwpz and fwpzvalue
        // below keep that order.
        assertEquals("空调,冰箱", text(rent, R.id.fangwupeizhi_data));
        type(rent, R.id.dizhi_edittext, "东湖区沿江北大道88号5栋");
        type(rent, R.id.et_houses_detail, "家电齐全，随时看房");
        click(rent.findViewById(R.id.enter_button));
        TestSupport.waitUntil(rent::isFinishing);

        JsonObject stored = find("rentals", title);
        assertEquals("13800000001", stored.get("owner").getAsString());
        assertEquals("整租", stored.get("zlfs").getAsString());
        // fwpzvalue holds the dictionary codes of the two chosen items, matching fwpz's names one
        // for one.
        assertEquals("3,5", stored.get("fwpzvalue").getAsString());
        assertEquals("空调,冰箱", stored.get("fwpz").getAsString());
        assertEquals("滨江花园", stored.get("xqName").getAsString());
        // 东湖区 is district row 0, picked in pickEstate.
        assertEquals("东湖区", stored.get("area").getAsString());
        assertEquals("6", stored.get("lc").getAsString());
        assertEquals(2, stored.getAsJsonArray("img").size());

        shadowOf(mine).receiveResult(form, MyRentHouseActivity.ReleaseResultCode, null);
        TestSupport.waitUntil(() -> titles(mine).contains(title));
        // The public list is queried over HTTP without a token. The title is URL-encoded because
        // it holds spaces and non-ASCII text.
        String answer = TestSupport.post("houseRent/list?pageNo=1&title=" + URLEncoder.encode(title, "UTF-8"), null);
        assertTrue(answer.contains(stored.get("id").getAsString()));
    }

    @Test
    public void aMissingRequiredFieldShowsItsMessageAndNothingIsSent() {
        // Built with no intent, so the form starts empty and the first failing check is the title.
        MySellHouseActivity sell = Robolectric.buildActivity(MySellHouseActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(sell, R.id.sellhouse_phone_txt).equals("13800000001"));
        click(sell.findViewById(R.id.enter_button));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        fillSellForm(sell, "没有产权证号的房源");
        click(sell.findViewById(R.id.enter_button));
        assertEquals("请输入产权证号", ShadowToast.getTextOfLatestToast());
        // The certificate number is still empty, yet clearing the detail changes the message, so
        // the detail is checked before the certificate number.
        type(sell, R.id.et_houses_detail, "");
        click(sell.findViewById(R.id.enter_button));
        assertEquals("请输入房屋详情", ShadowToast.getTextOfLatestToast());
        // A lone decimal point as the price gives a unit price of 0.
        type(sell, R.id.dengjiyushen_edittext, ".");
        // type uses setText, which fires the field's text watchers, so the unit price recalculates
        // without a tap.
        assertEquals("0", text(sell, R.id.danjia_edittext));
        // Gives any request that might have gone out time to land before checking that nothing
        // finished and nothing was stored.
        TestSupport.settle(300);
        assertFalse(sell.isFinishing());
        assertEquals(houses, TestSupport.server.data("houses").getAsJsonArray().size());
    }

    @Test
    public void serverRules() throws IOException {
        // The token of the login done in setUp.
        String token = PreferenceCache.getToken();
        // my releases need a login and hold every state but deleted; the public list only what is up
        assertTrue(TestSupport.post("homemsg/list?issee=0&pageNo=1", null).contains("\"505\""));
        String mine = TestSupport.post("homemsg/list?issee=0&pageNo=1", token);
        assertTrue(mine.contains("\"h17\"") && mine.contains("\"h18\"") && !mine.contains("\"h01\""));
        assertTrue(TestSupport.post("houseRent/list?issee=0&pageNo=1", token).contains("\"r16\""));
        // only the owner changes a listing; one not reviewed cannot go up
        assertTrue(TestSupport.post("homemsg/putawayOrBackOrDelete?id=h01&flag=no", token).contains("此房源信息已失效"));
        // The refused change left h01 up.
        assertEquals("1", byId("houses", "h01").get("sffb").getAsString());
        assertTrue(TestSupport.post("houseRent/putawayOrBackOrDelete?id=r16&flag=yes", token).contains("未通过审核"));
        assertEquals("0", byId("rentals", "r16").get("sffb").getAsString());
        // "no" and "yes" are accepted flag values; "up" is refused as a wrong operation type.
        assertTrue(TestSupport.post("homemsg/putawayOrBackOrDelete?id=h17&flag=up", token).contains("操作类型有误"));
        // a save needs a login; the estates of a district
        assertTrue(TestSupport.post("homemsg/save?title=x", null).contains("请先登录"));
        // With a token the save gets past the login check and stops at the missing price.
        assertTrue(TestSupport.post("homemsg/save?title=x", token).contains("请填写售价"));
        // District 360103 has exactly one estate; an unknown district answers with a null menulist
        // rather than an empty one.
        JsonObject site = JsonParser.parseString(TestSupport.post("homemsg/site?areaid=360103", null)).getAsJsonObject();
        JsonArray blocks = site.getAsJsonObject("result").getAsJsonArray("menulist");
        assertEquals(1, blocks.size());
        assertEquals("西湖苑", blocks.get(0).getAsJsonObject().get("xqmc").getAsString());
        assertTrue(TestSupport.post("homemsg/site?areaid=999999", null).contains("\"menulist\":null"));
    }

    /** Fills every field of the sale form but the certificate number, which MySellHouseCqzhActivity gives. */
    private static void fillSellForm(MySellHouseActivity sell, String title) {
        // Photos are added first through the album and photo screens. The text fields are then set
        // with setText, and the coded fields go through their picker dialogs.
        addPhotos(sell);
        type(sell, R.id.update_house_data, title);
        type(sell, R.id.dengjiyushen_edittext, "150");
        pick(sell, R.id.huxing_edit_text, 2, 1, 0);
        type(sell, R.id.mianji_edittext, "75");
        pick(sell, R.id.louceng_edittext, 7, 12);
        pick(sell, R.id.zhuangxiu_edittext, 2);
        pick(sell, R.id.chaoxiang_edittext, 4);
        pick(sell, R.id.shifoutongtou_edittext, 0);
        pick(sell, R.id.jiaofangnianfen_edittext, 55);
        pickEstate(sell, "滨江花园");
        type(sell, R.id.dizhi_edittext, "东湖区沿江北大道88号3栋");
        type(sell, R.id.et_houses_detail, "业主自住，南北通透");
    }

    /** Upload photos: the album hands back two files, then the photo screen confirms them. */
    private static void addPhotos(Activity form) {
        // Tapping starts AlbumActivity, which Robolectric only records, so the chosen files are
        // delivered below through its static sResult callback.
        click(form.findViewById(R.id.update_photo));
        assertEquals(AlbumActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        for (String path : PHOTOS) {
            AlbumFile file = new AlbumFile();
            file.setPath(new File(path).getAbsolutePath());
            chosen.add(file);
        }
        // Calling the callback directly stands in for the user choosing these two files; the form
        // reacts by starting the photo screen.
        AlbumActivity.sResult.onAction(chosen);
        Intent edit = shadowOf(form).getNextStartedActivity();
        MyReleaseHousesImageActivity images = Robolectric.buildActivity(MyReleaseHousesImageActivity.class, edit).setup().get();
        click(images.findViewById(R.id.enter_button));
        shadowOf(form).receiveResult(edit, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());
        // The empty-photos label hides once the confirmed photos are shown.
        assertEquals(View.GONE, form.findViewById(R.id.cv_image_label).getVisibility());
    }

    /** 区域 (the first district, 东湖区), then the estate from the estate screen. */
    private static void pickEstate(Activity form, String estate) {
        // Row 0 of the district picker, whose code the next intent must carry.
        pick(form, R.id.quyu_edittext, 0);
        click(form.findViewById(R.id.xiaoqu_edittext));
        Intent intent = shadowOf(form).getNextStartedActivity();
        // The estate screen receives the chosen district's code under DistrictCode_Int.
        assertEquals("360102", intent.getStringExtra(MyReleaseHousesCommunityActivity.DistrictCode_Int));
        MyReleaseHousesCommunityActivity list = Robolectric.buildActivity(MyReleaseHousesCommunityActivity.class, intent).setup().get();
        // Waits until the district's estates have loaded before tapping one by name.
        TestSupport.waitUntil(() -> !texts(list.getWindow().getDecorView(), R.id.tv_community_name).isEmpty());
        click(withText(list.findViewById(R.id.xrv_commun_result), estate));
        shadowOf(form).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(estate, text(form, R.id.xiaoqu_edittext));
    }

    /** Taps the field, turns the picker's wheels to these rows and confirms. */
    private static void pick(Activity form, int field, int... rows) {
        // The tap opens the picker dialog, and getLatestDialog returns it.
        click(form.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth-first in layout order, so rows[i] goes to the i-th wheel.
        // Wheels beyond rows.length keep their value, and more rows than wheels throws
        // IndexOutOfBoundsException.
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        // The positive button confirms the wheel values into the field.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A long press on the listing's row, then the item of its menu. */
    private static void choose(Activity list, String title, String item) {
        // Finds the view showing the title, then walks up to the row container. If no ancestor has
        // id intentLayout, the walk ends in a failed cast to View.
        View row = withText(list.getWindow().getDecorView(), title);
        while (row.getId() != R.id.intentLayout) {
            row = (View) row.getParent();
        }
        // The long press opens the QPopuWindow menu, whose content view is searched for the item.
        row.performLongClick();
        click(withText(QPopuWindow.getInstance(list).getContentView(), item));
    }

    private static String status(Activity list, String title) {
        // indexOf gives -1 when the title is not shown, and get(-1) then throws.
        return texts(list.getWindow().getDecorView(), R.id.home_status).get(titles(list).indexOf(title));
    }

    /**
     * Ids of public listings whose title matches, read from the first page only and with no token.
     */
    private static List<String> publicIds(String title) throws IOException {
        List<String> ids = new ArrayList<>();
        String answer = TestSupport.post("homemsg/list?pageNo=1&title=" + URLEncoder.encode(title, "UTF-8"), null);
        for (JsonElement row : JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("result").getAsJsonArray("data")) {
            ids.add(row.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /**
     * Returns the first stored element with this exact title, or fails the test; every element
     * must have a title field.
     */
    private static JsonObject find(String data, String title) {
        for (JsonElement e : TestSupport.server.data(data).getAsJsonArray()) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("not stored: " + title);
    }

    /**
     * Returns the first stored element with this id, or fails the test.
     */
    private static JsonObject byId(String data, String id) {
        for (JsonElement e : TestSupport.server.data(data).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id);
    }

    /**
     * Removes from the end until size elements remain; an array already at or below size is left
     * alone.
     */
    private static void truncate(JsonArray array, int size) {
        while (array.size() > size) {
            array.remove(array.size() - 1);
        }
    }

    /**
     * Sets the text directly, with no focus or tap, but text watchers still fire.
     */
    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * Listing titles sit in views with id xiaoqu_name, in row order.
     */
    private static List<String> titles(Activity activity) {
        return texts(activity.getWindow().getDecorView(), R.id.xiaoqu_name);
    }

    /**
     * Preorder walk: a NumberPicker is added and not searched further; other non-group views are
     * skipped.
     */
    private static void wheels(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
