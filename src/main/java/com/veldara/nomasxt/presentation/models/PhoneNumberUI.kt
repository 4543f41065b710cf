/*
 * Serializable UI holder for one phone number and its selection flag.
 */
package com.veldara.nomasxt.presentation.models

import java.io.Serializable

class PhoneNumberUI(phoneNumber: String) : Serializable {
    var msisdn: String? = phoneNumber
    var isSelected = false
}
