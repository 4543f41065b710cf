package com.veldara.nomasxt.presentation

import android.app.Application

import io.realm.Realm

// Establecer configuraciones y dependencias iniciales
open class AppDelegate : Application() {
    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: String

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
