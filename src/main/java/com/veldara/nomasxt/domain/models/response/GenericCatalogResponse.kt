/*
 * A contract for response types that expose a read-only title.
 */
package com.veldara.nomasxt.domain.models.response

interface GenericCatalogResponse {
    val title: String
}
