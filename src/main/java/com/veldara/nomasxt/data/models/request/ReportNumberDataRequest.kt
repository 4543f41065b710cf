/*
 * Gson request body reporting a number under a text label for a user; it has the removal request's
 * fields plus label.
 */
package com.veldara.nomasxt.data.models.request

import com.google.gson.annotations.SerializedName
import com.veldara.nomasxt.data.models.AppInfoData

class ReportNumberDataRequest(
    @SerializedName("userId")
    var userId: String,
    @SerializedName("reportedMsisdn")
    var reportedMsisdn: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("appInfo")
    var appInfoData: AppInfoData
)
