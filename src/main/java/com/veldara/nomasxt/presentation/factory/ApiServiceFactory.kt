package com.veldara.nomasxt.presentation.factory

import com.veldara.nomasxt.presentation.AppDelegate
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of data/services against the backend at AppDelegate.baseUrl. A
 * call that gets no answer within the timeout fails with SocketTimeoutException.
 */
class ApiServiceFactory {

    fun <T> makeConnectionApiService(service: Class<T>): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(AppDelegate.instance.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L
    }
}
