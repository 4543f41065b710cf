/*
 * Converts a list of domain contacts into UI contacts by applying ContactResponseUIMapper to each
 * element, keeping order and size.
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.domain.models.response.ContactResponse
import com.veldara.nomasxt.presentation.models.ContactResponseUI

class ContactResponseListUIMapper : Mapper<List<ContactResponse>, List<ContactResponseUI>>() {

    override fun transform(value: List<ContactResponse>) = ContactResponseUIMapper().transformCollection(value)

}
