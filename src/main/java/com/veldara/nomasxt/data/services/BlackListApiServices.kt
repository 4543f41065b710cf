/*
 * Declares a Retrofit endpoint that posts a GenericDataRequest body and emits the parsed
 * BlackListDataResponse once through an RxJava Single.
 */
package com.veldara.nomasxt.data.services

import com.veldara.nomasxt.data.models.request.GenericDataRequest
import com.veldara.nomasxt.data.models.response.BlackListDataResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface BlackListApiServices {
    @POST("/services/1.0/extortion/latest")
    fun getBlackList(@Body body: GenericDataRequest): Single<BlackListDataResponse>
}
