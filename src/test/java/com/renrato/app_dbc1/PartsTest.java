/*
 * One Robolectric test opens the detail screen of estate "xf001" and reads the rows of its nearby
 * facilities. The test first checks the default category's rows, then the rows of the category
 * behind lp_zbpt_layout3. Each row is compared as its address text and distance text joined by a
 * space. places forces a layout pass so the list's rows exist to be read.
 */
package com.renrato.app_dbc1;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renrato.app_dbc1.ui.ActivityXFMore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The first commit's helper parts where a screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AMapUtils: each facility of an estate shows its distance from the estate, in whole metres. */
    @Test
    public void estateFacilitiesShowTheirDistance() {
        // The estate id is passed as the "intentKey" extra.
        Activity more = Robolectric.buildActivity(ActivityXFMore.class, new Intent().putExtra("intentKey", "xf001")).setup().get();
        // The facilities arrive asynchronously, so the test polls until exactly these two rows
        // appear, in this order.
        TestSupport.waitUntil(() -> places(more).equals(Arrays.asList("地铁站 绿地站 406米", "公交站 红谷中大 296米")));

        more.findViewById(R.id.lp_zbpt_layout3).performClick();
        // Idling lets the category switch replace the list's rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("红谷人民医院 898米"), places(more));
    }

    private static List<String> places(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.lp_zbpt_list);
        // Robolectric runs no real layout pass, so the list is measured and laid out in fixed 1000
        // by 2000 bounds. Without this, no children may be attached for the loop to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.map_address)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.map_range)).getText());
        }
        return rows;
    }
}
