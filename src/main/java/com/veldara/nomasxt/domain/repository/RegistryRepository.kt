/*
 * Declares registering a user by sending a request to a caller-supplied URL and receiving one
 * registry response.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.request.RegistryRequest
import com.veldara.nomasxt.domain.models.response.RegistryResponse
import io.reactivex.Single

interface RegistryRepository {

    fun registryUser(registryRequest: RegistryRequest, url: String): Single<RegistryResponse>

}
