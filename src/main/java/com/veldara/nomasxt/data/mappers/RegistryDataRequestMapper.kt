/*
 * Builds the network registration request from the domain one, converting app info through
 * AppInfoMapper and passing email, state, age, gender, token and user id through unchanged.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.AppInfoData
import com.veldara.nomasxt.data.models.request.RegistryDataRequest
import com.veldara.nomasxt.domain.models.request.RegistryRequest

class RegistryDataRequestMapper : Mapper<RegistryRequest, RegistryDataRequest>() {

  override fun transform(value: RegistryRequest): RegistryDataRequest {
    // A missing appInfoData becomes a default AppInfoData rather than null.
    return RegistryDataRequest(
        value.appInfoData?.let { AppInfoMapper().transform(it) } ?: AppInfoData(),
        value.email,
        value.stateId,
        value.ageId,
        value.gender,
        value.token,
        value.userId)
  }

}
