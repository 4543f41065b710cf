/*
 * Gson request body for a help comment carrying app info, a user id and an integer type;
 * idIncidence and email may be null, and comments defaults to empty.
 */
package com.veldara.nomasxt.data.models.request

import com.google.gson.annotations.SerializedName
import com.veldara.nomasxt.data.models.AppInfoData

class HelpCommentsDataRequest(
    @SerializedName("appInfo")
    var appInfoData: AppInfoData,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("idIncidence")
    var idIncidence: Int?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("comments")
    var comments: String = ""
)
