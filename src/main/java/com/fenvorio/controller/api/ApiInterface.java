/*
 * Declares the GET calls that the shared Retrofit client from RestManager makes; Gson parses each
 * reply into its model class.
 */
package com.fenvorio.controller.api;

import com.fenvorio.model.HomeModel;
import com.fenvorio.model.newResult.AllResultModel;
import com.fenvorio.model.resultsH.ResultModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The results server's calls, relative to Constants.BASE_URL.
 */
public interface ApiInterface {

    @GET("home")
    Call<HomeModel> getHomePage();

    /**
     * Retrofit leaves out any query parameter passed as null.
     */
    @GET("result")
    Call<ResultModel> getResult(@Query("date") String date, @Query("originalName") String originalName, @Query("displayName") String displayName);

    @GET("allresult")
    Call<AllResultModel> getAllResult();
}
