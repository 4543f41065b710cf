/*
 * Builds a removal request by setting only the inherited user id and reported number, which leaves
 * label, date and invoice empty, and attaches app details.
 */
package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

class RemoveReportNumberRequest (
        userId: String,
        reportedMsisdn: String,
        resourceManager: StringsResolver
) : ReportNumberInfoRequest(){

    var appInfoData: AppInfo? = AppInfo(resourceManager)

    init {
        this.userId = userId
        this.reportedMsisdn = reportedMsisdn
    }
}
