/*
 * Maps the properties service response, made of a result plus age, state, incidence and FAQ
 * catalogs, to the domain PropertiesResponse, and each catalog goes through its own item mapper.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.data.models.response.PropertiesDataResponse
import com.veldara.nomasxt.domain.models.response.PropertiesResponse

/**
 * Mapper class for Properties response from API representation to domain
 */
class PropertiesResponseMapper : Mapper<PropertiesDataResponse, PropertiesResponse>() {
    private val genericDataMapper = GenericDataMapper()

    override fun transform(value: PropertiesDataResponse): PropertiesResponse {
        // These item mappers are created anew on every call, and only the result mapper is kept as
        // a field.
        val stateMapper = StateCatalogResponseMapper()
        val ageMapper = AgeCatalogResponseMapper()
        val incidenceMapper = IncidenceCatalogResponseMapper()
        val faqMapper = FaqCatalogResponseMapper()

        // With no result, all four catalogs are dropped, and only a default-constructed result is
        // mapped.
        return value.result?.run {
            PropertiesResponse(genericDataMapper.transform(this),
                    ageMapper.transformCollection(value.ageCatalog),
                    stateMapper.transformCollection(value.stateCatalog),
                    incidenceMapper.transformCollection(value.incidencesCatalog),
                    faqMapper.transformCollection(value.questionsCatalog))
        } ?: PropertiesResponse(genericDataMapper.transform(GenericDataResponse()))
    }
}
