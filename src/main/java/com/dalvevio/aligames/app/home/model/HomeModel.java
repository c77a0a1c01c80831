/*
 * Builds the JSON body for the time report call and hands it to ApiService.reportTime, returning
 * that call's Observable unchanged.
 */
package com.dalvevio.aligames.app.home.model;

import com.google.gson.Gson;
import com.alnedex.lib_network.HttpResult;
import com.dalvevio.aligames.app.home.contract.HomeContract;
import com.dalvevio.aligames.base.CommonRequestParams;
import com.dalvevio.aligames.config.ApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeModel implements HomeContract.Model {

   private ApiService apiService;

    /**
     * One Gson instance per model, reused for each request.
     */
    private Gson gson = new Gson();
    public HomeModel(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<HttpResult> reportTime(String numb) {
        // Starts from the shared request parameters and adds "numb"; only what getStringParams
        // returns is serialized, so anything else on the params object is not sent.
        CommonRequestParams commonRequestParams = CommonRequestParams.getRequestParams();
        commonRequestParams.putParams("numb",numb);
        String json = gson.toJson(commonRequestParams.getStringParams());
        // The body is sent as JSON in UTF-8.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.reportTime(requestBody);
    }
}
