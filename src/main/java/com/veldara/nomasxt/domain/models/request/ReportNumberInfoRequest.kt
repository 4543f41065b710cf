/*
 * Base for report requests, where every field defaults to an empty string.
 */
package com.veldara.nomasxt.domain.models.request

open class ReportNumberInfoRequest (
    var userId: String = "",
    var reportedMsisdn: String = "",
    var label: String = "",
    var date: String = "",
    var invoice: String = ""
)
