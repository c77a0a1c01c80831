/*
 * Assembles the login request sent from the splash screen. A LoginCommtieEntity is filled with the
 * device, a timestamp, the channel, the version code and fixed package and middle_ground values,
 * then serialized with Gson and posted through ApiService.Login. The timestamp and the final JSON
 * are also written to shared preferences under "requestTime" and "requsetJson", so other code can
 * read back what was sent.
 */
package com.dalvevio.aligames.app.home.model;

import com.google.gson.Gson;
import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.app.home.contract.SplashContract;
import com.dalvevio.aligames.app.mine.entity.DeviceEntity;
import com.dalvevio.aligames.app.mine.entity.LoginCommtieEntity;
import com.dalvevio.aligames.app.mine.entity.LoginInfoEntity;
import com.dalvevio.aligames.config.ApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashModel implements SplashContract.Model {

    /**
     * Supplied by SplashModule through its model factory.
     */
    private ApiService apiService;

    private Gson gson = new Gson();

    public SplashModel(ApiService apiService) {
        this.apiService = apiService;
    }


    @Override
    public Observable<LoginInfoEntity> login( DeviceEntity deviceEntity,String appsJson,String versionCode) {
        // The time is read once and used both for the stored "requestTime" and the entity's tm
        // field, so the two always match.
        String tmStr = String.valueOf(System.currentTimeMillis());
        Utils.getSpUtils().put("requestTime",tmStr);
        // appsJson is not included in the request
        LoginCommtieEntity loginEntity = new LoginCommtieEntity();
        loginEntity.setDevice(deviceEntity);
        // The package name is a fixed literal, not read from the running app.
        loginEntity.setPackage_name("com.dalvevio.aligames");
        loginEntity.setTm(tmStr);

        // A null or empty stored channel falls back to "default"; a stored "store1" would be sent
        // as is.
        String channeStr = Utils.getSpUtils().getString("channelName");
        if (channeStr!=null && !channeStr.equals("")){
            loginEntity.setChannel(channeStr);
        }else {
            loginEntity.setChannel("default");
        }
        loginEntity.setMiddle_ground("1");
        loginEntity.setVersionCode(versionCode);
        String json = gson.toJson(loginEntity);
        // Saved before the request is made, so it is stored even if the call later fails.
        Utils.getSpUtils().put("requsetJson",json);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.Login(requestBody);
    }

}
