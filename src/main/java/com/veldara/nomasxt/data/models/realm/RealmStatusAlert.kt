/*
 * Realm-persisted alert record, keyed by reportedMsisdn, storing whether it is visible.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmStatusAlert(
    @PrimaryKey
    var reportedMsisdn: String = "",
    var visible: Boolean = false
) : RealmObject()
