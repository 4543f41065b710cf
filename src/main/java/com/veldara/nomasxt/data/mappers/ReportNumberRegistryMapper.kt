/*
 * Turns one reported-number entry from the registration reply into a ReportNumberInfoRequest. The
 * entry has no user id or label, so both are empty strings, and its folio fills the invoice slot.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.ReportNumberRegistryDataResponse
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest

class ReportNumberRegistryMapper: Mapper<ReportNumberRegistryDataResponse, ReportNumberInfoRequest>() {

  override fun transform(value: ReportNumberRegistryDataResponse): ReportNumberInfoRequest =
      ReportNumberInfoRequest(
          "",
          value.phoneNumber,
          "",
          value.date,
          value.folio)

}
