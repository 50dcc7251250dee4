/*
 * Shows every day's results in a vertical list. onCreate binds the views, attaches a GridAdapter
 * to a list the activity owns, and then asks the server once for all results. The reply's callback
 * runs on the main thread. It either replaces the list contents in place and tells the adapter to
 * redraw, or shows a toast when the body is missing, the status is not "200", or the call fails.
 * Back clears Constants.noChk and returns to the dashboard.
 */
package com.fenvorio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvorio.R;
import com.fenvorio.controller.api.InternetConnectionCheck;
import com.fenvorio.controller.api.RestManager;
import com.fenvorio.controller.utils.Constants;
import com.fenvorio.model.newResult.AllResultModel;
import com.fenvorio.model.newResult.ResultData;
import com.fenvorio.view.adapter.GridAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists all results, one grid row of six draws for each day, newest first.
 */
public class AllResultActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list object, so replies must change its contents rather than
     * assign a new list.
     */
    private List<ResultData> resultDataList = new ArrayList<>();
    private GridAdapter gridAdapter;

    @BindView(R.id.allResultRecycler)
    RecyclerView allResultRecycler;
    @BindView(R.id.allResultProgress)
    ProgressBar allResultProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_result);
        ButterKnife.bind(this);

        // Vertical and not reversed, so the server's first day is at the top.
        allResultRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        gridAdapter = new GridAdapter(this, resultDataList);
        allResultRecycler.setAdapter(gridAdapter);

        getAllResultApi();
    }

    private void getAllResultApi() {
        // When offline, no request is sent and only a toast appears.
        if (InternetConnectionCheck.haveNetworkConnection(AllResultActivity.this)) {
            allResultProgress.setVisibility(View.VISIBLE);

            RestManager.getInstance().getAllResult().enqueue(new Callback<AllResultModel>() {
                @Override
                public void onResponse(Call<AllResultModel> call, Response<AllResultModel> response) {

                    allResultProgress.setVisibility(View.GONE);

                    AllResultModel allResultModel = response.body();

                    // response.body() is null for an HTTP error reply, so such replies also take
                    // the toast branch.
                    if (allResultModel != null && allResultModel.getStatus().equals("200")) {
                        resultDataList.clear();
                        // addAll needs a non-null result list whenever the status is "200".
                        resultDataList.addAll(allResultModel.getResult());
                        gridAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(AllResultActivity.this, "No Results Found", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<AllResultModel> call, Throwable t) {
                    // Network errors and replies that cannot be parsed end here rather than in
                    // onResponse.
                    allResultProgress.setVisibility(View.GONE);
                    Toast.makeText(AllResultActivity.this, "No Results Found !", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(AllResultActivity.this, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The dashboard finished itself when it opened this screen, so back starts it again.
        Constants.noChk = "";
        super.onBackPressed();
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
