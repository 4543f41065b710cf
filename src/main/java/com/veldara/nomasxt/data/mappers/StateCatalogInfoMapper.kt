/*
 * Reads a stored state record back as a PropertiesCatalogResponse from its idItem and name;
 * StateCatalogResponseLocalMapper does the same.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmStateCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class StateCatalogInfoMapper: Mapper<RealmStateCatalogInfo, PropertiesCatalogResponse>() {

  override fun transform(value: RealmStateCatalogInfo) = PropertiesCatalogResponse(
      value.idItem,
      value.name)

}
