/*
 * Realm-stored report of a number by a user, with label, date and invoice text, keyed by the
 * reported number itself.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
open class RealmReportNumberInfo:RealmObject {

    /**
     * Because this is the primary key, only one row per reported number can exist; the UUID id
     * below is plain data.
     */
    @PrimaryKey
    var reportedMsisdn:String = ""

    var id:String = UUID.randomUUID().toString()
    var userId:String = ""
    var label:String = ""
    var date:String = ""
    var invoice:String = ""

    constructor()

    constructor(userId:String,reportedMsisdn:String , label:String,
                date:String, invoice:String
    ){
        this.userId = userId
        this.reportedMsisdn = reportedMsisdn
        this.label = label
        this.date = date
        this.invoice = invoice
    }

}
