/*
 * Preloads one native express feed ad for an activity and hands its rendered view to a container
 * on request. The constructor starts a load. When ads arrive, only the first is rendered, and on
 * render success its view is detached from any parent and kept in renderedView. show moves that
 * view into the caller's ViewGroup and starts the next load. When nothing is rendered yet, show
 * starts a load and returns false. Events go to the FeedAdInterface supplied by the latest show
 * call.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.alnedex.growmore.view.FeedAdInterface;

import java.util.List;

/**
 * Holds at most one rendered feed view in renderedView; show hands it out once and preloads the next.
 */
public class FeedAdManageV2 {


    private Activity activity;
    private String adId;
    private static FeedAdManageV2 instance;

    /**
     * Set by show; before the first show, load and render results are not reported to anyone.
     */
    private FeedAdInterface feedAdInterface;
    /**
     * Replaced by each load, so only the newest request is referenced.
     */
    private GMUnifiedNativeAd gmUnifiedNativeAd;
    /**
     * Null means nothing is ready. It starts null, is set by a successful render and is cleared by
     * show.
     */
    private View renderedView;

    /**
     * Only the first call, or the first after the held activity finished, builds the instance;
     * other calls are ignored, and getInstance returns null before it.
     */
    public static void init(Activity activity, String adId) {
        if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
            instance = new FeedAdManageV2(activity, adId);
        }
    }

    public static FeedAdManageV2 getInstance() {
        return instance;
    }

    private FeedAdManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        loadFeedAd();
    }

    public boolean show(ViewGroup viewGroup,FeedAdInterface feedAdInterface) {
        this.feedAdInterface = feedAdInterface;
        // There is no pending-load check here, so each call made while nothing is rendered issues
        // a new request.
        if (renderedView == null) {
            loadFeedAd();
            return false;
        }
        // The container's existing children are removed, so the feed view becomes its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(renderedView);
        // Cleared after use so the same view is never added twice; a second show before the next
        // render finishes returns false.
        renderedView = null;
        loadFeedAd();
        return true;
    }

    private void loadFeedAd() {
        //获取屏幕宽度（px），作为广告图片宽度
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        final int screenWidth = point.x;
        //创建原生广告加载参数，高度传0
        GMAdSlotNative gmAdSlotNative = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize(screenWidth, 0)
                .setAdCount(1).build();

        gmUnifiedNativeAd = new GMUnifiedNativeAd(activity, adId);
        //step:请求广告，对请求回调的广告作渲染处理
        gmUnifiedNativeAd.loadAd(gmAdSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty list ends this load with no callback, and renderedView keeps
                // whatever it held.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The slot asks for one ad, and only the first element is used in any case.
                GMNativeAd ad = ads.get(0);
                ad.setNativeAdListener(new GMNativeExpressAdListener() {
                    @Override
                    public void onRenderSuccess(float width, float height) {
                        View nativeView = ad.getExpressView();
                        if (nativeView == null) return;
                        // The listener receives the same view object that show will later add to a
                        // container.
                        if (feedAdInterface != null)
                            feedAdInterface.onRenderSuccess(nativeView, width, height);
                        ViewParent parent = nativeView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(nativeView);
                        }
                        // A later render overwrites an earlier view that was never shown.
                        renderedView = nativeView;
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // The library's message and code are passed on in the order code first,
                        // the same shape as a load failure below.
                        if (feedAdInterface != null) feedAdInterface.onRenderFail(code, msg);
                    }

                    @Override
                    public void onAdShow() {
                        if (feedAdInterface != null) {
                            feedAdInterface.onAdShow();
                        }

                    }

                    @Override
                    public void onAdClick() {
                        if (feedAdInterface != null) {
                            feedAdInterface.onAdClick();
                        }
                    }
                });
                // renderedView is set only from onRenderSuccess, not by this call itself.
                ad.render();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                if (feedAdInterface != null)
                    feedAdInterface.onRenderFail(adError.code, adError.message);
            }


        });
    }
}
