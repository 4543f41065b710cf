/*
 * Turns a domain help-comment request into the API request body, passing the user, type,
 * incidence, email and comment fields through unchanged.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.AppInfoData
import com.veldara.nomasxt.data.models.request.HelpCommentsDataRequest
import com.veldara.nomasxt.domain.models.request.HelpCommentsRequest

/**
 * Mapper class for Help Comments request objects from domain to API representation
 */
class HelpCommentsDataRequestMapper : Mapper<HelpCommentsRequest, HelpCommentsDataRequest>() {
    /**
     * A null app info becomes a default-constructed AppInfoData, so the request always carries
     * that object.
     */
    override fun transform(value: HelpCommentsRequest) =
            HelpCommentsDataRequest(value.appInfoData?.run { AppInfoMapper().transform(this) } ?: AppInfoData(),
                    value.userId,
                    value.type,
                    value.idIncidence,
                    value.email,
                    value.comments)
}
