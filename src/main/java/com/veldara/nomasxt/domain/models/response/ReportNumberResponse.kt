/*
 * Carries the outcome of reporting a phone number, with every field defaulting to null or empty.
 */
package com.veldara.nomasxt.domain.models.response

data class ReportNumberResponse (
        var genericResponse:GenericResponse?=null,
        var date: String = "",
        var invoice: String = "",
        var label: String = "",
        var phoneNumber: String = "",
        var status: String = ""
) {
    /**
     * Error form: wraps the message in a GenericResponse built with -1.
     */
    constructor(message:String) :this() {
        this.genericResponse = GenericResponse(-1,message)
    }
}
