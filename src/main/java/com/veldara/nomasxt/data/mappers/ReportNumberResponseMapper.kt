/*
 * Maps the server's report reply to the domain response, copying the blocked number's date, folio,
 * label, phone and status along with the mapped result.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.data.models.response.ReportNumberDataResponse
import com.veldara.nomasxt.domain.models.response.ReportNumberResponse

class ReportNumberResponseMapper: Mapper<ReportNumberDataResponse, ReportNumberResponse>() {

  private val genericDataMapper = GenericDataMapper()

  override fun transform(value: ReportNumberDataResponse): ReportNumberResponse {
    // blockedNumber is read only when result is non-null; otherwise only an empty
    // GenericDataResponse is mapped and the other constructor parameters keep their defaults.
    return if (value.result != null) {
      ReportNumberResponse(
          genericDataMapper.transform(value.result!!),
          value.blockedNumber.date,
          value.blockedNumber.folio,
          value.blockedNumber.label,
          value.blockedNumber.phoneNumber,
          value.blockedNumber.status)
    } else {
      ReportNumberResponse(genericDataMapper.transform(GenericDataResponse()))
    }
  }

}
