/*
 * Realm-stored row that holds only a reported number. It is keyed by a random UUID, so the same
 * number can be stored more than once.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
open class RealmBlackListNumberInfo:RealmObject {

    @PrimaryKey
    var id:String = UUID.randomUUID().toString()

    var reportedMsisdn:String = ""

    constructor()

    constructor(
        reportedMsisdn:String
    ){
        this.reportedMsisdn = reportedMsisdn
    }

}
