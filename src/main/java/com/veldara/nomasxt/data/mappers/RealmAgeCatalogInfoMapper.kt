/*
 * Converts a catalog entry from the domain response into a RealmAgeCatalogInfo for local storage,
 * copying only its id and name.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmAgeCatalogInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class RealmAgeCatalogInfoMapper: Mapper<PropertiesCatalogResponse, RealmAgeCatalogInfo>() {

  override fun transform(value: PropertiesCatalogResponse): RealmAgeCatalogInfo  =
      RealmAgeCatalogInfo(
          value.id,
          value.name)

}
