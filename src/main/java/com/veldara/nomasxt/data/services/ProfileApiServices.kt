/*
 * Declares two Retrofit POST calls, one creating and one editing a user, that share the same
 * RegistryDataRequest body and RegistryDataResponse result type, each wrapped in an RxJava Single.
 */
package com.veldara.nomasxt.data.services

import com.veldara.nomasxt.data.models.request.RegistryDataRequest
import com.veldara.nomasxt.data.models.response.RegistryDataResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileApiServices {

    @POST("/services/1.0/extortion/userRegistry")
    fun createUser(@Body body: RegistryDataRequest): Single<RegistryDataResponse>

    @POST("/services/1.0/extortion/editProfile")
    fun UpdateUser(@Body body: RegistryDataRequest): Single<RegistryDataResponse>

}
