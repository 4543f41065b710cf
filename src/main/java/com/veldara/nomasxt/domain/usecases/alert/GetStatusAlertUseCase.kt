/*
 * Synchronously reads the alert status for one reported number from the repository, on the
 * caller's thread, and returns it as a Boolean.
 */
package com.veldara.nomasxt.domain.usecases.alert

import com.veldara.nomasxt.domain.repository.ReportedNumbersAlertRepository

import java.io.IOException
import java.lang.reflect.InvocationTargetException

class GetStatusAlertUseCase(
    private val reportedNumbersAlertRepository: ReportedNumbersAlertRepository
) {
    data class Params(
        val reportedMsisdn: String
    )

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun execute(params: Params): Boolean = reportedNumbersAlertRepository.getStatusAlert(
        params.reportedMsisdn
    )
}
