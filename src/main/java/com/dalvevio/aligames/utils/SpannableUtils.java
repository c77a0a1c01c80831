/*
 * Both methods wrap the text in a SpannableString and style only the first match of part, found
 * with indexOf; later matches stay plain.
 */
package com.dalvevio.aligames.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * 文本中指定部分变色、加粗、放大
 */
public class SpannableUtils {

    /**
     * text 中第一次出现的 part 显示为 color 颜色；text 不含 part 时原样返回
     */
    public static CharSequence getColorString(String text, String part, int color) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            // Example: text "Win 50 coins" with part "50" gives start 4 and end 6. An empty part
            // matches at 0 with zero length, so nothing is styled.
            spannableString.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * text 中第一次出现的 part 显示为 color 颜色，并加粗、放大 1.3 倍；text 不含 part 时原样返回
     */
    public static CharSequence getColorAndBoldSizeString(String text, String part, int color) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Three separate spans share one range. RelativeSizeSpan scales from the view's text
            // size, so 14sp text becomes about 18.2sp.
            spannableString.setSpan(new RelativeSizeSpan(1.3f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
