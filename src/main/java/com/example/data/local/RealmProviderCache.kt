package com.example.data.local

import io.realm.Realm

/**
 * This [CacheDatabaseProvider] implementation handles only the read access to the realm db.
 */
class RealmProviderCache : CacheDatabaseProvider {

    /**
     * Each getDefaultInstance call opens a Realm reference that the caller must close.
     */
    override fun getRealmInstance(): Realm =
            Realm.getDefaultInstance()

}
