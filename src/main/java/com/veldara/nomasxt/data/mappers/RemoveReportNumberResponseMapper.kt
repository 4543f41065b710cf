/*
 * Turns the server's removal reply into the domain response. When a result is present it maps it
 * with GenericDataMapper and keeps the removed number; otherwise it maps an empty
 * GenericDataResponse and leaves out the number.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.data.models.response.RemoveReportNumberDataResponse
import com.veldara.nomasxt.domain.models.response.RemoveReportNumberResponse

class RemoveReportNumberResponseMapper: Mapper<RemoveReportNumberDataResponse, RemoveReportNumberResponse>() {

  private val genericDataMapper = GenericDataMapper()

  override fun transform(value: RemoveReportNumberDataResponse): RemoveReportNumberResponse {
    // This null check guards the non-null assertion on result below.
    return if (value.result != null) {
      RemoveReportNumberResponse(
          genericDataMapper.transform(value.result!!),
          value.reportedMsisdn)
    } else {
      RemoveReportNumberResponse(genericDataMapper.transform(GenericDataResponse()))
    }
  }

}
