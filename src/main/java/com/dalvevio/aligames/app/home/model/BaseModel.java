/*
 * Model for the base contract that holds the ApiService from its constructor, as supplied by
 * BaseModule.
 */
package com.dalvevio.aligames.app.home.model;

import com.dalvevio.aligames.app.home.contract.BaseContract;
import com.dalvevio.aligames.config.ApiService;

public class BaseModel implements BaseContract.Model {

   private ApiService apiService;


    public BaseModel(ApiService apiService) {
        this.apiService = apiService;
    }
}
