/*
 * Gives read access to reports kept by the legacy local store, returned as plain strings without
 * any conversion.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.local.LegacyLocalDataSource
import com.veldara.nomasxt.domain.repository.LegacyRepository
import io.reactivex.Single

internal class LegacyDataRepository(
    private val legacyLocalDataSource: LegacyLocalDataSource
) : LegacyRepository {

    override fun getLocalReports(): Single<List<String>> =
        legacyLocalDataSource.getLegacyReports()
}
