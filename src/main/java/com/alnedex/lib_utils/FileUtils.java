/*
 * Reads text assets as UTF-8. One method returns the whole text and lets IOException reach the
 * caller. The other returns trimmed non-blank lines and swallows read errors. Both close the asset
 * stream in a finally block.
 */
package com.alnedex.lib_utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * assets 文本读取
 */
public class FileUtils {

    /**
     * 读取 assets 下的文本文件全文（UTF-8）
     */
    public static String readFileFromAssets(Context context, String fileName) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream in = context.getAssets().open(fileName);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            // Reading in 1024-char chunks keeps line breaks exactly as stored, which readLine
            // would drop.
            char[] buf = new char[1024];
            int len;
            while ((len = reader.read(buf)) != -1) {
                sb.append(buf, 0, len);
            }
        } finally {
            in.close();
        }
        return sb.toString();
    }

    /**
     * 按行读取 assets 下的文本文件，跳过空行；读不到时返回已读到的行
     */
    public static List<String> getListText(Context context, String fileName) {
        List<String> list = new ArrayList<>();
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines of only whitespace are dropped, and kept lines lose their leading and
                    // trailing spaces.
                    if (line.trim().length() > 0) {
                        list.add(line.trim());
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A missing file or a failed read returns the lines gathered so far, possibly an empty
            // list but never null.
            e.printStackTrace();
        }
        return list;
    }
}
