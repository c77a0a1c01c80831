/*
 * Builds one default Gson at class load; every call returns that same instance.
 */
package com.alnedex.network.uilts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 共用的 Gson 实例
 */
public class GsonUtils {

    private static final Gson DEFAULT = new GsonBuilder().create();

    public static Gson getDefault() {
        return DEFAULT;
    }
}
