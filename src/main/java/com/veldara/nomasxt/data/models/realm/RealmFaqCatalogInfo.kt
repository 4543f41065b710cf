/*
 * Realm-stored FAQ catalog entry: a numeric item id with its question and answer text, under a
 * UUID key.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
open class RealmFaqCatalogInfo: RealmObject {

    @PrimaryKey
    var id:String = UUID.randomUUID().toString()

    var idItem:Int = 0
    var question:String = ""
    var answer:String = ""

    /**
     * Realm uses this no-argument constructor when it builds objects from stored rows.
     */
    constructor()


    constructor(idItem:Int, question:String , answer:String){
        this.idItem = idItem
        this.question = question
        this.answer = answer
    }

}
