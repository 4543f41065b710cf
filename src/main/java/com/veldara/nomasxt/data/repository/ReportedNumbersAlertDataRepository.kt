/*
 * Reads and writes an alert status for each reported number by passing both calls straight to
 * LocalDataSource, keyed by the number string.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.domain.repository.ReportedNumbersAlertRepository

class ReportedNumbersAlertDataRepository(private val localDataSource: LocalDataSource) :
    ReportedNumbersAlertRepository {

    override fun getStatusAlert(reportedMsisdn: String) =
        localDataSource.getStatusAlert(reportedMsisdn)

    override fun setStatusAlert(reportedMsisdn: String, status: Boolean) {
        localDataSource.setStatusAlert(reportedMsisdn, status)
    }

}
