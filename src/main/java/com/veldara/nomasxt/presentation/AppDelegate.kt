package com.veldara.nomasxt.presentation

import android.app.Application
import com.veldara.nomasxt.interceptor.PhoneState

import io.realm.Realm

// Establecer configuraciones y dependencias iniciales
open class AppDelegate : Application() {
    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: String

    /**
     * The image that the call alert's notification loads before it is posted.
     */
    var alertImageUrl = "https://cdn2.iconfinder.com/data/icons/prohibitions/105/08-512.png"

    /**
     * The one listener of the process for call-state changes; the main screen registers it.
     */
    val phoneState by lazy { PhoneState(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Inicializar Realm
        Realm.init(this)

        // Url base del servicio
        baseUrl = "https://citizen-service.example/"
    }

    companion object {
        /**
         * The running application, through which ApiServiceFactory reads baseUrl.
         */
        lateinit var instance: AppDelegate
    }
}
