/*
 * Reads birth year, birth month and a sex digit from 15- or 18-character ID numbers and returns a
 * map with "sex" and "age". Age is the current year minus the birth year, less one when the birth
 * month is later than the current month. The current date comes from the shared formatter. Input
 * that is too short makes substring throw, and non-digits make parseInt throw; callers see either
 * as an Exception.
 */
package com.alnedex.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IdCardUtils {

    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 根据18位身份证获取年龄、性别
     */
    public static Map<String, Object> identityCard18(String CardCode) throws Exception {
        Map<String, Object> map = new HashMap<>();
        String year = CardCode.substring(6).substring(0, 4);//得到年份
        String yue = CardCode.substring(10).substring(0, 2);//得到月份
        String sex;
        // Index 16 is the 17th character; an even digit gives one sex value and an odd digit the
        // other.
        if (Integer.parseInt(CardCode.substring(16).substring(0, 1)) % 2 == 0) {//判断性别
            sex = "\u5973";
        } else {
            sex = "\u7537";
        }

        //返回系统当前时间
        Date date = new Date();
        //格式化时间，获取当前年份和月份
        String nyear = format.format(date).substring(0, 4);
        String nyue = format.format(date).substring(5, 7);

        int age;
        // Only years and months are compared. Example: birth year Y in month 5, current year Y+30
        // in month 6 gives 30.
        if (Integer.parseInt(yue) <= Integer.parseInt(nyue)) { // 当前月份大于等于用户出生月份
            age = Integer.parseInt(nyear) - Integer.parseInt(year);
        } else { // 当前用户还没过生日
            age = Integer.parseInt(nyear) - Integer.parseInt(year) - 1;
        }

        map.put("sex", sex);
        map.put("age", age);

        return map;
    }

    /**
     * 根据15位身份证获取年龄、性别
     */
    public static Map<String, Object> identityCard15(String CardCode) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // The 15-character form stores only two year digits, so "19" is prefixed: characters 6-7
        // of "85" give 1985.
        String year = "19" + CardCode.substring(6, 8);//得到年份
        String yue = CardCode.substring(8, 10);//得到月份
        String sex;
        if (Integer.parseInt(CardCode.substring(14, 15)) % 2 == 0) {//判断性别
            sex = "\u5973";
        } else {
            sex = "\u7537";
        }

        //返回系统当前时间
        Date date = new Date();
        //格式化时间，获取当前年份和月份
        String nyear = format.format(date).substring(0, 4);
        String nyue = format.format(date).substring(5, 7);

        int age;
        // Example: birth month 09 with current month 03 and a year difference of 20 gives an age
        // of 19.
        if (Integer.parseInt(yue) <= Integer.parseInt(nyue)) { // 当前月份大于等于用户出生月份
            age = Integer.parseInt(nyear) - Integer.parseInt(year);
        } else { // 当前用户还没过生日
            age = Integer.parseInt(nyear) - Integer.parseInt(year) - 1;
        }

        map.put("sex", sex);
        map.put("age", age);

        return map;
    }
}
