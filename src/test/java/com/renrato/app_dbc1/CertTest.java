/*
 * Drives the certificate list, certificate detail, query-by-number and progress-query screens
 * against the local test server that TestSupport starts, logged in as one test account. Screens
 * load over the network, so each test waits with TestSupport.waitUntil for a view or toast before
 * asserting, then follows taps through the intents each screen starts. Some tests also call the
 * server's endpoints directly through TestSupport.post with the stored token. These calls check
 * what the server counts, refuses or keeps from other users.
 */
package com.renrato.app_dbc1;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renrato.app_dbc1.ui.ActivityCertificateQueryResult;
import com.renrato.app_dbc1.ui.ActivityJinduChaxun;
import com.renrato.app_dbc1.ui.ActivityLogin;
import com.renrato.app_dbc1.ui.ActivityProgressQueryResult;
import com.renrato.app_dbc1.ui.ActivityZhengshuchaxunMae;
import com.renrato.app_dbc1.ui.Activity_Zhengshuchaxun;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.renrato.app_dbc1.utils.WaterMarkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renrato.app_dbc1.TestSupport.click;
import static com.renrato.app_dbc1.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certificate query (the user's list, one certificate, by number) and application progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CertTest {

    /**
     * Certificate numbers the server returns: SEALED on the detail of zs003, MORTGAGED on zs002
     * and in the by-number query.
     */
    private static final String SEALED = "赣(2017)南昌市不动产权第0003210号";
    private static final String MORTGAGED = "赣(2021)南昌市不动产权第0056789号";

    @Before
    public void setUp() throws IOException {
        // Each test gets the server and a login; the tests read the token back from
        // PreferenceCache.
        TestSupport.startServer();
        TestSupport.login("13800000001", "Abcdefg1");
    }

    @After
    public void tearDown() {
        // Lets tasks posted by the test's last step run before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void certificateListOpensTheDetail() {
        ActivityZhengshuchaxunMae list = Robolectric.buildActivity(ActivityZhengshuchaxunMae.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.zhengshulist_rv);
        // Cards arrive after the list call answers; the tall screen from the Config lets all three
        // be laid out as children.
        TestSupport.waitUntil(() -> cards.getChildCount() == 3);
        assertEquals(Arrays.asList("东湖区八一大道168号3栋2单元1201室", "红谷滩区丰和中大道1099号11栋801室", "青山湖区北京东路300号商铺1-105"),
                texts(cards, R.id.bdc_zl));

        // Tapping the third card's image starts the detail with that card's id as the zsID extra.
        click(cards.getChildAt(2).findViewById(R.id.cardbg_img));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityCertificateQueryResult.class.getName(), intent.getComponent().getClassName());
        assertEquals("zs003", intent.getStringExtra("zsID"));

        ActivityCertificateQueryResult detail = Robolectric.buildActivity(ActivityCertificateQueryResult.class, intent).setup().get();
        // The detail fills in after its own request, so the wait is on the certificate number
        // showing.
        TestSupport.waitUntil(() -> SEALED.equals(text(detail, R.id.house_dataline1)));
        assertEquals("张三", text(detail, R.id.bdc_name));
        assertEquals("64.00㎡", text(detail, R.id.datalhouse_dataline10));
        assertEquals("商服用地", text(detail, R.id.tudi_dataline3));
        assertEquals("是", text(detail, R.id.diya_dataline1));
        // The seal section stays hidden until its button is tapped.
        click(detail.findViewById(R.id.chafeng_xiangguan_btn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.chafeng_xiangguan).getVisibility());
        assertEquals("是", text(detail, R.id.chafeng_dataline1));
        assertEquals("南昌市东湖区人民法院", text(detail, R.id.chafeng_dataline2));
        // The watermark is set as the view's background drawable.
        assertTrue(detail.findViewById(R.id.water_mark_img).getBackground() instanceof WaterMarkUtil);
    }

    @Test
    public void certificateByNumberOpensItsDetailOrTheServerSaysNot() {
        Activity_Zhengshuchaxun query = Robolectric.buildActivity(Activity_Zhengshuchaxun.class).setup().get();
        ((TextView) query.findViewById(R.id.et_certification_querynum)).setText(MORTGAGED);
        click(query.findViewById(R.id.enter_button));
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to take.
        TestSupport.waitUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        Intent intent = shadowOf(query).getNextStartedActivity();
        ActivityCertificateQueryResult detail = Robolectric.buildActivity(ActivityCertificateQueryResult.class, intent).setup().get();
        TestSupport.waitUntil(() -> MORTGAGED.equals(text(detail, R.id.house_dataline1)));
        assertEquals("红谷滩区丰和中大道1099号11栋801室", text(detail, R.id.house_dataline5));

        ((TextView) query.findViewById(R.id.et_certification_querynum)).setText("赣(2021)南昌市不动产权第0000000号");
        click(query.findViewById(R.id.enter_button));
        // A number the server does not know gets this toast.
        TestSupport.waitUntil(() -> "未查询到该证书信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void progressFoundShowsItsSteps() {
        ActivityJinduChaxun query = Robolectric.buildActivity(ActivityJinduChaxun.class).setup().get();
        ((TextView) query.findViewById(R.id.zhengshuID)).setText("20240602017");
        click(query.findViewById(R.id.enter_button));
        TestSupport.waitUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        Intent intent = shadowOf(query).getNextStartedActivity();
        assertEquals(ActivityProgressQueryResult.class.getName(), intent.getComponent().getClassName());

        ActivityProgressQueryResult result = Robolectric.buildActivity(ActivityProgressQueryResult.class, intent).setup().get();
        TestSupport.settle(100);
        assertEquals("20240602017", text(result, R.id.tv_progressquery_result_no));
        assertEquals("2024-06-02", text(result, R.id.tv_progressquery_result_date));
        // The step states are read in layout order from the result list.
        assertEquals(Arrays.asList("受理中", "审核中", "可领证"),
                texts(result.findViewById(R.id.rv_progressquery_result), R.id.tv_progress_sheet_state));
    }

    @Test
    public void progressNotFoundShowsTheServerMessage() {
        ActivityJinduChaxun query = Robolectric.buildActivity(ActivityJinduChaxun.class).setup().get();
        ((TextView) query.findViewById(R.id.zhengshuID)).setText("20240101999");
        click(query.findViewById(R.id.enter_button));
        TestSupport.waitUntil(() -> "未查询到该受理编号的办件信息".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast shows; no screen starts.
        assertEquals(null, shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void progressWithoutLoginGoesToTheLogin() {
        // With the token gone, the server answers the query with 505, which sends the app to the
        // login.
        PreferenceCache.removeToken();
        ActivityJinduChaxun query = Robolectric.buildActivity(ActivityJinduChaxun.class).setup().get();
        ((TextView) query.findViewById(R.id.zhengshuID)).setText("20240602017");
        click(query.findViewById(R.id.enter_button));
        TestSupport.waitUntil(() -> shadowOf(query).peekNextStartedActivity() != null);
        assertEquals(ActivityLogin.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
        // The query screen finishes itself on the way to the login.
        assertTrue(query.isFinishing());
    }

    /** A refresh asks first, is counted by the server and dates the data today; the fourth of a day is refused. */
    @Test
    public void detailRefreshesThreeTimesADay() throws IOException {
        // The extras the detail reads: the certificate id and its number.
        Intent intent = new Intent().putExtra("zsID", "zs002").putExtra("cqzhID", MORTGAGED);
        ActivityCertificateQueryResult detail = Robolectric.buildActivity(ActivityCertificateQueryResult.class,
                intent.setClassName("com.renrato.app_dbc1", ActivityCertificateQueryResult.class.getName())).setup().get();
        TestSupport.waitUntil(() -> MORTGAGED.equals(text(detail, R.id.house_dataline1)));
        for (int done = 0; done < 3; done++) {
            click(detail.findViewById(R.id.clear_txt));
            // A lambda may only use effectively final locals, so the loop count is copied.
            int before = done;
            // Each tap asks first; the dialog reports how many refreshes have been done today.
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()
                    .equals("一天只能刷新3次，你目前已经刷新了" + before + "次"));
            click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            // Dismissed so the next round has to wait for a new dialog rather than seeing this one
            // still showing.
            ShadowDialog.getLatestDialog().dismiss();
            // An empty flush only reads; the count it returns rises by one after each confirmed
            // refresh.
            TestSupport.waitUntil(() -> cerInfo("").contains("\"count\":\"" + (before + 1) + "\""));
        }
        // After three refreshes the record carries today's date.
        assertTrue(cerInfo("").contains("\"date\":\"" + LocalDate.now() + "\""));
        click(detail.findViewById(R.id.clear_txt));
        // The fourth tap is refused in the app with a toast.
        TestSupport.waitUntil(() -> "您今天刷新的次数已用完，请明天尝试".equals(ShadowToast.getTextOfLatestToast()));
        // Asking the server to refresh directly is refused too, with result_code 500.
        assertTrue(cerInfo("1").contains("\"result_code\":\"500\""));
    }

    /** Certificates belong to the holder's ID number; these calls need a login ("505" sends the app to the login). */
    @Test
    public void serverKeepsCertificatesToTheirHolderAndAsksForLogin() throws IOException {
        // zs004 belongs to another holder, so even with a valid token it is not found.
        String other = TestSupport.post("zssel/getCerInfo?flush=&id=zs004&cqzh=" + enc("赣(2020)南昌市不动产权第0031415号"),
                PreferenceCache.getToken());
        assertTrue(other, other.contains("未查询到该证书信息"));
        // The second account has not passed real-name verification, so its list call is refused.
        String unnamed = TestSupport.post("zssel/getCqzhList?flush=", TestSupport.login("13800000002", "Abcdefg2"));
        assertTrue(unnamed, unnamed.contains("您尚未实名认证"));
        for (String path : Arrays.asList("zssel/getCqzhList?flush=", "zssel/getCerInfo?flush=&id=zs001&cqzh=x",
                "zssel/getImg?flush=&cqzh=x", "jdcx/jdcxDetail?slbh=20240602017")) {
            // Each of these endpoints answers an unknown token with 505.
            assertTrue(path, TestSupport.post(path, "no-such-token").contains("\"result_code\":\"505\""));
        }
    }

    /**
     * Reads zs002 through getCerInfo with the stored token; flush "1" asks for a refresh and ""
     * only reads. IOException is rethrown unchecked so the method can be called inside waitUntil
     * lambdas.
     */
    private static String cerInfo(String flush) {
        try {
            return TestSupport.post("zssel/getCerInfo?flush=" + flush + "&id=zs002&cqzh=" + enc(MORTGAGED), PreferenceCache.getToken());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String text) throws IOException {
        // UTF-8 percent-encoding so the Chinese characters and parentheses of a certificate number
        // pass in the query string.
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * All texts under root with this id, in depth-first order, which follows layout order for the
     * cards and steps.
     */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> into) {
        // Only TextViews are read; any other view with the id is passed over but still searched
        // below.
        if (view.getId() == id && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }
}
