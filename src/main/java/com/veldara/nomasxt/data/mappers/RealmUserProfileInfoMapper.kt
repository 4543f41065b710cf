/*
 * Flattens a user profile for storage, keeping only the ids of its state, gender and age entries
 * plus the email, so catalog names are not saved.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmUserProfileInfo
import com.veldara.nomasxt.domain.models.UserProfileInfo

class RealmUserProfileInfoMapper: Mapper<UserProfileInfo, RealmUserProfileInfo>() {

  override fun transform(value: UserProfileInfo): RealmUserProfileInfo =
      RealmUserProfileInfo(
          value.state.id,
          value.gender.id,
          value.age.id,
          value.email)

}
