/*
 * Declares a source that emits the contacts as one list in a Single.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.response.ContactResponse
import io.reactivex.Single

interface ContactsRepository {
    fun getContacts(): Single<List<ContactResponse>>
}
