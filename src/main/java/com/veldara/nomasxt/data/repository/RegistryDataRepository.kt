/*
 * Registers a user by mapping the domain request to its data form, sending it to the given url
 * through the API service, and mapping the reply back to a domain response, all inside one RxJava
 * Single. Any failure is logged with the url and replaced by a CommonErrors type, so callers never
 * see the raw exception.
 */
package com.veldara.nomasxt.data.repository

import android.util.Log
import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.data.mappers.RegistryDataRequestMapper
import com.veldara.nomasxt.data.mappers.RegistryResponseMapper
import com.veldara.nomasxt.data.services.RegistryApiServices
import com.veldara.nomasxt.domain.models.request.RegistryRequest
import com.veldara.nomasxt.domain.models.response.RegistryResponse
import com.veldara.nomasxt.domain.repository.RegistryRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.SocketTimeoutException

class RegistryDataRepository(
    private val registryApiServices: RegistryApiServices
) : RegistryRepository {

    override fun registryUser(registryRequest: RegistryRequest, url: String): Single<RegistryResponse> {
        val registryDataRequest = RegistryDataRequestMapper().transform(registryRequest)
        val registryResponseMapper = RegistryResponseMapper()
        return this.registryApiServices.createUser(registryDataRequest, url).map { response ->
            registryResponseMapper.transform(response)
        }.onErrorResumeNext(Function { error ->
            Log.e("Error Services", "Services: $url")
            error.printStackTrace()
            // A socket timeout becomes TimeoutException, and every other error becomes
            // GenericError, including one thrown by the response mapper inside map.
            if (error is SocketTimeoutException)
                Single.error(CommonErrors.TimeoutException())
            else
                Single.error(CommonErrors.GenericError())
        })
    }
}
