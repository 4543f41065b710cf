/*
 * One reported-number entry whose Kotlin names differ from the JSON keys, so reportDate maps to
 * date and msisdn maps to phoneNumber.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class ReportNumberRegistryDataResponse(
    @field:SerializedName("reportDate")
    var date: String = "",
    @SerializedName("folio")
    var folio: String = "",
    @SerializedName("msisdn")
    var phoneNumber: String = ""
)
