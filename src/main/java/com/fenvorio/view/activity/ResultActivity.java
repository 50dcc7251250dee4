/*
 * Shows past results for the game chosen on the home screen, one date at a time. The names that
 * arrive as intent extras and a date in yyyy-MM-dd form go to the result API. The response list is
 * copied into kresultList, which the recycler adapter holds by reference, and the adapter is then
 * told to redraw. The date starts as today and is changed through a date picker that allows no
 * future days; the refresh icon goes back to the day the screen opened. Leaving by back or the
 * back icon clears the flag set by HomeActivity and opens DashboardActivity.
 */
package com.fenvorio.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorio.R;
import com.fenvorio.controller.api.InternetConnectionCheck;
import com.fenvorio.controller.api.RestManager;
import com.fenvorio.controller.utils.Constants;
import com.fenvorio.model.resultsH.Kresult;
import com.fenvorio.model.resultsH.ResultModel;
import com.fenvorio.view.adapter.RecyclerAdapterResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultActivity extends AppCompatActivity {

    /**
     * The adapter is given this same list instance, so the list must be cleared and filled in
     * place, never replaced, for notifyDataSetChanged to show the new rows.
     */
    private List<Kresult> kresultList = new ArrayList<>();
    private RecyclerAdapterResult recyclerAdapterResult;

    @BindView(R.id.displayName_tV)
    TextView displayName_tV;
    @BindView(R.id.refreshResult_iV)
    ImageView refreshResult_iV;
    @BindView(R.id.shareLinLayResult)
    LinearLayout shareLinLayResult;
    @BindView(R.id.dateBtn)
    Button dateBtn;
    @BindView(R.id.resultRecycler)
    RecyclerView resultRecycler;
    @BindView(R.id.resultProgress)
    ProgressBar resultProgress;
    @BindView(R.id.backResult)
    ImageView backResult;

    /**
     * Empty when no extras arrive. If extras exist but lack a key, getStringExtra returns null for
     * it. Either way the value is sent as-is to the result API.
     */
    private String originalName = "";
    private String displayName = "";

    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null){
            originalName = getIntent().getStringExtra("originalName");
            displayName = getIntent().getStringExtra("displayName");
        }

        Date c = Calendar.getInstance().getTime();

        // Locale.US keeps the digits ASCII whatever the device locale, so the date string sent to
        // the API has a stable form.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c);

        dateBtn.setText(formattedDate);

        dateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDate();
            }
        });

        backResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        resultRecycler.setFocusable(false);

        resultRecycler.setHasFixedSize(true);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        resultRecycler.setItemAnimator(new DefaultItemAnimator());
        resultRecycler.setNestedScrollingEnabled(false);

        recyclerAdapterResult = new RecyclerAdapterResult(this,kresultList);

        resultRecycler.setAdapter(recyclerAdapterResult);

        shareLinLayResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Checkout this app:" + "\n" + "https://play.google.com/store/apps/details?id=com.fenvorio");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }
        });

        // formattedDate is fixed when the screen is created, and the refresh listener captures it.
        // So refresh reloads that day, not the day currently chosen in the picker.
        getResultApi(formattedDate);

        refreshResult_iV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResultApi(formattedDate);
                dateBtn.setText(formattedDate);
            }
        });
    }

    public void getDate()
    {

        // The picker opens on the current day, not on the date shown on the button.
        final Calendar calendar = Calendar.getInstance();

        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                String m = String.valueOf(month);
                String d = String.valueOf(dayOfMonth);

                // DatePicker months count from 0, hence month + 1. For example, month 2 becomes
                // "03", month 8 becomes "09" and month 10 becomes "11".
                if (month < 9) {
                    m = "0" + String.valueOf(month + 1);
                } else {
                    m = String.valueOf(month + 1);
                }

                // Days are padded to two digits (7 becomes "07"), so the string matches the
                // yyyy-MM-dd form used for today's date.
                if (dayOfMonth < 10) {
                    d = "0" + String.valueOf(dayOfMonth);
                } else {
                    d = String.valueOf(dayOfMonth);
                }

                String dat = year + "-" + m + "-" + d;
                dateBtn.setText(dat);

                // The request date is read back from the button text, so the date displayed and
                // the date requested are the same.
                String resultDate = dateBtn.getText().toString().trim();

                getResultApi(resultDate);
            }
        }, yy, mm, dd);

        // The cap is one second before now, which keeps future days out of the picker.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
    }

    private void getResultApi(String resultDate) {
        if (InternetConnectionCheck.haveNetworkConnection(ResultActivity.this)) {
            resultProgress.setVisibility(View.VISIBLE);

            RestManager.getInstance().getResult(resultDate, originalName, displayName).enqueue(new Callback<ResultModel>() {
                @Override
                public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {

                    resultProgress.setVisibility(View.GONE);

                    ResultModel resultModel = response.body();

                    // A null body from an error reply counts as no results, just as on the home
                    // screen.
                    if (resultModel != null && resultModel.getStatus().equals("200")) {

                        // The header shows the display name only after a successful status, so
                        // until then it keeps its layout text.
                        displayName_tV.setText(displayName);

                        // The list is cleared and the adapter notified before filling. A reply
                        // with no list therefore leaves an empty view plus the toast, not the
                        // previous date's rows.
                        kresultList.clear();
                        recyclerAdapterResult.notifyDataSetChanged();

                        if (resultModel.getKresult() != null) {
                            kresultList.addAll(resultModel.getKresult());
                            recyclerAdapterResult.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ResultActivity.this, "No Result Found", Toast.LENGTH_LONG).show();
                        }


                    } else {
                        // Any other status also empties the list, so rows from an earlier date do
                        // not stay under the newly chosen date.
                        kresultList.clear();
                        recyclerAdapterResult.notifyDataSetChanged();
                        Toast.makeText(ResultActivity.this, "No Results Found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultModel> call, Throwable t) {

                    // On a transport failure the list is left as it was; only the progress bar and
                    // the toast change.
                    resultProgress.setVisibility(View.GONE);

                    Toast.makeText(ResultActivity.this, "No Results Found !", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(ResultActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the flag HomeActivity set before it opened this screen.
        Constants.noChk = "";
        super.onBackPressed();
        // The default back handling finishes this activity. DashboardActivity is started
        // explicitly because HomeActivity finished itself when it opened this screen.
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
