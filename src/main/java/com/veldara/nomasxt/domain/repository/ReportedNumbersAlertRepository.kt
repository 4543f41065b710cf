/*
 * Declares saving and reading an on/off alert status for each reported number. Both calls run
 * synchronously and declare I/O and reflection exceptions with @Throws, so Java callers must
 * handle them.
 */
package com.veldara.nomasxt.domain.repository

import java.io.IOException
import java.lang.reflect.InvocationTargetException

interface ReportedNumbersAlertRepository {
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun setStatusAlert(reportedMsisdn:String,status:Boolean)
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun getStatusAlert(reportedMsisdn:String):Boolean
}
