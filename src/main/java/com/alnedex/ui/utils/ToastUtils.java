/*
 * Wraps Toast.makeText with short or long duration and shows the tip right away on the given
 * Context.
 */
package com.alnedex.ui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    public static void showShort(Context context,String tip){
        Toast.makeText(context,tip,Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context,String tip){
        Toast.makeText(context,tip,Toast.LENGTH_LONG).show();
    }
}
