package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.IncidencesCatalogDataResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

/**
 * Mapper class for Incidence catalog items from API representation to domain
 */
class IncidenceCatalogResponseMapper : Mapper<IncidencesCatalogDataResponse, PropertiesCatalogResponse>() {
    /**
     * The incidence name fills the same slot that ageRange fills for the age catalog, since both
     * share one domain type.
     */
    override fun transform(value: IncidencesCatalogDataResponse) =
            PropertiesCatalogResponse(
                    value.id,
                    value.name
            )
}
