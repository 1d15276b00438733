/*
 * Robolectric tests that drive the online pre-application screens against the local test server
 * that TestSupport starts, and check both what the screens show and what the server stores. Before
 * each test, setUp logs in and caches the user's info so the forms can read it. Each test then
 * builds activities, answers their picker dialogs with pick and feeds photos through choosePhoto.
 * It compares the server's stored applications before and after a submit. Started activities are
 * read with nextStarted, which takes one intent off the application's queue per call, so
 * assertions must follow the order in which screens were opened.
 */
package com.renrato.app_dbc1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrato.app_dbc1.bean.UserInfoEntity;
import com.renrato.app_dbc1.ui.ActivityFuwudaili;
import com.renrato.app_dbc1.ui.ActivityFuwudailiList;
import com.renrato.app_dbc1.ui.ActivityMyNeTtoApply;
import com.renrato.app_dbc1.ui.ActivityNeTtoApply;
import com.renrato.app_dbc1.ui.ActivityNeTtoApplyKaishaMore;
import com.renrato.app_dbc1.ui.ActivityNeTtoApplyPersonMore;
import com.renrato.app_dbc1.ui.ActivityNeTtoApplyType;
import com.renrato.app_dbc1.ui.FragmentMe;
import com.renrato.app_dbc1.ui.HomeSearchServerActivity;
import com.renrato.app_dbc1.ui.MainActivity;
import com.renrato.app_dbc1.utils.PreferenceCache;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;


import static com.renrato.app_dbc1.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * Session token from the login in setUp, used for the user-info fetch and for the direct
     * server posts in serverRulesForTypesFilesAndSaves.
     */
    private String token;

    @Before
    public void setUp() throws IOException {
        // The server must be running before login, because login posts to it.
        TestSupport.startServer();
        // isLogined is static, so a value set by one test would otherwise carry into the next test
        // in the same JVM.
        FragmentMe.isLogined = false;
        token = TestSupport.login("13800000001", "Abcdefg1");
        // The user's info is fetched with the fresh token, parsed into UserInfoEntity and cached,
        // so screens that read the cached user see the logged-in account.
        PreferenceCache.putMyUserInfo(new Gson().fromJson(TestSupport.post("user/getUserInfo", token), UserInfoEntity.class));
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper, so work posted late by one test finishes
        // before the next setUp.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeMustBeAgreedThenThePersonTypeReadsTheAgreementAndOpensTheForm() {
        ActivityNeTtoApply notice = Robolectric.buildActivity(ActivityNeTtoApply.class).setup().get();
        WebView text = notice.findViewById(R.id.apply_naiyou);
        // The agreement text reaches the WebView asynchronously, so the test polls until loadData
        // has been recorded before reading it.
        TestSupport.waitUntil(() -> shadowOf(text).getLastLoadData() != null);
        assertTrue(shadowOf(text).getLastLoadData().data.contains("网上申请须知"));
        click(notice, R.id.enter_button);
        // Without the agreement box ticked, the enter button only shows this message, and the null
        // from nextStarted proves no screen was opened.
        assertEquals("请先同意网上申请的协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        click(notice, R.id.apply_doui);
        click(notice, R.id.enter_button);
        assertEquals(ActivityNeTtoApplyType.class.getName(), nextStarted().getComponent().getClassName());
        // The count of agreement records is taken before the type screen opens, so the later check
        // measures exactly one added record.
        int agreements = TestSupport.server.data("agreements").getAsJsonArray().size();
        ActivityNeTtoApplyType type = Robolectric.buildActivity(ActivityNeTtoApplyType.class).setup().get();
        click(type, R.id.gerenzhuce);
        // The type screen finishes itself once it has started the person form, so waiting for that
        // ensures the read record has been posted.
        TestSupport.waitUntil(type::isFinishing);
        assertEquals(ActivityNeTtoApplyPersonMore.class.getName(), nextStarted().getComponent().getClassName());
        JsonArray read = TestSupport.server.data("agreements").getAsJsonArray();
        assertEquals(agreements + 1, read.size());
        // The newest record is the one this tap created, and its readingType is expected to be "2"
        // for the person path.
        assertEquals("2", read.get(read.size() - 1).getAsJsonObject().get("readingType").getAsString());
    }

    @Test
    public void personSubmitsANameChangeWithAPhotoAndTheServerHoldsItWithTheFile() throws IOException {
        int before = applications().size();
        ActivityNeTtoApplyPersonMore form = Robolectric.buildActivity(ActivityNeTtoApplyPersonMore.class).setup().get();
        // The form opens its category picker by itself on start, so the first pick must wait until
        // that dialog is showing.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);                                   // 房地变更登记
        pick(0);                                   // 权利人名称变更
        // Tapping the certificate number field opens a second picker, listing the user's
        // certificates.
        click(form, R.id.apply_num_data);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        pick(1);                                   // the certificate the user shares with 王芳
        View submit = form.findViewById(R.id.enter_button_layout);
        // The submit layout becomes visible only once the owners and file rows have loaded, so
        // later reads of those lists wait on it.
        TestSupport.waitUntil(() -> submit.getVisibility() == View.VISIBLE);
        RecyclerView owners = form.findViewById(R.id.apply_person_rv);
        // The first owner row holds the logged-in user, ahead of any co-owner.
        assertEquals("张三", ((TextView) owners.getChildAt(0).findViewById(R.id.onaji_name_data)).getText().toString());
        RecyclerView files = form.findViewById(R.id.apply_person_file_rv);
        assertEquals("申请人身份证明", ((TextView) files.getChildAt(0).findViewById(R.id.onaji_fudousan_txt)).getText().toString());
        ((TextView) form.findViewById(R.id.source_name_data)).setText("张三丰");
        // Each file row has its own photo tile, so rows 0 and 1 each get a separate picture.
        choosePhoto(files, 0);
        // A second file row's photo is sent along with the first one's.
        choosePhoto(files, 1);

        click(form, R.id.enter_button);
        // The form finishes itself after a successful submit, and that is the signal that the
        // server has stored the application.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("申请已提交，请等待预审", ShadowToast.getTextOfLatestToast());
        JsonArray stored = applications();
        assertEquals(before + 1, stored.size());
        JsonObject application = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("13800000001", application.get("mobile").getAsString());
        // yhType "1" marks a person's application; the company test expects "2" for the same
        // field.
        assertEquals("1", application.get("yhType").getAsString());
        assertEquals("办理中", application.get("state").getAsString());
        JsonObject fields = application.getAsJsonObject("fields");
        // cqzh must equal whatever the certificate picker wrote into the field, so the test reads
        // it back from the screen rather than hard-coding it.
        assertEquals(((TextView) form.findViewById(R.id.apply_num_data)).getText().toString(), fields.get("cqzh").getAsString());
        assertEquals("fdbg01", fields.get("annex2").getAsString());
        assertEquals("张三丰", fields.get("newname").getAsString());
        // Each holder is sent with the name and number of its own row.
        assertEquals("张三, 王芳", fields.get("friendid").getAsString());
        // Names and ID numbers are joined with ", " in owner-row order, so swapping rows would
        // change both strings.
        assertEquals("360102199001011234, 360104198507153321", fields.get("friendno").getAsString());
        JsonArray sent = application.getAsJsonArray("files");
        // Two files are expected, one per chosen photo.
        assertEquals(2, sent.size());
        // Each upload is sent under the multipart part "imgList", and a positive size shows the
        // picture's bytes arrived.
        assertEquals("imgList", sent.get(0).getAsJsonObject().get("part").getAsString());
        assertTrue(sent.get(0).getAsJsonObject().get("size").getAsInt() > 0);
    }

    @Test
    public void companySubmitsANameCorrectionWithAPhotoAndTheServerHoldsIt() throws IOException {
        int before = applications().size();
        // Both pickers are already answered and the file list is loaded when the helper returns.
        ActivityNeTtoApplyKaishaMore form = companyFormUpToItsFiles();
        RecyclerView company = form.findViewById(R.id.kaisha_msg_rv);
        // Only the first company row is filled, so each joined field below carries exactly one
        // value.
        View row = company.getChildAt(0);
        ((TextView) row.findViewById(R.id.apply_name_data)).setText("南昌市恒达置业有限公司");
        ((TextView) row.findViewById(R.id.kaisha_num_naiyou1_data)).setText("0012001");
        ((TextView) row.findViewById(R.id.kaisha_num_naiyou2_data)).setText("0012050");
        ((TextView) row.findViewById(R.id.apply_new_name_data)).setText("南昌恒达置业有限公司");
        choosePhoto(form.findViewById(R.id.apply_kaisha_file_rv), 0);

        click(form, R.id.enter_button);
        TestSupport.waitUntil(form::isFinishing);
        JsonArray stored = applications();
        assertEquals(before + 1, stored.size());
        JsonObject application = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("2", application.get("yhType").getAsString());
        JsonObject fields = application.getAsJsonObject("fields");
        // Company fields are sent with a comma after each row's value, so a single row gives the
        // name followed by one trailing comma.
        assertEquals("南昌市恒达置业有限公司,", fields.get("qyname").getAsString());
        assertEquals("南昌恒达置业有限公司,", fields.get("newname").getAsString());
        // The test never sets cqztype, so "100" is the value the form sends on its own.
        assertEquals("100", fields.get("cqztype").getAsString());
        assertEquals(1, application.getAsJsonArray("files").size());
    }

    @Test
    public void companyWithoutItsNameShowsTheFormsMessageAndNothingIsStored() throws IOException {
        int before = applications().size();
        ActivityNeTtoApplyKaishaMore form = companyFormUpToItsFiles();
        choosePhoto(form.findViewById(R.id.apply_kaisha_file_rv), 0);
        click(form, R.id.enter_button);
        // showedToast matches any toast shown so far, so the check still holds if another toast
        // followed.
        assertTrue(ShadowToast.showedToast("企业名称、产权证号或更正名称为空"));
        // Nothing is sent: the form's message stays the last one and the form stays open.
        TestSupport.settle(500);
        assertEquals("企业名称、产权证号或更正名称为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(before, applications().size());
    }

    @Test
    public void personFormAsksForTheSubItemBeforeTheCertificate() {
        ActivityNeTtoApplyPersonMore form = Robolectric.buildActivity(ActivityNeTtoApplyPersonMore.class).setup().get();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        click(form, R.id.apply_num_data);
        // The certificate field refuses to open its picker until a sub-item has been chosen.
        assertEquals("您还未选择申请的小类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPreApplicationsOpenFromTheMeTabAndSwitchTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_me);
        // The Me tab is given time to load before its entry is tapped.
        TestSupport.settle(500);
        click(main, R.id.jump_dengjiyushen);
        Intent opened = nextStarted();
        assertEquals(ActivityMyNeTtoApply.class.getName(), opened.getComponent().getClassName());
        // Building the activity from the captured intent carries over any extras MainActivity put
        // on it.
        ActivityMyNeTtoApply mine = Robolectric.buildActivity(ActivityMyNeTtoApply.class, opened).setup().get();
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        ViewPager pages = mine.findViewById(R.id.view_pager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // List.toString gives the four tab titles in order, bracketed and separated by ", ".
        assertEquals("[待提交, 办理中, 已办结, 退回件]", titles.toString());
        tabs.getTabAt(3).select();
        // The pager follows a tab selection only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getCurrentItem());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void guideOpensFromTheServiceSearchAndASectionsItemOpensTheGuideList() {
        // The keyword extra makes the search screen look up services on start.
        HomeSearchServerActivity search = Robolectric.buildActivity(HomeSearchServerActivity.class,
                new Intent().putExtra("keyword", "指南")).setup().get();
        // Results arrive asynchronously; withTextOrNull returns null until a view with that text
        // exists.
        TestSupport.waitUntil(() -> TestSupport.withTextOrNull(search.getWindow().getDecorView(), "办事指南") != null);
        click(TestSupport.withText(search.getWindow().getDecorView(), "办事指南"));
        Intent opened = nextStarted();
        assertEquals(ActivityFuwudaili.class.getName(), opened.getComponent().getClassName());
        ActivityFuwudaili guide = Robolectric.buildActivity(ActivityFuwudaili.class, opened).setup().get();
        RecyclerView sections = guide.findViewById(R.id.dailiList_rv);
        // More than one row is required because the test reads the row at index 1.
        TestSupport.waitUntil(() -> sections.getChildCount() > 1);
        View transfer = sections.getChildAt(1);
        assertEquals("转移登记", ((TextView) transfer.findViewById(R.id.daili_itemname)).getText().toString());
        RecyclerView items = transfer.findViewById(R.id.detilsDaili_rv);
        // A section's item list starts collapsed.
        assertEquals(View.GONE, items.getVisibility());

        // Tapping the section name expands its list of items.
        transfer.findViewById(R.id.daili_itemname).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(4, items.getChildCount());
        assertEquals("二手房买卖转移登记", ((TextView) items.getChildAt(0).findViewById(R.id.detalis_txt)).getText().toString());
        items.getChildAt(0).performClick();
        // Tapping an item opens the guide list screen.
        assertEquals(ActivityFuwudailiList.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverRulesForTypesFilesAndSaves() throws IOException {
        // Everything here needs a login.
        assertTrue(TestSupport.post("annex/getlxList", "no-such-token").contains("\"505\""));
        assertTrue(TestSupport.post("workmsg/msg", null).contains("\"505\""));
        // A sub-item's files depend on who applies: a company brings its licence, a person an ID.
        String company = TestSupport.post("annex/getGrFjList?id=fdbg02&yhType=2", token);
        assertTrue(company.contains("营业执照副本") && company.contains("地名变更证明") && !company.contains("申请人身份证明"));
        String person = TestSupport.post("annex/getGrFjList?id=fdbg02&yhType=1", token);
        assertTrue(person.contains("申请人身份证明") && !person.contains("营业执照副本"));
        // An unknown sub-item id is answered with a prompt to choose a sub-item first.
        assertTrue(TestSupport.post("annex/getGrFjList?id=nosuch&yhType=1", token).contains("请先选择申请小类"));
        // A certificate's holders: the user first, then its co-owners.
        String holders = TestSupport.post("userbsxx/gyr?id=zs002", token);
        // Holders are listed with the certificate's user before its co-owner, so the user's index
        // comes first.
        assertTrue(holders.indexOf("张三") < holders.indexOf("王芳"));

        int before = applications().size();
        // Shared query for the person save; each case below adds only the fields under test.
        String base = "userbsxx/usersave?device=app&annex1=fdbg&isannex=1&fjidList=fj01&cqzh=C1";
        // A sub-item of another type, an address change without the new address, a save without files: refused.
        assertTrue(TestSupport.post(base + "&annex2=fdgz01&newname=A", token).contains("请选择申请大类和申请小类"));
        // An address change with only the old address is refused.
        assertTrue(TestSupport.post(base + "&annex2=fdbg02&oldaddr=X", token).contains("请填写原地址和新地址"));
        // A valid name change still fails without uploaded files.
        assertTrue(TestSupport.post(base + "&annex2=fdbg01&newname=A", token).contains("请上传申请材料"));
        // A company save whose name list holds only a comma counts as having no company name.
        assertTrue(TestSupport.post("qybsxx/qysave?device=app&annex1=fdbg&annex2=fdbg01&cqztype=100&qyname=,&cqhstart=1,&newname=A,", token)
                .contains("请填写企业名称"));
        // No refused save may add an application.
        assertEquals(before, applications().size());
    }

    /** The company form with 房地变更登记 / 权利人名称变更 picked, once its files have loaded. */
    private ActivityNeTtoApplyKaishaMore companyFormUpToItsFiles() {
        ActivityNeTtoApplyKaishaMore form = Robolectric.buildActivity(ActivityNeTtoApplyKaishaMore.class).setup().get();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The first pick answers the category picker and the second the sub-item picker that
        // follows it.
        pick(0);
        pick(0);
        View submit = form.findViewById(R.id.enter_button_layout);
        // The visible submit layout marks that the file rows have loaded.
        TestSupport.waitUntil(() -> submit.getVisibility() == View.VISIBLE);
        return form;
    }

    /** Taps a file row's photo tile and picks a picture, as the album hands its choice to the screen. */
    private static void choosePhoto(RecyclerView files, int row) throws IOException {
        files.getChildAt(row).findViewById(R.id.file_photo).performClick();
        // Tapping the tile must start AlbumActivity, and asserting on it also takes that intent
        // off the queue.
        assertEquals(AlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The bundled default image is copied to a temp file, so the chosen path points at a real
        // picture with a non-zero size.
        File picture = File.createTempFile("photo", ".png");
        Files.copy(new File("src/main/res/mipmap/default_img.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AlbumFile chosen = new AlbumFile();
        chosen.setPath(picture.getAbsolutePath());
        chosen.setMediaType(AlbumFile.TYPE_IMAGE);
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(chosen);
        // Calls the callback the screen registered on AlbumActivity.sResult directly, in place of
        // any album UI.
        AlbumActivity.sResult.onAction(result);
        // Lets the screen process the chosen file before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the open option picker to the index and confirms it. */
    private static void pick(int index) {
        // The latest dialog is expected to be the open picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sets the picker's value directly by index; the index is the option's position in the
        // picker.
        findPicker(dialog.getWindow().getDecorView()).setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm click posted, such as opening the next picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first NumberPicker under the view, or null if there is
     * none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonArray applications() {
        // The server's stored applications, read fresh on each call, so counts taken before and
        // after a submit can be compared.
        return TestSupport.server.data("apply/applications").getAsJsonArray();
    }

    private static Intent nextStarted() {
        // Removes and returns the next intent started through the application, or null if none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
