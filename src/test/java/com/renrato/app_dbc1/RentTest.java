/*
 * Exercises the rental list ActivityZl with its drop-down filters and sort, the detail
 * ActivityZlMore with its same-estate and recommended lists, and collecting, against the
 * TestSupport server. setUp starts the server, drops any stored token so each test starts logged
 * out, and waits for the price, district and room dictionaries the filters read. The helpers reach
 * into the drop-down menu by child position: the tabs are in child 0 and the panels in the last
 * child of child 2. They also wait for the list's titles to equal an exact ordered list.
 */
package com.renrato.app_dbc1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.common.BaseDataHttp;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.common.ZLBaseDataHttp;
import com.renrato.app_dbc1.ui.ActivityRentRecommedList;
import com.renrato.app_dbc1.ui.ActivityRentTxqList;
import com.renrato.app_dbc1.ui.ActivityZl;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.renrato.app_dbc1.utils.PreferenceCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.text;
import static com.renrato.app_dbc1.TestSupport.texts;
import static com.renrato.app_dbc1.TestSupport.withText;
import static com.renrato.app_dbc1.TestSupport.withTextOrNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rentals: the filtered list, the detail with its same-estate list and recommendations, collecting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Without a stored token the collect button asks for a login, which
        // collectingWithoutLoginAsksToLogIn relies on.
        PreferenceCache.removeToken();
        ZLBaseDataHttp.initBaseData();
        BaseDataHttp.initBaseData();
        // The filter panels read these dictionaries, so the screens open only once all three are
        // filled.
        TestSupport.waitUntil(() -> !ZLBaseDataCache.getInstance().getMDictionaries("bdc_fwzlPrice").isEmpty()
                && !ZLBaseDataCache.getInstance().getMDictionaries("bdc_district").isEmpty()
                && !BaseDataCache.getInstance().getMDictionaries("bdc_js").isEmpty());
    }

    @After
    public void tearDown() {
        // Lets callbacks still queued on the main looper run before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listFiltersByTheDropDownsAndOrders() {
        ActivityZl zl = Robolectric.buildActivity(ActivityZl.class).setup().get();
        // The first page holds ten rows.
        TestSupport.waitUntil(() -> texts(zl.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name).size() == 10);

        // 区域: 红谷滩区 -> the three up rentals of 万达星城 (r14 is withdrawn), newest first
        click(tabAt(zl, 0));
        ListView areas = (ListView) visiblePopup(zl);
        int row = position(areas, "红谷滩区");
        // The row view is built from the adapter, and position and id both equal the row index.
        areas.performItemClick(areas.getAdapter().getView(row, null, areas), row, row);
        waitForTitles(zl, "万达星城 精装三房 南北通透 拎包入住", "万达星城 主卧合租 近地铁1号线", "万达星城 两房一厅 家电齐全");
        // The tab's label changes to the chosen value.
        assertEquals("红谷滩区", tabAt(zl, 0).getText().toString());

        // sort: rent from low to high
        click(tabAt(zl, 4));
        ListView orders = (ListView) visiblePopup(zl);
        // Sort row 1 is rent from low to high.
        orders.performItemClick(orders.getAdapter().getView(1, null, orders), 1, 1);
        waitForTitles(zl, "万达星城 主卧合租 近地铁1号线", "万达星城 两房一厅 家电齐全", "万达星城 精装三房 南北通透 拎包入住");
        // Rents are shown with one decimal place, as "1300.0".
        assertEquals(Arrays.asList("1300.0", "2800.0", "4500.0"), texts(zl.findViewById(R.id.fangyuan_rv), R.id.fangyuan_jiaqian));

        // 价格: typed range 2000 ~ 5000
        click(tabAt(zl, 1));
        View prices = visiblePopup(zl);
        ((TextView) prices.findViewById(R.id.et_min_prices)).setText("2000");
        ((TextView) prices.findViewById(R.id.et_max_prices)).setText("5000");
        click(prices.findViewById(R.id.button_prices_sure));
        // With the sort still on, the 1300 rental falls below the 2000 floor and the other two
        // keep their low-to-high order.
        waitForTitles(zl, "万达星城 两房一厅 家电齐全", "万达星城 精装三房 南北通透 拎包入住");

        // 户型: 三室 (with the other filters still on)
        click(tabAt(zl, 2));
        click(withText(visiblePopup(zl), "三室"));
        waitForTitles(zl, "万达星城 精装三房 南北通透 拎包入住");

        // 更多: 合租 with the area filter off: 区域 back to 不限, price cleared, pattern off
        click(tabAt(zl, 0));
        // The ListView captured earlier is reused; the panel stays in the tree, and row 0 clears
        // the area filter.
        areas.performItemClick(areas.getAdapter().getView(0, null, areas), 0, 0);
        click(tabAt(zl, 1));
        View prices2 = visiblePopup(zl);
        ((TextView) prices2.findViewById(R.id.et_min_prices)).setText("");
        ((TextView) prices2.findViewById(R.id.et_max_prices)).setText("");
        click(prices2.findViewById(R.id.button_prices_sure));
        click(tabAt(zl, 2));
        click(withText(visiblePopup(zl), "不限"));
        click(tabAt(zl, 3));
        View more = visiblePopup(zl);
        click(withText(more.findViewById(R.id.isTransGroup), "合租"));
        click(more.findViewById(R.id.button_more_sure));
        // Only shared rentals are left, now from any area.
        waitForTitles(zl, "青山湖花园 单间出租 适合上班族", "万达星城 主卧合租 近地铁1号线");
    }

    @Test
    public void rowOpensTheDetailWhichShowsTheRentalAndOpensItsEstateAndRecommendations() {
        ActivityZl zl = Robolectric.buildActivity(ActivityZl.class).setup().get();
        TestSupport.waitUntil(() -> texts(zl.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name).contains("东湖丽景 一室一厅 近八一广场"));
        click(withText(zl.findViewById(R.id.fangyuan_rv), "东湖丽景 一室一厅 近八一广场"));
        Intent detail = shadowOf(zl).getNextStartedActivity();
        assertEquals(ActivityZlMore.class.getName(), detail.getComponent().getClassName());

        // The detail is built from the intent the row's tap started, which carries the rental's
        // id.
        ActivityZlMore more = Robolectric.buildActivity(ActivityZlMore.class, detail).setup().get();
        TestSupport.waitUntil(() -> text(more, R.id.home_setsumei).equals("东湖丽景 一室一厅 近八一广场"));
        assertEquals("1500元/月", text(more, R.id.shoujia_data));
        assertEquals("1室1厅1卫", text(more, R.id.huxing_data));
        assertEquals("45㎡", text(more, R.id.mianji_data));
        assertEquals("整租", text(more, R.id.zltype_data));
        assertEquals("7/26层", text(more, R.id.shifoutongtou_data));
        assertEquals("东湖丽景", text(more, R.id.xiaoqu_name));
        assertEquals("1/3", text(more, R.id.pager));
        // The detail itself shows three recommended rentals.
        assertEquals(3, texts(more.findViewById(R.id.tjfy_rv), R.id.xiaoqu_name).size());

        click(more.findViewById(R.id.jump_txqfy_layout));
        Intent estate = shadowOf(more).getNextStartedActivity();
        assertEquals(ActivityRentTxqList.class.getName(), estate.getComponent().getClassName());
        ActivityRentTxqList same = Robolectric.buildActivity(ActivityRentTxqList.class, estate).setup().get();
        // The same-estate screen shows exactly these two rentals, in this order.
        TestSupport.waitUntil(() -> texts(same.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name)
                .equals(Arrays.asList("东湖丽景 豪装四房 老城区核心", "东湖丽景 一室一厅 近八一广场")));

        click(more.findViewById(R.id.tjfy_click_more2));
        Intent recommended = shadowOf(more).getNextStartedActivity();
        assertEquals(ActivityRentRecommedList.class.getName(), recommended.getComponent().getClassName());
        ActivityRentRecommedList list = Robolectric.buildActivity(ActivityRentRecommedList.class, recommended).setup().get();
        // The full recommended list fills a page of ten rows.
        TestSupport.waitUntil(() -> texts(list.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name).size() == 10);
        assertEquals("万达星城 精装三房 南北通透 拎包入住", texts(list.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name).get(0));
    }

    @Test
    public void loggedInUserCollectsAndDropsTheRental() throws Exception {
        TestSupport.login("13800000001", "Abcdefg1");
        ActivityZlMore more = openDetail("r08");
        // kore is the uncollected icon; after the tap it turns to kored, and the collection is
        // stored on the server.
        assertEquals(R.mipmap.kore, icon(more));
        click(more.findViewById(R.id.service_shoucang));
        TestSupport.waitUntil(() -> icon(more) == R.mipmap.kored);
        assertTrue(collected("13800000001", "r08"));

        // A fresh detail for the same rental reads the stored collection and starts with kored, so
        // the second tap drops it.
        ActivityZlMore again = openDetail("r08");
        assertEquals(R.mipmap.kored, icon(again));
        click(again.findViewById(R.id.service_shoucang));
        TestSupport.waitUntil(() -> icon(again) == R.mipmap.kore);
        assertFalse(collected("13800000001", "r08"));
    }

    @Test
    public void collectingWithoutLoginAsksToLogIn() {
        ActivityZlMore more = openDetail("r03");
        click(more.findViewById(R.id.service_shoucang));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Logged out, the tap only shows the dialog and no collection is stored.
        assertFalse(collected("13800000001", "r03"));
    }

    @Test
    public void serverRules() throws Exception {
        // public lists hold only rentals that are up; the detail still opens others (the owner's edit screen uses it)
        String all = TestSupport.post("houseRent/list?pageNo=1", null) + TestSupport.post("houseRent/list?pageNo=2", null);
        assertFalse(all.contains("\"r14\"") || all.contains("\"r15\"") || all.contains("\"r16\""));
        assertTrue(TestSupport.post("houseRent/list?pageNo=2", null).contains("\"lastPage\":true"));
        // getOne answers 200 even for a rental left out of the public lists, and 500 for an
        // unknown id.
        assertTrue(TestSupport.post("houseRent/getOne?id=r15", null).contains("\"result_code\":\"200\""));
        assertTrue(TestSupport.post("houseRent/getOne?id=nope", null).contains("\"result_code\":\"500\""));
        // the search screen's keyword, the price dictionary code and an order the app never sends
        String found = TestSupport.post("houseRent/list?title=%E9%9D%92%E4%BA%91&homeprice1=2000-3000&pageNo=1", null);
        assertTrue(found.contains("\"r11\"") && !found.contains("\"r10\""));
        assertTrue(TestSupport.post("houseRent/list?orderby=id&pageNo=1", null).contains("\"result_code\":\"500\""));
        // a viewed detail is recorded for the logged-in user
        String token = TestSupport.login("13800000002", "Abcdefg2");
        TestSupport.post("houseRent/getOne?id=r12", token);
        // The test reads entry 0 as the newest record; type "4" marks a rental here as in
        // collections.
        JsonObject latest = TestSupport.server.data("records").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("r12", latest.get("xmid").getAsString());
        assertEquals("4", latest.get("type").getAsString());
    }

    private ActivityZlMore openDetail(String id) {
        // The detail reads the rental's id from the intentKey extra.
        Intent intent = new Intent().putExtra("intentKey", id);
        ActivityZlMore more = Robolectric.buildActivity(ActivityZlMore.class, intent).setup().get();
        // A non-empty title shows the detail has loaded.
        TestSupport.waitUntil(() -> !text(more, R.id.home_setsumei).isEmpty());
        return more;
    }

    private static int icon(ActivityZlMore more) {
        // Robolectric's shadow reports which resource the icon was created from, so the collected
        // and uncollected images can be compared by id.
        return shadowOf(((ImageView) more.findViewById(R.id.service_shoucang)).getDrawable()).getCreatedFromResId();
    }

    private static boolean collected(String mobile, String id) {
        for (JsonElement e : TestSupport.server.data("collections").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            // Matches user, rental type "4" and rental id.
            if (c.get("mobile").getAsString().equals(mobile) && c.get("type").getAsString().equals("4")
                    && c.get("xmid").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static void waitForTitles(ActivityZl zl, String... titles) {
        // Equality on lists, so the count and the order must match as well as the titles.
        TestSupport.waitUntil(() -> texts(zl.findViewById(R.id.fangyuan_rv), R.id.xiaoqu_name).equals(Arrays.asList(titles)));
    }

    private static TextView tabAt(ActivityZl zl, int index) {
        ViewGroup menu = zl.findViewById(R.id.dropDownMenu);
        // Child 0 of the drop-down menu holds the tab labels, in tab order.
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(index);
    }

    /** The open drop-down panel. */
    private static View visiblePopup(ActivityZl zl) {
        ViewGroup menu = zl.findViewById(R.id.dropDownMenu);
        // The panels sit in the last child of child 2; the first one marked VISIBLE is the open
        // one, and the method fails if none is.
        ViewGroup container = (ViewGroup) menu.getChildAt(2);
        ViewGroup popups = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        for (int i = 0; i < popups.getChildCount(); i++) {
            if (popups.getChildAt(i).getVisibility() == View.VISIBLE) {
                return popups.getChildAt(i);
            }
        }
        throw new AssertionError("no open panel");
    }

    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, and the first row
            // containing the text wins.
            View row = list.getAdapter().getView(i, null, list);
            if (withTextOrNull(row, text) != null) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
