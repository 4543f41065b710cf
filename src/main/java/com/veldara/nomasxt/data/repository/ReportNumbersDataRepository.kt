/*
 * Combines remote report-number calls with local storage. Adding and removing go through the
 * optional API service with request and response mappers, and the other methods pass straight
 * through to LocalDataSource. Both remote calls share one error policy: they log the endpoint path
 * and turn failures into CommonErrors. A missing API service yields GenericError instead of a
 * network call. The class serves both ReportNumbersRepository and ReportsRepository.
 */
package com.veldara.nomasxt.data.repository

import android.util.Log
import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.data.mappers.RemoveReportNumberDataRequestMapper
import com.veldara.nomasxt.data.mappers.RemoveReportNumberResponseMapper
import com.veldara.nomasxt.data.mappers.ReportNumberDataRequestMapper
import com.veldara.nomasxt.data.mappers.ReportNumberResponseMapper
import com.veldara.nomasxt.data.services.ReportNumberApiServices
import com.veldara.nomasxt.domain.models.request.RemoveReportNumberRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberRequest
import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import com.veldara.nomasxt.domain.repository.ReportNumbersRepository
import com.veldara.nomasxt.domain.repository.ReportsRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.SocketTimeoutException

/**
 * The API service may be null; when it is, both remote methods return an error Single instead of
 * throwing, and the local methods still work.
 */
class ReportNumbersDataRepository(
    private val reportNumberApiServices: ReportNumberApiServices?,
    private val localDataSource: LocalDataSource
) : ReportNumbersRepository, ReportsRepository {

    override fun addRemoteReportNumber(reportNumberRequest: ReportNumberRequest): Single<ReportNumberResponse> {

        val responseMapper = ReportNumberResponseMapper()
        val requestMapper = ReportNumberDataRequestMapper()
        // This path is only written to the error log; addReportNumber is called without it.
        val url = "/services/1.0/extortion/ReporterNumber"

        // The safe calls chain, so a null service skips map and onErrorResumeNext entirely and
        // lands on the elvis branch at the end.
        return reportNumberApiServices?.addReportNumber(requestMapper.transform(reportNumberRequest))
            ?.map { response -> responseMapper.transform(response) }
            ?.onErrorResumeNext(Function { error ->

                Log.e("Error Services", "Services: $url")
                error.printStackTrace()

                // A SocketTimeoutException from the call surfaces as TimeoutException; an
                // exception thrown by responseMapper inside map surfaces as GenericError.
                if (error is SocketTimeoutException)
                    Single.error(CommonErrors.TimeoutException())
                else
                    Single.error(CommonErrors.GenericError())
            })
            ?: Single.error(CommonErrors.GenericError())

    }

    override fun removeRemoteReportNumber(removeReportNumberRequest: RemoveReportNumberRequest): Single<RemoveReportNumberResponse> {

        val responseMapper = RemoveReportNumberResponseMapper()
        val requestMapper = RemoveReportNumberDataRequestMapper()
        // As on the add path, this string appears only in the log line.
        val url = "/services/1.0/extortion/deleteReporterNumber"

        return reportNumberApiServices?.removeReportNumber(requestMapper.transform(removeReportNumberRequest))
            ?.map { response -> responseMapper.transform(response) }
            ?.onErrorResumeNext(Function { error ->

                Log.e("Error Services", "Services: $url")
                error.printStackTrace()

                if (error is SocketTimeoutException)
                    Single.error(CommonErrors.TimeoutException())
                else
                    Single.error(CommonErrors.GenericError())
            })
            ?: Single.error(CommonErrors.GenericError())
    }

    /**
     * Each local method below delegates unchanged to LocalDataSource, so its return type and its
     * handling of empty or missing data come from there.
     */
    override fun localReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest) =
        localDataSource.localReportNumber(reportNumberInfoRequest)

    override fun localReportListNumber(reportListNumberInfoRequest: List<ReportNumberInfoRequest>) =
        localDataSource.localReportListNumber(reportListNumberInfoRequest)

    override fun existLocalReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest) =
        localDataSource.existLocalReportNumber(reportNumberInfoRequest)

    /**
     * Here getLocalReports reads LocalDataSource.getLocalReportedNumbers, while
     * ReportsDataRepository reads LocalDataSource.getLocalReports.
     */
    override fun getLocalReports() =
        localDataSource.getLocalReportedNumbers()

    override fun removeLocalReportNumber(reportedMsisdn: String) =
        localDataSource.removeLocalReportNumber(reportedMsisdn)

    override fun pendingReportNumber() =
        localDataSource.getPendingReportNumber()
}
