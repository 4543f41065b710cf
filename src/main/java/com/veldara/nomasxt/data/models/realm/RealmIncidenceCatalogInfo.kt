/*
 * Realm-stored incidence catalog entry that pairs a numeric item id with a name, keyed by a UUID
 * made per instance.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
open class RealmIncidenceCatalogInfo:RealmObject {

    @PrimaryKey
    var id:String = UUID.randomUUID().toString()

    var idItem:Int = 0
    var name:String = ""

    constructor()

    constructor(
        idItem:Int,
        name:String
    ){
        this.idItem = idItem
        this.name = name
    }

}
