package com.fenvorio.controller.api;

import android.os.Handler;
import android.os.Looper;

import com.fenvorio.controller.utils.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit client for the results server at Constants.BASE_URL.
 */
public class RestManager {

    private static ApiInterface apiInterface;

    /**
     * Synchronized so that two threads calling at once can't build two clients.
     */
    public static synchronized ApiInterface getInstance() {
        // The client is built only once, so a later change to Constants.BASE_URL has no effect on
        // it.
        if (apiInterface == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    // The screens update their views in the callbacks, so they run on the main
                    // thread.
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            // Posting queues the callback behind the main thread's current work
                            // rather than running it at once.
                            handler.post(runnable);
                        }
                    })
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }
}
