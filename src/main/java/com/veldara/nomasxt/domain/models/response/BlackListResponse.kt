/*
 * Carries a result, a dbVersion and the blocked numbers, all defaulting to null, zero or empty.
 */
package com.veldara.nomasxt.domain.models.response

class BlackListResponse(
    var result: GenericResponse? = null,
    var dbVersion: Int = 0,
    var blockedNumberList: List<String> = mutableListOf()
)
