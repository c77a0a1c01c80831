/*
 * Runs the wallet screen's server requests. Each public method builds a listener, wraps it in a
 * ProgressSubscriber that uses the view's context, and passes it to the base class's
 * addIoSubscription together with the matching observable from MyWalletModel. Every listener
 * follows one rule. A response with code 0 goes to the view's success callback as a whole entity.
 * Any other code sends only the entity's message to the fail callback, and onError passes its msg
 * to that same fail callback. The view is attached in the constructor, and every request method
 * and callback reads mvpView.
 */
package com.dalvevio.aligames.app.mine.presenter;

import com.alnedex.lib_network.ProgressSubscriber;
import com.alnedex.lib_network.SubscriberOnNextListener;
import com.alnedex.lib_uiframework.base.RxPresenter;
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
import com.dalvevio.aligames.app.mine.model.MyWalletModel;

public class MyWalletPresenter extends RxPresenter<MyWalletContract.View>
    implements MyWalletContract.Presenter{

    /**
     * Produces one observable per request method. It is assigned only in the constructor.
     */
    private MyWalletModel myWalletModel;

    /**
     * Attaches the view through the base class before returning. That attachment is what the
     * request methods rely on when they read mvpView for callbacks and for getContext().
     */
    public MyWalletPresenter(MyWalletModel myWalletModel,MyWalletContract.View view){
        this.myWalletModel = myWalletModel;
        attachView(view);
    }

    /**
     * 获取用户财富
     */
    @Override
    public void getUserAssets() {
        // As an example, an entity with code 0 reaches getUserAssetsSuccess, while one with code 3
        // sends its getMessage() text to getUserAssetsFail. Through onError, the numeric code is
        // ignored and only msg is forwarded.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<UserAssetsEntity>() {
            @Override
            public void onNext(UserAssetsEntity userAssetsEntity) {
                if (userAssetsEntity.getCode() == 0){
                    mvpView.getUserAssetsSuccess(userAssetsEntity);
                }else {
                    mvpView.getUserAssetsFail(userAssetsEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getUserAssetsFail(msg);
            }
        };

        // Passes false as the ProgressSubscriber flag, as every method here does except withdrawal
        // and bindWeiXin, which pass true.
        addIoSubscription(myWalletModel.getUserAssets(),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }


    @Override
    public void getWithdrawalConfig() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<WithdrawalConfigEntity>() {
            @Override
            public void onNext(WithdrawalConfigEntity withdrawalConfigEntity) {
                // Here the code is unwrapped with intValue() before the comparison with 0. The
                // other methods compare getCode() directly.
                if (withdrawalConfigEntity.getCode().intValue() == 0){
                    mvpView.getWithdrawalConfigSuccess(withdrawalConfigEntity);
                }else {
                    mvpView.getWithdrawalConfigFail(withdrawalConfigEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getWithdrawalConfigFail(msg);
            }
        };

        // The view context is read when the subscriber is built, so the view must already be
        // attached at call time.
        addIoSubscription(myWalletModel.getWithdrawalConfig(),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

    /**
     * 提现
     */
    @Override
    public void withdrawal(String cid,String mid,String openid,String scoreType,String scoreValue,String suuid,String tradeNo) {
        // All seven strings are forwarded unchanged and in the same order to
        // myWalletModel.withdrawal. This method checks none of them for null or empty values.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<WithdrawalSuccessEntity>() {
            @Override
            public void onNext(WithdrawalSuccessEntity withdrawalSuccessEntity) {
                if (withdrawalSuccessEntity.getCode() == 0){
                    // On success the view receives the full WithdrawalSuccessEntity, but on a
                    // nonzero code it receives only the message string.
                    mvpView.withdrawalSuccess(withdrawalSuccessEntity);
                }else {
                    mvpView.withdrawalFail(withdrawalSuccessEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.withdrawalFail(msg);
            }
        };

        // One of the two requests in this class that pass true to ProgressSubscriber.
        addIoSubscription(myWalletModel.withdrawal(cid,mid,openid,scoreType,scoreValue,suuid,tradeNo),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),true));
    }

    @Override
    public void getExchangeRate() {
        // Follows the same rule, where code 0 sends the whole GoinCoidExchangerateEntity to
        // getExchangeRateSuccess and any other outcome sends only a message to
        // getExchangeRateFail.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GoinCoidExchangerateEntity>() {
            @Override
            public void onNext(GoinCoidExchangerateEntity goinCoidExchangerateEntity) {
                if (goinCoidExchangerateEntity.getCode() == 0){
                    mvpView.getExchangeRateSuccess(goinCoidExchangerateEntity);
                }else {
                    mvpView.getExchangeRateFail(goinCoidExchangerateEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getExchangeRateFail(msg);
            }
        };

        addIoSubscription(myWalletModel.getExchangeRate(),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

    @Override
    public void bindWeiXin(String openid, String nickname, String headimgurl, String unionid) {
        // The success and fail callbacks here are bindWexinSuccess and bindWeixinFail. Both are
        // names on the view contract and must match it exactly.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BindWechatEntity>() {
            @Override
            public void onNext(BindWechatEntity bindWechatEntity) {
                if (bindWechatEntity.getCode() == 0){
                    mvpView.bindWexinSuccess(bindWechatEntity);
                }else {
                    mvpView.bindWeixinFail(bindWechatEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.bindWeixinFail(msg);
            }
        };

        // The four profile values go to the model as given. Like withdrawal, this request passes
        // true to ProgressSubscriber.
        addIoSubscription(myWalletModel.bindWeiXin(openid,nickname,headimgurl,unionid),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),true));
    }

    @Override
    public void getAnswerAchievement() {
        // Uses the same entity type and view callback names as getAnswerAchievement in
        // NewPeopleWelfarePresenter. Only the model and view differ.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AnswerAchievementEntity>() {
            @Override
            public void onNext(AnswerAchievementEntity answerAchievementEntity) {
                if (answerAchievementEntity.getCode() == 0){
                    mvpView.getAnswerAchievementSuccess(answerAchievementEntity);
                }else {
                    mvpView.getAnswerAchievementFail(answerAchievementEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getAnswerAchievementFail(msg);
            }
        };

        // Passes false to ProgressSubscriber, like the other read requests.
        addIoSubscription(myWalletModel.getAnswerAchievement(), new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

    @Override
    public void getLuckDrawalConfig() {
        // Code 0 sends the whole LuckDrawalConfigEntity to the view, and anything else sends just
        // its message to getLuckDrawalConfigFail.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LuckDrawalConfigEntity>() {
            @Override
            public void onNext(LuckDrawalConfigEntity luckDrawalConfigEntity) {
                if (luckDrawalConfigEntity.getCode() == 0){
                    mvpView.getLuckDrawalConfigSuccess(luckDrawalConfigEntity);
                }else {
                    mvpView.getLuckDrawalConfigFail(luckDrawalConfigEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.getLuckDrawalConfigFail(msg);
            }
        };

        addIoSubscription(myWalletModel.getLuckDrawalConfig(),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

    @Override
    public void luckDrawal(String tradeNo) {
        // The tradeNo is forwarded unchanged to the model. Withdrawal also takes a tradeNo
        // argument.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LuckDrawalResultEntity>() {
            @Override
            public void onNext(LuckDrawalResultEntity luckDrawalResultEntity) {
                if (luckDrawalResultEntity.getCode() == 0){
                    mvpView.luckDrawalSuccess(luckDrawalResultEntity);
                }else {
                    mvpView.luckDrawalFail(luckDrawalResultEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.luckDrawalFail(msg);
            }
        };

        // Unlike withdrawal, this request passes false to ProgressSubscriber.
        addIoSubscription(myWalletModel.luckDrawal(tradeNo),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }

    @Override
    public void findYuanBao(String scoreType, String suuid) {
        // scoreType and suuid are passed to the model in this order. Both are also parameters of
        // withdrawal.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<YuanBaoEntity>() {
            @Override
            public void onNext(YuanBaoEntity yuanBaoEntity) {
                if (yuanBaoEntity.getCode() == 0){
                    mvpView.findYuanBaoSuccess(yuanBaoEntity);
                }else {
                    mvpView.findYuanBaoFail(yuanBaoEntity.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                mvpView.findYuanBaoFail(msg);
            }
        };

        // The last request in the class. It uses the same subscription path, with false as the
        // flag.
        addIoSubscription(myWalletModel.findYuanBao(scoreType,suuid),new ProgressSubscriber(subscriberOnNextListener,mvpView.getContext(),false));
    }
}
