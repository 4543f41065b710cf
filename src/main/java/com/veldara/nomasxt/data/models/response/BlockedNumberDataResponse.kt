/*
 * Gson model of one blocked number record, where each field is a string that defaults to empty.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy use all five fields.
 */
data class BlockedNumberDataResponse(
    @SerializedName("date")
    var date: String = "",
    @SerializedName("folio")
    var folio: String = "",
    @SerializedName("label")
    var label: String = "",
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("status")
    var status: String = ""
)
