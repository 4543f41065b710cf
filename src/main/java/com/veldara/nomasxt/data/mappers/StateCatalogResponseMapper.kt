/*
 * Converts a state entry from the network reply into the domain PropertiesCatalogResponse by
 * copying its id and name.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.StateCatalogDataResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class StateCatalogResponseMapper: Mapper<StateCatalogDataResponse, PropertiesCatalogResponse>() {

  override fun transform(value: StateCatalogDataResponse) = PropertiesCatalogResponse(
        value.id,
        value.name)

}
