/*
 * Stores one JSON string in a private SharedPreferences file named AlnedexUserSP and reads it
 * back, returning an empty string when nothing was stored.
 */
package com.alnedex.network.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class AlnedexUserSP {
    private static final String NAME = "AlnedexUserSP";

    private static final String JSON = "JSON";


    public static void setJson(Context context, String json) {
        SharedPreferences.Editor editor = getSP(context).edit();
        editor.putString(JSON, json);
        // apply writes to disk in the background but updates the in-memory copy at once, so a
        // getJson call right after sees the new value.
        editor.apply();
    }

    public static String getJson(Context context) {
        return getSP(context).getString(JSON, "");
    }

    /**
     * Public, so callers can reach the same preferences file for keys other than JSON.
     */
    public static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

}
