package com.dalvevio.aligames.config;

import com.alnedex.lib_network.HttpResult;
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
import com.dalvevio.aligames.app.mine.entity.BindWechatEntity;
import com.dalvevio.aligames.app.mine.entity.CenterTaskEntity;
import com.dalvevio.aligames.app.mine.entity.GoinCoidExchangerateEntity;
import com.dalvevio.aligames.app.mine.entity.LoginInfoEntity;
import com.dalvevio.aligames.app.mine.entity.SignInEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalConfigEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalSuccessEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface on UrlData.SERVER_URL. Every response is the code/message/data envelope; the
 * bodies are the JSON the models build (common params plus the call's own keys).
 */
public interface ApiService {

    /**
     * 登录
     */
    @POST("/diamond/v1/user/login")
    Observable<LoginInfoEntity> Login(@Body RequestBody body);

    /**
     * 上报在线时长
     */
    @POST("/diamond/v1/user/onlinetime/report")
    Observable<HttpResult> reportTime(@Body RequestBody body);

    /**
     * 用户资产
     */
    @POST("/diamond/v1/coin/user/assets")
    Observable<UserAssetsEntity> getUserAssets(@Body RequestBody body);

    /**
     * 提现配置
     */
    @POST("/diamond/v1/cash/configs")
    Observable<WithdrawalConfigEntity> getWithdrawalConfig(@Body RequestBody body);

    /**
     * 提现
     */
    @POST("/diamond/v1/cash/withdrawals")
    Observable<WithdrawalSuccessEntity> withdrawal(@Body RequestBody body);

    /**
     * 查询能否提现
     */
    @POST("/diamond/v1/cash/canwithdraw")
    Observable<FindWithdrawalEntity> findWithdrawal(@Body RequestBody body);

    /**
     * 金币汇率
     */
    @POST("/diamond/v1/coin/exchangerate")
    Observable<GoinCoidExchangerateEntity> getExchangeRate(@Body RequestBody body);

    /**
     * 绑定微信
     */
    @POST("/diamond/v1/user/bind")
    Observable<BindWechatEntity> bindWeiXin(@Body RequestBody body);

    /**
     * 答题成就
     */
    @POST("/diamond/v1/answer/achievement")
    Observable<AnswerAchievementEntity> findAnswerAchievement(@Body RequestBody body);

    /**
     * 抽奖配置
     */
    @POST("/diamond/v1/luckdraw/config")
    Observable<LuckDrawalConfigEntity> getLuckDrawalConfig(@Body RequestBody body);

    /**
     * 抽奖
     */
    @POST("/diamond/v1/luckdraw/draw")
    Observable<LuckDrawalResultEntity> luckDrawal(@Body RequestBody body);

    /**
     * 查询元宝
     */
    @POST("/diamond/v1/coin/xtask/score/v2/get")
    Observable<YuanBaoEntity> findYuanBao(@Body RequestBody body);

    /**
     * 增加元宝
     */
    @POST("/diamond/v1/coin/xtask/score/v2/increment")
    Observable<AddYuanBaoEntity> addYuanBao(@Body RequestBody body);

    /**
     * 获取题目
     */
    @POST("/diamond/v1/answer/question")
    Observable<QuestionEntity> getQuestion(@Body RequestBody body);

    /**
     * 提示卡: 当前题目的答案位置
     */
    @POST("/diamond/v1/answer/cuecard")
    Observable<CueCardEntity> getCurrentAnswer(@Body RequestBody body);

    /**
     * 答题
     */
    @POST("/diamond/v1/answer/submit")
    Observable<AnswerQuestionEntity> answerQuestion(@Body RequestBody body);

    /**
     * 答错领取奖励
     */
    @POST("/diamond/v1/answer/failreward")
    Observable<LookAdvertDoubleEntity> answerFailReceiveReward(@Body RequestBody body);

    /**
     * 看广告翻倍奖励
     */
    @POST("/diamond/v1/answer/lookadvert")
    Observable<LookAdvertDoubleEntity> lookAdvert(@Body RequestBody body);

    /**
     * 领取答题红包
     */
    @POST("/diamond/v1/answer/redpacket/receive")
    Observable<RedPackRewardEntity> reciveAnswerPacket(@Body RequestBody body);

    /**
     * 闯关配置
     */
    @POST("/diamond/v1/answer/challenge/config")
    Observable<ChallengeConfigEntity> getChallengeConfig(@Body RequestBody body);

    /**
     * 查询新人红包
     */
    @POST("/diamond/v1/user/newpacket/query")
    Observable<NewPeoplePacketEntity> findReciveNewPacket(@Body RequestBody body);

    /**
     * 领取新人红包
     */
    @POST("/diamond/v1/user/newpacket/receive")
    Observable<NewPeoplePacketEntity> reciveNewPacket(@Body RequestBody body);

    /**
     * 中台金币
     */
    @POST("/diamond/v1/coin/zhongtai/query")
    Observable<ZhongtaiCoidEntity> getZhongTai(@Body RequestBody body);

    /**
     * 签到信息
     */
    @POST("/diamond/v1/sign/query")
    Observable<SignInEntity> getSignInData(@Body RequestBody body);

    /**
     * 签到
     */
    @POST("/diamond/v1/sign/in")
    Observable<SignInEntity> signIn(@Body RequestBody body);

    /**
     * 查询聚宝盆
     */
    @POST("/diamond/v1/coin/game/piggybank/query")
    Observable<JuBaoPengEntity> findJuBaoPeng(@Body RequestBody body);

    /**
     * 领取聚宝盆
     */
    @POST("/diamond/v1/coin/game/piggybank/take")
    Observable<JuBaoPengReciveEntity> reciveJuBaoPeng(@Body RequestBody body);

    /**
     * 签到视频领取记录
     */
    @POST("/diamond/v1/sign/video/record")
    Observable<SignInVideoRecordEntity> findSignInVideoRecord(@Body RequestBody body);

    /**
     * 签到视频领取奖励
     */
    @POST("/diamond/v1/sign/video/reward")
    Observable<SignInVideoRewardEntity> signInVideoReward(@Body RequestBody body);

    /**
     * 领取视频奖励
     */
    @POST("/diamond/v1/coin/video/reward")
    Observable<SignInVideoRewardEntity> reciveVideoReward(@Body RequestBody body);

    /**
     * 检查更新
     */
    @POST("/diamond/v1/pp/checkupdate")
    Observable<UpdateAppEntity> updateApp(@Body RequestBody body);

    /**
     * 任务列表, type 为任务分组名, 空串为全部; jwt 同更新/完成任务
     */
    @GET("https://xtasks.example/xtasks/task/list")
    Observable<CenterTaskEntity> getCenterTaskList(@Header("Authorization") String jwt, @Query("group_name") String type);

    /**
     * 更新任务
     */
    @POST("https://xtasks.example/xtasks/task/update")
    Observable<HttpResult> updateCenterTask(@Header("Authorization") String jwt, @Body RequestBody body);

    /**
     * 完成任务触发奖励
     */
    @POST("https://xtasks.example/xtasks/score/add")
    Observable<HttpResult> completeCenterTask(@Header("Authorization") String jwt, @Body RequestBody body);
}
