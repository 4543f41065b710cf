/*
 * Declares the Retrofit POST calls for reporting a phone number and for withdrawing a report, each
 * sending its own request body type and emitting its own response type once as an RxJava Single.
 */
package com.veldara.nomasxt.data.services

import com.veldara.nomasxt.data.models.request.RemoveReportNumberDataRequest
import com.veldara.nomasxt.data.models.request.ReportNumberDataRequest
import com.veldara.nomasxt.data.models.response.RemoveReportNumberDataResponse
import com.veldara.nomasxt.data.models.response.ReportNumberDataResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportNumberApiServices {

    @POST("/services/1.0/extortion/ReporterNumber")
    fun addReportNumber(@Body body: ReportNumberDataRequest): Single<ReportNumberDataResponse>

    @POST("/services/1.0/extortion/deleteReporterNumber")
    fun removeReportNumber(@Body body: RemoveReportNumberDataRequest): Single<RemoveReportNumberDataResponse>

}
