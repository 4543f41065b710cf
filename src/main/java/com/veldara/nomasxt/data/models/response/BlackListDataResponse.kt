/*
 * Gson model of a block-list reply: a result status, a database version number and the blocked
 * phone numbers as strings.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class BlackListDataResponse(
    @SerializedName("result")
    var result: GenericDataResponse? = null,
    @SerializedName("dbVersion")
    var dbVersion: Int? = 0,
    @SerializedName("blockedNumberList")
    var blockedNumberList: MutableList<String>? = null
)
