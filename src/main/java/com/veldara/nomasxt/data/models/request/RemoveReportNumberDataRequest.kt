/*
 * Gson request body naming a reported number to remove for a user, plus app info; all three fields
 * are non-null.
 */
package com.veldara.nomasxt.data.models.request

import com.google.gson.annotations.SerializedName
import com.veldara.nomasxt.data.models.AppInfoData

class RemoveReportNumberDataRequest(
    @SerializedName("userId")
    var userId: String,
    @SerializedName("reportedMsisdn")
    var reportedMsisdn: String,
    @SerializedName("appInfo")
    var appInfoData: AppInfoData
)
