/*
 * Properties reply: a result status plus catalogs of ages, states, incidences and FAQ questions.
 */
package com.veldara.nomasxt.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Each catalog starts as an empty mutable list, so a reply without that key leaves it empty rather
 * than null.
 */
class PropertiesDataResponse(
    @field:SerializedName("result")
    var result: GenericDataResponse? = null,
    @SerializedName("ageCatalog")
    var ageCatalog: MutableList<AgeCatalogDataResponse> = mutableListOf(),
    @SerializedName("stateCatalog")
    var stateCatalog: MutableList<StateCatalogDataResponse> = mutableListOf(),
    @SerializedName("incidencesCatalog")
    var incidencesCatalog: MutableList<IncidencesCatalogDataResponse> = mutableListOf(),
    @SerializedName("questionsCatalog")
    var questionsCatalog: MutableList<FaqCatalogDataResponse> = mutableListOf()
)
