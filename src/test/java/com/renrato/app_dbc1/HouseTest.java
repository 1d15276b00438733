/*
 * Robolectric tests for the second-hand house screens (list, recommended list, keyword search,
 * detail, collecting) and for the house endpoints of the test server that TestSupport starts
 * before each test. The screen tests build an activity and wait with TestSupport.waitUntil for its
 * asynchronous loads to fill the views. They tap views, then read row titles through titles() or
 * the next started intent. serverRules skips the UI: it posts to endpoints and parses the JSON
 * with ids() and lastPage(). It also reads the server's own stores, as collected() does.
 */
package com.renrato.app_dbc1;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrato.app_dbc1.common.BaseDataCache;
import com.renrato.app_dbc1.ui.ActivityESF;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.ui.ActivityRecommedList;
import com.renrato.app_dbc1.ui.ActivitySameHomeList;
import com.renrato.app_dbc1.ui.HomeSearchHousesActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.text;
import static com.renrato.app_dbc1.TestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    /**
     * Whole listing titles that assertions compare exactly, so a change to the server's sample
     * data must change them too.
     */
    private static final String H01 = "滨江花园 南北通透三房 拎包入住";
    private static final String H08 = "湖畔家园 豪装四房 看湖景";
    private static final String H09 = "湖畔家园 两房朝南 采光好";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper so work started by one test does not run
        // during the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listFiltersByDistrictAndOrdersByPrice() {
        // Waits until the bdc_district dictionary is cached before the screen is built, so the
        // screen starts with it loaded.
        TestSupport.waitUntil(() -> BaseDataCache.getInstance().getMDictionaries("bdc_district").size() > 0);
        ActivityESF esf = Robolectric.buildActivity(ActivityESF.class).setup().get();
        // Listing rows arrive asynchronously; with no rows yet the ordering checks below would
        // compare against an empty list.
        TestSupport.waitUntil(() -> !titles(esf.getWindow().getDecorView()).isEmpty());
        ViewPager recommended = esf.findViewById(R.id.viewPager_ershoufang);
        assertEquals(3, recommended.getAdapter().getCount());

        // The first child of dropDownMenu holds the tab headers; index 0 is the district tab and
        // index 4 the sort tab, as the picks below show.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) esf.findViewById(R.id.dropDownMenu)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        pick(esf.getWindow().getDecorView(), "青山湖区");
        // With only 青山湖区 the list is exactly H08 then H09, and the tab header then shows the
        // chosen district instead of its default label.
        TestSupport.waitUntil(() -> titles(esf.getWindow().getDecorView()).equals(Arrays.asList(H08, H09)));
        assertEquals("青山湖区", ((TextView) tabs.getChildAt(0)).getText().toString());

        tabs.getChildAt(4).performClick();
        pick(esf.getWindow().getDecorView(), "总价从低到高");
        // Sorting by total price ascending keeps the district filter and flips the pair to H09
        // then H08.
        TestSupport.waitUntil(() -> titles(esf.getWindow().getDecorView()).equals(Arrays.asList(H09, H08)));
    }

    @Test
    public void recommendedListShowsOnlyRecommendedHouses() {
        TestSupport.waitUntil(() -> BaseDataCache.getInstance().getMDictionaries("bdc_district").size() > 0);
        ActivityESF esf = Robolectric.buildActivity(ActivityESF.class).setup().get();
        esf.findViewById(R.id.ershoufang_click_more).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity from that intent itself.
        Intent started = shadowOf(esf).getNextStartedActivity();
        assertEquals(ActivityRecommedList.class.getName(), started.getComponent().getClassName());

        ActivityRecommedList list = Robolectric.buildActivity(ActivityRecommedList.class, started).setup().get();
        TestSupport.waitUntil(() -> !titles(list.getWindow().getDecorView()).isEmpty());
        List<String> shown = titles(list.getWindow().getDecorView());
        assertEquals("红谷凯旋 江景大平层", shown.get(0));
        // A listing that is up but not recommended must not appear.
        assertFalse(shown.contains("滨江花园 江景两房 满五唯一"));
    }

    @Test
    public void searchShowsHousesMatchingTheKeyword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchHousesActivity.class).putExtra("keyword", "西湖");
        HomeSearchHousesActivity search = Robolectric.buildActivity(HomeSearchHousesActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> !titles(search.getWindow().getDecorView()).isEmpty());
        assertEquals(Arrays.asList("西湖苑 精装一房 近地铁", "西湖苑 简装三房 学区房"), titles(search.getWindow().getDecorView()));
    }

    @Test
    public void detailShowsFactsPhotosTrendAndOpensTheSameBlockList() {
        ActivityHMore detail = Robolectric.buildActivity(ActivityHMore.class, detailIntent("h01")).setup().get();
        // The title matching H01 shows the detail has loaded; the other fields are filled by the
        // same response.
        TestSupport.waitUntil(() -> text(detail, R.id.home_setsumei).equals(H01));
        assertEquals("182万", text(detail, R.id.shoujia_data));
        assertEquals("3室2厅1卫", text(detail, R.id.huxing_data));
        assertEquals("精装", text(detail, R.id.zhuangxiu_data));
        assertEquals("南北", text(detail, R.id.chaoxiang_data));
        assertEquals("东湖区", text(detail, R.id.quyu_data));
        // The pager label reads the current photo over the total, here 1 of the 3 pages the
        // adapter holds.
        assertEquals("1/3", text(detail, R.id.pager));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("15500元/㎡", text(detail, R.id.hongetsujunjia_data));
        assertEquals("+1.97%", text(detail, R.id.huanbishangyue_data));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.txqfy_rv)).getAdapter().getItemCount());

        detail.findViewById(R.id.txq_click_more1).performClick();
        // Lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("b01", started.getStringExtra("sameHomeId"));
        ActivitySameHomeList same = Robolectric.buildActivity(ActivitySameHomeList.class, started).setup().get();
        TestSupport.waitUntil(() -> titles(same.getWindow().getDecorView()).size() == 3);
        // The same listing shows "182万" on the detail but "182.0" in the same-block list, so each
        // screen formats the price its own way.
        assertTrue(visibleTexts(same.getWindow().getDecorView(), R.id.fangyuan_jiaqian).contains("182.0"));
    }

    @Test
    public void loggedInUserCollectsAndDropsTheHouse() throws IOException {
        // Logs the first test user in; collected() checks the store for this same mobile.
        TestSupport.login("13800000001", "Abcdefg1");
        ActivityHMore detail = Robolectric.buildActivity(ActivityHMore.class, detailIntent("h04")).setup().get();
        TestSupport.waitUntil(() -> text(detail, R.id.home_setsumei).length() > 0);

        // The same button toggles: the first tap collects and the second tap drops, each confirmed
        // by its own toast and by the server's store.
        detail.findViewById(R.id.service_shoucang).performClick();
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected("h04"));
        String json = TestSupport.post("homemsg/getOne?id=h04", PreferenceCache.getToken());
        // Once the user has collected the listing, getOne reports "sc":true for that user's token.
        assertTrue(json.contains("\"sc\":true"));

        detail.findViewById(R.id.service_shoucang).performClick();
        TestSupport.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected("h04"));
    }

    @Test
    public void serverRules() throws IOException {
        // Only listings that are up show, whatever the filter; a custom price range and "5 rooms or more" apply.
        assertEquals(13, ids("homemsg/list?pageNo=1").size() + ids("homemsg/list?pageNo=2").size());
        assertTrue(lastPage("homemsg/list?pageNo=2"));
        // Filtering by a title a withdrawn listing has returns nothing, because withdrawn listings
        // never show.
        assertEquals(Arrays.asList(), ids("homemsg/list?title=" + enc("已下架")));
        // A price range of 170 to 190 in descending price gives h08, h01, h13; h01 at 182万 sits
        // between the bounds.
        assertEquals(Arrays.asList("h08", "h01", "h13"), ids("homemsg/list?homeprice1=170&homeprice2=190&orderby=" + enc("price desc")));
        // js=5 stands for five rooms or more, and an area with nothing after the dash has no upper
        // bound.
        assertEquals(Arrays.asList("h12"), ids("homemsg/list?js=5&area=150-"));
        assertEquals(Arrays.asList("h04", "h06", "h11"), ids("homemsg/list?area=0-80&orderby=" + enc("unitprice desc")));
        // An orderby value outside the accepted forms is refused with code 400.
        assertTrue(TestSupport.post("homemsg/list?orderby=" + enc("id; drop"), null).contains("\"400\""));
        // A withdrawn listing has no detail; a report needs a login and is stored.
        assertTrue(TestSupport.post("homemsg/getOne?id=h16", null).contains("此房源信息已失效"));
        assertTrue(TestSupport.post("homemsg/tip?homemsgid=h02&type=2&tipmsg=" + enc("虚假房源"), null).contains("请先登录"));
        String token = TestSupport.login("13800000002", "Abcdefg2");
        assertTrue(TestSupport.post("homemsg/tip?homemsgid=h02&type=2&tipmsg=" + enc("虚假房源"), token).contains("\"200\""));
        assertTrue(TestSupport.server.data("tips").toString().contains("虚假房源"));
        // Opening a detail while logged in is recorded.
        TestSupport.post("homemsg/getOne?id=h05", token);
        // The records store keeps the newest entry first, so index 0 is the view just made.
        JsonObject latest = TestSupport.server.data("records").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("h05", latest.get("xmid").getAsString());
        assertEquals("13800000002", latest.get("mobile").getAsString());
    }

    private static Intent detailIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityHMore.class).putExtra("intentKey", id);
    }

    /**
     * Scans the server's collections for an entry of the first test user, type "2" (the house
     * type) and the given listing id.
     */
    private static boolean collected(String id) {
        for (JsonElement e : TestSupport.server.data("collections").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("mobile").getAsString().equals("13800000001") && entry.get("type").getAsString().equals("2")
                    && entry.get("xmid").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts without a token and returns the ids of result.data in the order the server sent them.
     */
    private static List<String> ids(String path) throws IOException {
        List<String> ids = new ArrayList<>();
        JsonObject answer = JsonParser.parseString(TestSupport.post(path, null)).getAsJsonObject();
        for (JsonElement row : answer.getAsJsonObject("result").getAsJsonArray("data")) {
            ids.add(row.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static boolean lastPage(String path) throws IOException {
        return JsonParser.parseString(TestSupport.post(path, null)).getAsJsonObject().getAsJsonObject("result")
                .get("lastPage").getAsBoolean();
    }

    /**
     * Encodes UTF-8 text for a query string; for example "price desc" becomes "price+desc" and
     * Chinese text becomes percent escapes.
     */
    private static String enc(String text) throws IOException {
        return java.net.URLEncoder.encode(text, "UTF-8");
    }

    /** The titles of the listing rows on screen, top to bottom. */
    private static List<String> titles(View root) {
        return visibleTexts(root, R.id.xiaoqu_name);
    }

    /** Picks the named row of the drop-down list that holds it, as a tap on it does. */
    private static void pick(View root, String name) {
        // Searches depth-first. An item matches when its String.valueOf text equals the label, so
        // the adapter's items must render as their labels.
        if (root instanceof ListView) {
            ListView list = (ListView) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (String.valueOf(list.getAdapter().getItem(i)).equals(name)) {
                    // Clicks the row with no view and with its position as the id.
                    list.performItemClick(null, i, i);
                    return;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                pick(((ViewGroup) root).getChildAt(i), name);
            }
        }
    }
}
