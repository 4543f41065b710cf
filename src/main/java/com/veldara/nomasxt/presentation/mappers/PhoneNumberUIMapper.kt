/*
 * Wraps a single phone number string in a PhoneNumberUI.
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.presentation.models.PhoneNumberUI

class PhoneNumberUIMapper : Mapper<String, PhoneNumberUI>() {

    override fun transform(value: String) = PhoneNumberUI(value)
}
