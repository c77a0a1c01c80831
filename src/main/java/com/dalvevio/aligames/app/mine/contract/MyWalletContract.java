/*
 * Declares the Model, View and Presenter roles for nine wallet requests, from the YuanBao query
 * and exchange rate to WeChat binding, withdrawal and luckDrawal. Each Model method returns an
 * RxJava Observable of one entity. The matching Presenter method takes the same arguments and
 * returns nothing. The View then receives either a Success call with that entity or a Fail call
 * with a message string.
 */
package com.dalvevio.aligames.app.mine.contract;

import com.alnedex.lib_uiframework.base.BasePresenter;
import com.alnedex.lib_uiframework.base.BaseView;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalConfigEntity;
import com.dalvevio.aligames.app.happyanswer.entity.LuckDrawalResultEntity;
import com.dalvevio.aligames.app.home.entity.AnswerAchievementEntity;
import com.dalvevio.aligames.app.home.entity.UserAssetsEntity;
import com.dalvevio.aligames.app.mine.entity.BindWechatEntity;
import com.dalvevio.aligames.app.mine.entity.GoinCoidExchangerateEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalConfigEntity;
import com.dalvevio.aligames.app.mine.entity.WithdrawalSuccessEntity;
import com.dalvevio.aligames.app.mine.entity.YuanBaoEntity;

import io.reactivex.Observable;

public interface MyWalletContract {

    /**
     * Every parameter is a String, including scoreValue, so any number conversion or validation
     * has to happen outside this interface.
     */
    interface Model {
        //查询元宝
         Observable<YuanBaoEntity> findYuanBao(String scoreType, String suuid);
        //获取汇率
         Observable<GoinCoidExchangerateEntity> getExchangeRate();
        //获取总资产
         Observable<UserAssetsEntity> getUserAssets();
        //已完成答题
         Observable<AnswerAchievementEntity> getAnswerAchievement();
        //绑定微信
         Observable<BindWechatEntity> bindWeiXin(String openid,String nickname,String headimgurl,String unionid);
        //提现
         Observable<WithdrawalSuccessEntity> withdrawal(String cid,String mid,String openid,String scoreType,String scoreValue,String suuid,String tradeNo);
        //获取提现配置
         Observable<WithdrawalConfigEntity> getWithdrawalConfig();
        //获取提现幸运抽奖配置信息
         Observable<LuckDrawalConfigEntity> getLuckDrawalConfig();
        //确定提现
         Observable<LuckDrawalResultEntity> luckDrawal(String tradeNo);
    }

    /**
     * Each request has one Success and one Fail method here, 18 in all. The two WeChat callbacks
     * are spelled bindWexinSuccess and bindWeixinFail, and implementations must use these exact
     * names.
     */
    interface View extends BaseView {
        //查询元宝
        void findYuanBaoSuccess(YuanBaoEntity entity);
        void findYuanBaoFail(String msg);
        //获取汇率
        void getExchangeRateSuccess(GoinCoidExchangerateEntity entity);
        void getExchangeRateFail(String msg);
        //获取总资产
        void getUserAssetsSuccess(UserAssetsEntity entity);
        void getUserAssetsFail(String msg);
        //已完成答题
        void getAnswerAchievementSuccess(AnswerAchievementEntity entity);
        void getAnswerAchievementFail(String msg);
        //绑定微信
        void bindWexinSuccess(BindWechatEntity entity);
        void bindWeixinFail(String msg);
        //提现
        void withdrawalSuccess(WithdrawalSuccessEntity entity);
        void withdrawalFail(String msg);
        //获取提现配置
        void getWithdrawalConfigSuccess(WithdrawalConfigEntity entity);
        void getWithdrawalConfigFail(String msg);
        //获取提现幸运抽奖配置信息
        void getLuckDrawalConfigSuccess(LuckDrawalConfigEntity entity);
        void getLuckDrawalConfigFail(String msg);
        //确定提现
        void luckDrawalSuccess(LuckDrawalResultEntity entity);
        void luckDrawalFail(String msg);
    }


    /**
     * BasePresenter here is the lib_uiframework interface, not the BasePresenter class in the home
     * presenter package. Each method mirrors a Model call with the same parameters but returns
     * void, leaving results to the View callbacks.
     */
    interface Presenter extends BasePresenter<View> {

        void findYuanBao(String scoreType, String suuid);

        void getExchangeRate();

        void getUserAssets();

        void getAnswerAchievement();

        void bindWeiXin(String  openid,String nickname,String headimgurl,String unionid);

        /**
         * withdrawal takes seven Strings in the same order as Model.withdrawal; because all of
         * them are Strings, swapping two arguments still compiles.
         */
        void withdrawal(String cid,String mid,String openid,String scoreType,String scoreValue,String suuid,String tradeNo);

        void getWithdrawalConfig();

        void getLuckDrawalConfig();

        /**
         * luckDrawal needs only a tradeNo, a value that withdrawal also takes as its last
         * argument.
         */
        void luckDrawal(String tradeNo);

    }
}
