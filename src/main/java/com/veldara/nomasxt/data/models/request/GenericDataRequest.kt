/*
 * Gson request body pairing a user id with app info, serialized as userId and appInfo.
 */
package com.veldara.nomasxt.data.models.request

import com.google.gson.annotations.SerializedName
import com.veldara.nomasxt.data.models.AppInfoData

class GenericDataRequest(
    @SerializedName("userId")
    var userId: String,
    @SerializedName("appInfo")
    var appInfoData: AppInfoData
)
