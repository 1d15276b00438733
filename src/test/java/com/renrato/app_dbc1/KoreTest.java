/*
 * Robolectric tests for the screens of the user's collections (ActivityMyKore) and browsing
 * history (MyHistoryRecordActivity), and for the bdcsc and bdclljl endpoints behind them. setUp
 * removes USER's entries from the server's collections and records stores, then logs in and keeps
 * the token. Each test therefore builds its data through the endpoints or by opening detail
 * screens. Assertions read screen rows through visibleTexts. They read the server's stores through
 * ids(), which filters by USER and optionally by type.
 */
package com.renrato.app_dbc1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.ui.ActivityMyKore;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
import com.renrato.app_dbc1.ui.MyHistoryRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collections (ActivityMyKore) and my browsing history (MyHistoryRecordActivity). */
@RunWith(RobolectricTestRunner.class)
public class KoreTest {

    private static final String USER = "13800000001";
    /**
     * Token of USER from the login in setUp, passed to every direct post that must act as USER.
     */
    private String token;

    @Before
    public void setUp() throws IOException {
        TestSupport.startServer();
        // Stores are cleared before the login, so each test starts with no collections or records
        // for USER.
        forget("collections");
        forget("records");
        token = TestSupport.login(USER, "Abcdefg1");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectionsShowPerTabOpenTheirDetailAndDeleteFromTheServer() throws IOException {
        // Type 2 takes a house id, 4 a rental id and 1 a news id, one for each tab of the
        // collections screen.
        TestSupport.post("bdcsc/save?type=2&xmid=h02", token);
        TestSupport.post("bdcsc/save?type=4&xmid=r06", token);
        TestSupport.post("bdcsc/save?type=4&xmid=r10", token);
        TestSupport.post("bdcsc/save?type=1&xmid=news001", token);
        ActivityMyKore kore = Robolectric.buildActivity(ActivityMyKore.class).setup().get();
        View houses = kore.findViewById(R.id.kore_rv);
        TestSupport.waitUntil(() -> visibleTexts(houses, R.id.xiaoqu_name).equals(Collections.singletonList("滨江花园 江景两房 满五唯一")));
        // A tab tapped before its list has come shows nothing (the screen's own rule), so the user waits for all three.
        TestSupport.waitUntil(() -> ((RecyclerView) kore.findViewById(R.id.newsKore_rv)).getAdapter() != null
                && ((RecyclerView) kore.findViewById(R.id.rentKore_rv)).getAdapter() != null);

        // findViewById returns the first intentLayout in the list, so this opens the only house
        // row, h02.
        houses.findViewById(R.id.intentLayout).performClick();
        Intent detail = shadowOf(kore).getNextStartedActivity();
        assertEquals(ActivityHMore.class.getName(), detail.getComponent().getClassName());
        assertEquals("h02", detail.getStringExtra("intentKey"));

        click(kore.findViewById(R.id.news_layout));
        TestSupport.waitUntil(() -> visibleTexts(kore.findViewById(R.id.newsKore_rv), R.id.xiaoqu_name)
                .equals(Collections.singletonList("关于不动产登记大厅春节期间暂停办理业务的通知")));

        // Rentals: the latest collected first; in edit mode a row's check button selects it, 删除 asks, 确定 deletes.
        click(kore.findViewById(R.id.rent_layout));
        View rentals = kore.findViewById(R.id.rentKore_rv);
        // r10 was collected after r06 and so comes first: 青云名苑 is r10, 东湖丽景 is r06.
        assertEquals(Arrays.asList("青云名苑 两房 配套成熟", "东湖丽景 豪装四房 老城区核心"), visibleTexts(rentals, R.id.xiaoqu_name));
        // clear_txt3 enters edit mode, click_btn is the first row's check button (r10), and
        // cancel_kore3 is the 删除 button that opens the dialog.
        click(kore.findViewById(R.id.clear_txt3));
        click(rentals.findViewById(R.id.click_btn));
        click(kore.findViewById(R.id.cancel_kore3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.btn_sure));
        // Only r10 is removed on the server, the row leaves the screen, and the house collection
        // is untouched.
        TestSupport.waitUntil(() -> collected("4").equals(Collections.singletonList("r06")));
        assertEquals(Collections.singletonList("东湖丽景 豪装四房 老城区核心"), visibleTexts(rentals, R.id.xiaoqu_name));
        assertEquals(Collections.singletonList("h02"), collected("2"));
    }

    @Test
    public void historyShowsOpenedDetailsAndClearsOneKind() throws IOException {
        // The login from setUp makes each opened detail a record; waiting for each count before
        // the next open fixes the order of the records.
        Robolectric.buildActivity(ActivityHMore.class, new Intent().putExtra("intentKey", "h04")).setup();
        TestSupport.waitUntil(() -> records().size() == 1);
        Robolectric.buildActivity(ActivityHMore.class, new Intent().putExtra("intentKey", "h09")).setup();
        TestSupport.waitUntil(() -> records().size() == 2);
        Robolectric.buildActivity(ActivityNewsNaiYou.class, new Intent().putExtra("intentKey", "news002")).setup();
        TestSupport.waitUntil(() -> records().size() == 3);

        MyHistoryRecordActivity history = Robolectric.buildActivity(MyHistoryRecordActivity.class).setup().get();
        View page = history.findViewById(R.id.view_pager);
        // The house page lists the latest view first: h09, then h04.
        TestSupport.waitUntil(() -> visibleTexts(page, R.id.xiaoqu_name).equals(Arrays.asList(
                "湖畔家园 两房朝南 采光好", "西湖苑 精装一房 近地铁")));

        // Clearing on the house page removes only house records; the news record remains on the
        // server.
        click(history.findViewById(R.id.lly_clear));
        TestSupport.waitUntil(() -> visibleTexts(page, R.id.xiaoqu_name).isEmpty());
        assertEquals(Collections.singletonList("news002"), records());
        ((ViewPager) page).setCurrentItem(2);
        TestSupport.waitUntil(() -> visibleTexts(page, R.id.xiaoqu_name).equals(
                Collections.singletonList("不动产登记“一窗受理”全面上线的公告")));
    }

    @Test
    public void serverRules() throws IOException {
        // Both lists and the clearing need a login.
        assertTrue(TestSupport.post("bdcsc/list?type=2&pageNo=1", null).contains("请先登录"));
        assertTrue(TestSupport.post("bdclljl/list?type=2&pageNo=1", null).contains("请先登录"));
        assertTrue(TestSupport.post("bdclljl/del?type=2&ids=", null).contains("请先登录"));
        // An unknown collection type gets code 500 even with a login.
        assertTrue(TestSupport.post("bdcsc/list?type=9&pageNo=1", token).contains("\"500\""));
        // Twelve collected houses: pages of ten, the latest first; one no longer up is marked deleted.
        for (int i = 1; i <= 12; i++) {
            TestSupport.post("bdcsc/save?type=2&xmid=h" + String.format("%02d", i), token);
        }
        TestSupport.post("bdcsc/save?type=2&xmid=h16", token);
        // Thirteen entries, newest first: page 1 holds h16, h12, h11 … h04 (ten) and page 2 holds
        // h03, h02, h01, so h01 is at index 2 there.
        JsonObject first = result("bdcsc/list?type=2&pageNo=1", token);
        JsonObject second = result("bdcsc/list?type=2&pageNo=2", token);
        assertEquals(10, first.getAsJsonArray("data").size());
        assertEquals("h16", row(first, 0).get("id").getAsString());
        // h16 is no longer up, so its row carries delete "1" while the rest carry "0".
        assertEquals("1", row(first, 0).get("delete").getAsString());
        assertEquals("0", row(first, 1).get("delete").getAsString());
        assertTrue(!first.get("lastPage").getAsBoolean() && second.get("lastPage").getAsBoolean());
        assertEquals("h01", row(second, 2).get("id").getAsString());
        // Another user's collections and records are their own; views without a login are not recorded.
        String other = TestSupport.login("13800000002", "Abcdefg2");
        assertEquals(0, result("bdcsc/list?type=2&pageNo=1", other).getAsJsonArray("data").size());
        // The view of r01 without a token leaves no record; r02 and r03 are recorded, newest
        // first.
        TestSupport.post("houseRent/getOne?id=r01", null);
        TestSupport.post("houseRent/getOne?id=r02", token);
        TestSupport.post("houseRent/getOne?id=r03", token);
        assertEquals(Arrays.asList("r03", "r02"), records());
        // A collected rental shows its floor space as its area; given ids clear only those records.
        TestSupport.post("bdcsc/save?type=4&xmid=r01", token);
        // Rental r01 has 128 as its floor space, and the collection row gives that value as its
        // area.
        assertEquals("128", row(result("bdcsc/list?type=4&pageNo=1", token), 0).get("area").getAsString());
        TestSupport.post("bdclljl/del?type=4&ids=r02", token);
        assertEquals(Collections.singletonList("r03"), records());
    }

    /** Drops the user's entries from a store, so each test starts from none. */
    private static void forget(String store) {
        // Removes through the iterator while walking the server's array, which edits the store
        // itself.
        for (Iterator<JsonElement> it = TestSupport.server.data(store).getAsJsonArray().iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("mobile").getAsString().equals(USER)) {
                it.remove();
            }
        }
    }

    /** The ids of the items the user has opened, the latest first, as the server holds them. */
    private static List<String> records() {
        return ids("records", null);
    }

    private static List<String> collected(String type) {
        return ids("collections", type);
    }

    /**
     * A null type matches entries of every type.
     */
    private static List<String> ids(String store, String type) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : TestSupport.server.data(store).getAsJsonArray().deepCopy()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("mobile").getAsString().equals(USER) && (type == null || entry.get("type").getAsString().equals(type))) {
                ids.add(entry.get("xmid").getAsString());
            }
        }
        return ids;
    }

    /**
     * Posts with the given token, or with none, and returns the "result" object of the answer.
     */
    private static JsonObject result(String path, String token) throws IOException {
        return JsonParser.parseString(TestSupport.post(path, token)).getAsJsonObject().getAsJsonObject("result");
    }

    /**
     * Returns the row at the given index of a page's "data" array.
     */
    private static JsonObject row(JsonObject page, int at) {
        return page.getAsJsonArray("data").get(at).getAsJsonObject();
    }
}
