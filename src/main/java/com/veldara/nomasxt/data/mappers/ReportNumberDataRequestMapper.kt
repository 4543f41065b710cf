/*
 * Builds the network request for reporting a number from the domain request. It carries the user
 * id, number and label, with app info converted through AppInfoMapper or set to a default when
 * absent.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.AppInfoData
import com.veldara.nomasxt.data.models.request.ReportNumberDataRequest
import com.veldara.nomasxt.domain.models.request.ReportNumberRequest

class ReportNumberDataRequestMapper: Mapper<ReportNumberRequest, ReportNumberDataRequest>() {

  override fun transform(value: ReportNumberRequest): ReportNumberDataRequest =
      ReportNumberDataRequest(
          value.userId,
          value.reportedMsisdn,
          value.label,
          value.appInfoData?.let {
        AppInfoMapper().transform(it)
      } ?: AppInfoData())

}
