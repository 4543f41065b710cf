/*
 * Copies a report request's user id, reported number, label, date and invoice into a
 * RealmReportNumberInfo field by field; ReportNumberInfoMapper does the exact reverse, so the
 * field order must match in both.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest

class RealmReportNumberInfoMapper : Mapper<ReportNumberInfoRequest, RealmReportNumberInfo>() {

  override fun transform(value: ReportNumberInfoRequest): RealmReportNumberInfo =
      RealmReportNumberInfo(
          value.userId,
          value.reportedMsisdn,
          value.label,
          value.date,
          value.invoice)

}
