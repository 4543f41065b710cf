/*
 * Declares a Retrofit POST that sends a RegistryDataRequest to a URL the caller passes on each
 * call through @Url, since the annotation carries no path.
 */
package com.veldara.nomasxt.data.services

import com.veldara.nomasxt.data.models.request.RegistryDataRequest
import com.veldara.nomasxt.data.models.response.RegistryDataResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RegistryApiServices {

    @POST
    fun createUser(@Body body: RegistryDataRequest, @Url url: String): Single<RegistryDataResponse>

}
