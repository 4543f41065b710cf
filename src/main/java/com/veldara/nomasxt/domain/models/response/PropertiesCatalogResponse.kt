package com.veldara.nomasxt.domain.models.response

/**
 * One entry of a catalog (age range, state, gender or incidence): its id and the text shown for
 * it. Callers name that text name, description or value; each of them sets name.
 */
class PropertiesCatalogResponse(
    var id: Int,
    name: String = "",
    description: String = name,
    value: String = description
) {
    var name: String = value
}
