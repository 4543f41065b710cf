/*
 * Supplies the locally stored reports as a Single list of ReportNumberInfoRequest by forwarding to
 * LocalDataSource.getLocalReports, with no mapping or error handling.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.repository.ReportsRepository
import io.reactivex.Single

class ReportsDataRepository(
    private val localDataSource: LocalDataSource
) : ReportsRepository {

    override fun getLocalReports():
            Single<List<ReportNumberInfoRequest>> = localDataSource.getLocalReports()
}
