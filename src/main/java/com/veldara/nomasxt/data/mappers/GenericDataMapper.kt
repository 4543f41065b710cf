/*
 * Copies a service response's result code and message into the domain GenericResponse, and several
 * response mappers use it for their result part.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.domain.models.response.GenericResponse

class GenericDataMapper : Mapper<GenericDataResponse, GenericResponse>() {
    override fun transform(value: GenericDataResponse) =
        GenericResponse(
            value.resultCode,
            value.resultMessage)
}
