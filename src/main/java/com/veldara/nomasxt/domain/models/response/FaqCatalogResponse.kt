/*
 * A data class pairing a question and an answer with an id, none of them null by default.
 */
package com.veldara.nomasxt.domain.models.response

data class FaqCatalogResponse(
    var id: Int = 0,
    var question: String = "",
    var answer: String = ""
)
