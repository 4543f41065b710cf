/*
 * Declares a Retrofit GET with no body that fetches PropertiesDataResponse and emits it once as an
 * RxJava Single.
 */
package com.veldara.nomasxt.data.services

import com.veldara.nomasxt.data.models.response.PropertiesDataResponse

import io.reactivex.Single

import retrofit2.http.GET

interface PropertiesApiServices {

    @GET("/services/1.0/extortion/properties")
    fun getProperties() : Single<PropertiesDataResponse>

}
