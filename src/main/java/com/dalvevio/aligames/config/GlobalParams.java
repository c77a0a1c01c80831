package com.dalvevio.aligames.config;

/**
 * Values shared across the app at run time.
 */
public class GlobalParams {

    /**
     * The device OAID, filled in once Umeng reports it; empty until then.
     */
    public static String oaid = "";
}
