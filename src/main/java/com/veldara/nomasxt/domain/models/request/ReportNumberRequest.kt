/*
 * Builds a report request that sets the inherited user id, reported number and label, which leaves
 * date and invoice empty, and attaches app details.
 */
package com.veldara.nomasxt.domain.models.request

import com.veldara.nomasxt.domain.resolver.StringsResolver

class ReportNumberRequest (
        userId: String,
        reportedMsisdn: String,
        label: String,
        resourceManager: StringsResolver
) : ReportNumberInfoRequest(){

    var appInfoData: AppInfo? = AppInfo(resourceManager)

    init {
        this.userId = userId
        this.reportedMsisdn = reportedMsisdn
        this.label = label
    }
}
