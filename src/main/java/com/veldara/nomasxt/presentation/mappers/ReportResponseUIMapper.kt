/*
 * Copies the reported number, date and invoice of a ReportNumberInfoRequest into a
 * ReportResponseUI for display.
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.presentation.models.ReportResponseUI

class ReportResponseUIMapper : Mapper<ReportNumberInfoRequest, ReportResponseUI>() {

    override fun transform(value: ReportNumberInfoRequest) = ReportResponseUI(value.reportedMsisdn, value.date, value.invoice)
}
