/*
 * Copies a domain catalog entry's id and name into a RealmStateCatalogInfo; StateCatalogInfoMapper
 * reads them back from idItem and name.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmStateCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class RealmStateCatalogInfoMapper: Mapper<PropertiesCatalogResponse, RealmStateCatalogInfo>() {

  override fun transform(value: PropertiesCatalogResponse): RealmStateCatalogInfo =
      RealmStateCatalogInfo(
          value.id,
          value.name)

}
