/*
 * Reads a stored report record back into a ReportNumberInfoRequest, copying user id, number,
 * label, date and invoice; it reverses RealmReportNumberInfoMapper field for field.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest

class ReportNumberInfoMapper: Mapper<RealmReportNumberInfo, ReportNumberInfoRequest>() {

  override fun transform(value: RealmReportNumberInfo): ReportNumberInfoRequest =
      ReportNumberInfoRequest(
          value.userId,
          value.reportedMsisdn,
          value.label,
          value.date,
          value.invoice)

}
