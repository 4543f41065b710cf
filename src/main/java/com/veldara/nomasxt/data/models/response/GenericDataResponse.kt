/*
 * Shared status block that the other replies nest under "result", carrying a code and a message.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

data class GenericDataResponse(
    @field:SerializedName("resultCode")
    var resultCode: Int? = 0,
    @field:SerializedName("resultMessage")
    var resultMessage: String = ""
)
