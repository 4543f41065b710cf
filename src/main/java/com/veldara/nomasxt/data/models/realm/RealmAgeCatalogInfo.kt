/*
 * Realm-stored catalog entry that pairs a numeric item id with an age range text.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
open class RealmAgeCatalogInfo: RealmObject {

    @PrimaryKey
    var id:String = UUID.randomUUID().toString()

    var idItem:Int = 0
    var ageRange:String = ""

    constructor()


    constructor(
        idItem:Int,
        ageRange:String
    ){
        this.idItem = idItem
        this.ageRange = ageRange
    }

}
