/*
 * Rebuilds a user profile from storage. Only ids were saved, so state, gender and age each become
 * a catalog entry with its id and an empty name, and the email is copied unchanged.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmUserProfileInfo
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

class UserProfileInfoLocalMapper: Mapper<RealmUserProfileInfo, UserProfileInfo>() {

  override fun transform(value: RealmUserProfileInfo): UserProfileInfo =
      UserProfileInfo(
          PropertiesCatalogResponse(
              value.state,
              ""),
          PropertiesCatalogResponse(
              value.gender,
              ""),
          PropertiesCatalogResponse(
              value.age,
              ""),
          value.email
      )

}
