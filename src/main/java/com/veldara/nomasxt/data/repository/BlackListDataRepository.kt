/*
 * Serves blacklist data from three sources: the remote blacklist service, a local store of blocked
 * numbers, and a stored database version. The remote service and the local store may each be
 * absent. In that case each method falls back to an error, a no-op or false instead of failing on
 * null.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.data.mappers.BlackListResponseMapper
import com.veldara.nomasxt.data.mappers.GenericDataRequestMapper
import com.veldara.nomasxt.data.models.response.BlackListDataResponse
import com.veldara.nomasxt.data.services.BlackListApiServices
import com.veldara.nomasxt.domain.models.request.GenericRequest
import com.veldara.nomasxt.domain.models.response.BlackListResponse
import com.veldara.nomasxt.domain.repository.BlackListRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.net.SocketTimeoutException

internal class BlackListDataRepository(
    private val blackListApiServices: BlackListApiServices?,
    private val localDataSource: LocalDataSource?,
    private val preferenceDataSource: PreferenceDataSource
) : BlackListRepository {

    override fun getBlackList(genericRequest: GenericRequest): Single<BlackListResponse> {
        val blackListResponseMapper = BlackListResponseMapper()
        val blackListRequestMapper = GenericDataRequestMapper()
        // The domain request is mapped to the service's model, and the response is mapped back to
        // the domain model. Any upstream error is replaced. A missing service yields GenericError
        // directly, so callers always get a Single and never null.
        return blackListApiServices?.getBlackList(blackListRequestMapper.transform(genericRequest))
            ?.map { blackListResponse: BlackListDataResponse ->
                blackListResponseMapper.transform(blackListResponse)
            }?.onErrorResumeNext { throwable ->
                throwable.printStackTrace()
                // Timeouts become TimeoutException and every other error becomes GenericError.
                // Callers can tell a slow network apart from all other failures.
                if (throwable is SocketTimeoutException) Single.error(
                    CommonErrors.TimeoutException()
                ) else Single.error(CommonErrors.GenericError())
            } ?: Single.error(CommonErrors.GenericError())
    }

    /**
     * Without a local store the save completes at once and persists nothing.
     */
    override fun saveBlackListNumber(blackList: List<String>): Completable =
        localDataSource?.saveBlackListNumber(blackList) ?: Completable.complete()

    /**
     * Without a local store, every number is reported as not blacklisted.
     */
    override fun existBlackListNumber(msisdn: String): Single<Boolean> =
        localDataSource?.existBlackListNumber(msisdn) ?: Single.fromCallable { false }

    /**
     * Paired with saveDBVersion: both go through the preference data source, not the local data
     * source.
     */
    override fun getLocalDBVersion(): Int = preferenceDataSource.getLocalDBVersion()

    override fun saveDBVersion(dbVersion: Int): Completable =
        preferenceDataSource.saveDBVersion(dbVersion)
}
