/*
 * Launches the app the way the launcher does and checks the splash sequence: the typed line
 * reaches typer_text while no next activity has started, then, no sooner than 2.5 seconds of real
 * time after launch, DashboardActivity is started and the splash finishes.
 */
package com.fenvorio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvorio.R;
import com.fenvorio.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherTypesTextThenOpensDashboard() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fenvorio");
        // The launch intent must resolve to SplashActivity, so the manifest's launcher entry is
        // tested along with the activity itself.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Taken before the activity is built, so the 2500 ms check below counts from launch.
        long start = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Runs what the main looper has queued for the next two seconds of Robolectric's clock; by
        // then the text must be complete but the dashboard must not be started yet.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(splash.getString(R.string.typer_text), splash.lineTextView.getText().toString());
        // peek does not consume the started intent, unlike getNextStartedActivity below, so the
        // later read still finds it.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // System.currentTimeMillis counts real time, which idling the looper does not advance.
        assertTrue(System.currentTimeMillis() - start >= 2500);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
