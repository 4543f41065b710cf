/*
 * Gson model of one FAQ catalog entry, holding an id, a question and its answer.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

class FaqCatalogDataResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("answer")
    var answer: String = "",
    @SerializedName("question")
    var question: String = ""
)
