/*
 * Groups a result with age, state and incidence catalogs of PropertiesCatalogResponse and a FAQ
 * catalog of FaqCatalogResponse, all empty by default.
 */
package com.veldara.nomasxt.domain.models.response

class PropertiesResponse(
    var result: GenericResponse? = null,
    var ageCatalog: List<PropertiesCatalogResponse> = mutableListOf(),
    var stateCatalog: List<PropertiesCatalogResponse> = mutableListOf(),
    var incidenceCatalog: List<PropertiesCatalogResponse> = mutableListOf(),
    var faqCatalog: List<FaqCatalogResponse> = mutableListOf()
)
