/*
 * A data class that wraps an optional GenericResponse.
 */
package com.veldara.nomasxt.domain.models.response

data class HelpCommentsResponse(
    var genericResponse: GenericResponse? = null
) {

    /**
     * Stores the message with resultCode -1 in a new GenericResponse.
     */
    constructor(message: String) : this() {
        genericResponse = GenericResponse(-1, message)
    }
}
