/*
 * Static wrappers that pass custom events and app exit straight to ObvadexAgent, so callers do not
 * use the agent class directly.
 */
package com.dalvevio.aligames.utils;

import android.content.Context;

import com.dnstatistics.sdk.agent.ObvadexAgent;

/**
 * 统计上报工具，转交给 ObvadexAgent
 */
public class ObvadexAgentUtils {

    /**
     * 上报自定义行为事件
     */
    public static void customBehaviorReporting(Context context, String eventId) {
        ObvadexAgent.onEvent(context, eventId);
    }

    /**
     * 用户退出应用时上报
     */
    public static void setUserLogout(Context context) {
        ObvadexAgent.onAppExit(context);
    }
}
