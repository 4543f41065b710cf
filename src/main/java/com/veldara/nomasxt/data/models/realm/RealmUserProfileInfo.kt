/*
 * Realm-stored user profile whose numeric fields start at -1 and email empty until set.
 */
package com.veldara.nomasxt.data.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class RealmUserProfileInfo : RealmObject {

    @PrimaryKey
    var id:String = UUID.randomUUID().toString()
    var state = -1
    var gender= -1
    var age= -1
    var email= ""

    /**
     * Realm needs this no-argument constructor, and the four-argument one delegates to it first.
     */
    constructor()

    constructor(state: Int, gender: Int, age: Int, email: String) : this() {
        this.state = state
        this.gender = gender
        this.age = age
        this.email = email
    }
}
