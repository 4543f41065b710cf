/*
 * Reply to removing a reported number, carrying the result status and the reported msisdn.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class RemoveReportNumberDataResponse(
    @SerializedName("result")
    var result: GenericDataResponse? = null,
    @SerializedName("reportedMsisdn")
    var reportedMsisdn: String = ""
)
