/*
 * Gson registration body in which every field except appInfo is nullable; under Gson's default
 * settings, null fields are left out of the JSON.
 */
package com.veldara.nomasxt.data.models.request

import com.google.gson.annotations.SerializedName
import com.veldara.nomasxt.data.models.AppInfoData

class RegistryDataRequest(
    @SerializedName("appInfo")
    var appInfoData: AppInfoData,
    @SerializedName("email")
    var email: String?,
    @SerializedName("stateId")
    var stateId: Int?,
    @SerializedName("ageId")
    var ageId: Int?,
    @SerializedName("gender")
    var gender: Int?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("userId")
    var userId: String?
)
