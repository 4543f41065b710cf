package com.example.data.local

import io.realm.Realm

/**
 * Interface that we use the read access to the local database
 */
interface CacheDatabaseProvider {
    /**
     * Supplies the Realm instance used to read the local cache.
     */
    fun getRealmInstance() : Realm
}
