/*
 * Declares a single Retrofit POST that sends a HelpCommentsDataRequest as the request body and
 * delivers the HelpCommentsDataResponse as one RxJava Single emission.
 */
package com.veldara.nomasxt.data.services

import com.veldara.nomasxt.data.models.request.HelpCommentsDataRequest
import com.veldara.nomasxt.data.models.response.HelpCommentsDataResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface HelpApiServices {

    @POST("/services/1.0/extortion/helpService")
    fun sendHelpComments(@Body body: HelpCommentsDataRequest): Single<HelpCommentsDataResponse>

}
