/*
 * Rebuilds a catalog entry from a stored state record using idItem and name, with the same result
 * as StateCatalogInfoMapper.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmStateCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class StateCatalogResponseLocalMapper: Mapper<RealmStateCatalogInfo, PropertiesCatalogResponse>() {

  override fun transform(value: RealmStateCatalogInfo) = PropertiesCatalogResponse(
        value.idItem,
        value.name)

}
