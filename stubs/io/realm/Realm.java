/*
 * Stand-in for Realm (io.realm), which can't run here: a small in-memory database with the
 * members that the app calls.
 */
package io.realm;

import android.content.Context;

public class Realm {
    private static Context applicationContext;

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
