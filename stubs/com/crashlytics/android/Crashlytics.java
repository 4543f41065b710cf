/*
 * Stand-in for Crashlytics (no version is served): keeps the last value set for each key, as
 * the crash reports would show it.
 */
package com.crashlytics.android;

import java.util.concurrent.ConcurrentHashMap;

public class Crashlytics {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static void setString(String key, String value) {
        values.put(key, value);
    }
}
