/*
 * Static wrappers that pass a tag and message straight to Android's Log at debug and verbose
 * level.
 */
package com.talrarex.unf.client;

import android.util.Log;

/**
 * Log front for the SDK classes.
 */
public class PlatformLogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
