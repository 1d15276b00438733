package com.renrato.app_dbc1;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.renrato.app_dbc1.ui.ActivityLead;
import com.renrato.app_dbc1.ui.FragmentMe;
import com.renrato.app_dbc1.ui.FragmentMenu;
import com.renrato.app_dbc1.ui.FragmentService;
import com.renrato.app_dbc1.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void launcherEntersMainAndEachTabShowsItsFragment() {
        ActivityLead lead = Robolectric.buildActivity(ActivityLead.class).setup().get();
        lead.findViewById(R.id.iv_p1).performClick();
        TestSupport.settle(200);
        Intent started = shadowOf(lead).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(lead.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        int[] tabs = {R.id.tab_menu, R.id.tab_service, R.id.tab_me};
        Class<?>[] fragments = {FragmentMenu.class, FragmentService.class, FragmentMe.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            TestSupport.settle(300);
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getView() != null) { // Glide adds view-less fragments for its image loads
                    shown = f;
                }
            }
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }
}
