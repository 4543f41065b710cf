/*
 * Carries a userId and ReportNumberInfoRequest items; unlike the other fields, result is a
 * read-only val.
 */
package com.veldara.nomasxt.domain.models.response

import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest

class RegistryResponse(
    val result: GenericResponse? = null,
    var userId: String = "",
    var reportNumberListInfoRequest: List<ReportNumberInfoRequest> = mutableListOf()
)
