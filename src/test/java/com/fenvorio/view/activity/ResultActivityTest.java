/*
 * Drives the result screen for one game. Today's draws load first, picking a date through the
 * dialog reloads the list, refresh returns to today, and back clears noChk and opens the
 * dashboard.
 */
package com.fenvorio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void listsTodayThenPickedDatesAndBackReturnsToDashboard() throws Exception {
        // One draw on 2020-01-02 and two today; today's two are served out of time order, yet row
        // 0 should be the 01:00 PM draw.
        TestServer.serve("2020-01-02,01:00 pm,9-1", TestServer.TODAY + ",02:00 pm,0-3", TestServer.TODAY + ",01:00 pm,4-7");
        Intent intent = new Intent().putExtra("originalName", "dubaigold").putExtra("displayName", "Evening Draw");
        final ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TestServer.waitFor(() -> result.resultRecycler.getChildCount() == 2);
        assertEquals("Evening Draw", result.displayName_tV.getText().toString());
        assertEquals(TestServer.TODAY, result.dateBtn.getText().toString());
        assertEquals("01:00 PM", row(result, 0, R.id.timeResultText));
        // The game number "0-3" shows as "03".
        assertEquals("03", row(result, 1, R.id.noResultText));

        // DatePickerDialog months start at 0, so 0 is January; the button then shows the date as
        // yyyy-MM-dd.
        pick(result, 2020, 0, 2);
        assertEquals("2020-01-02", result.dateBtn.getText().toString());
        TestServer.waitFor(() -> result.resultRecycler.getChildCount() == 1 && row(result, 0, R.id.noResultText).equals("91"));

        pick(result, 2020, 0, 3);
        // A date with no draws empties the list and shows a toast.
        TestServer.waitFor(() -> "No Results Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, result.resultRecycler.getChildCount());

        result.refreshResult_iV.performClick();
        assertEquals(TestServer.TODAY, result.dateBtn.getText().toString());
        TestServer.waitFor(() -> result.resultRecycler.getChildCount() == 2);

        TestServer.fail();
        // An error reply clears the list rather than keeping today's rows.
        result.refreshResult_iV.performClick();
        TestServer.waitFor(() -> result.resultRecycler.getChildCount() == 0);

        Constants.noChk = "1";
        result.backResult.performClick();
        assertEquals("", Constants.noChk);
        assertEquals(DashboardActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the date dialog, sets the date, presses its positive button, and runs the posted work
     * so the new request starts.
     */
    private static void pick(ResultActivity result, int year, int month, int day) {
        result.dateBtn.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a text view inside the row at this position; only rows the RecyclerView has laid out
     * can be reached.
     */
    private static String row(ResultActivity result, int position, int id) {
        ViewGroup rowView = (ViewGroup) result.resultRecycler.getChildAt(position);
        return ((TextView) rowView.findViewById(id)).getText().toString();
    }
}
