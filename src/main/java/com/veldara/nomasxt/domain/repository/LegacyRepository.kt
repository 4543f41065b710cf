/*
 * Declares reading locally stored reports, each returned as a plain string.
 */
package com.veldara.nomasxt.domain.repository

import io.reactivex.Single

interface LegacyRepository {
    fun getLocalReports():Single<List<String>>
}
