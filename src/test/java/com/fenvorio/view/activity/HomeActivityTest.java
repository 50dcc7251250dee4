/*
 * Checks the home card against the test server: the card shows the latest draw and opens that
 * game's results, and an error reply brings a toast.
 */
package com.fenvorio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvorio.TestServer;
import com.fenvorio.controller.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * noChk is static, so a value set by a card click would otherwise carry into later tests.
     */
    @After
    public void resetNoChk() {
        Constants.noChk = "";
    }

    @Test
    public void cardShowsLatestDrawAndOpensItsResults() throws Exception {
        // Both draws fall on one past day; the later one, 06:00 pm "3-8", should fill the card.
        TestServer.serve("2020-01-01,01:00 pm,4-7", "2020-01-01,06:00 pm,3-8");
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitFor(() -> home.gameNoDel.getText().toString().equals("3-8"));
        assertEquals("Dubai Gold", home.disNameDel.getText().toString());
        assertEquals("06:00 pm", home.startTimeDel.getText().toString());
        assertEquals("Next Result : 01:00 PM", home.nxtResultDel.getText().toString());

        home.delhiCard.performClick();
        // Clicking the card sets noChk before it starts ResultActivity with the game's original
        // and display names.
        assertEquals("1", Constants.noChk);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("dubaigold", intent.getStringExtra("originalName"));
        assertEquals("Dubai Gold", intent.getStringExtra("displayName"));
    }

    @Test
    public void errorReplyAsksToTryAgain() throws Exception {
        TestServer.serve();
        // serve() first makes sure the server is running and its data file exists, so fail() has a
        // file to delete.
        TestServer.fail();
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.waitFor(() -> "Try Again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
