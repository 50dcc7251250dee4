/*
 * Drives the app end to end without a device. The main loop advances real time and the main looper
 * together in 50 ms steps, printing new toasts and following activities as they start. After a
 * screen has gone a full settle period without starting another, the loop prints it, then either
 * stops or performs the next tap and waits again. Starting a new screen resets the quiet count,
 * and a screen that was never printed is printed before it is left.
 */
package com.fenvorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvorio.controller.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ResultsServer;

/**
 * The start, not a test: plays the phone under Robolectric. Starts the results server stand-in on
 * loopback, points Constants.BASE_URL at it, starts the manifest's launcher activity (or the
 * registered one named by -Dactivity), follows every activity that a screen starts, prints each
 * screen and toast, and taps the views named by -Dtaps in order ("back" presses back). The
 * Robolectric clock moves with real time, so timers behave as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Each pass sleeps this long in real time and advances the main looper by the same amount.
     */
    private static final long STEP = 50;
    /**
     * A screen counts as settled after 3000 / 50 = 60 passes in which it starts no activity.
     */
    private static final long SETTLE = 3000;

    /**
     * ShadowToast counts every toast shown in the run, so only growth past this count is new.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take a free loopback port; url() gives the base URL, which must
        // be set before any screen calls RestManager.
        ResultsServer server = new ResultsServer(new File(System.getProperty("data", "stubs/server/results.txt")), "dubaigold", "Dubai Gold", 0);
        Constants.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // -Dactivity names a class in the view.activity package, for example DashboardActivity.
        Intent intent = name == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + ".view.activity." + name);
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new IllegalArgumentException("not a registered activity: " + name);
        }
        List<String> taps = new ArrayList<>();
        // -Dtaps is split on commas and blank entries are dropped, so "a, ,back" gives the two
        // taps a and back.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }

        Activity activity = launch(intent);
        boolean everShown = false;
        long since = 0;
        while (true) {
            Thread.sleep(STEP);
            ShadowLooper.idleMainLooper(STEP, TimeUnit.MILLISECONDS);
            since += STEP;
            // Only the latest text is printed, so two toasts within one pass print once.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A started intent without a component, such as a share chooser, is printed but not
            // launched, and the loop stays on the current screen.
            if (next != null && next.getComponent() == null) {
                System.out.println("   opens " + next.getAction() + " \"" + next.getStringExtra(Intent.EXTRA_TITLE) + "\"");
            } else if (next != null) {
                // A screen that starts another before settling is printed here once, so its state
                // still appears.
                if (!everShown) {
                    show(activity);
                }
                activity = launch(next);
                everShown = false;
                since = 0;
            } else if (since == SETTLE) {
                show(activity);
                everShown = true;
                if (taps.isEmpty()) {
                    break;
                }
                // Taps run in the given order, one for each settled screen.
                tap(activity, taps.remove(0));
                since = 0;
            }
        }
        server.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity activity, String name) {
        System.out.println("-- tap " + name);
        if (name.equals("back")) {
            activity.onBackPressed();
            return;
        }
        // getIdentifier returns 0 for an unknown id name, which is reported the same way as a view
        // missing from this screen.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
    }

    /** Prints the activity and its visible texts, one line for each group of them. */
    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        showTexts((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * Prints this group's own visible, non-empty TextViews on one line, then recurses into visible
     * child groups, so text inside a hidden group is skipped.
     */
    private static void showTexts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE && ((TextView) child).length() > 0) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        if (!texts.isEmpty()) {
            System.out.println("   " + String.join(" | ", texts));
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                showTexts((ViewGroup) child);
            }
        }
    }
}
