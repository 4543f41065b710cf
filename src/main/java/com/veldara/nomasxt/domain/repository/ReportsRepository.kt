/*
 * Declares reading the locally stored reports as a list delivered through a Single.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import io.reactivex.Single

interface ReportsRepository {

    fun getLocalReports(): Single<List<ReportNumberInfoRequest>>
}
