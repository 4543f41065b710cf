/*
 * Sends help comments to the remote help service and returns the mapped reply. The domain request
 * is mapped to the service's model, and the response is mapped back. Every failure is logged and
 * rewritten to one of two common error types.
 */
package com.veldara.nomasxt.data.repository

import android.util.Log
import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.data.mappers.HelpCommentsDataRequestMapper
import com.veldara.nomasxt.data.mappers.HelpCommentsResponseMapper
import com.veldara.nomasxt.data.services.HelpApiServices
import com.veldara.nomasxt.domain.models.request.HelpCommentsRequest
import com.veldara.nomasxt.domain.models.response.HelpCommentsResponse
import com.veldara.nomasxt.domain.repository.HelpRepository
import io.reactivex.Single
import java.net.SocketTimeoutException

internal class HelpDataRepository(
    private val helpApiServices: HelpApiServices
) : HelpRepository {

    override fun sendHelpComments(helpCommentsRequest: HelpCommentsRequest): Single<HelpCommentsResponse> {
        val helpCommentsDataRequestMapper = HelpCommentsDataRequestMapper()
        val helpCommentsResponseMapper = HelpCommentsResponseMapper()
        // Mappers are created per call. The map step runs only on success, and onErrorResumeNext
        // catches errors from both the service call and the mapping.
        return helpApiServices.sendHelpComments(helpCommentsDataRequestMapper.transform(helpCommentsRequest))
            .map { helpCommentsDataResponse ->
                helpCommentsResponseMapper.transform(helpCommentsDataResponse)
            }.onErrorResumeNext { throwable ->
                Log.e("Error Services", "Services: /services/1.0/extortion/helpService")
                throwable.printStackTrace()
                // A SocketTimeoutException becomes TimeoutException. Anything else, including
                // mapping errors, becomes GenericError, so the original cause shows up only in the
                // printed stack trace.
                if (throwable is SocketTimeoutException) Single.error(
                    CommonErrors.TimeoutException()
                ) else Single.error(CommonErrors.GenericError())
            }
    }
}
