package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.AgeCatalogDataResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

/**
 * Mapper class for Age catalog response items from API representation to domain
 */
class AgeCatalogResponseMapper : Mapper<AgeCatalogDataResponse, PropertiesCatalogResponse>() {
    /**
     * Arguments are positional: the API id and ageRange fill the first two fields of the domain
     * object.
     */
    override fun transform(value: AgeCatalogDataResponse) =
            PropertiesCatalogResponse(
                    value.id,
                    value.ageRange
            )
}
