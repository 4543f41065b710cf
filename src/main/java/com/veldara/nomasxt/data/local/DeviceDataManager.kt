/*
 * Declares device lookups: a nullable photo Uri by id, and all contacts as a Single.
 */
package com.veldara.nomasxt.data.local

import android.net.Uri
import com.veldara.nomasxt.domain.models.response.ContactResponse
import io.reactivex.Single

interface DeviceDataManager {
    fun getPhotoUri(id: String) : Uri?
    fun getContacts() : Single<List<ContactResponse>>
}
