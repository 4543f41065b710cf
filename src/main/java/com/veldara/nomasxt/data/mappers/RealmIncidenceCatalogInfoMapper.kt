/*
 * Turns a domain catalog entry into a RealmIncidenceCatalogInfo by copying its id and name; it
 * takes the same PropertiesCatalogResponse input as the age and state mappers.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmIncidenceCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class RealmIncidenceCatalogInfoMapper: Mapper<PropertiesCatalogResponse, RealmIncidenceCatalogInfo>() {

  override fun transform(value: PropertiesCatalogResponse): RealmIncidenceCatalogInfo =
      RealmIncidenceCatalogInfo(
          value.id,
          value.name)

}
