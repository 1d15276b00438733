/*
 * Robolectric tests drive the service tab, the paged news list and the article screen, and call
 * the stub server's news endpoints directly. Each test starts the server through TestSupport and
 * removes the saved token, so it begins logged out unless it logs in itself. Screen checks read
 * titles from the rows the RecyclerView has attached and compare them with titles filtered by type
 * from the server's "news" array. Server checks post requests and inspect the raw JSON text, or
 * read counters and records from the server's stored data.
 */
package com.renrato.app_dbc1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrato.app_dbc1.ui.ActivityNewsMore;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service tab and news: the news of a type, paging, the article, collect and un-collect, the login gate. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The token is removed after the server starts, so the collect tests reach the logged-out
        // path unless they call TestSupport.login first.
        PreferenceCache.removeToken();
    }

    @After
    public void tearDown() {
        // Idling runs any main-thread tasks the test left queued, so they do not run during the
        // next test's setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceTabShowsWeatherAndTheNewsOfTheChosenType() {
        // setup() takes the activity through create, start and resume, so its tab views can take
        // clicks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.tab_service).performClick();
        // The tab switch posts work to the main looper, and idling it lets the service page attach
        // before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The rows come from an asynchronous request, so the test polls until some are attached.
        // Because titles sees only attached rows, containsAll proves every shown row is of type
        // "1", not that every stored type "1" title is shown.
        TestSupport.waitUntil(() -> !titles(list).isEmpty());
        // A temperature text ending in the Celsius sign shows that weather data reached the tab.
        assertTrue(((TextView) main.findViewById(R.id.ondo)).getText().toString().endsWith("℃"));
        assertTrue(titlesOfType("1").containsAll(titles(list)));

        main.findViewById(R.id.news_title3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both conditions are needed: the list still holds type "1" rows while the type "3"
        // request is pending, and a non-empty check alone would pass on them.
        TestSupport.waitUntil(() -> !titles(list).isEmpty() && titlesOfType("3").containsAll(titles(list)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.disanxian).getVisibility());

        // the fourth type (from the dictionary) sits in the drop-down and swaps places with the first tab
        main.findViewById(R.id.news_title4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth type's entry lives in a popup, so the test takes the most recently shown
        // popup's content view and clicks the entry there.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.news_title_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the choice, the first tab's label holds the fourth type's name, which shows the
        // two tabs swapped places.
        assertEquals("活动咨询", ((TextView) main.findViewById(R.id.news_title1)).getText().toString());
        TestSupport.waitUntil(() -> !titles(list).isEmpty() && titlesOfType("4").containsAll(titles(list)));
    }

    @Test
    public void moreLoadsTheNextPageWhenScrolledToTheEnd() {
        ActivityNewsMore more = Robolectric.buildActivity(ActivityNewsMore.class).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_news);
        // The adapter is set only once the first page has loaded, so its item count at that moment
        // is the first page's size.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolling far past the end reaches the last row, and idling for 2100 ms lets a delayed
        // load-more step run.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The test expects the next page to add exactly five rows to the first page's count.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == firstPage + 5);
    }

    @Test
    public void loggedInUserCollectsAndUncollectsAnArticle() throws Exception {
        TestSupport.login("13800000001", "Abcdefg1");
        // The article loads as the logged-in user, so its collect icon reflects that user's
        // collections.
        ActivityNewsNaiYou article = open("news013");
        TestSupport.waitUntil(() -> ((TextView) article.findViewById(R.id.news_title)).getText().toString().contains("实施细则"));
        ImageView collect = article.findViewById(R.id.korekushon);
        // The icon's drawable resource carries the collected state: kore means not collected,
        // kored means collected.
        assertEquals(R.mipmap.kore, shadowOf(collect.getDrawable()).getCreatedFromResId());

        collect.performClick();
        TestSupport.waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.kored);
        // collected reads the server's "collections" array, so the test checks the stored state
        // and not only the icon.
        assertTrue(collected("13800000001", "news013"));
        // A fresh activity for the same article must also show kored, which proves the state comes
        // from the server when the article loads.
        ImageView reopened = open("news013").findViewById(R.id.korekushon);
        TestSupport.waitUntil(() -> shadowOf(reopened.getDrawable()).getCreatedFromResId() == R.mipmap.kored);

        reopened.performClick();
        TestSupport.waitUntil(() -> shadowOf(reopened.getDrawable()).getCreatedFromResId() == R.mipmap.kore);
        assertFalse(collected("13800000001", "news013"));
    }

    @Test
    public void withoutATokenTheCollectIconAsksToLogInAndThenHides() {
        // The collection count before the click lets the test prove that nothing was stored
        // afterwards.
        int stored = TestSupport.server.data("collections").getAsJsonArray().size();
        ActivityNewsNaiYou article = Robolectric.buildActivity(ActivityNewsNaiYou.class,
                new Intent().putExtra("intentKey", "news002")).setup().get();
        article.findViewById(R.id.korekushon).performClick();
        boolean asked = false;
        // Every dialog shown so far is scanned, and a match needs one that is still showing with
        // the expected text in md_content.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.findViewById(R.id.md_content);
            asked |= dialog.isShowing() && content != null && content.getText().toString().equals("您还未登陆，是否去登陆？");
        }
        assertTrue(asked);

        // Nothing is sent without a token, so the server's "请先登录" never comes.
        TestSupport.waitUntil(() -> article.findViewById(R.id.korekushon).getVisibility() == View.GONE);
        // Waiting another 500 ms gives any late response time to produce a toast before the toast
        // is ruled out.
        TestSupport.settle(500);
        assertFalse(ShadowToast.showedToast("请先登录"));
        assertEquals(stored, TestSupport.server.data("collections").getAsJsonArray().size());
    }

    @Test
    public void serverFiltersPagesCountsViewsAndRefusesUnknownArticles() throws Exception {
        // A title search within type "3" returns a single page, marked last, that holds the
        // matching article and not the other type "3" one.
        String page = TestSupport.post("news/list?im_title=%E5%A5%91%E7%A8%8E&pageNo=1&type=3&modeltype=0", null);
        assertTrue(page.contains("契税减免政策执行口径") && page.contains("\"lastPage\":true"));
        assertFalse(page.contains("个人住房转让增值税"));
        // With empty filters, every type is listed and the results span more than one page.
        String firstOfAll = TestSupport.post("news/list?im_title=&pageNo=1&type=&modeltype=0", null);
        assertTrue(firstOfAll.contains("\"lastPage\":false"));
        // A page number past the end still answers with lastPage true and an empty list.
        assertTrue(TestSupport.post("news/list?pageNo=9&type=1", null).contains("\"lastPage\":true,\"newslist\":[]"));

        String token = TestSupport.login("13800000001", "Abcdefg1");
        // hotup is read from the stored article before and after one anews call, which shows that
        // each view adds exactly one.
        int views = news("news020").get("hotup").getAsInt();
        assertTrue(TestSupport.post("news/anews?id=news020", token).contains("\"sc\":false"));
        assertEquals(views + 1, news("news020").get("hotup").getAsInt());
        // Index 0 of "records" holds the newest entry, so the view just made is recorded first.
        JsonObject latest = TestSupport.server.data("records").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("news020", latest.get("xmid").getAsString());
        TestSupport.post("bdcsc/save?xmid=news020&type=1", token);
        assertTrue(TestSupport.post("news/anews?id=news020", token).contains("\"sc\":true"));
        // Without a token, sc is false even for a collected article, because collection is tied to
        // the user.
        assertTrue(TestSupport.post("news/anews?id=news020", null).contains("\"sc\":false"));
        // The delete removes the collection made by the save above.
        TestSupport.post("bdcsc/del?ids=news020&type=1", token);

        // An unknown id answers with result_code "500".
        assertTrue(TestSupport.post("news/anews?id=nothing", token).contains("\"result_code\":\"500\""));
    }

    private static ActivityNewsNaiYou open(String id) {
        // The article to open is passed as the "intentKey" extra.
        return Robolectric.buildActivity(ActivityNewsNaiYou.class, new Intent().putExtra("intentKey", id)).setup().get();
    }

    /** The titles the list's rows show. */
    private static List<String> titles(RecyclerView list) {
        // Only attached children are read, not the adapter's data, and children without a
        // xiaoqu_name view are skipped.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.xiaoqu_name);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static List<String> titlesOfType(String type) {
        List<String> titles = new ArrayList<>();
        for (JsonElement e : TestSupport.server.data("news").getAsJsonArray()) {
            // The stored type is compared as a string, so callers pass "1", "3" or "4".
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                titles.add(e.getAsJsonObject().get("title").getAsString());
            }
        }
        return titles;
    }

    private static JsonObject news(String id) {
        for (JsonElement e : TestSupport.server.data("news").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // A missing id fails the test with that id as the message.
        throw new AssertionError(id);
    }

    private static boolean collected(String mobile, String id) {
        for (JsonElement e : TestSupport.server.data("collections").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            // A match needs the mobile, type "1" and the article id all to agree. Type "1" is the
            // value the news collect calls send.
            if (c.get("mobile").getAsString().equals(mobile) && c.get("type").getAsString().equals("1")
                    && c.get("xmid").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
