/*
 * Robolectric tests that drive the home search screen against the stub server, covering the
 * popular words, the search history and the result screens for each search type. Each test starts
 * the server, removes the login token so the user is a guest, and builds a fresh
 * HomeSearchActivity. The search helper picks a type in the spinner, types the keyword and taps
 * the search button. It then follows the started intent into a newly built result activity. Result
 * lists fill only when the server answers arrive on the main looper, so each check first waits
 * with waitUntil. History checks compare the shown rows with the SearchHistory store named "Home",
 * which keeps its entries across searches within a test.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrato.app_dbc1.common.SearchHistory;
import com.renrato.app_dbc1.ui.ActivityFangDaiMae;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
import com.renrato.app_dbc1.ui.ActivityZlMore;
import com.renrato.app_dbc1.ui.HomeSearchActivity;
import com.renrato.app_dbc1.ui.HomeSearchHousesActivity;
import com.renrato.app_dbc1.ui.HomeSearchNewsActivity;
import com.renrato.app_dbc1.ui.HomeSearchRentsActivity;
import com.renrato.app_dbc1.ui.HomeSearchServerActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.texts;
import static com.renrato.app_dbc1.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: popular words, the history, and the results for houses, rentals, news and services. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchTest {

    /**
     * The controller is kept so the history test can pause and resume the screen, letting it show
     * the history again before it is read.
     */
    private ActivityController<HomeSearchActivity> controller;
    /**
     * The search screen that every helper reads from and clicks on.
     */
    private HomeSearchActivity search;

    @Before
    public void setUp() {
        // The server must be up before the activity is built, because the screen asks for its
        // popular words as it starts (rules waits for them).
        TestSupport.startServer();
        // Without a token every test runs as a guest, which the login check in rules relies on.
        PreferenceCache.removeToken();
        controller = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        search = controller.get();
    }

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, so work posted by this test finishes
        // inside it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void houseSearchShowsTheMatchingListingsAndARowOpensItsDetail() {
        // The returned activity's list is empty until the stub server answers, hence the wait on
        // the next line.
        Activity result = search("二手房", "江景", HomeSearchHousesActivity.class);
        TestSupport.waitUntil(() -> !texts(result, R.id.xiaoqu_name).isEmpty());
        // texts walks the view tree in layout order, so this also checks the order of the rows.
        assertEquals(Arrays.asList("红谷凯旋 江景大平层", "滨江花园 江景两房 满五唯一"), texts(result, R.id.xiaoqu_name));

        // rowWith climbs from the title to the nearest view with a click listener, so the click
        // reaches the row and not just its text.
        click(rowWith(result, "滨江花园 江景两房 满五唯一"));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(ActivityHMore.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the clicked row's key under intentKey; for the second row
        // the expected value is h02.
        assertEquals("h02", detail.getStringExtra("intentKey"));
    }

    @Test
    public void rentalSearchFromAPopularWordShowsTheMatchingRentals() {
        select("租房");
        // The popular words arrive asynchronously, so the chip is tapped only once its text shows
        // under fl_hot_search.
        TestSupport.waitUntil(() -> TestSupport.withTextOrNull(search.findViewById(R.id.fl_hot_search), "万达星城") != null);
        click(withText(search.findViewById(R.id.fl_hot_search), "万达星城"));
        // Tapping a popular word starts the search with no typed keyword, so the result intent is
        // read straight from the search screen.
        Activity result = follow(search, HomeSearchRentsActivity.class);
        TestSupport.waitUntil(() -> !texts(result, R.id.xiaoqu_name).isEmpty());
        assertEquals(Arrays.asList("万达星城 精装三房 南北通透 拎包入住", "万达星城 主卧合租 近地铁1号线", "万达星城 两房一厅 家电齐全"),
                texts(result, R.id.xiaoqu_name));

        click(rowWith(result, "万达星城 两房一厅 家电齐全"));
        assertEquals(ActivityZlMore.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsSearchShowsTheMatchingArticles() {
        Activity result = search("新闻", "预约", HomeSearchNewsActivity.class);
        TestSupport.waitUntil(() -> !texts(result, R.id.fangyuan_title2).isEmpty());
        // A singleton list asserts that exactly one article matches.
        assertEquals(Collections.singletonList("部分登记业务实行网上预约办理的公告"), texts(result, R.id.fangyuan_title2));

        click(rowWith(result, "部分登记业务实行网上预约办理的公告"));
        assertEquals(ActivityNewsNaiYou.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceSearchShowsTheMatchingServicesAndOneOpensItsScreen() {
        Activity result = search("服务", "计算", HomeSearchServerActivity.class);
        TestSupport.waitUntil(() -> !texts(result, R.id.tv_menu_name).isEmpty());
        assertEquals(Arrays.asList("房贷计算", "税费计算"), texts(result, R.id.tv_menu_name));
        // tv_big_menu_name is read in the same layout order as the names, so the two lists pair up
        // row by row: both services belong to one group.
        assertEquals(Arrays.asList("便民工具", "便民工具"), texts(result, R.id.tv_big_menu_name));

        click(rowWith(result, "房贷计算"));
        assertEquals(ActivityFangDaiMae.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyKeepsTheKeywordsNewestFirstSearchesAgainAndIsCleared() {
        search("二手房", "江景", HomeSearchHousesActivity.class);
        search("二手房", "滨江", HomeSearchHousesActivity.class);
        // The pause and resume cycle, followed by the idle, lets the screen redisplay the history
        // from the store before it is checked.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first: the second keyword searched is at the top.
        assertEquals(Arrays.asList("滨江", "江景"), history());

        // a history row searches again with its text, which moves to the top
        ListView list = search.findViewById(R.id.hisListView);
        // Child 1 is the second row (江景), passed with position 1 and id 1, as a real tap on it
        // would be.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent again = shadowOf(search).getNextStartedActivity();
        // A history row starts the search itself, handing its text on under the keyword extra.
        assertEquals("江景", again.getStringExtra("keyword"));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The list still has two entries, so searching a kept keyword again moves it to the top
        // instead of adding a duplicate.
        assertEquals(Arrays.asList("江景", "滨江"), history());

        // the delete icons clear it, on screen and in the store
        click(list.getChildAt(0).findViewById(R.id.delImageView));
        assertEquals(Collections.singletonList("滨江"), history());
        click(list.getChildAt(0).findViewById(R.id.delImageView));
        assertEquals(Collections.emptyList(), history());
        // A new SearchHistory on the application context reads the same stored list, showing that
        // the clears reached the store.
        assertTrue(new SearchHistory(RuntimeEnvironment.getApplication(), "Home").getHistory().isEmpty());
    }

    @Test
    public void rules() {
        // the twelve most searched words, most searched first
        TestSupport.waitUntil(() -> ((ViewGroup) search.findViewById(R.id.fl_hot_search)).getChildCount() > 0);
        ViewGroup words = search.findViewById(R.id.fl_hot_search);
        // Exactly twelve chips; the first and last are checked to prove the ranking order.
        assertEquals(12, words.getChildCount());
        assertEquals("学区房", ((TextView) words.getChildAt(0)).getText().toString());
        assertEquals("契税", ((TextView) words.getChildAt(11)).getText().toString());

        // an empty keyword searches nothing and is not kept
        select("二手房");
        // The keyword field was never filled on this fresh screen, so this tap searches with an
        // empty keyword.
        click(search.findViewById(R.id.lly_search));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // A null from getNextStartedActivity means no result screen was started.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(new SearchHistory(search, "Home").getHistory().isEmpty());

        // a service that needs a login opens the login screen for a guest
        Activity services = search("服务", "预约", HomeSearchServerActivity.class);
        TestSupport.waitUntil(() -> !texts(services, R.id.tv_menu_name).isEmpty());
        assertEquals(Collections.singletonList("网上预约"), texts(services, R.id.tv_menu_name));
        click(rowWith(services, "网上预约"));
        assertEquals(ActivityLogin.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());

        // no service of that name: the empty text
        Activity none = search("服务", "不存在的服务", HomeSearchServerActivity.class);
        // No rows ever arrive for this keyword, so the wait is on the empty text becoming visible;
        // waiting for rows would time out.
        TestSupport.waitUntil(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertTrue(texts(none, R.id.tv_menu_name).isEmpty());
    }

    /** Picks the type, types the keyword, taps 搜索 and opens the result screen that starts. */
    private Activity search(String type, String keyword, Class<? extends Activity> expected) {
        select(type);
        ((EditText) search.findViewById(R.id.text_title)).setText(keyword);
        click(search.findViewById(R.id.lly_search));
        // follow consumes the started intent, so consecutive searches in one test each read their
        // own result intent.
        return follow(search, expected);
    }

    /**
     * Selects the spinner entry equal to type, then idles so the selection listener runs; if no
     * entry matches, the assertion at the end fails.
     */
    private void select(String type) {
        AppCompatSpinner spinner = search.findViewById(R.id.search_spinner);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(type)) {
                spinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(type, spinner.getSelectedItem());
    }

    /**
     * getNextStartedActivity consumes the intent, and it returns null if nothing was started,
     * which makes this fail. The result activity is built with that intent so that its extras
     * reach the new screen.
     */
    private static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Every history check covers both places at once, because the shown titles must equal the
     * stored list.
     */
    private List<String> history() {
        List<String> shown = texts(search, R.id.titleTextView);
        assertEquals(shown, new SearchHistory(search, "Home").getHistory());
        return shown;
    }

    /** The row (the nearest view that takes the click) around the text. */
    private static View rowWith(Activity activity, String text) {
        // Searches the whole window for the first TextView whose text is exactly the given text.
        return withText(activity.getWindow().getDecorView(), text);
    }
}
