/*
 * Exposes clearing of the local database as a Completable, delegating entirely to the local data
 * source.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.domain.repository.DatabaseManagerRepository
import io.reactivex.Completable

internal class DatabaseManagerDataRepository(
    private val localDataSource: LocalDataSource
) : DatabaseManagerRepository {

    override fun cleanDB(): Completable = localDataSource.cleanDB()
}
