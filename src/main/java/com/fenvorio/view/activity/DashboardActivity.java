/*
 * Shows the home dashboard. It polls a home-page endpoint through RestManager once on create and
 * then every minute, writes the two numbers from each good response into txtNo11 and txtNo22, and
 * shows today's date above a blinking card. When a poll lands on the hour between 1 PM and 6 PM,
 * gameTimer runs a one-minute CountDownTimer: its tick calls startGAME and its finish calls
 * stopGAME. startGAME creates eight Wheel objects that push numbers through runOnUiThread into
 * txt1 to txt6 and txtNo1 to txtNo2, showing those views in place of their double-digit
 * counterparts; stopGAME swaps the views back and stops the wheels. The shared timer is cancelled
 * when leaving through the result button and in onDestroy.
 */
package com.fenvorio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvorio.R;
import com.fenvorio.controller.api.InternetConnectionCheck;
import com.fenvorio.controller.api.RestManager;
import com.fenvorio.controller.utils.Constants;
import com.fenvorio.controller.utils.Wheel;
import com.fenvorio.model.HomeModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity {

    /**
     * txt1 to txt6 and txtNo1/txtNo2 receive wheel values while a game runs. txt11 to txt66 and
     * txtNo11/txtNo22 are their counterparts, shown when no game is running, and txtNo11/txtNo22
     * carry the numbers from the server.
     */
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.txt4)
    TextView txt4;
    @BindView(R.id.txt5)
    TextView txt5;
    @BindView(R.id.txt6)
    TextView txt6;
    @BindView(R.id.txt11)
    TextView txt11;
    @BindView(R.id.txt22)
    TextView txt22;
    @BindView(R.id.txt33)
    TextView txt33;
    @BindView(R.id.txt44)
    TextView txt44;
    @BindView(R.id.txt55)
    TextView txt55;
    @BindView(R.id.txt66)
    TextView txt66;
    @BindView(R.id.txtNo1)
    TextView txtNo1;
    @BindView(R.id.txtNo2)
    TextView txtNo2;
    @BindView(R.id.txtNo11)
    TextView txtNo11;
    @BindView(R.id.txtNo22)
    TextView txtNo22;
    @BindView(R.id.progressBarDashboard)
    ProgressBar progressBarDashboard;
    @BindView(R.id.blinkCard)
    CardView blinkCard;
    @BindView(R.id.viewResultBtn)
    Button viewResultBtn;
    @BindView(R.id.homeDate)
    TextView homeDate;

    /**
     * Read and flipped only by startNumberGame; startGAME and stopGAME never touch it.
     */
    private boolean isStarted;

    /**
     * The eight wheels are always assigned together, in startGAME or startNumberGame, and are null
     * until the first of these runs.
     */
    private Wheel wheel1, wheel2;
    private Wheel wheel3, wheel4;
    private Wheel wheel5, wheel6;
    private Wheel wheelNo1, wheelNo2;
    public static final Random RANDOM = new Random();
    /**
     * Holds the timer most recently started by gameTimer.
     */
    private CountDownTimer countDownTimer;


    private String currentTime;
    /**
     * firstNumber and secondNumber hold the two dash-separated parts of the last gameno1 value
     * received.
     */
    private String firstNumber;
    private String secondNumber;
    /**
     * Created along with the activity on the main thread, so posts run on the main looper; the
     * TimerTask runs on the Timer's own thread and uses this handler to reach the views.
     */
    Handler handler = new Handler();
    /**
     * A cancelled Timer cannot schedule again; apiThings schedules on it only once, from onCreate.
     */
    Timer timer = new Timer();

    /**
     * Returns a value in [min, max): nextDouble lies in [0, 1) and the cast truncates. For min 0,
     * max 200 and a draw of 0.4995, the result is 0 + (long) 99.9 = 99. When max equals min the
     * result is min.
     */
    public static long randomLong(long min, long max) {
        return min + (long) (RANDOM.nextDouble() * (max - min));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // The views must be bound first, because the first getHomeApi call touches
        // progressBarDashboard at once.
        apiThings();
        getCurrentDate();
        blink();
    }

    public void blink() {
        // Starts the blink animation on the card; how often it repeats is set in the animation
        // resource.
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        blinkCard.startAnimation(animation);
    }

    private void getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // No locale is passed here, so the month abbreviation follows the device's default locale,
        // unlike getCurrentTime.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c);
        homeDate.setText(formattedDate);
    }


    @OnClick(R.id.shareLinLayHome)
    void shareLinLayHome() {
        // Builds a plain-text share with the store link for the package id and wraps it in a
        // chooser, so the user picks the target app each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Hey, Checkout this app:\n" + "https://play.google.com/store/apps/details?id=" + "com.fenvorio");
        startActivity(Intent.createChooser(intent, "Share Via"));
    }

    @OnClick(R.id.viewResultBtn)
    void viewResultBtn() {
        // Sets the static Constants.noChk to "1" before the result screen starts; both name extras
        // are sent as empty strings.
        Constants.noChk = "1";
        Intent intent = new Intent(DashboardActivity.this, AllResultActivity.class);
        intent.putExtra("originalName", "");
        intent.putExtra("displayName", "");
        startActivity(intent);
        // Finishing drops the dashboard from the back stack, and cancelling stops further polls at
        // once; the later cancel in onDestroy then has no further effect.
        finish();
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the minute poll, so no more getHomeApi calls are posted once the activity is gone.
        timer.cancel();
    }
    /**
     * Starts polling with one direct call, then a TimerTask that hops to the main thread through
     * handler because getHomeApi touches views.
     */
    private void apiThings() {
        getHomeApi();
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Only exceptions thrown while starting the request are caught and dropped
                        // here; the response callback runs later, outside this try block.
                        try {
                            getHomeApi();
                            Log.d("check", "Check Run");
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // The task fires once immediately and then every 60 seconds; getHomeApi() also ran just
        // above, so the first poll reaches the server twice. The timer is cancelled when the
        // activity is destroyed.
        timer.schedule(timerTask, 0, 60000); //execute in every 60000 ms
    }
    /**
     * Without a connection this only shows a toast and leaves the progress bar as it was.
     * Otherwise the bar stays visible until one of the two callbacks hides it.
     */
    private void getHomeApi() {
        if (InternetConnectionCheck.haveNetworkConnection(DashboardActivity.this)) {
            progressBarDashboard.setVisibility(View.VISIBLE);
            // Retrofit delivers both callbacks on the main thread, so the views are updated
            // directly.
            Call<HomeModel> call = RestManager.getInstance().getHomePage();
            call.enqueue(new retrofit2.Callback<HomeModel>() {
                @Override
                public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {
                    progressBarDashboard.setVisibility(View.GONE);
                    HomeModel jsonResponse = response.body();
                    // A null body, as Retrofit gives for a non-2xx reply, or any status other than
                    // the string "200" goes to the toast branch and leaves the shown numbers
                    // unchanged.
                    if (jsonResponse != null && jsonResponse.getStatus().equals("200")) {
                        String gameNo = jsonResponse.getGameno1();
                        // gameno1 must hold at least two parts split on '-'. For "12-34",
                        // firstNumber is "12" and secondNumber is "34"; any third part is ignored.
                        StringTokenizer tokens = new StringTokenizer(gameNo, "-");
                        firstNumber = tokens.nextToken();
                        secondNumber = tokens.nextToken();
                        txtNo11.setText(firstNumber);
                        txtNo22.setText(secondNumber);
                        // Every successful poll shows the server numbers in place of the wheel
                        // views, whether or not a game is running.
                        txtNo1.setVisibility(View.GONE);
                        txtNo11.setVisibility(View.VISIBLE);
                        txtNo2.setVisibility(View.GONE);
                        txtNo22.setVisibility(View.VISIBLE);
                        // hh is the two-digit 12-hour field, so 13:00 is formatted as "01:00 PM"
                        // and matches the first window below.
                        currentTime = getCurrentTime();
                        // The clock string is compared exactly, so the game only starts when a
                        // poll lands inside one of these six one-minute windows, 1 PM to 6 PM on
                        // the hour. With a 60-second poll a window can be missed or hit twice. The
                        // time is formatted in US English, so the match holds in any device locale.
                        if (currentTime.equals("01:00 PM") || currentTime.equals("02:00 PM") || currentTime.equals("03:00 PM") || currentTime.equals("04:00 PM") || currentTime.equals("05:00 PM") || currentTime.equals("06:00 PM")) {
                            gameTimer();
                        }
                    } else {
                        Toast.makeText(DashboardActivity.this, "Game Yet To Start !", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<HomeModel> call, Throwable t) {
                    // Network or parsing failures hide the bar and show a short toast; the next
                    // scheduled poll, a minute later, tries again.
                    progressBarDashboard.setVisibility(View.GONE);
                    Toast.makeText(DashboardActivity.this, "unable to reach servers. come back later", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs one one-minute cycle. Because the interval equals the total, onTick fires once at the
     * start and calls startGAME, and onFinish calls stopGAME about 60 seconds later, so the wheels
     * spin for one minute.
     */
    private void gameTimer() {
        countDownTimer = new CountDownTimer(60000, 60000) {

            public void onTick(long millisUntilFinished) {
                startGAME();
            }

            public void onFinish() {
                stopGAME();
            }
        }.start();
    }

    /**
     * Returns the current wall-clock time as text, for example "01:00 PM".
     */
    private String getCurrentTime() {
        return new SimpleDateFormat("hh:mm aaa", Locale.US).format(Calendar.getInstance().getTime());
    }

    /**
     * Toggles the wheels on isStarted. When it is false, it shows txtNo1/txtNo2, creates and
     * starts all eight wheels and sets the flag; when it is true, it stops them, shows the server
     * numbers again and clears the flag. Unlike startGAME, it leaves the visibility of txt1 to
     * txt6 and txt11 to txt66 unchanged.
     */
    private void startNumberGame() {
        if (isStarted) {

            txtNo1.setVisibility(View.GONE);
            txtNo2.setVisibility(View.GONE);
            txtNo11.setVisibility(View.VISIBLE);
            txtNo22.setVisibility(View.VISIBLE);
            wheel1.stopWheel();
            wheel2.stopWheel();
            wheel3.stopWheel();
            wheel4.stopWheel();
            wheel5.stopWheel();
            wheel6.stopWheel();
            wheelNo1.stopWheel();
            wheelNo2.stopWheel();
            isStarted = false;
        } else {

            txtNo1.setVisibility(View.VISIBLE);
            txtNo2.setVisibility(View.VISIBLE);
            txtNo11.setVisibility(View.GONE);
            txtNo22.setVisibility(View.GONE);
            // Each listener posts through runOnUiThread, so the TextView is set on the main thread
            // whichever thread calls newNumber. Every wheel gets 200 and its own random value from
            // 0 to 199.
            wheel1 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt1.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel1.start();
            wheel2 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt2.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel2.start();

            wheel3 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt3.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel3.start();
            wheel4 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt4.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel4.start();

            wheel5 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt5.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel5.start();
            wheel6 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txt6.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheel6.start();

            wheelNo1 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtNo1.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheelNo1.start();
            wheelNo2 = new Wheel(new Wheel.WheelListener() {
                @Override
                public void newNumber(final String number) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtNo2.setText(number);
                        }
                    });
                }
            }, 200, randomLong(0, 200));
            wheelNo2.start();
            isStarted = true;
        }

    }


    /**
     * Unlike startNumberGame(), this always creates new wheels; a second call before stopGAME()
     * first stops the earlier wheels, so none is left running and unreachable.
     */
    private void startGAME() {
        // All eight wheels are assigned together, so a non-null wheel1 means stopGAME can reach
        // each of them.
        if (wheel1 != null) {
            stopGAME();
        }
        // The wheel-driven views become visible and their txt11 to txt66 and txtNo11/txtNo22
        // counterparts are hidden; stopGAME performs the reverse swap.
        txtNo1.setVisibility(View.VISIBLE);
        txtNo2.setVisibility(View.VISIBLE);
        txtNo11.setVisibility(View.GONE);
        txtNo22.setVisibility(View.GONE);

        txt1.setVisibility(View.VISIBLE);
        txt2.setVisibility(View.VISIBLE);
        txt3.setVisibility(View.VISIBLE);
        txt4.setVisibility(View.VISIBLE);
        txt5.setVisibility(View.VISIBLE);
        txt6.setVisibility(View.VISIBLE);
        txt11.setVisibility(View.GONE);
        txt22.setVisibility(View.GONE);
        txt33.setVisibility(View.GONE);
        txt44.setVisibility(View.GONE);
        txt55.setVisibility(View.GONE);
        txt66.setVisibility(View.GONE);
        wheel1 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt1.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheel1.start();
        wheel2 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt2.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheel2.start();

        wheel3 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt3.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheel3.start();
        wheel4 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt4.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheel4.start();

        wheel5 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt5.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheel5.start();
        // The sixth wheel draws its random value from 20 to 199, while the other seven draw from
        // 0.
        wheel6 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt6.setText(number);
                    }
                });
            }
        }, 200, randomLong(20, 200));
        wheel6.start();

        wheelNo1 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtNo1.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheelNo1.start();
        wheelNo2 = new Wheel(new Wheel.WheelListener() {
            @Override
            public void newNumber(final String number) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtNo2.setText(number);
                    }
                });
            }
        }, 200, randomLong(0, 200));
        wheelNo2.start();


    }

    /**
     * Reverses the visibility swap made by startGAME and stops all eight wheels. It must run only
     * after startGAME has created them, which gameTimer and the null check in startGAME ensure.
     * The stopped wheels stay in their fields until the next startGAME replaces them.
     */
    private void stopGAME() {
        txtNo1.setVisibility(View.GONE);
        txtNo2.setVisibility(View.GONE);
        txtNo11.setVisibility(View.VISIBLE);
        txtNo22.setVisibility(View.VISIBLE);
        txt1.setVisibility(View.GONE);
        txt2.setVisibility(View.GONE);
        txt3.setVisibility(View.GONE);
        txt4.setVisibility(View.GONE);
        txt5.setVisibility(View.GONE);
        txt6.setVisibility(View.GONE);
        txt11.setVisibility(View.VISIBLE);
        txt22.setVisibility(View.VISIBLE);
        txt33.setVisibility(View.VISIBLE);
        txt44.setVisibility(View.VISIBLE);
        txt55.setVisibility(View.VISIBLE);
        txt66.setVisibility(View.VISIBLE);
        wheel1.stopWheel();
        wheel2.stopWheel();
        wheel3.stopWheel();
        wheel4.stopWheel();
        wheel5.stopWheel();
        wheel6.stopWheel();
        wheelNo1.stopWheel();
        wheelNo2.stopWheel();
    }

}
