/*
 * Maps a help-comment service response to its domain form, which holds only the mapped result.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.data.models.response.HelpCommentsDataResponse
import com.veldara.nomasxt.domain.models.response.HelpCommentsResponse

/**
 * Mapper class for Help Comments retrieved from API representation to domain
 */
class HelpCommentsResponseMapper : Mapper<HelpCommentsDataResponse, HelpCommentsResponse>() {

    private val genericDataMapper = GenericDataMapper()

    /**
     * When result is null, a default-constructed GenericDataResponse is mapped instead, so the
     * domain response always has a result.
     */
    override fun transform(value: HelpCommentsDataResponse): HelpCommentsResponse =
            value.result?.run { HelpCommentsResponse(genericDataMapper.transform(this)) }
                    ?: HelpCommentsResponse(genericDataMapper.transform(GenericDataResponse()))
}
