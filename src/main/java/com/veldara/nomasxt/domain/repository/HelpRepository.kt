/*
 * Declares sending help comments and getting back one response through a Single that either emits
 * once or fails.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.request.HelpCommentsRequest
import com.veldara.nomasxt.domain.models.response.HelpCommentsResponse
import io.reactivex.Single

interface HelpRepository {
    fun sendHelpComments(helpCommentsRequest: HelpCommentsRequest): Single<HelpCommentsResponse>
}
