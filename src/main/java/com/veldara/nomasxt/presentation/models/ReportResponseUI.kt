/*
 * Serializable UI record of a report entry's number, date and invoice.
 */
package com.veldara.nomasxt.presentation.models

import java.io.Serializable

data class ReportResponseUI(
        var msisdn: String = "",
        var date: String = "",
        var invoice: String = ""
) : Serializable
