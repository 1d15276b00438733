/*
 * Drives the home screen against the TestSupport server: the icon grid, the banner, the news
 * ticker and the scan button, each checked by the screen its tap starts and the intentKey extra it
 * carries. Icons that need a login ask first and pass their target screen on to the login. Changes
 * made on the icon-setting screen are checked in PreferenceCache and in the home grid, both when
 * the setting screen returns and after a new start. The last test calls the menu, banner and
 * ticker endpoints directly and checks their filtering and order.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.app_dbc1.mywidget.UpView;
import com.renrato.app_dbc1.ui.ActivityFangDaiMae;
import com.renrato.app_dbc1.ui.ActivityHMore;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.ActivityNewsNaiYou;
import com.renrato.app_dbc1.ui.ActivityWangshangyuyue;
import com.renrato.app_dbc1.ui.HomeScanningActivity;
import com.renrato.app_dbc1.ui.MainActivity;
import com.renrato.app_dbc1.ui.MenuIconSetting;
import com.renrato.app_dbc1.utils.PreferenceCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen size lets the grids lay out every icon as a child, since names and item only look at
 * laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class HomeTest {

    /**
     * Grid names on a fresh start with no saved choice: seven services, then 更多 last.
     */
    private static final List<String> DEFAULT_ICONS = Arrays.asList("房屋租赁", "新房", "二手房", "网上预约", "网上申请", "房贷计算", "税费计算", "更多");

    @Before
    public void setUp() {
        // No login here; tests that need one log in themselves.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsBannerIconsAndProgressTickerAndTheirTapsOpenTheirScreens() {
        MainActivity main = openHome();
        assertEquals(DEFAULT_ICONS, names(main.findViewById(R.id.main_icon)));

        // The banner's ViewPager is the first child of the banner view; its pages exist only once
        // the banner data has loaded.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        // Two laid-out pages are needed because the first two are tapped.
        TestSupport.waitUntil(() -> pages.getAdapter().getCount() == 3 && pages.getChildCount() >= 2);
        pages.getChildAt(0).performClick();
        // Banner taps pass the item's id as the intentKey extra.
        assertStarted(main, ActivityNewsNaiYou.class, "news001");
        pages.getChildAt(1).performClick();
        assertStarted(main, ActivityHMore.class, "h01");

        UpView ticker = main.findViewById(R.id.upview1);
        // Three ticker rows, each holding two titles in tv1 and tv2.
        TestSupport.waitUntil(() -> ticker.getChildCount() == 3);
        assertEquals("房地产市场平稳健康发展座谈会召开", ((TextView) ticker.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertEquals("关于清理长期未领取不动产权证书的公告", ((TextView) ticker.getChildAt(2).findViewById(R.id.tv2)).getText().toString());
        ticker.getChildAt(0).findViewById(R.id.rl2).performClick();
        // Ticker taps pass the news id as intentKey, as the banner does.
        assertStarted(main, ActivityNewsNaiYou.class, "news021");

        main.findViewById(R.id.saoyisao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scanner starts with no intentKey.
        assertStarted(main, HomeScanningActivity.class, null);
    }

    @Test
    public void iconJumpOpensItsScreenAndGatedIconsAskForALogin() throws Exception {
        MainActivity main = openHome();
        clickIcon(main, "房贷计算");
        assertStarted(main, ActivityFangDaiMae.class, null);

        // Without a login this icon only shows a confirm dialog.
        clickIcon(main, "网上预约");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您还未登陆，是否去登陆？", ((TextView) dialog.findViewById(R.id.md_content)).getText().toString());
        dialog.findViewById(R.id.md_buttonDefaultPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        // nextClass carries the screen to open once the login succeeds.
        assertEquals(ActivityWangshangyuyue.class, login.getSerializableExtra("nextClass"));

        // After a login, a new home opens the same icon directly.
        TestSupport.login("13800000001", "Abcdefg1");
        MainActivity again = openHome();
        clickIcon(again, "网上预约");
        assertStarted(again, ActivityWangshangyuyue.class, null);
    }

    @Test
    public void iconSettingAddsAndRemovesIconsAndTheHomeGridIsRebuiltFromThem() {
        MainActivity main = openHome();
        clickIcon(main, "更多");
        // 更多 starts the setting screen for a result, so the intent is read from the for-result
        // record.
        Intent setting = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MenuIconSetting.class.getName(), setting.getComponent().getClassName());

        MenuIconSetting screen = Robolectric.buildActivity(MenuIconSetting.class, setting).setup().get();
        RecyclerView menu = screen.findViewById(R.id.menu_rv);
        // The menu list comes from the server; 进度查询 is not on the default grid.
        TestSupport.waitUntil(() -> names(menu).contains("进度查询"));
        // The icon changes are made between the two henshu taps; after the second tap the new
        // choice is in PreferenceCache.
        click(screen.findViewById(R.id.henshu));
        click(item(screen.findViewById(R.id.source_icon_rv), "房屋租赁").findViewById(R.id.myIsHide));
        click(item(menu, "进度查询").findViewById(R.id.isHide));
        click(screen.findViewById(R.id.henshu));
        // Removing the first icon and adding one puts the new icon at the end.
        List<String> chosen = Arrays.asList("新房", "二手房", "网上预约", "网上申请", "房贷计算", "税费计算", "进度查询");
        List<String> saved = new ArrayList<>();
        PreferenceCache.getMyIcon().forEach(icon -> saved.add(icon.getName()));
        assertEquals(chosen, saved);

        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
        // The home rebuilds its grid even on RESULT_CANCELED with no data.
        shadowOf(main).receiveResult(setting, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>(chosen);
        // 更多 follows the chosen icons.
        shown.add("更多");
        assertEquals(shown, names(main.findViewById(R.id.main_icon)));

        // The next start asks the server for the saved ids.
        assertEquals(shown, names(openHome().findViewById(R.id.main_icon)));
    }

    @Test
    public void iconSettingKeepsAtMostSevenIcons() {
        openHome();
        MenuIconSetting screen = Robolectric.buildActivity(MenuIconSetting.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.menu_rv);
        TestSupport.waitUntil(() -> names(menu).contains("证书查询"));
        click(screen.findViewById(R.id.henshu));
        // Seven are already chosen, so adding an eighth is refused.
        click(item(menu, "证书查询").findViewById(R.id.isHide));
        assertEquals("最多只能选择7个", ShadowToast.getTextOfLatestToast());
        assertEquals(7, names(screen.findViewById(R.id.source_icon_rv)).size());
        assertTrue(!names(screen.findViewById(R.id.source_icon_rv)).contains("证书查询"));
    }

    @Test
    public void serverAnswersMenusBannerAndTickerByItsRules() throws Exception {
        // A null token: these endpoints answer without a login.
        String all = TestSupport.post("menu/showmenu?ids=", null);
        // Empty ids give the default menus, without 进度查询 and without a home key.
        assertTrue(all.contains("房屋租赁") && !all.contains("进度查询") && !all.contains("\"home\""));
        String some = TestSupport.post("menu/showmenu?ids=80fa6c925f014d7bbdb8d9c68090f912,nosuch,26cf87e8524b4f36afec6ae6df46bd16", null);
        // Known ids come back in the order asked and the unknown one is dropped: splitting on the
        // id key gives three parts for two menus.
        assertTrue(some.indexOf("证书查询") < some.indexOf("房贷计算") && some.split("\"id\"").length == 3);
        // Unknown ids alone give result_code 500.
        assertTrue(TestSupport.post("menu/showmenu?ids=nosuch", null).contains("\"result_code\":\"500\""));

        String sections = TestSupport.post("menu/list", null);
        // menu/list holds ten ids and a 便民工具 section.
        assertTrue(sections.contains("\"lable\":\"便民工具\"") && sections.split("\"id\"").length == 11);

        String banner = TestSupport.post("sysj/sysGgwone", null);
        // The banner keeps its order and leaves news003 out.
        assertTrue(banner.indexOf("news001") < banner.indexOf("h01") && !banner.contains("news003"));

        String ticker = TestSupport.post("news/movelist", null);
        // The ticker keeps its order and leaves news006 out.
        assertTrue(ticker.indexOf("news022") < ticker.indexOf("news007") && !ticker.contains("news006"));
    }

    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid is complete once 更多 shows, after the menu call answers.
        TestSupport.waitUntil(() -> names(main.findViewById(R.id.main_icon)).contains("更多"));
        return main;
    }

    private static void clickIcon(Activity activity, String name) {
        click(item(activity.findViewById(R.id.main_icon), name).findViewById(R.id.button_icon_layout));
    }

    /**
     * Takes the next started intent and checks its screen and intentKey extra; a null key expects
     * no such extra.
     */
    private static void assertStarted(Activity from, Class<?> screen, String intentKey) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(intentKey, started.getStringExtra("intentKey"));
    }

    /** The names the grid shows, in order. */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Only children laid out now are read; children without serviceText are left out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.serviceText);
            if (text != null) {
                names.add(text.getText().toString());
            }
        }
        return names;
    }

    private static View item(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.serviceText);
            if (text != null && text.getText().toString().equals(name)) {
                return grid.getChildAt(i);
            }
        }
        // Fails the test, listing the names the grid does hold.
        throw new AssertionError("no " + name + " in " + names(grid));
    }
}
