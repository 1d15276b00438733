/*
 * Robolectric tests for the new-estate screens (ActivityXF and its recommended list, search,
 * detail, floor plans and reviews) and for the newhome endpoints of the test server. setUp starts
 * the server, asks for the dictionaries again and waits until bdc_lpjg is cached, so every screen
 * is built with them loaded. Screen tests drive the UI through tap(), which finds a shown view by
 * its text and clicks it as a finger would. They read estate names with names() and check the
 * server's stores with stored() and comment(). The last test posts to the endpoints directly and
 * reads ids from the "list" array of the result.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrato.app_dbc1.common.ZLBaseDataCache;
import com.renrato.app_dbc1.common.ZLBaseDataHttp;
import com.renrato.app_dbc1.mywidget.MyDropDownMenu;
import com.renrato.app_dbc1.ui.ActivityXF;
import com.renrato.app_dbc1.ui.ActivityXFMore;
import com.renrato.app_dbc1.ui.ActivityXFMoreHXJS;
import com.renrato.app_dbc1.ui.ActivityXFMoreHXJSMore;
import com.renrato.app_dbc1.ui.ActivityXFMoreYHPJ;
import com.renrato.app_dbc1.ui.ActivityXFRecommedList;
import com.renrato.app_dbc1.ui.HomeSearchActivity;
import com.renrato.app_dbc1.ui.HomeSearchNewhousesActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {

    /** A screen long enough to show every row of a short list. */
    private static final String TALL = "h1500dp";

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The application asks for the dictionaries when it starts, which may be before the server runs.
        ZLBaseDataHttp.initBaseData();
        TestSupport.waitUntil(() -> !ZLBaseDataCache.getInstance().getMDictionaries("bdc_lpjg").isEmpty());
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = TALL)
    public void areaPriceAndOrderFilterTheEstateList() {
        ActivityXF xf = Robolectric.buildActivity(ActivityXF.class).setup().get();
        // The estate list loads asynchronously; tapping the menus before it fills would race the
        // first page.
        TestSupport.waitUntil(() -> !names(xf).isEmpty());

        tap(xf, "区域");
        tap(xf, "红谷滩区");
        tap(xf, "价格");
        // A price range picked in the menu takes effect only after button_prices_sure is tapped.
        tap(xf, "12000-16000元/㎡");
        tap(xf.findViewById(R.id.button_prices_sure));
        tap(xf, "排序");
        tap(xf, "价格从小到大");

        List<String> expected = Arrays.asList("龙湖天璞", "世茂天城", "绿地国际博览城");
        TestSupport.waitUntil(() -> names(xf).equals(expected));
        // Waits a little longer and checks again, so a later response that changed the list would
        // fail the test.
        TestSupport.settle(300);
        assertEquals(expected, names(xf));
        // The three results fit on one page, so the footer text 没有更多了 shows.
        assertTrue(find(xf.getWindow().getDecorView(), "没有更多了") != null);

        // Back closes an open menu before it closes the screen.
        tap(xf, "户型");
        MyDropDownMenu menu = xf.findViewById(R.id.dropDownMenu);
        assertTrue(menu.isShowing());
        xf.onBackPressed();
        assertFalse(menu.isShowing());
        assertFalse(xf.isFinishing());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        ActivityXF xf = Robolectric.buildActivity(ActivityXF.class).setup().get();
        TestSupport.waitUntil(() -> !names(xf).isEmpty());
        RecyclerView list = recycler(xf.findViewById(R.id.fangyuan_rv));
        // The first page holds ten estates plus one footer row.
        assertEquals(10 + 1, list.getAdapter().getItemCount());

        // Scrolls again on each poll until the second page arrives; 16 estates in all, ten then
        // six, plus the footer gives 17.
        TestSupport.waitUntil(() -> {
            list.scrollBy(0, 100000);
            return names(xf).contains("滨江商务中心");
        });
        assertEquals(16 + 1, list.getAdapter().getItemCount());
        assertTrue(find(list, "没有更多了") != null);
    }

    @Test
    @Config(qualifiers = TALL)
    public void recommendedListShowsTheFeaturedEstates() {
        ActivityXF xf = Robolectric.buildActivity(ActivityXF.class).setup().get();
        tap(xf.findViewById(R.id.jump_youxuanzuf));
        Intent next = shadowOf(xf).getNextStartedActivity();
        assertEquals(ActivityXFRecommedList.class.getName(), next.getComponent().getClassName());

        Activity all = Robolectric.buildActivity(ActivityXFRecommedList.class, next).setup().get();
        // Waits for all four featured estates before comparing their order.
        TestSupport.waitUntil(() -> names(all).size() == 4);
        assertEquals(Arrays.asList("绿地国际博览城", "保利香槟国际", "万科城", "融创九里"), names(all));
    }

    @Test
    public void keywordSearchFindsTheEstate() {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((AppCompatSpinner) search.findViewById(R.id.search_spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.text_title)).setText("万科");
        tap(search.findViewById(R.id.lly_search));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(HomeSearchNewhousesActivity.class.getName(), next.getComponent().getClassName());

        Activity result = Robolectric.buildActivity(HomeSearchNewhousesActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> !names(result).isEmpty());
        assertEquals(Arrays.asList("万科城"), names(result));
    }

    @Test
    public void aListRowOpensTheEstateDetailWhichIsRecordedAndCollected() throws Exception {
        TestSupport.login("13800000002", "Abcdefg2");
        ActivityXF xf = Robolectric.buildActivity(ActivityXF.class).setup().get();
        TestSupport.waitUntil(() -> !names(xf).isEmpty());
        // Child 1 of the list is the second row, xf002.
        tap(recycler(xf.findViewById(R.id.fangyuan_rv)).getChildAt(1).findViewById(R.id.intentLayout));
        Intent next = shadowOf(xf).getNextStartedActivity();
        assertEquals("xf002", next.getStringExtra("intentKey"));

        ActivityXFMore more = Robolectric.buildActivity(ActivityXFMore.class, next).setup().get();
        TestSupport.waitUntil(() -> text(more, R.id.home_setsumei).equals("保利香槟国际"));
        assertEquals("11800元/㎡", text(more, R.id.house_junjia_data));
        assertEquals("保利发展控股", text(more, R.id.lp_xx_kfs_data));
        TestSupport.waitUntil(() -> text(more, R.id.lp_dt_title).equals("保利香槟国际限时优惠活动开启"));
        // Opening the detail while logged in stores a record of type 3 for xf002.
        assertTrue(stored("records", "13800000002", "xf002"));

        tap(more.findViewById(R.id.service_shoucang));
        TestSupport.waitUntil(() -> stored("collections", "13800000002", "xf002"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void floorPlansPageListsTheEstatesPlansAndOpensOne() {
        Intent intent = new Intent().putExtra("xfId", "xf003");
        Activity plans = Robolectric.buildActivity(ActivityXFMoreHXJS.class, intent).setup().get();
        RecyclerView list = plans.findViewById(R.id.hxjs_data_rv);
        // Waits until all three floor plans are laid out; child 1 is plan B.
        TestSupport.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("B户型", ((TextView) list.getChildAt(1).findViewById(R.id.xiaoqu_name)).getText().toString());
        assertEquals("3室2厅1卫", ((TextView) list.getChildAt(1).findViewById(R.id.fangyuan_dizhi)).getText().toString());

        tap(list.getChildAt(1));
        Intent next = shadowOf(plans).getNextStartedActivity();
        Activity plan = Robolectric.buildActivity(ActivityXFMoreHXJSMore.class, next).setup().get();
        TestSupport.waitUntil(() -> text(plan, R.id.hx_title).equals("B户型"));
        assertTrue(text(plan, R.id.miaoshu_data).contains("建筑面积约118㎡"));
    }

    @Test
    public void likingAReviewRaisesItsCountAsTheServerKeepsIt() throws Exception {
        TestSupport.login("13800000001", "Abcdefg1");
        Intent intent = new Intent().putExtra("xfId", "xf003");
        Activity reviews = Robolectric.buildActivity(ActivityXFMoreYHPJ.class, intent).setup().get();
        RecyclerView list = recycler(reviews.findViewById(R.id.yhpl_naiyou_rv));
        // Waits until the second child exists and carries the like-count view, not just until the
        // list has children.
        TestSupport.waitUntil(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.lp_yhpj_zan_num) != null);
        TextView zan = list.getChildAt(1).findViewById(R.id.lp_yhpj_zan_num);
        // This is the server's own entry for the review, so reading dzcount again after the tap
        // gives the server's new count.
        JsonObject comment = comment(((TextView) list.getChildAt(1).findViewById(R.id.lp_yhpj_naiyou)).getText().toString());
        int before = comment.get("dzcount").getAsInt();
        assertEquals(String.valueOf(before), zan.getText().toString());

        tap(zan);
        TestSupport.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits for the list to redraw, then looks the count view up again, since the row may be
        // rebound.
        TestSupport.settle(200);
        TextView shown = list.getChildAt(1).findViewById(R.id.lp_yhpj_zan_num);
        assertEquals(String.valueOf(before + 1), shown.getText().toString());
        assertEquals(before + 1, comment.get("dzcount").getAsInt());

        // The detail shows the newest review with the count the server now keeps.
        Activity more = Robolectric.buildActivity(ActivityXFMore.class, new Intent().putExtra("intentKey", "xf003")).setup().get();
        TestSupport.waitUntil(() -> text(more, R.id.lp_yhpj_naiyou).equals(comment.get("content").getAsString()));
        assertEquals(String.valueOf(before + 1), text(more, R.id.lp_yhpj_zan_count));
    }

    @Test
    public void serverRulesForFiltersDetailAndLikes() throws Exception {
        // Typed bounds, floor plans of five or more rooms, and the "more" filters.
        assertEquals(Arrays.asList("xf009", "xf004"), ids(TestSupport.post("newhome/houses/list?homeprice1=19000.0&homeprice2=22000.0&orderby=price+asc", null)));
        // js=5 stands for five rooms or more.
        assertEquals(Arrays.asList("xf004", "xf015"), ids(TestSupport.post("newhome/houses/list?js=5", null)));
        assertEquals(Arrays.asList("xf004", "xf012", "xf015"), ids(TestSupport.post("newhome/houses/list?state=2&orderby=time+asc", null)));
        assertEquals(Arrays.asList("xf009", "xf016"), ids(TestSupport.post("newhome/houses/list?zzlx=3", null)));
        String lastPage = TestSupport.post("newhome/houses/list?pageNo=2", null);
        // Page 2 holds the remaining 6 of the 16 estates and is the last page.
        assertEquals(6, ids(lastPage).size());
        assertTrue(lastPage.contains("\"lastPage\":true"));

        assertTrue(TestSupport.post("newhome/houses/view?id=nope", null).contains("\"result_msg\":\"楼盘不存在\""));
        assertTrue(TestSupport.post("newhome/comment/saveDz?commentid=xfpl001", null).contains("\"result_msg\":\"请先登录\""));
        String token = TestSupport.login("13800000002", "Abcdefg2");
        assertTrue(TestSupport.post("newhome/comment/saveDz?commentid=xfpl001", token).contains("\"result_code\":\"200\""));
        // A second like by the same user is refused with 您已经点过赞了, and the comment list then marks
        // that review with sfdz "1".
        assertTrue(TestSupport.post("newhome/comment/saveDz?commentid=xfpl001", token).contains("\"result_msg\":\"您已经点过赞了\""));
        assertTrue(TestSupport.post("newhome/comment/list?modelid=xf001", token).contains("\"sfdz\":\"1\""));
    }

    // ------------------------------------------------------------------ helpers

    private static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        for (JsonElement row : com.google.gson.JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("list")) {
            ids.add(row.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /**
     * Looks in the given store for an entry with that mobile, type "3" (the estate type) and that
     * id.
     */
    private static boolean stored(String data, String mobile, String id) {
        for (JsonElement e : TestSupport.server.data(data).getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.get("mobile").getAsString().equals(mobile) && entry.get("type").getAsString().equals("3")
                    && entry.get("xmid").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the review of xf003 with the given text, failing the test if the server has none.
     */
    private static JsonObject comment(String content) {
        for (JsonElement e : TestSupport.server.data("newhome_comments").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("modelid").getAsString().equals("xf003") && c.get("content").getAsString().equals(content)) {
                return c;
            }
        }
        throw new AssertionError("no review " + content);
    }

    /** The estate names the screen shows, top to bottom. */
    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), names);
        return names;
    }

    /**
     * Walks the tree depth-first and skips hidden views and the whole yxxf_rv list, so rows there
     * never count as names.
     */
    private static void collect(View v, List<String> names) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == R.id.xiaoqu_name) {
            names.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup && v.getId() != R.id.yxxf_rv) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), names);
            }
        }
    }

    /**
     * Returns the first RecyclerView found depth-first, the view itself included, or null when
     * there is none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first shown TextView whose text equals the given text; hidden subtrees are
     * skipped, so a closed menu's options are not found.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Fails with the missing text when no shown view carries it.
     */
    private static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        tap(v);
    }

    /** Taps a view as a finger would: the nearest clickable view around it, or the list row it sits in. */
    private static void tap(View v) {
        // Climbs from the view through its parents. It clicks the first clickable one, or else
        // performs an item click on the row when the parent is an AdapterView. If neither is
        // found, nothing is clicked.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                at.performClick();
                break;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        // Runs the work the click posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
