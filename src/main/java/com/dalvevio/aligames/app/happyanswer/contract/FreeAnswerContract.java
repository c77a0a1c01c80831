/*
 * Defines the free-answer feature's MVP contract as three nested interfaces that mirror one set of
 * operations. Presenter methods start an operation and return nothing. Model methods of the same
 * names yield the data as RxJava Observables, so results arrive asynchronously. The View has a
 * success callback taking each entity and a failure callback taking a message. Presenter and Model
 * arguments are all Strings, numbers included.
 */
package com.dalvevio.aligames.app.happyanswer.contract;

import com.alnedex.lib_uiframework.base.BasePresenter;
import com.alnedex.lib_uiframework.base.BaseView;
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

import io.reactivex.Observable;

public interface FreeAnswerContract {
    /**
     * Calls return void, so a caller gets each outcome only through the attached View's callbacks,
     * never from the call itself.
     */
    interface Presenter extends BasePresenter<View> {
        void getQuestion(String gameConfigId);

        void getUserAssets();

        void getCurrentAnswer(String lastStage);

        /**
         * Three strings give the answer id, the question id and the answer count; the reply type
         * is AnswerQuestionEntity.
         */
        void answerQuestion(String answer_id, String id, String answer_count);

        void addYuanBao(String tradeNo, String yuanBao, String suuid);

        void answerFailReceiveReward(String stage);

        void lookAdvert(String stage);

        void reciveAnswerPacket(String tradeNo);

        void getChallengeConfig();


        void getAnswerAchievement();

        void findReciveNewPacket();

        void reciveNewPacket();


        void findZhongTai();

        void getSignInData();

        void signIn(String day);

        void getLuckDrawalConfig();

        void luckDrawal(String tradeNo);

        void findJuBaoPeng();

        void reciveJuBaoPeng();

        void findSignInVideoRecord();

        /**
         * Both video reward calls yield SignInVideoRewardEntity.
         */
        void reciveVideoReward(String tradeNo);

        void signInVideoReward(String tradeNo, String onMins);

        void findYuanBao(String scoreType, String suuid);

        void updateApp(String versionCode);

        void findWithdrawal();


    }

    /**
     * Every operation pairs a success callback with a failure callback; answerQuestionFail alone
     * also receives an int code alongside the message.
     */
    interface View extends BaseView {

        void getQuestionSuccess(QuestionEntity entity);

        void getQuestionFail(String message);


        void getUserAssetsSuccess(UserAssetsEntity entity);

        void getUserAssetsFail(String message);


        void getCurrentAnswerSuccess(CueCardEntity entity);

        void getCurrentAnswerFail(String message);


        void answerQuestionSuccess(AnswerQuestionEntity entity);

        void answerQuestionFail(int code,String message);


        void addYuanBaoSuccess(AddYuanBaoEntity entity);

        void addYuanBaoFail(String message);


        /**
         * Both this and lookAdvertSuccess carry a LookAdvertDoubleEntity, each for the stage
         * passed to the presenter.
         */
        void answerFailReceiveRewardSuccess(LookAdvertDoubleEntity entity);

        void answerFailReceiveRewardFail(String message);

        void lookAdvertSuccess(LookAdvertDoubleEntity entity);

        void lookAdvertFail(String message);

        void reciveAnswerPacketSuccess(RedPackRewardEntity entity);

        void reciveAnswerPacketFail(String message);

        void getChallengeConfigFail(String message);

        void getChallengeConfigSuccess(ChallengeConfigEntity entity);


        void getAnswerAchievementSuccess(AnswerAchievementEntity entity);

        void getAnswerAchievementFail(String msg);


        void findReciveNewPacketFail(String msg);

        void findReciveNewPacketSuccess(NewPeoplePacketEntity entity);

        /**
         * The lookup and the claim both report a NewPeoplePacketEntity.
         */
        void reciveNewPacketSuccess(NewPeoplePacketEntity entity);

        void reciveNewPacketFail(String msg);

        void findZhongTaiSuccess(ZhongtaiCoidEntity entity);

        void findZhongTaiFail(String msg);

        void getSignInDataSuccess(SignInEntity entity);

        void getSignInDataFail(String msg);


        /**
         * Carries the same SignInEntity type as getSignInDataSuccess.
         */
        void signInSuccess(SignInEntity entity);

        void signInFail(String msg);


        void getLuckDrawalConfigSuccess(LuckDrawalConfigEntity entity);

        void getLuckDrawalConfigFail(String msg);

        void luckDrawalSuccess(LuckDrawalResultEntity entity);

        void luckDrawalFail(String msg);


        void findJuBaoPengSuccess(JuBaoPengEntity entity);

        void findJuBaoPengFail(String msg);


        void reciveJuBaoPengSuccess(JuBaoPengReciveEntity entity);

        void reciveJuBaoPengFail(String msg);


        void findSignInVideoRecordSuccess(SignInVideoRecordEntity entity);

        void findSignInVideoRecordFail(String msg);


        void reciveVideoRewardSuccess(SignInVideoRewardEntity entity);

        void reciveVideoRewardFail(String msg);


        /**
         * Answers signInVideoReward, which takes a minutes argument besides the trade number,
         * while reciveVideoReward takes the trade number only.
         */
        void signInVideoRewardSuccess(SignInVideoRewardEntity entity);

        void signInVideoRewardFail(String msg);


        void findYuanBaoFail(String mesage);

        void findYuanBaoSuccess(YuanBaoEntity entity);


        void updateAppSuccess(UpdateAppEntity entity);

        void updateAppFail(String msg);

        /**
         * The withdrawal callbacks are spelled findwithdrawlFail and findWithdrawlSuccess, and
         * implementations must match these names exactly.
         */
        void findwithdrawlFail(String msg);

        void findWithdrawlSuccess(FindWithdrawalEntity entity);


    }

    /**
     * Each method takes the same arguments as its Presenter counterpart and yields the entity that
     * View's success callback expects.
     */
    interface Model {
        Observable<QuestionEntity> getQuestion(String gameConfigId);

        Observable<UserAssetsEntity> getUserAssets();

        Observable<CueCardEntity> getCurrentAnswer(String lastStage);

        Observable<AnswerQuestionEntity> answerQuestion(String answer_id, String id, String answer_count);

        Observable<AddYuanBaoEntity> addYuanBao(String tradeNo, String yuanBao, String suuid);

        Observable<LookAdvertDoubleEntity> answerFailReceiveReward(String stage);

        Observable<LookAdvertDoubleEntity> lookAdvert(String stage);

        Observable<RedPackRewardEntity> reciveAnswerPacket(String tradeNo);

        Observable<ChallengeConfigEntity> getChallengeConfig();

        Observable<AnswerAchievementEntity> getAnswerAchievement();

        Observable<NewPeoplePacketEntity> findReciveNewPacket();

        Observable<NewPeoplePacketEntity> reciveNewPacket();

        /**
         * Serves the presenter's findZhongTai; the names differ between the two layers.
         */
        Observable<ZhongtaiCoidEntity> getZhongTai();

        Observable<SignInEntity> getSignInData();

        Observable<SignInEntity> signIn(String day);

        Observable<LuckDrawalConfigEntity> getLuckDrawalConfig();

        Observable<LuckDrawalResultEntity> luckDrawal(String tradeNo);

        Observable<JuBaoPengEntity> findJuBaoPeng();

        Observable<JuBaoPengReciveEntity> reciveJuBaoPeng();

        Observable<SignInVideoRecordEntity> findSignInVideoRecord();

        Observable<SignInVideoRewardEntity> reciveVideoReward(String tradeNo);

        Observable<SignInVideoRewardEntity> signInVideoReward(String tradeNo, String onMins);

        Observable<YuanBaoEntity> findYuanBao(String scoreType, String suuid);

        /**
         * The version code travels as a String here, like every numeric argument in this contract.
         */
        Observable<UpdateAppEntity> updateApp(String versionCode);

        Observable<FindWithdrawalEntity> findWithdrawal();

    }


}
