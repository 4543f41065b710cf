package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the "id" and "name" keys; absent keys keep these defaults.
 */
class IncidencesCatalogDataResponse(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = ""
)
