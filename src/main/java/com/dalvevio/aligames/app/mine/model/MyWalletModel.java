/*
 * Builds the wallet's network requests. Each method starts from
 * CommonRequestParams.getRequestParams() and adds any keys specific to its call. It then
 * serializes the string params with the shared Gson into a JSON body with a UTF-8 JSON media type
 * and hands the body to the matching ApiService call. The model keeps no state beyond the service
 * and the Gson instance, so the methods may be called in any order.
 */
package com.dalvevio.aligames.app.mine.model;

import com.google.gson.Gson;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalResultEntity;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.home.entity.UserAssetsEntity;
import com.dalvevio.aligames.app.mine.contract.MyWalletContract;
import com.dalvevio.aligames.app.mine.entity.BindWechatEntity;
import com.dalvevio.aligames.app.mine.entity.GoinCoidExchangerateEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalConfigEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalSuccessEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;
import com.dalvevio.aligames.base.CommonRequestParams;
import com.dalvevio.aligames.config.ApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的钱包Model 实现类
 */
public class MyWalletModel implements MyWalletContract.Model {

    /**
     * Supplied by the constructor and never replaced; every method returns one of its Observables
     * directly.
     */
    private ApiService apiService;
    /**
     * One Gson instance serves all methods and only turns the string params into JSON text.
     */
    private Gson gson = new Gson();

    public MyWalletModel(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<UserAssetsEntity> getUserAssets() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // json holds that serialized JSON text, which becomes the request body.
        String json = gson.toJson(requestParams.getStringParams());
        // The media type string is the same in every method here, so the server always receives
        // application/json with UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getUserAssets(body);
    }

    @Override
    public Observable<WithdrawalConfigEntity> getWithdrawalConfig() {
        // getWithdrawalConfig, getExchangeRate and getLuckDrawalConfig send only the common
        // params, just as getUserAssets does.
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getWithdrawalConfig(body);
    }

    @Override
    public Observable<WithdrawalSuccessEntity> withdrawal(String cid, String mid, String openid, String scoreType, String scoreValue, String suuid, String tradeNo) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        requestParams.putParams("cid", cid);
        requestParams.putParams("mid", mid);
        requestParams.putParams("openid", openid);
        requestParams.putParams("score_type", scoreType);
        requestParams.putParams("score_value", scoreValue);
        requestParams.putParams("suuid", suuid);
        requestParams.putParams("trade_no", tradeNo);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.withdrawal(body);
    }

    @Override
    public Observable<GoinCoidExchangerateEntity> getExchangeRate() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getExchangeRate(body);
    }

    @Override
    public Observable<BindWechatEntity> bindWeiXin(String openid, String nickname, String headimgurl, String unionid) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // Unlike in withdrawal, these keys are camelCase (openId, nickName), apart from headimgurl
        // and unionid, and the body carries exactly these spellings.
        requestParams.putParams("openId", openid);
        requestParams.putParams("nickName", nickname);
        requestParams.putParams("headimgurl", headimgurl);
        requestParams.putParams("unionid", unionid);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.bindWeiXin(body);
    }

    @Override
    public Observable<AnswerAchievementEntity> getAnswerAchievement() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The interface method is getAnswerAchievement, but the service endpoint used is
        // findAnswerAchievement, the same one NewPeopleWelfareModel calls.
        return apiService.findAnswerAchievement(body);
    }

    @Override
    public Observable<LuckDrawalConfigEntity> getLuckDrawalConfig() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getLuckDrawalConfig(body);
    }

    @Override
    public Observable<LuckDrawalResultEntity> luckDrawal(String tradeNo) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // The draw is tied to a trade number, which is the only key added beyond the common
        // params.
        requestParams.putParams("trade_no", tradeNo);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.luckDrawal(body);
    }

    @Override
    public Observable<YuanBaoEntity> findYuanBao(String scoreType, String suuid) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // score_type and suuid use the same keys as in withdrawal, so both calls build matching
        // param names.
        requestParams.putParams("score_type", scoreType);
        requestParams.putParams("suuid", suuid);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findYuanBao(body);
    }


}
