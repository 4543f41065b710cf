/*
 * Maps a whole list of report requests to storage records by passing each element to a new
 * RealmReportNumberInfoMapper through transformCollection.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest

class RealmListReportNumberInfoMapper : Mapper<List<ReportNumberInfoRequest>, List<RealmReportNumberInfo>>() {

  override fun transform(value: List<ReportNumberInfoRequest>) =
    RealmReportNumberInfoMapper().transformCollection(value)

}
