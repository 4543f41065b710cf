package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmIncidenceCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

/**
 * Mapper class for Incidence catalog items from local database representation to domain
 */
class IncidenceCatalogResponseLocalMapper : Mapper<RealmIncidenceCatalogInfo, PropertiesCatalogResponse>() {
    /**
     * Copies idItem and name from the Realm row into the PropertiesCatalogResponse type shared
     * with the age catalog.
     */
    override fun transform(value: RealmIncidenceCatalogInfo) =
            PropertiesCatalogResponse(
                    value.idItem,
                    value.name
            )
}
