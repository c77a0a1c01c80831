/*
 * Records which of two ad SDKs the app initialized and holds the ad IDs that AdvertHelper reads.
 * If both init methods are called, the later one stays selected.
 */
package com.alnedex.advert.wrap;

import android.content.Context;

import com.alnedex.growmore.config.GrowMoreManager;
import com.alnedex.topon.TopOnManager;

public class AdvertManager {

    private static final int INIT_TOP_ON = 1;
    private static final int INIT_GROW_MORE = 2;

    /**
     * Zero until an init method runs, so until then both checks return false.
     */
    private static int initType;

    /**
     * Public and null by default, so callers must assign them before using AdvertHelper.
     */
    public static String SPLASH_AD_ID;
    public static String BANNER_AD_ID;
    public static String REWARD_AD_ID;
    public static String FEED_AD_ID;
    public static String FULL_AD_ID;
    public static String TABLE_AD_ID;


    public static void initTopOn(Context context, String appId, String appKey, boolean debug) {
        initType = INIT_TOP_ON;
        TopOnManager.init(context, appId, appKey, debug);
    }

    public static void initGrowMore(Context context,String appId, String appName, boolean debug){
        initType = INIT_GROW_MORE;
        GrowMoreManager.init(context,appId,appName,debug);
    }



    public static boolean isInitTopOn(){
        return initType == INIT_TOP_ON;
    }

    public static boolean isInitGrowMore(){
        return initType == INIT_GROW_MORE;
    }

}
