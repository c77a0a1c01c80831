package com.dalvevio.aligames.config;

/**
 * Hosts of the Dagger/Retrofit stack (ApiModule takes SERVER_URL as its base URL).
 */
public class UrlData {

    /**
     * Base URL of ApiService; ends with "/" as Retrofit requires.
     */
    public static final String SERVER_URL = "http://203.0.113.10:38090/";

    /**
     * Prefix of server image paths.
     */
    public static final String SERVER_IMAGE_URL = "http://203.0.113.10:38090/images/";
}
