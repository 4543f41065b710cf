/*
 * Serializable UI model of one contact, with its numbers, header flag and a name-based search key.
 */
package com.veldara.nomasxt.presentation.models

import com.veldara.nomasxt.presentation.views.contactsreport.Searchable

import java.io.Serializable

data class ContactResponseUI(
        var contactId: String? = null,
        var name: String? = null,
        var msisdn: ArrayList<String> = ArrayList(),
        var isHeader: Boolean = false
) : Searchable, Serializable {

    /**
     * A null name gives an empty search key; matching is case-insensitive only if queries are
     * upper-cased too.
     */
    override fun getSearchCriteria(): String = name?.toUpperCase() ?: ""
}
