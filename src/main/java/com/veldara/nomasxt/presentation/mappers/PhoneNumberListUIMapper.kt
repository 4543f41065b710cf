/*
 * Wraps each phone number string in a PhoneNumberUI, keeping the list order.
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.presentation.models.PhoneNumberUI

class PhoneNumberListUIMapper : Mapper<List<String>, List<PhoneNumberUI>>() {

    override fun transform(value: List<String>) = PhoneNumberUIMapper().transformCollection(value)
}
