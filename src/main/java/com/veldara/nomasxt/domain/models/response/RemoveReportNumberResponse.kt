/*
 * A data class pairing an optional GenericResponse with the reportedMsisdn.
 */
package com.veldara.nomasxt.domain.models.response

data class RemoveReportNumberResponse(
    var genericResponse: GenericResponse? = null,
    var reportedMsisdn: String = ""
) {

    /**
     * Sets resultCode -1 with the given message and leaves reportedMsisdn empty.
     */
    constructor(message: String) : this() {
        genericResponse = GenericResponse(-1, message)
    }

}
