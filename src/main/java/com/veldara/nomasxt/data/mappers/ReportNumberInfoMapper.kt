package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import io.realm.RealmReportNumberInfoRealmProxy

class ReportNumberInfoMapper: Mapper<RealmReportNumberInfo, ReportNumberInfoRequest>() {

  /**
   * The cast needs a Realm-managed proxy; a plain unmanaged RealmReportNumberInfo throws
   * ClassCastException here.
   */
  override fun transform(value: RealmReportNumberInfo): ReportNumberInfoRequest =
      ReportNumberInfoRequest(
          (value as RealmReportNumberInfoRealmProxy).`realmGet$userId`(),
          value.`realmGet$reportedMsisdn`(),
          value.`realmGet$label`(),
          value.`realmGet$date`(),
          value.`realmGet$invoice`())

}
