package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmAgeCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

/**
 * Mapper class for age catalog items retrieved locally from local database representation to domain
 */
class AgeCatalogResponseLocalMapper : Mapper<RealmAgeCatalogInfo, PropertiesCatalogResponse>() {
    /**
     * Copies only idItem and ageRange from the Realm row into the domain object.
     */
    override fun transform(value: RealmAgeCatalogInfo) =
            PropertiesCatalogResponse(
                    value.idItem,
                    value.ageRange
            )
}
