/*
 * Realm-stored blacklist record that ties a user id to a reported number, along with label, date
 * and invoice text.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
open class RealmBlackListInfo:RealmObject {

    @PrimaryKey
    var id:String = UUID.randomUUID().toString()

    var userId:String = ""
    var reportedMsisdn:String = ""
    var label:String = ""
    var date:String = ""
    var invoice:String = ""

    constructor()

    constructor(userId:String, reportedMsisdn:String , label:String,
    date:String, invoice:String
    ){
        this.userId = userId
        this.reportedMsisdn = reportedMsisdn
        this.label = label
        this.date = date
        this.invoice = invoice
    }

}
