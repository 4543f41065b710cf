/*
 * Converts a list of stored report records into domain requests by handing each element to a new
 * ReportNumberInfoMapper through transformCollection.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest

class ReportNumberListInfoMapper: Mapper<List<RealmReportNumberInfo>, List<ReportNumberInfoRequest>>() {

  override fun transform(value: List<RealmReportNumberInfo>): List<ReportNumberInfoRequest> =
      ReportNumberInfoMapper().transformCollection(value)

}
