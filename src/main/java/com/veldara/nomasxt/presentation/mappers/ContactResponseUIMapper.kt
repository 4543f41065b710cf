/*
 * Copies a ContactResponse's id, name and number list field by field into a ContactResponseUI for
 * display.
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.domain.models.response.ContactResponse
import com.veldara.nomasxt.presentation.models.ContactResponseUI

class ContactResponseUIMapper : Mapper<ContactResponse, ContactResponseUI>() {

    override fun transform(value: ContactResponse) = ContactResponseUI(value.contactId, value.name, value.msisdn)
}
