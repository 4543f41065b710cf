/*
 * Hands out device contacts straight from the device data manager, with no mapping or error
 * translation.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.local.DeviceDataManager
import com.veldara.nomasxt.domain.models.response.ContactResponse
import com.veldara.nomasxt.domain.repository.ContactsRepository
import io.reactivex.Single

internal class ContactsDataRepository(
    private val deviceDataManager: DeviceDataManager?
) : ContactsRepository {

    /**
     * The !! is evaluated at call time. A null manager throws NullPointerException here instead of
     * arriving as an error in the returned Single.
     */
    override fun getContacts(): Single<List<ContactResponse>> =
        deviceDataManager!!.getContacts()
}
