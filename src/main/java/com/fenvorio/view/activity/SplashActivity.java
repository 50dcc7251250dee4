/*
 * Shows a typing animation of a string resource, then opens DashboardActivity after about 2.5
 * seconds. A background thread raises progressStatus from 0 to 100, sleeping 25 ms per step (100 ×
 * 25 ms = 2500 ms) and posting an empty runnable to the main-thread handler at each step. When the
 * count reaches 100, that same thread starts the dashboard.
 */
package com.fenvorio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorio.R;
import com.hanks.htextview.typer.TyperTextView;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.lineTextView)
    TyperTextView lineTextView;

    /**
     * Changed only by the background thread. It is a field so that the anonymous Runnable can
     * update it.
     */
    private int progressStatus = 0;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        lineTextView.animateText(getString(R.string.typer_text));

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressStatus < 100)
                {
                    progressStatus += 1;

                    try {
                        // An interrupt only prints the stack trace; the loop goes on counting, so
                        // the delay still runs its full course.
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                // Called from the background thread once the count reaches 100, unless the user has
                // left the splash; it then finishes so back does not return to it.
                if (!isFinishing()) {
                    startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                    finish();
                }
            }
        }).start();
    }
}
