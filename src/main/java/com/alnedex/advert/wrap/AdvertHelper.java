/*
 * Puts two ad SDK integrations behind one static facade, so callers use a single set of calls for
 * feed, rewarded video, full-screen video, interstitial, splash and banner ads. Each method asks
 * AdvertManager which SDK was initialized, forwards the call to that SDK's manager class, and
 * turns its listener events into the shared callback interfaces. AdvertManager stores only one
 * init type, so the two checks never both pass and at most one branch runs per call. If neither
 * SDK was initialized, the init methods do nothing, the show methods return false and the eCPM
 * getters return 0.0. Ad IDs are read from AdvertManager's public fields at call time, so they
 * must be set first.
 */
package com.alnedex.advert.wrap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.alnedex.advert.wrap.listener.BannerCallBack;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.advert.wrap.listener.SplashCallBack;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.growmore.adutils.AdRewardManageV2;
import com.alnedex.growmore.adutils.BannerManage;
import com.alnedex.growmore.adutils.FeedAdManageV2;
import com.alnedex.growmore.adutils.FullVideoManageV2;
import com.alnedex.growmore.adutils.InterstitialVideoManageV2;
import com.alnedex.growmore.adutils.SplashAdManage;
import com.alnedex.topon.adutils.AdRewardTopOnManageV2;
import com.alnedex.topon.adutils.BannerTopOnManage;
import com.alnedex.topon.adutils.FeedAdTopOnManageV2;
import com.alnedex.topon.adutils.FullVideoTopOnManageV2;
import com.alnedex.topon.adutils.InterstitialVideoTopOnManageV2;
import com.alnedex.topon.adutils.SplashAdTopOnManage;
import com.alnedex.topon.view.AdManageInterface;
import com.alnedex.topon.view.BannerInterface;
import com.alnedex.topon.view.FeedAdInterface;
import com.alnedex.topon.view.FullVideoManageInterface;
import com.alnedex.topon.view.InterstitialVideoManageInterface;
import com.alnedex.topon.view.SplashAdInterface;

import java.math.BigDecimal;

public class AdvertHelper {


    /**
     * 信息流
     */



    /**
     * 信息流初始化
     */
    public static void initFeed(Activity activity){
        // Sets up the feed manager singleton that showFeed later reaches through getInstance(), so
        // this must run before showFeed. FEED_AD_ID is read now, so it must already be assigned or
        // null is passed on.
        if (AdvertManager.isInitTopOn()) {
            FeedAdTopOnManageV2.init(activity, AdvertManager.FEED_AD_ID);
        }
        if (AdvertManager.isInitGrowMore()) {
            FeedAdManageV2.init(activity, AdvertManager.FEED_AD_ID);
        }
    }

    /**
     * 信息流展示
     */
    public static void showFeed(ViewGroup container,FeedCallBack callBack){
        // Each SDK listener event is passed to the matching FeedCallBack method. A null callBack
        // is allowed; events are then dropped rather than throwing.
        if (AdvertManager.isInitTopOn()) {
            // The container goes straight to the TopOn manager's show together with an anonymous
            // listener built for this call.
            FeedAdTopOnManageV2.getInstance().show(container, new FeedAdInterface() {
                @Override
                public void onAdClick() {
                    if(callBack != null){
                        callBack.onFeedClick();
                    }
                }

                @Override
                public void onAdShow() {
                    if(callBack != null){
                        callBack.onFeedShow();
                    }
                }

                // TopOn already reports the code as a String, so code and message pass through
                // unchanged.
                @Override
                public void onRenderFail(String code, String message) {
                    if(callBack != null){
                        callBack.onFeedRenderFail(code,message);
                    }
                }

                // The rendered view and its width and height are dropped, and onFeedRenderSuccess
                // receives no arguments.
                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if(callBack != null){
                        callBack.onFeedRenderSuccess();
                    }
                }
            });
        }
        if (AdvertManager.isInitGrowMore()) {
            // The GrowMore listener interface has the same simple name as the imported TopOn one,
            // so it is written out in full here.
            FeedAdManageV2.getInstance().show(container, new com.alnedex.growmore.view.FeedAdInterface() {
                @Override
                public void onAdClick() {
                    if(callBack != null){
                        callBack.onFeedClick();
                    }
                }

                @Override
                public void onAdShow() {
                    if(callBack != null){
                        callBack.onFeedShow();
                    }
                }

                // This SDK reports an int code, which String.valueOf converts so both SDKs reach
                // onFeedRenderFail with the same argument types; for example, code 5 becomes "5".
                @Override
                public void onRenderFail(int code, String message) {
                    if(callBack != null){
                        callBack.onFeedRenderFail(String.valueOf(code),message);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if(callBack != null){
                        callBack.onFeedRenderSuccess();
                    }
                }
            });
        }
    }


    /**
     * 激励视频
     */


    /**
     * 激励视频初始化
     */
    public static void initRewardVideo(Activity activity){
        // Like initFeed, this creates the singleton that showRewardVideo and getRewardVideoEcpm
        // read, using REWARD_AD_ID as it stands at this moment.
        if (AdvertManager.isInitTopOn()) {
            AdRewardTopOnManageV2.init(activity, AdvertManager.REWARD_AD_ID);
        }
        if (AdvertManager.isInitGrowMore()) {
            AdRewardManageV2.init(activity, AdvertManager.REWARD_AD_ID);
        }
    }

    /**
     * 激励视频展示
     */
    public static boolean showRewardVideo(VideoCallBack callBack){
        // Returns the boolean from the selected manager's showAd, so success or failure is decided
        // by that manager. false also comes back when no SDK was initialized.
        if (AdvertManager.isInitTopOn()) {
           // The return ends the method here, so the GrowMore check below is not evaluated when
           // TopOn is the init type.
           return AdRewardTopOnManageV2.getInstance().showAd(new AdManageInterface() {
               @Override
               public void adShow() {
                   if(callBack != null){
                       callBack.onVideoShow();
                   }
               }

               @Override
               public void adClose() {
                   if(callBack != null){
                       callBack.onVideoClose();
                   }
               }

               @Override
               public void adClick() {
                   if(callBack != null){
                       callBack.onVideoClick();
                   }
               }

               // The ATAdInfo that arrives with the reward is dropped. onVideoReward takes no
               // arguments, which matches the GrowMore branch, whose adReward has none.
               @Override
               public void adReward(ATAdInfo atAdInfo) {
                   if(callBack != null){
                       callBack.onVideoReward();
                   }
               }

               @Override
               public void adError(String code, String message) {
                   if(callBack != null){
                       callBack.onError(code,message);
                   }
               }
           });
        }
        // Reached only when TopOn is not the init type, since the TopOn branch above always
        // returns.
        if (AdvertManager.isInitGrowMore()) {
            return AdRewardManageV2.getInstance().showAd(new com.alnedex.growmore.view.AdManageInterface() {
                @Override
                public void adShow() {
                    if(callBack != null){
                        callBack.onVideoShow();
                    }
                }

                @Override
                public void adClose() {
                    if(callBack != null){
                        callBack.onVideoClose();
                    }
                }

                @Override
                public void adClick() {
                    if(callBack != null){
                        callBack.onVideoClick();
                    }
                }

                @Override
                public void adReward() {
                    if(callBack != null){
                        callBack.onVideoReward();
                    }
                }

                @Override
                public void adError(String code, String message) {
                    if(callBack != null){
                        callBack.onError(code,message);
                    }
                }
            });
        }
        // Neither init type is set, so no ad was requested.
        return false;
    }

    /**
     * 获取激励视频eCpm
     */
    public static double getRewardVideoEcpm(){
        // The try turns any exception thrown while reading the price into the 0.0 fallback. For
        // example, a NullPointerException is raised if the manager's ad info field is still null.
        try {
            if (AdvertManager.isInitTopOn()) {
                // For TopOn, the eCPM is read from the reward manager's public atAdInfo field.
                return AdRewardTopOnManageV2.getInstance().atAdInfo.getEcpm();
            }
            if (AdvertManager.isInitGrowMore()) {
                // For GrowMore, getPreEcpm() is passed through BigDecimal and then converted to a
                // double. If the BigDecimal constructor rejects the value, it throws and the
                // method returns 0.0.
                return new BigDecimal(AdRewardManageV2.getInstance().getGmRewardAd().getPreEcpm()).doubleValue();
            }
        }catch (Exception e){

        }
        return 0.0;
    }


    /**
     * 全屏视频
     */


    /**
     * 全屏视频初始化
     */
    public static void initFullVideo(Activity activity){
        // Same pattern as initFeed, keyed by FULL_AD_ID; showFullVideo and getFullVideoEcpm depend
        // on the singleton created here.
        if (AdvertManager.isInitTopOn()) {
            FullVideoTopOnManageV2.init(activity, AdvertManager.FULL_AD_ID);
        }
        if (AdvertManager.isInitGrowMore()) {
            FullVideoManageV2.init(activity, AdvertManager.FULL_AD_ID);
        }
    }

    /**
     * 全屏视频展示
     */
    public static boolean showFullVideo(VideoCallBack callBack){
        // Returns the TopOn manager's showAd result directly, so the GrowMore branch runs only
        // when TopOn is not the init type.
        if (AdvertManager.isInitTopOn()) {
            return  FullVideoTopOnManageV2.getInstance().showAd(new FullVideoManageInterface() {
                @Override
                public void onFullVideoAdShow() {
                    if(callBack != null){
                        callBack.onVideoShow();
                    }
                }

                @Override
                public void onFullVideoAdClick() {
                    if(callBack != null){
                        callBack.onVideoClick();
                    }
                }

                @Override
                public void onFullVideoAdClosed() {
                    if(callBack != null){
                        callBack.onVideoClose();
                    }
                }

                @Override
                public void onVideoError(String code, String message) {
                    if(callBack != null){
                        callBack.onError(code,message);
                    }
                }

                // Video completion is not forwarded, so VideoCallBack users see only show, click,
                // close and error for full-screen video.
                @Override
                public void onVideoComplete() {
                    //不做处理
                }
            });
        }
        // Both SDKs map onto the same four VideoCallBack methods, so callers handle them
        // identically.
        if (AdvertManager.isInitGrowMore()) {
            return  FullVideoManageV2.getInstance().showAd(new com.alnedex.growmore.view.FullVideoManageInterface() {
                @Override
                public void onFullVideoAdShow() {
                    if(callBack != null){
                        callBack.onVideoShow();
                    }
                }

                @Override
                public void onFullVideoAdClick() {
                    if(callBack != null){
                        callBack.onVideoClick();
                    }
                }

                @Override
                public void onFullVideoAdClosed() {
                    if(callBack != null){
                        callBack.onVideoClose();
                    }
                }

                @Override
                public void onFullVideoError(String code, String message) {
                    if(callBack != null){
                        callBack.onError(code,message);
                    }
                }

                @Override
                public void onFullVideoComplete() {
                    //不做处理
                }
            });
        }
        // No SDK was initialized, so nothing was shown.
        return false;
    }

    /**
     * 获取全屏视频eCpm
     */
    public static double getFullVideoEcpm(){
        // Same fallback scheme as getRewardVideoEcpm: an exception, or no initialized SDK, yields
        // 0.0.
        try {
            if (AdvertManager.isInitTopOn()) {
                return FullVideoTopOnManageV2.getInstance().atAdInfo.getEcpm();
            }
            if (AdvertManager.isInitGrowMore()) {
                // The GrowMore full-screen price is converted through BigDecimal in the same way
                // as the rewarded price.
                return new BigDecimal(FullVideoManageV2.getInstance().getGmFullVideoAd().getPreEcpm()).doubleValue();
            }
        }catch (Exception e){

        }
        return 0.0;
    }


    /**
     * 插屏广告
     */

    /**
     * 插屏广告初始化
     */
    public static void initTableVideo(Activity activity){
        // Interstitial setup keyed by TABLE_AD_ID. showTableVideo and getTableVideoEcpm use the
        // singleton created here.
        if (AdvertManager.isInitTopOn()) {
            InterstitialVideoTopOnManageV2.init(activity,AdvertManager.TABLE_AD_ID);
        }
        if (AdvertManager.isInitGrowMore()) {
            InterstitialVideoManageV2.init(activity,AdvertManager.TABLE_AD_ID);
        }
    }

    /**
     * 插屏广告展示
     */
    public static boolean showTableVideo(VideoCallBack callBack){
       // Interstitial events map onto the same VideoCallBack used for rewarded and full-screen
       // video, so one callback type serves all three formats.
       if (AdvertManager.isInitTopOn()) {
           return  InterstitialVideoTopOnManageV2.getInstance().showAd(new InterstitialVideoManageInterface() {
               @Override
               public void onInterstitialVideoAdShow() {
                   if(callBack != null){
                       callBack.onVideoShow();
                   }
               }

               @Override
               public void onInterstitialVideoAdClick() {
                   if(callBack != null){
                       callBack.onVideoClick();
                   }
               }

               @Override
               public void onInterstitialVideoAdClosed() {
                   if(callBack != null){
                       callBack.onVideoClose();
                   }
               }

               @Override
               public void onInterstitialVideoError(String code, String message) {
                   if(callBack != null){
                       callBack.onError(code,message);
                   }
               }

               // As in showFullVideo, completion is ignored and does not reach the callback.
               @Override
               public void onInterstitialVideoComplete() {
                   //不做处理
               }
           });
       }
        if (AdvertManager.isInitGrowMore()) {
            return  InterstitialVideoManageV2.getInstance().showAd(new com.alnedex.growmore.view.InterstitialVideoManageInterface() {
                @Override
                public void onInterstitialVideoAdShow() {
                    if(callBack != null){
                        callBack.onVideoShow();
                    }
                }

                @Override
                public void onInterstitialVideoAdClick() {
                    if(callBack != null){
                        callBack.onVideoClick();
                    }
                }

                @Override
                public void onInterstitialVideoAdClosed() {
                    if(callBack != null){
                        callBack.onVideoClose();
                    }
                }

                @Override
                public void onInterstitialVideoError(String code, String message) {
                    if(callBack != null){
                        callBack.onError(code,message);
                    }
                }

                @Override
                public void onInterstitialVideoComplete() {
                    //不做处理
                }
            });
        }
        // Reached only when neither SDK was initialized.
        return false;
    }

    /**
     * 获取插屏视频eCpm
     */
    public static double getTableVideoEcpm(){
        // Same fallback as the other eCPM getters: any exception, or no initialized SDK, returns
        // 0.0.
        try {
            if (AdvertManager.isInitTopOn()) {
                return InterstitialVideoTopOnManageV2.getInstance().atAdInfo.getEcpm();
            }
            if (AdvertManager.isInitGrowMore()) {
                // The GrowMore interstitial price comes from the manager's getGmFullVideoAd()
                // accessor and is converted through BigDecimal like the other getters.
                return new BigDecimal(InterstitialVideoManageV2.getInstance().getGmFullVideoAd().getPreEcpm()).doubleValue();
            }
        }catch (Exception e){

        }
        return 0.0;
    }





    /**
     * 开屏广告展示
     */
    public static void showSplash(Activity activity,ViewGroup container,SplashCallBack callBack){
        // Splash has no separate init step. Each call builds a new manager from the activity,
        // SPLASH_AD_ID and container, then starts loading.
        if (AdvertManager.isInitTopOn()) {
            // The manager is held only in this local variable, so callers get no handle to it. The
            // listener is their only channel back.
            SplashAdTopOnManage  splashAdTopOnManage =  new SplashAdTopOnManage(activity, AdvertManager.SPLASH_AD_ID, container, new SplashAdInterface() {
                @Override
                public void onAdShow() {
                    if(callBack != null){
                        callBack.onSplashShow();
                    }
                }

                @Override
                public void onAdOnClick() {
                    if(callBack != null){
                        callBack.onSplashClick();
                    }
                }

                @Override
                public void onAdSkip() {
                    if(callBack != null){
                        callBack.onSplashSkip();
                    }
                }

                @Override
                public void onAdDismiss() {
                    if(callBack != null){
                        callBack.onSplashDismiss();
                    }
                }

                // Load failures are reported through the general onError, so callers cannot tell a
                // load failure from any other error by method alone.
                @Override
                public void onAdLoadFail(String code, String message) {
                    if(callBack != null){
                        callBack.onError(code,message);
                    }
                }
            });
            // Starts the splash load; show, click, skip, dismiss and failure events come back
            // through the listener passed to the constructor.
            splashAdTopOnManage.loadSpalshAd();
        }
        if (AdvertManager.isInitGrowMore()) {
            SplashAdManage splashAdManage =  new SplashAdManage(activity, AdvertManager.SPLASH_AD_ID, container, new com.alnedex.growmore.view.SplashAdInterface() {
                @Override
                public void onAdShow() {
                    if(callBack != null){
                        callBack.onSplashShow();
                    }
                }

                @Override
                public void onAdOnClick() {
                    if(callBack != null){
                        callBack.onSplashClick();
                    }
                }

                @Override
                public void onAdSkip() {
                    if(callBack != null){
                        callBack.onSplashSkip();
                    }
                }

                @Override
                public void onAdDismiss() {
                    if(callBack != null){
                        callBack.onSplashDismiss();
                    }
                }

                // The int code is converted with String.valueOf, as in the feed branch, so onError
                // always receives strings.
                @Override
                public void onAdLoadFail(int code, String message) {
                    if(callBack != null){
                        callBack.onError(String.valueOf(code),message);
                    }
                }
            });
            // Starts the GrowMore splash load for this newly built manager.
            splashAdManage.loadSpalshAd();
        }
    }


    /**
     * Banner广告展示
     */
    public static void showBanner(Activity activity, ViewGroup container,BannerCallBack callBack){
        // Like showSplash, each call creates and loads a new banner manager into the given
        // container. Calling it twice therefore builds two managers for the same container.
        if (AdvertManager.isInitTopOn()) {
            BannerTopOnManage  bannerTopOnManage =  new BannerTopOnManage(activity, AdvertManager.BANNER_AD_ID, container, new BannerInterface() {
                // The TopOn parameter named error carries the code that becomes the first argument
                // of onBannerError.
                @Override
                public void onAdError(String error, String message) {
                    if(callBack != null){
                        callBack.onBannerError(error,message);
                    }
                }

                @Override
                public void onAdOpened() {
                    if(callBack != null){
                        callBack.onBannerOpened();
                    }
                }

                @Override
                public void onAdClosed() {
                    if(callBack != null){
                        callBack.onBannerClosed();
                    }
                }

                @Override
                public void onAdClicked() {
                    if(callBack != null){
                        callBack.onBannerClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    if(callBack != null){
                        callBack.onBannerShow();
                    }
                }
            });
            // Starts the banner load; events come back through the listener above.
            bannerTopOnManage.loadBannerAd();
        }
        if (AdvertManager.isInitGrowMore()) {
            BannerManage bannerManage =  new BannerManage(activity, AdvertManager.BANNER_AD_ID, container, new com.alnedex.growmore.view.BannerInterface() {
                // The GrowMore int error code is converted to a String, so onBannerError receives
                // strings from both SDKs.
                @Override
                public void onAdError(int error, String message) {
                    if(callBack != null){
                        callBack.onBannerError(String.valueOf(error),message);
                    }
                }

                @Override
                public void onAdOpened() {
                    if(callBack != null){
                        callBack.onBannerOpened();
                    }
                }

                @Override
                public void onAdClosed() {
                    if(callBack != null){
                        callBack.onBannerClosed();
                    }
                }

                @Override
                public void onAdClicked() {
                    if(callBack != null){
                        callBack.onBannerClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    if(callBack != null){
                        callBack.onBannerShow();
                    }
                }
            });
            // Starts the GrowMore banner load for the manager built just above.
            bannerManage.loadBannerAd();
        }
    }

}
