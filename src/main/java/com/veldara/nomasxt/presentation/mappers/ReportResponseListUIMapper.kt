/*
 * Converts report request records into UI rows by applying ReportResponseUIMapper to each, so an
 * empty list maps to an empty list.
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.presentation.models.ReportResponseUI

class ReportResponseListUIMapper : Mapper<List<ReportNumberInfoRequest>, List<ReportResponseUI>>() {

    override fun transform(value: List<ReportNumberInfoRequest>) = ReportResponseUIMapper().transformCollection(value)
}
