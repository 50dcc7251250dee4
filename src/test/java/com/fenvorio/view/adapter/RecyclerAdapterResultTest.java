/*
 * Binds Kresult rows through RecyclerAdapterResult and checks the shown start time and game
 * number, whose padding depends on the shared static Constants.noChk.
 */
package com.fenvorio.view.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.fenvorio.controller.utils.Constants;
import com.fenvorio.model.resultsH.Kresult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterResultTest {

    @After
    public void resetNoChk() {
        // Constants.noChk is static and outlives this test, so it goes back to empty afterwards;
        // otherwise the "1" set below would change what other tests see.
        Constants.noChk = "";
    }

    @Test
    public void numbersArePaddedToTwoDigitsUnlessNoChkIsOne() {
        Gson gson = new Gson();
        // Game numbers cover "0-7", "00-7" and "4-7", that is, one and two zeros before the dash
        // and a plain digit pair.
        RecyclerAdapterResult adapter = new RecyclerAdapterResult(RuntimeEnvironment.getApplication(), Arrays.asList(
                gson.fromJson("{\"starttime\":\"01:00 pm\",\"gameno\":\"0-7\"}", Kresult.class),
                gson.fromJson("{\"starttime\":\"02:00 pm\",\"gameno\":\"00-7\"}", Kresult.class),
                gson.fromJson("{\"starttime\":\"03:00 pm\",\"gameno\":\"4-7\"}", Kresult.class)));

        // The start time is shown upper-cased: "01:00 pm" becomes "01:00 PM".
        assertEquals("01:00 PM", bind(adapter, 0).timeResultText.getText().toString());
        assertEquals("07", bind(adapter, 0).noResultText.getText().toString());
        // With noChk empty, "00-7" is cut to the same two digits as "0-7", namely "07".
        assertEquals("07", bind(adapter, 1).noResultText.getText().toString());
        assertEquals("47", bind(adapter, 2).noResultText.getText().toString());

        // Set after the adapter was built, yet the next bind changes, so the adapter reads noChk
        // at bind time; with "1" the number "00-7" keeps all three digits, "007".
        Constants.noChk = "1";
        assertEquals("007", bind(adapter, 1).noResultText.getText().toString());
    }

    /**
     * Creates a fresh holder on every call, so text bound by an earlier check cannot carry over
     * into the next one.
     */
    private static RecyclerAdapterResult.ViewHolder bind(RecyclerAdapterResult adapter, int position) {
        RecyclerAdapterResult.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }
}
