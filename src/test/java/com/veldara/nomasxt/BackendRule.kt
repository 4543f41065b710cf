package com.veldara.nomasxt

import backend.BackendServer
import com.veldara.nomasxt.presentation.AppDelegate
import org.junit.rules.ExternalResource

/**
 * Runs the backend stand-in on this machine for each test and points the app at it.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()

    override fun before() {
        AppDelegate.instance.baseUrl = server.start().url
    }

    override fun after() {
        server.stop()
    }
}
