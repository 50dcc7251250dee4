/*
 * Shows the home screen: two banner ads, a share button, and one card filled from the home-page
 * API. The data is fetched at start and then again every two minutes by a timer. apiThings starts
 * this cycle. getHomeApi checks the connection, shows the progress bar and enqueues the call; its
 * success callback stores the original name and passes the display fields to setDelhi. delhiName
 * and delhiDisName are the state shared between the fetch and the card's click handler, which
 * hands them to ResultActivity. The timer is cancelled when leaving through the card and in
 * onDestroy, so it schedules no further fetches after that.
 */
package com.fenvorio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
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
import com.fenvorio.model.HomeModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    /**
     * Created on the main thread. Timer tasks post through it, so getHomeApi and its view updates
     * run on the UI thread rather than on the Timer's own thread.
     */
    Handler handler = new Handler();

    /**
     * A single Timer drives the periodic refresh. A cancelled Timer cannot be rescheduled, so
     * cancelling it ends refreshes for this activity instance.
     */
    Timer timer = new Timer();

    /**
     * Set only by a successful home fetch and empty until then, so tapping the card earlier opens
     * the result screen with empty names.
     */
    private String delhiName = "";
    private String delhiDisName = "";

    @BindView(R.id.welcomeTxt)
    TextView welcomeTxt;
    @BindView(R.id.shareLinLay)
    LinearLayout shareLinLay;
    @BindView(R.id.refreshHome_iV)
    ImageView refreshHome_iV;
    @BindView(R.id.progressBarHome)
    ProgressBar progressBarHome;
    @BindView(R.id.delhiCard)
    CardView delhiCard;
    @BindView(R.id.gameNoDel)
    TextView gameNoDel;
    @BindView(R.id.disNameDel)
    TextView disNameDel;
    @BindView(R.id.startTimeDel)
    TextView startTimeDel;
    @BindView(R.id.nxtResultDel)
    TextView nxtResultDel;

    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.adView1)
    AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before apiThings and the listeners, because both touch the bound view
        // fields.
        ButterKnife.bind(this);
        apiThings();

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);

        welcomeTxt.setSelected(true);

        shareLinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Checkout this app:" + "\n" + "https://play.google.com/store/apps/details?id=com.fenvorio");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }
        });

        delhiCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a shared flag that ResultActivity clears again in its back handling.
                Constants.noChk = "1";
                Intent intent = new Intent(HomeActivity.this, ResultActivity.class);
                intent.putExtra("originalName", delhiName);
                intent.putExtra("displayName", delhiDisName);
                startActivity(intent);
                // The home screen finishes and stops its timer here, so it is not on the back
                // stack behind ResultActivity; that screen's back handling opens DashboardActivity
                // instead.
                finish();
                timer.cancel();
            }
        });

        refreshHome_iV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh does nothing
            }
        });
    }

    private void apiThings() {
        getHomeApi();
        // A TimerTask runs on the Timer's background thread, so it only posts work to the
        // main-thread handler.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from a fetch attempt is caught here, so it does not
                        // propagate out of the posted runnable.
                        try {
                            getHomeApi();
                            Log.d("check", "Check Run");
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // The first run comes after 0 ms, then every 2 × 60 × 1000 = 120000 ms, which is two
        // minutes.
        timer.schedule(task, 0, 2 * 60 * 1000);
    }

    private void getHomeApi() {
        // Without a connection no call is made and only a toast is shown; the card keeps whatever
        // it last displayed.
        if (InternetConnectionCheck.haveNetworkConnection(HomeActivity.this)) {
            progressBarHome.setVisibility(View.VISIBLE);
            RestManager.getInstance().getHomePage().enqueue(new Callback<HomeModel>() {
                @Override
                public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {

                    // The progress bar is hidden on every response, whether or not the status
                    // check below passes.
                    progressBarHome.setVisibility(View.GONE);

                    // Null when the server answers with an error code, which then shows the
                    // try-again toast.
                    HomeModel homeModel = response.body();

                    // The status is compared as the string "200", apart from the HTTP code. Any
                    // other value shows the try-again toast and leaves the card and the stored
                    // names unchanged.
                    if (homeModel != null && homeModel.getStatus().equals("200")) {
                        // delhiName is set here and delhiDisName inside setDelhi, so both names
                        // update together on success.
                        delhiName = homeModel.getOriginalname1();
                        setDelhi(homeModel.getGameno1(), homeModel.getDisplayname1(), homeModel.getStarttime1(), homeModel.getNexttime1());
                    } else {
                        Toast.makeText(HomeActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<HomeModel> call, Throwable t) {
                    progressBarHome.setVisibility(View.GONE);
                    Toast.makeText(HomeActivity.this, "unable to reach servers. come back later", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(HomeActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void setDelhi(String gameno, String displayname, String starttime, String nexttime) {
        gameNoDel.setText(gameno);
        disNameDel.setText(displayname);
        startTimeDel.setText(starttime);
        // The next time is upper-cased and prefixed; for example "5:30 pm" shows as "Next Result :
        // 5:30 PM".
        nxtResultDel.setText("Next Result : " + nexttime.toUpperCase());
        delhiDisName = displayname;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops scheduled refreshes whenever the activity is destroyed, whatever path led there,
        // including back.
        timer.cancel();
    }
}
