/*
 * Reads a whole asset file into one String by joining its lines, so the line breaks are dropped:
 * lines "a" and "b" become "ab".
 */
package com.norvotia.c.client.uilts;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class StreamUtil {
    /**
     * 读取 assets 中的文件内容为字符串（不保留换行）
     * @param fileName assets 中的文件名
     * @param context 上下文
     * @return 文件内容，读取失败时返回已读取的部分
     */
    public static String getFromAssets(String fileName, Context context) {
        String result = "";
        BufferedReader bufferedReader = null;
        try {
            // With no charset given, InputStreamReader uses the platform default, which is UTF-8
            // on Android.
            InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets()
                    .open(fileName));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                result += line;
            }
            // The finally block still closes the reader before this value is returned.
            return result;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception. It returns the lines read before the failure, or "" if
        // the file could not be opened.
        return result;
    }
}
