/*
 * A data class whose equality compares the contactId, the name and the msisdn list.
 */
package com.veldara.nomasxt.domain.models.response

data class ContactResponse(
    var contactId: String? = null,
    var name: String? = null,
    var msisdn: ArrayList<String> = ArrayList()
)
