/*
 * Builds the network request to remove a reported number. It copies the user id and the number and
 * converts app info through AppInfoMapper, or uses a default AppInfoData when app info is null.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.AppInfoData
import com.veldara.nomasxt.data.models.request.RemoveReportNumberDataRequest
import com.veldara.nomasxt.domain.models.request.RemoveReportNumberRequest

class RemoveReportNumberDataRequestMapper: Mapper<RemoveReportNumberRequest, RemoveReportNumberDataRequest>() {

  override fun transform(value: RemoveReportNumberRequest): RemoveReportNumberDataRequest =
      RemoveReportNumberDataRequest(
          value.userId,
          value.reportedMsisdn,
          value.appInfoData?.let {
            AppInfoMapper().transform(it)
          } ?: AppInfoData())

}
