/*
 * Logs an info message under the tag when it is a String, otherwise under the tag object's simple
 * class name.
 */
package com.example.module_ad.utils;

import android.util.Log;

public class LogUtils {
    public static void i(Object tag, String msg) {
        Log.i(tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), msg);
    }
}
