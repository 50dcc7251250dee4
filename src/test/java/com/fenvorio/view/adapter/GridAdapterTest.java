/*
 * Binds one ResultData row through GridAdapter without a RecyclerView and checks how each of the
 * five time cells renders its value.
 */
package com.fenvorio.view.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import com.fenvorio.model.newResult.ResultData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GridAdapterTest {

    @Test
    public void cellsJoinDashedNumbersKeepOneCharacterAndShowMissingOrHalfAsNotAvailable() {
        // One case per cell: "4-7" has its dash dropped to "47", "5" is kept as it is, time3 is
        // absent, "12" is two characters with no dash, and "5-" has nothing after its dash; the
        // last three all show N/A.
        ResultData resultData = new Gson().fromJson("{\"time1\":\"4-7\",\"time2\":\"5\",\"time4\":\"12\",\"time5\":\"5-\"}", ResultData.class);
        GridAdapter gridAdapter = new GridAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(resultData));
        // The holder is created and bound by hand, so its TextViews can be read directly after
        // binding position 0.
        GridAdapter.ViewHolder holder = gridAdapter.onCreateViewHolder(new LinearLayout(RuntimeEnvironment.getApplication()), 0);
        gridAdapter.onBindViewHolder(holder, 0);

        assertEquals("47", holder.time1_tV.getText().toString());
        assertEquals("5", holder.time2_tV.getText().toString());
        assertEquals("N/A", holder.time3_tV.getText().toString());
        assertEquals("N/A", holder.time4_tV.getText().toString());
        assertEquals("N/A", holder.time5_tV.getText().toString());
    }
}
