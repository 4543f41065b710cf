/*
 * Synchronously writes an on or off alert status for one reported number through the repository,
 * on the caller's thread.
 */
package com.veldara.nomasxt.domain.usecases.alert

import com.veldara.nomasxt.domain.repository.ReportedNumbersAlertRepository

import java.io.IOException
import java.lang.reflect.InvocationTargetException

class SetStatusAlertUseCase(
    private val reportedNumbersAlertRepository: ReportedNumbersAlertRepository
) {
    data class Params(
        val reportedMsisdn: String,
        val status: Boolean
    )

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun execute(params: Params) = reportedNumbersAlertRepository.setStatusAlert(
        params.reportedMsisdn,
        params.status
    )
}
