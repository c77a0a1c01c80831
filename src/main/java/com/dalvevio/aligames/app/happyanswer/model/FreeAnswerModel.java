/*
 * Implements the free-answer contract's model by turning each call into one JSON request. Each
 * method takes the CommonRequestParams, adds its own keys with putParams, serializes
 * getStringParams() with Gson, wraps the JSON in an OkHttp RequestBody and passes it to the
 * matching ApiService method. No method keeps state between calls or changes the returned
 * Observable, so threading, errors and subscription are left to the caller. The same steps are
 * repeated in every method, so a change to the body format has to be made in each one.
 */
package com.dalvevio.aligames.app.happyanswer.model;

import com.google.gson.Gson;
import com.dalvevio.aligames.app.happyanswer.contract.FreeAnswerContract;
import com.dalvevio.aligames.app.happyanswer.entity.AnswerQuestionEntity;
import com.dalvevio.aligames.app.happyanswer.entity.ChallengeConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.CueCardEntity;
import com.dalvevio.aligames.app.happyanswer.entity.FindWithdrawalEntity;
import com.dalvevio.aligames.app.happyanswer.entity.JuBaoPengEntity;
import com.dalvevio.aligames.app.happyanswer.entity.JuBaoPengReciveEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LookAdvertDoubleEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalResultEntity;
import com.dalvevio.aligames.app.happyanswer.entity.QuestionEntity;
import com.dalvevio.aligames.app.happyanswer.entity.RedPackRewardEntity;
import com.dalvevio.aligames.app.happyanswer.entity.SignInVideoRecordEntity;
import com.dalvevio.aligames.app.happyanswer.entity.SignInVideoRewardEntity;
import com.dalvevio.aligames.app.happyanswer.entity.ZhongtaiCoidEntity;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.home.entity.NewPeoplePacketEntity;
import com.dalvevio.aligames.app.home.entity.UpdateAppEntity;
import com.dalvevio.aligames.app.home.entity.UserAssetsEntity;
import com.dalvevio.aligames.app.mine.entity.AddYuanBaoEntity;
import com.dalvevio.aligames.app.mine.entity.SignInEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;
import com.dalvevio.aligames.base.CommonRequestParams;
import com.dalvevio.aligames.config.ApiService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 免费答题Model 实现类. Every request is the common params plus the call's own keys, sent as one
 * JSON body.
 */
public class FreeAnswerModel implements FreeAnswerContract.Model {

    /**
     * Set once by the constructor; every request goes through it, one ApiService method per model
     * method, though not always under the same name.
     */
    private ApiService apiService;
    /**
     * Shared by all calls and used only to serialize getStringParams().
     */
    private Gson gson = new Gson();

    /**
     * A null apiService is not rejected here; it fails with a NullPointerException at the first
     * request.
     */
    public FreeAnswerModel(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns the QuestionEntity Observable unchanged; the question id in that reply is the string
     * answerQuestion later sends as answer_id.
     */
    @Override
    public Observable<QuestionEntity> getQuestion(String gameConfigId) {
        // Keys have to be added before toJson runs; anything put after serialization does not
        // reach the body.
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        requestParams.putParams("game_config_id", gameConfigId);
        // The body holds whatever getStringParams() returns once the putParams call above has run.
        String json = gson.toJson(requestParams.getStringParams());
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getQuestion(body);
    }

    /**
     * Sends only the common parameters; every other method here without arguments builds the same
     * body and differs only in the endpoint and the reply type.
     */
    @Override
    public Observable<UserAssetsEntity> getUserAssets() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getUserAssets(body);
    }

    /**
     * lastStage goes out as last_stage, and the answer comes back as answersite in CueCardEntity.
     */
    @Override
    public Observable<CueCardEntity> getCurrentAnswer(String lastStage) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        requestParams.putParams("last_stage", lastStage);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getCurrentAnswer(body);
    }

    @Override
    public Observable<AnswerQuestionEntity> answerQuestion(String answer_id, String id, String answer_count) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // answer_id is the question id, id the chosen option's 0-based index.
        requestParams.putParams("answer_id", answer_id);
        requestParams.putParams("id", id);
        // All three values are strings, so callers convert numbers first; for example, option 2 of
        // question "15" with count 7 sends id "2", answer_id "15" and answer_count "7".
        requestParams.putParams("answer_count", answer_count);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.answerQuestion(body);
    }

    @Override
    public Observable<AddYuanBaoEntity> addYuanBao(String tradeNo, String yuanBao, String suuid) {
        // score_type and score_desc are fixed, so only trade_no, score_value and suuid vary from
        // call to call.
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // Same keys as lib_sub's score increment call, in the Ingot (元宝) score type: yuanBao
        // is the amount.
        requestParams.putParams("score_type", "Ingot");
        requestParams.putParams("score_desc", "看视频增加元宝");
        requestParams.putParams("trade_no", tradeNo);
        // yuanBao is sent unchanged as score_value; for example "50" goes out as score_value "50".
        requestParams.putParams("score_value", yuanBao);
        requestParams.putParams("suuid", suuid);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.addYuanBao(body);
    }

    /**
     * Builds the same body as lookAdvert, a single stage key, and both return
     * LookAdvertDoubleEntity; only the endpoint differs.
     */
    @Override
    public Observable<LookAdvertDoubleEntity> answerFailReceiveReward(String stage) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        requestParams.putParams("stage", stage);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.answerFailReceiveReward(body);
    }

    @Override
    public Observable<LookAdvertDoubleEntity> lookAdvert(String stage) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // The granted coins are read from the reward object of the LookAdvertDoubleEntity reply.
        requestParams.putParams("stage", stage);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.lookAdvert(body);
    }

    /**
     * The RedPackRewardEntity reply has only code and message, so success can be judged from code
     * alone.
     */
    @Override
    public Observable<RedPackRewardEntity> reciveAnswerPacket(String tradeNo) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // The caller passes a fresh trade number.
        requestParams.putParams("trade_no", tradeNo);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.reciveAnswerPacket(body);
    }

    @Override
    public Observable<ChallengeConfigEntity> getChallengeConfig() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getChallengeConfig(body);
    }

    /**
     * The ApiService method called is findAnswerAchievement; the reply type is the home package's
     * AnswerAchievementEntity.
     */
    @Override
    public Observable<AnswerAchievementEntity> getAnswerAchievement() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findAnswerAchievement(body);
    }

    @Override
    public Observable<NewPeoplePacketEntity> findReciveNewPacket() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findReciveNewPacket(body);
    }

    /**
     * Same body and same NewPeoplePacketEntity reply as findReciveNewPacket; the two differ only
     * in the endpoint called.
     */
    @Override
    public Observable<NewPeoplePacketEntity> reciveNewPacket() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.reciveNewPacket(body);
    }

    /**
     * The score comes back as current_score in ZhongtaiCoidEntity.
     */
    @Override
    public Observable<ZhongtaiCoidEntity> getZhongTai() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getZhongTai(body);
    }

    @Override
    public Observable<SignInEntity> getSignInData() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getSignInData(body);
    }

    /**
     * day is the only extra key; signIn and getSignInData share SignInEntity as their reply type.
     */
    @Override
    public Observable<SignInEntity> signIn(String day) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        requestParams.putParams("day", day);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.signIn(body);
    }

    /**
     * The reply fields unlock, distance and can_draw are read from LuckDrawalConfigEntity.
     */
    @Override
    public Observable<LuckDrawalConfigEntity> getLuckDrawalConfig() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.getLuckDrawalConfig(body);
    }

    /**
     * Among the draw requests only this one carries a trade number; getLuckDrawalConfig sends none
     * of its own.
     */
    @Override
    public Observable<LuckDrawalResultEntity> luckDrawal(String tradeNo) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // Same trade_no key as MyWalletModel.luckDrawal.
        requestParams.putParams("trade_no", tradeNo);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.luckDrawal(body);
    }

    @Override
    public Observable<JuBaoPengEntity> findJuBaoPeng() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findJuBaoPeng(body);
    }

    /**
     * Like findJuBaoPeng it sends only the common parameters, but its reply type is
     * JuBaoPengReciveEntity.
     */
    @Override
    public Observable<JuBaoPengReciveEntity> reciveJuBaoPeng() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.reciveJuBaoPeng(body);
    }

    /**
     * Collected records are counted from the reward_lst statuses in the reply.
     */
    @Override
    public Observable<SignInVideoRecordEntity> findSignInVideoRecord() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findSignInVideoRecord(body);
    }

    /**
     * reciveVideoReward and signInVideoReward both return SignInVideoRewardEntity; this one sends
     * only trade_no, while signInVideoReward adds on_mins.
     */
    @Override
    public Observable<SignInVideoRewardEntity> reciveVideoReward(String tradeNo) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // The caller passes a fresh trade number.
        requestParams.putParams("trade_no", tradeNo);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.reciveVideoReward(body);
    }

    @Override
    public Observable<SignInVideoRewardEntity> signInVideoReward(String tradeNo, String onMins) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // The caller passes a trade number and the online minutes reached (2/5/10/15/20).
        requestParams.putParams("trade_no", tradeNo);
        // onMins is a string; at the 5-minute mark the body carries on_mins "5" next to trade_no.
        requestParams.putParams("on_mins", onMins);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.signInVideoReward(body);
    }

    @Override
    public Observable<YuanBaoEntity> findYuanBao(String scoreType, String suuid) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // Same score_type and suuid keys as MyWalletModel.findYuanBao.
        requestParams.putParams("score_type", scoreType);
        requestParams.putParams("suuid", suuid);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findYuanBao(body);
    }

    @Override
    public Observable<UpdateAppEntity> updateApp(String versionCode) {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        // The version goes out as a string, so a code of 12 is sent as "12".
        requestParams.putParams("version_code", versionCode);
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.updateApp(body);
    }

    /**
     * The FindWithdrawalEntity reply exposes only the canWd flag; nothing is sent besides the
     * common parameters.
     */
    @Override
    public Observable<FindWithdrawalEntity> findWithdrawal() {
        CommonRequestParams requestParams = CommonRequestParams.getRequestParams();
        String json = gson.toJson(requestParams.getStringParams());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return apiService.findWithdrawal(body);
    }
}
