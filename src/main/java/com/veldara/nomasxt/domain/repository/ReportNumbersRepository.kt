/*
 * Declares reporting phone numbers both locally and remotely. Local methods store, check for and
 * remove report entries and return Completable or Single, while the remote methods add or remove a
 * report and return the server's response object. pendingReportNumber returns stored entries as a
 * list of ReportNumberInfoRequest.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.request.RemoveReportNumberRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberRequest
import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ReportNumbersRepository {
    fun localReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest): Completable
    fun addRemoteReportNumber(reportNumberRequest: ReportNumberRequest): Single<ReportNumberResponse>
    fun existLocalReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest): Single<Boolean>
    /**
     * Local removal is keyed by the reported number alone, unlike the other local methods, which
     * take a full ReportNumberInfoRequest.
     */
    fun removeLocalReportNumber(reportedMsisdn: String): Completable
    fun removeRemoteReportNumber(removeReportNumberRequest: RemoveReportNumberRequest): Single<RemoveReportNumberResponse>
    fun pendingReportNumber(): Single<List<ReportNumberInfoRequest>>
    /**
     * Takes a whole list of entries, where localReportNumber takes a single one.
     */
    fun localReportListNumber(reportListNumberInfoRequest:List<ReportNumberInfoRequest>): Completable
}
