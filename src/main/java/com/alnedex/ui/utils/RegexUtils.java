/*
 * Passes each ID-number check straight to the same-named method of the blankj utilcode RegexUtils,
 * written with its full package name because both classes share a simple name.
 */
package com.alnedex.ui.utils;

/**
 * 身份证号格式校验
 */
public class RegexUtils {

    /**
     * 15 位身份证号
     */
    public static boolean isIDCard15(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isIDCard15(input);
    }

    /**
     * 18 位身份证号（含地区码、日期和校验位的精确校验）
     */
    public static boolean isIDCard18Exact(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isIDCard18Exact(input);
    }
}
