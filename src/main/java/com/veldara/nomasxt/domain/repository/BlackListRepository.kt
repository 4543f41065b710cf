/*
 * Declares blacklist access: fetching the remote list, checking and saving numbers locally, and
 * tracking a local database version number.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.request.GenericRequest
import com.veldara.nomasxt.domain.models.response.BlackListResponse
import io.reactivex.Completable
import io.reactivex.Single

interface BlackListRepository {
    fun getBlackList(genericRequest: GenericRequest):Single<BlackListResponse>
    fun existBlackListNumber(msisdn: String): Single<Boolean>
    fun saveBlackListNumber(blackList: List<String>): Completable
    fun saveDBVersion(dbVersion:Int): Completable
    /**
     * Returns a plain Int synchronously, unlike the other members, so callers get the version
     * without subscribing.
     */
    fun getLocalDBVersion(): Int

}
