package com.veldara.nomasxt.data.local

import io.reactivex.Single

/**
 * Read-only access to phone numbers kept in the older database.
 */
interface LegacyLocalDataSource {

    /**
     * Returns a list of already reported phones.
     *
     * @return a list of phones which are present in the legacy DB.
     */
    fun getLegacyReports() : Single<List<String>>
}
