/*
 * Report reply: a result status plus a blocked number record that defaults to an empty one.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class ReportNumberDataResponse(
    @SerializedName("result")
    var result: GenericDataResponse? = null,
    @SerializedName("blockedNumber")
    var blockedNumber: BlockedNumberDataResponse = BlockedNumberDataResponse()
)
