/*
 * Registry reply model holding the result status, a user id and a list of reported number entries.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class RegistryDataResponse(
    @field:SerializedName("result")
    var result: GenericDataResponse? = null,
    @SerializedName("userId")
    var userId: String = "",
    @field:SerializedName("reportedNumbers")
    var reportedNumbers: MutableList<ReportNumberRegistryDataResponse>? = null
)
