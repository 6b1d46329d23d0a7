/*
 * Logs info messages under one fixed tag while the static isLog flag is true.
 */
package com.jalleria.picture.utils;

public class Log {
    private static boolean isLog = true;
    private static String TAG = "lj";

    public static void i(String msg) {
        if (isLog) {
            android.util.Log.i(TAG, msg);
        }
    }
}
