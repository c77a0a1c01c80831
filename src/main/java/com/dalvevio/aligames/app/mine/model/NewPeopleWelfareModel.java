/*
 * Builds the new-user welfare requests in two styles. The task calls pass the jwt string read
 * through Utils.getSpUtils() to the service, and the two update calls send a hand-built org.json
 * body. getAnswerAchievement instead uses the common params serialized by Gson, as the wallet
 * model does. Every method returns the service's Observable unchanged.
 */
package com.dalvevio.aligames.app.mine.model;

import com.google.gson.Gson;
import com.alnedex.lib_network.HttpResult;
import com.alnedex.lib_utils.Utils;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.mine.contract.NewPeopleWelfareContract;
import com.dalvevio.aligames.app.mine.entity.CenterTaskEntity;
import com.dalvevio.aligames.base.CommonRequestParams;
import com.dalvevio.aligames.config.ApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPeopleWelfareModel implements NewPeopleWelfareContract.Model {


  private ApiService apiService;
  private Gson gson = new Gson();

  public NewPeopleWelfareModel(ApiService apiService) {
    this.apiService = apiService;
  }

  @Override
  public Observable<CenterTaskEntity> getTaskList(String groupName) {
    // Unlike the other calls, this passes groupName straight to the service and sends no JSON body or
    // common params; the user is the jwt from preferences, as in the two task calls below.
    return apiService.getCenterTaskList(Utils.getSpUtils().getString("jwt"), groupName);
  }

  @Override
  public Observable<HttpResult> updateTaskStatus(int id) {
    // The body carries the task id, is_append fixed at 0 and an empty tm string.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id", id);
      jsonObject.put("is_append", 0);
      jsonObject.put("tm", "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The jwt is read on each call, so a token saved after the model was built is still picked up.
    String jwt = Utils.getSpUtils().getString("jwt");
    RequestBody body = RequestBody
        .create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
    return apiService.updateCenterTask(jwt, body);
  }

  @Override
  public Observable<HttpResult> completeTask(int id) {
    JSONObject jsonObject = new JSONObject();
    try {
      // completeTask sends the same shape as updateTaskStatus minus is_append, so the id alone
      // selects the task.
      jsonObject.put("id", id);
      jsonObject.put("tm", "");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String jwt = Utils.getSpUtils().getString("jwt");
    RequestBody body = RequestBody
        .create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
    return apiService.completeCenterTask(jwt, body);
  }

  @Override
  public Observable<AnswerAchievementEntity> getAnswerAchievement() {
    // Unlike the task calls, this one passes no jwt argument, and only the common params go in the
    // body.
    CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
    String json = gson.toJson(requestParams.getStringParams());
    RequestBody body = RequestBody
        .create(MediaType.parse("application/json;charset=UTF-8"), json);
    return apiService.findAnswerAchievement(body);
  }
}
