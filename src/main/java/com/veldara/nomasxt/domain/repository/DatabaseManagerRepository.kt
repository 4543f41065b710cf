/*
 * Declares one operation that clears the database and signals completion without a value.
 */
package com.veldara.nomasxt.domain.repository

import io.reactivex.Completable

interface DatabaseManagerRepository {
    fun cleanDB(): Completable
}
