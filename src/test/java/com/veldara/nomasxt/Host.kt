package com.veldara.nomasxt

import android.os.Looper
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app that Robolectric leaves to the test.
 */
object Host {
    /**
     * Creates the manifest's content providers that libraries reach without a resolver, as
     * Android does at start (Picasso's).
     */
    fun startProviders() {
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.veldara.nomasxt.com.squareup.picasso")
    }

    /**
     * Runs the main looper, and lets the clock pass, until [done] holds: the app's background
     * work (network, database) runs on other threads and answers on the main one.
     */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
