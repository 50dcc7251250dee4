/*
 * Exercises the dashboard through the test server. It covers the date and latest game number, the
 * toasts for a stopped server, no network or no draw, the draw that spins digit wheels for a
 * minute, timer cancellation on leaving, and the share chooser. The tests read the activity's
 * fields directly and call its private gameTimer by reflection.
 */
package com.fenvorio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.fenvorio.R;
import com.fenvorio.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * One past draw plus two from today; the dashboard should show today's latest draw, "3-8", as
     * two digits.
     */
    private static final String[] TWO_DATES = {"2020-01-01,06:00 pm,9-9", TestServer.TODAY + ",01:00 pm,4-7", TestServer.TODAY + ",02:00 pm,3-8"};

    @Test
    public void showsDateAndLatestGameNumberOrWaitsForGame() throws Exception {
        TestServer.serve(TWO_DATES);
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), dashboard.homeDate.getText().toString());
        assertNotNull(dashboard.blinkCard.getAnimation());
        // Waits for the reply: txtNo11 and txtNo22 hold the two digits of "3-8".
        TestServer.waitFor(() -> dashboard.txtNo22.getText().toString().equals("8"));
        assertEquals("3", dashboard.txtNo11.getText().toString());
        assertEquals(View.VISIBLE, dashboard.txtNo11.getVisibility());

        // Serving no lines leaves today without a draw.
        TestServer.serve();
        Robolectric.buildActivity(DashboardActivity.class).setup();
        TestServer.waitFor(() -> "Game Yet To Start !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void toastsWhenServerIsDownOrNoNetwork() throws Exception {
        TestServer.serve(TWO_DATES);
        // With the server stopped, the call fails to connect; finally restarts the server on the
        // same port, so the shared client's base URL still works for later tests.
        TestServer.stop();
        try {
            Robolectric.buildActivity(DashboardActivity.class).setup();
            TestServer.waitFor(() -> "unable to reach servers. come back later".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestServer.serve(TWO_DATES);
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes haveNetworkConnection false, so the toast appears at once
        // without a request and no waiting is needed.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        assertTrue(ShadowToast.showedToast("No Internet"));
    }

    @Test
    public void drawStartsOnTheHourInAnyLocale() throws Exception {
        TimeZone timeZone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // A zone where it is now 01:00:05 PM, in a locale that doesn't write "PM".
        long offset = TimeUnit.HOURS.toMillis(13) + 5000 - System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1);
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "draw"));
        Locale.setDefault(new Locale("es"));
        try {
            TestServer.serve(TWO_DATES);
            ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
            final DashboardActivity dashboard = controller.get();
            // txt1 turning visible shows that the draw has started; 60 s of looper time then lets
            // it finish before teardown.
            TestServer.waitFor(() -> dashboard.txt1.getVisibility() == View.VISIBLE);
            ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            controller.pause().stop().destroy();
        } finally {
            // The zone and locale are JVM-wide defaults, so they are restored even on failure to
            // avoid skewing later tests.
            TimeZone.setDefault(timeZone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void drawSpinsWheelsForOneMinute() throws Exception {
        // No draw served, so the dashboard's own polls leave the views to the draw. Two polls in
        // the same start minute start the draw twice.
        TestServer.serve();
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Method gameTimer = DashboardActivity.class.getDeclaredMethod("gameTimer");
        gameTimer.setAccessible(true);
        gameTimer.invoke(dashboard);
        ShadowLooper.idleMainLooper();
        gameTimer.invoke(dashboard);
        ShadowLooper.idleMainLooper();
        // While the wheels spin, txt1 is shown and txtNo11 is hidden.
        assertEquals(View.VISIBLE, dashboard.txt1.getVisibility());
        assertEquals(View.GONE, dashboard.txtNo11.getVisibility());
        // Waits for wheel output: txt6 holds one character and txtNo2 holds a single digit.
        TestServer.waitFor(() -> dashboard.txt6.getText().length() == 1 && dashboard.txtNo2.getText().toString().matches("[0-9]"));

        // After one minute of looper time the draw ends, the spinning views hide and the result
        // views return.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(View.GONE, dashboard.txt1.getVisibility());
        assertEquals(View.VISIBLE, dashboard.txt11.getVisibility());
        assertEquals(View.VISIBLE, dashboard.txtNo11.getVisibility());
        // Two reads half a second apart must match, which shows that nothing is still updating
        // txt1 after the draw.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        String stopped = dashboard.txt1.getText().toString();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(stopped, dashboard.txt1.getText().toString());
    }

    @Test
    public void leavingStopsPolling() throws Exception {
        TestServer.serve(TWO_DATES);
        final ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // this shows that leaving cancelled the polling timer.
        assertThrows(IllegalStateException.class, () -> controller.get().timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void shareOpensChooser() throws Exception {
        TestServer.serve(TWO_DATES);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.shareLinLayHome).performClick();
        ShadowLooper.idleMainLooper();
        // The share button starts a chooser titled "Share Via" that wraps a send intent whose text
        // contains the package name.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotEquals(-1, share.getStringExtra(Intent.EXTRA_TEXT).indexOf("com.fenvorio"));
    }
}
