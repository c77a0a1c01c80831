/*
 * Maps a name to a group label from its first character. A Latin letter comes back upper-cased,
 * "1" yields the 热门 group, and anything else, including null or empty input, falls to 定位.
 */
package com.dalvevio.aligames.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 得到首字母
     *
     * @param name 输入的字符串
     * @return 大写首字母或分组名称
     */
    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "定位";
        }
        String pinyin = name.substring(0, 1);
        if (isPinyi(pinyin)) {
            return pinyin.toUpperCase();
        }
        if ("0".equals(pinyin)) {
            return "定位";
        } else if ("1".equals(pinyin)) {
            return "热门";
        }
        return "定位";
    }

    public static boolean isPinyi(String first) {
        // Only the first character is tested, so "ab" passes because 'a' is a letter; an empty
        // string throws here.
        String pinyin = first.substring(0, 1);
        String regExpCH = "^[A-Za-z]+$";

        Pattern p = Pattern.compile(regExpCH);
        Matcher m = p.matcher(pinyin);

        if (m.matches()) {
            return true;
        } else {
            return false;
        }

    }
}
