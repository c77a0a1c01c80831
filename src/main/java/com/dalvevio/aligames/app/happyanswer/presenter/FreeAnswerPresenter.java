/*
 * Connects the answer-game view to FreeAnswerModel: each public method gets a request observable
 * from the model, registers it through addIoSubscription with a ProgressSubscriber, and sends the
 * parsed response entity back to a matching pair of view callbacks. In every listener a response
 * code of 0 passes the whole entity to the Success callback. In most methods any other code, or a
 * failure reported through onError, passes only a message string to the Fail callback. The only
 * state is the model given to the constructor and the view attached there, which every method
 * reads when it builds its subscriber. answerQuestion also forwards the numeric code, and
 * updateApp drops one code without calling the view.
 */
package com.dalvevio.aligames.app.happyanswer.presenter;

import com.alnedex.lib_network.ProgressSubscriber;
import com.alnedex.lib_network.SubscriberOnNextListener;
import com.alnedex.lib_uiframework.base.RxPresenter;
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
import com.dalvevio.aligames.app.happyanswer.model.FreeAnswerModel;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.home.entity.NewPeoplePacketEntity;
import com.dalvevio.aligames.app.home.entity.UpdateAppEntity;
import com.dalvevio.aligames.app.home.entity.UserAssetsEntity;
import com.dalvevio.aligames.app.mine.entity.AddYuanBaoEntity;
import com.dalvevio.aligames.app.mine.entity.SignInEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;

/**
 * Nothing in this class stops a method from being called again while an earlier call is pending:
 * each call builds and registers its own listener and subscriber, and no earlier one is cancelled
 * or reused here.
 */
public class FreeAnswerPresenter extends RxPresenter<FreeAnswerContract.View> implements FreeAnswerContract.Presenter {

    /**
     * Set once in the constructor and never reassigned, and every request method calls it
     * directly, so a null model fails on the first request.
     */
    private FreeAnswerModel freeAnswerModel;

    /**
     * attachView is the only place the view reaches the base class here. mvpView, inherited from
     * RxPresenter, is read by every request method as soon as it runs, for getContext(), and again
     * in the callbacks. So the view has to be attached before any request method is called.
     */
    public FreeAnswerPresenter(FreeAnswerModel freeAnswerModel, FreeAnswerContract.View view) {
        this.freeAnswerModel = freeAnswerModel;
        attachView(view);
    }

    @Override
    public void getUserAssets() {
        // The other methods follow this pattern. onNext gets an entity the server answered with
        // and branches on getCode(); onError covers failures that produced no entity. Both failure
        // paths end in getUserAssetsFail(String), so the view cannot tell a rejected request from
        // a failed one by this callback alone.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<UserAssetsEntity>() {
            @Override
            public void onNext(UserAssetsEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.getUserAssetsSuccess(entity);
                } else {
                    mvpView.getUserAssetsFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getUserAssetsFail(msg);
            }
        };
        // The third ProgressSubscriber argument is false here. getQuestion, answerQuestion,
        // answerFailReceiveReward, the two video rewards, luckDrawal, reciveJuBaoPeng, signIn,
        // findZhongTai and both YuanBao methods pass true. Its effect is defined in
        // ProgressSubscriber, so keep each method's flag when editing it.
        addIoSubscription(freeAnswerModel.getUserAssets(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void getQuestion(String gameConfigId) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<QuestionEntity>() {
            @Override
            public void onNext(QuestionEntity entity) {
                // The entity goes to the view whole; no field of the question is read or changed
                // in this presenter.
                if (entity.getCode() == 0) {
                    mvpView.getQuestionSuccess(entity);
                } else {
                    mvpView.getQuestionFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getQuestionFail(msg);
            }
        };
        // gameConfigId reaches the model unchanged, and this presenter does not validate it.
        addIoSubscription(freeAnswerModel.getQuestion(gameConfigId), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    @Override
    public void answerQuestion(String questionId, String optionIndex, String answerCount) {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<AnswerQuestionEntity>() {
            @Override
            public void onNext(AnswerQuestionEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.answerQuestionSuccess(entity);
                } else if (entity.getCode() == 501107) {
                    mvpView.answerQuestionFail(entity.getCode(), entity.getMessage());
                } else {
                    mvpView.answerQuestionFail(entity.getCode(), entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Unlike the other methods, the error path also passes the int from onError.
                // answerQuestionFail therefore gets server codes from the entity and codes from
                // onError through the same parameter.
                mvpView.answerQuestionFail(code, msg);
            }
        };
        addIoSubscription(freeAnswerModel.answerQuestion(questionId, optionIndex, answerCount), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    @Override
    public void getCurrentAnswer(String lastStage) {
        // lastStage is passed unchanged, and the response is parsed as CueCardEntity. Only a code
        // of 0 reaches getCurrentAnswerSuccess; everything else reaches getCurrentAnswerFail as a
        // string.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<CueCardEntity>() {
            @Override
            public void onNext(CueCardEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.getCurrentAnswerSuccess(entity);
                } else {
                    mvpView.getCurrentAnswerFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getCurrentAnswerFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.getCurrentAnswer(lastStage), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void lookAdvert(String stage) {
        // answerFailReceiveReward parses the same LookAdvertDoubleEntity. The two methods differ
        // in the model call, the view callbacks and the subscriber flag, which is false here and
        // true there.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<LookAdvertDoubleEntity>() {
            @Override
            public void onNext(LookAdvertDoubleEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.lookAdvertSuccess(entity);
                } else {
                    mvpView.lookAdvertFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.lookAdvertFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.lookAdvert(stage), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void findReciveNewPacket() {
        // findReciveNewPacket and reciveNewPacket both take no arguments and parse
        // NewPeoplePacketEntity. They differ only in the model call and the pair of view
        // callbacks, so a change to the entity affects both.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<NewPeoplePacketEntity>() {
            @Override
            public void onNext(NewPeoplePacketEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.findReciveNewPacketSuccess(entity);
                } else {
                    mvpView.findReciveNewPacketFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                mvpView.findReciveNewPacketFail(errorMsg);
            }
        };
        addIoSubscription(freeAnswerModel.findReciveNewPacket(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void reciveNewPacket() {
        SubscriberOnNextListener listener = new SubscriberOnNextListener<NewPeoplePacketEntity>() {
            @Override
            public void onNext(NewPeoplePacketEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.reciveNewPacketSuccess(entity);
                } else {
                    mvpView.reciveNewPacketFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                mvpView.reciveNewPacketFail(errorMsg);
            }
        };
        addIoSubscription(freeAnswerModel.reciveNewPacket(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void updateApp(String curVersion) {
        SubscriberOnNextListener versionListener = new SubscriberOnNextListener<UpdateAppEntity>() {
            @Override
            public void onNext(UpdateAppEntity entity) {
                // Codes are tested in order. A 0 is checked before 5020400, so only a response
                // whose code is exactly 5020400 takes the empty branch. Code 1, for example, falls
                // through to updateAppFail with the entity's message.
                if (entity.getCode() == 0) {
                    mvpView.updateAppSuccess(entity);
                } else if (entity.getCode() == 5020400) {
                    // this code is ignored without notifying the view
                } else {
                    mvpView.updateAppFail(entity.getMessage());
                }
            }

            // The silent case applies only to entities. A failure that reaches onError always
            // calls updateAppFail, whatever its code, because the code is not checked here.
            @Override
            public void onError(int code, String errorMsg) {
                mvpView.updateAppFail(errorMsg);
            }
        };
        // curVersion goes to the model unchanged. The listener is named versionListener, but it is
        // registered the same way as in every other method.
        addIoSubscription(freeAnswerModel.updateApp(curVersion), new ProgressSubscriber(versionListener, mvpView.getContext(), false));
    }

    @Override
    public void reciveAnswerPacket(String tradeNo) {
        // tradeNo is forwarded unchanged, and the response is parsed as RedPackRewardEntity.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<RedPackRewardEntity>() {
            @Override
            public void onNext(RedPackRewardEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.reciveAnswerPacketSuccess(entity);
                } else {
                    mvpView.reciveAnswerPacketFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.reciveAnswerPacketFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.reciveAnswerPacket(tradeNo), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void getAnswerAchievement() {
        // Takes no arguments. The response is parsed as AnswerAchievementEntity and only the
        // message reaches the view on failure.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<AnswerAchievementEntity>() {
            @Override
            public void onNext(AnswerAchievementEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.getAnswerAchievementSuccess(entity);
                } else {
                    mvpView.getAnswerAchievementFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getAnswerAchievementFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.getAnswerAchievement(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    @Override
    public void answerFailReceiveReward(String stage) {
        // stage is forwarded unchanged. Unlike lookAdvert, this method passes true to its
        // subscriber.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<LookAdvertDoubleEntity>() {
            @Override
            public void onNext(LookAdvertDoubleEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.answerFailReceiveRewardSuccess(entity);
                } else {
                    mvpView.answerFailReceiveRewardFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.answerFailReceiveRewardFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.answerFailReceiveReward(stage), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 闯关配置
     * */
    @Override
    public void getChallengeConfig() {
        // Takes no arguments. A ChallengeConfigEntity with code 0 is handed to
        // getChallengeConfigSuccess whole, so the view reads the configuration values from it.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ChallengeConfigEntity>() {
            @Override
            public void onNext(ChallengeConfigEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.getChallengeConfigSuccess(entity);
                } else {
                    mvpView.getChallengeConfigFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getChallengeConfigFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.getChallengeConfig(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    /**
     * 签到视频领取奖励
     * */
    @Override
    public void signInVideoReward(String tradeNo, String onMins) {
        // tradeNo and onMins both go to the model as Strings. onMins is not parsed or
        // range-checked here, and the subscriber flag is true.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SignInVideoRewardEntity>() {
            @Override
            public void onNext(SignInVideoRewardEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.signInVideoRewardSuccess(entity);
                } else {
                    mvpView.signInVideoRewardFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.signInVideoRewardFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.signInVideoReward(tradeNo, onMins), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 查找签到视频领取记录
     * */
    @Override
    public void findSignInVideoRecord() {
        // Takes no arguments and passes false. The result type SignInVideoRecordEntity differs
        // from the SignInVideoRewardEntity used by the two reward methods.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SignInVideoRecordEntity>() {
            @Override
            public void onNext(SignInVideoRecordEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.findSignInVideoRecordSuccess(entity);
                } else {
                    mvpView.findSignInVideoRecordFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.findSignInVideoRecordFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.findSignInVideoRecord(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    /**
     * 领取视频奖励
     * */
    @Override
    public void reciveVideoReward(String tradeNo) {
        // This parses the same SignInVideoRewardEntity as signInVideoReward but reports to
        // reciveVideoRewardSuccess and reciveVideoRewardFail. The request carries a trade number
        // but no online minutes.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SignInVideoRewardEntity>() {
            @Override
            public void onNext(SignInVideoRewardEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.reciveVideoRewardSuccess(entity);
                } else {
                    mvpView.reciveVideoRewardFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.reciveVideoRewardFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.reciveVideoReward(tradeNo), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 查找抽奖配置
     * */
    @Override
    public void getLuckDrawalConfig() {
        // Takes no arguments and passes false, while luckDrawal, which sends a trade number,
        // passes true.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<LuckDrawalConfigEntity>() {
            @Override
            public void onNext(LuckDrawalConfigEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.getLuckDrawalConfigSuccess(entity);
                } else {
                    mvpView.getLuckDrawalConfigFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getLuckDrawalConfigFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.getLuckDrawalConfig(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    /**
     * 抽奖
     * */
    @Override
    public void luckDrawal(String tradeNo) {
        // tradeNo is forwarded unchanged. A LuckDrawalResultEntity with code 0 goes whole to
        // luckDrawalSuccess; otherwise only its message is kept.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<LuckDrawalResultEntity>() {
            @Override
            public void onNext(LuckDrawalResultEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.luckDrawalSuccess(entity);
                } else {
                    mvpView.luckDrawalFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.luckDrawalFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.luckDrawal(tradeNo), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 查询提现奖励
     * */
    @Override
    public void findWithdrawal() {
        // The view callbacks are spelled findWithdrawlSuccess and findwithdrawlFail, not after
        // this method's name. Search for those exact names when tracing where this response is
        // handled.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<FindWithdrawalEntity>() {
            @Override
            public void onNext(FindWithdrawalEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.findWithdrawlSuccess(entity);
                } else {
                    mvpView.findwithdrawlFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.findwithdrawlFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.findWithdrawal(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    /**
     * 查询聚宝盆
     * */
    @Override
    public void findJuBaoPeng() {
        // findJuBaoPeng parses JuBaoPengEntity and passes false. reciveJuBaoPeng parses a separate
        // JuBaoPengReciveEntity and passes true, so the two responses are not interchangeable.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<JuBaoPengEntity>() {
            @Override
            public void onNext(JuBaoPengEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.findJuBaoPengSuccess(entity);
                } else {
                    mvpView.findJuBaoPengFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.findJuBaoPengFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.findJuBaoPeng(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    /**
     * 领取聚宝盆红包
     * */
    @Override
    public void reciveJuBaoPeng() {
        // Takes no arguments, so nothing the caller passes reaches the request.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<JuBaoPengReciveEntity>() {
            @Override
            public void onNext(JuBaoPengReciveEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.reciveJuBaoPengSuccess(entity);
                } else {
                    mvpView.reciveJuBaoPengFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.reciveJuBaoPengFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.reciveJuBaoPeng(), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 获取签到信息
     */
    @Override
    public void getSignInData() {
        // getSignInData and signIn both parse SignInEntity. They report to separate callback
        // pairs, and only signIn passes true to its subscriber.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SignInEntity>() {
            @Override
            public void onNext(SignInEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.getSignInDataSuccess(entity);
                } else {
                    mvpView.getSignInDataFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getSignInDataFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.getSignInData(), new ProgressSubscriber(listener, mvpView.getContext(), false));
    }

    /**
     * 签到
     * */
    @Override
    public void signIn(String day) {
        // day is a String passed to the model unchanged, with no parsing or range check here.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SignInEntity>() {
            @Override
            public void onNext(SignInEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.signInSuccess(entity);
                } else {
                    mvpView.signInFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.signInFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.signIn(day), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 找中台
     * */
    @Override
    public void findZhongTai() {
        // This method calls the model's getZhongTai and parses the response as ZhongtaiCoidEntity.
        // It passes true even though it takes no arguments.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ZhongtaiCoidEntity>() {
            @Override
            public void onNext(ZhongtaiCoidEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.findZhongTaiSuccess(entity);
                } else {
                    mvpView.findZhongTaiFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.findZhongTaiFail(msg);
            }
        };
        addIoSubscription(freeAnswerModel.getZhongTai(), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 获取元宝信息
     */
    @Override
    public void findYuanBao(String scoreType, String suuid) {
        // Results are parsed as YuanBaoEntity. addYuanBao uses the separate AddYuanBaoEntity type,
        // and both methods pass true.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<YuanBaoEntity>() {
            @Override
            public void onNext(YuanBaoEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.findYuanBaoSuccess(entity);
                } else {
                    mvpView.findYuanBaoFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.findYuanBaoFail(msg);
            }
        };
        // scoreType and suuid go to the model unchanged, and this presenter checks neither for
        // null nor for empty values.
        addIoSubscription(freeAnswerModel.findYuanBao(scoreType, suuid), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

    /**
     * 增加元宝
     */
    @Override
    public void addYuanBao(String tradeNo, String yuanBao, String suuid) {
        // A code of 0 hands the whole AddYuanBaoEntity to addYuanBaoSuccess; any other code or a
        // failed request passes only a message to addYuanBaoFail.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<AddYuanBaoEntity>() {
            @Override
            public void onNext(AddYuanBaoEntity entity) {
                if (entity.getCode() == 0) {
                    mvpView.addYuanBaoSuccess(entity);
                } else {
                    mvpView.addYuanBaoFail(entity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.addYuanBaoFail(msg);
            }
        };
        // yuanBao is passed on as a String, and this presenter does no parsing or range check on
        // it.
        addIoSubscription(freeAnswerModel.addYuanBao(tradeNo, yuanBao, suuid), new ProgressSubscriber(listener, mvpView.getContext(), true));
    }

}
