/*
 * Checks the all-results screen against the test server. It covers opening the screen from the
 * dashboard's view-result button, the order of its rows, the back path, and the toast shown for an
 * error reply.
 */
package com.fenvorio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvorio.R;
import com.fenvorio.TestServer;
import com.fenvorio.controller.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllResultActivityTest {

    @Test
    public void viewResultListsDaysNewestFirstAndBackReturnsToDashboard() throws Exception {
        // Two draws on two days; today's draw should come first in the list.
        TestServer.serve("2020-01-01,01:00 pm,1-2", TestServer.TODAY + ",01:00 pm,4-7");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.viewResultBtn.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // With noChk set to "1", the game number "4-7" appears as "47" in the cells checked below.
        assertEquals("1", Constants.noChk);

        final AllResultActivity allResult = Robolectric.buildActivity(AllResultActivity.class, intent).setup().get();
        // Waits until both day rows are laid out, because the reply is posted to the main looper
        // only once it arrives.
        TestServer.waitFor(() -> allResult.allResultRecycler.getChildCount() == 2);
        assertEquals("47", cell(allResult, 0));
        assertEquals("12", cell(allResult, 1));

        allResult.onBackPressed();
        assertEquals("", Constants.noChk);
        assertEquals(DashboardActivity.class.getName(), shadowOf(allResult).getNextStartedActivity().getComponent().getClassName());

        TestServer.fail();
        // After fail() the server answers with an error status, so the body is null and onResponse
        // shows the toast without "!".
        Robolectric.buildActivity(AllResultActivity.class).setup();
        TestServer.waitFor(() -> "No Results Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String cell(AllResultActivity allResult, int row) {
        ViewGroup rowView = (ViewGroup) allResult.allResultRecycler.getChildAt(row);
        return ((TextView) rowView.findViewById(R.id.time1_tV)).getText().toString();
    }
}
