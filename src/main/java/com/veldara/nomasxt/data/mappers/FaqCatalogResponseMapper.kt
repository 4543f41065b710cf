package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.FaqCatalogDataResponse
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse

/**
 * Mapper class for Faq Catalog items from API representation to domain
 */
class FaqCatalogResponseMapper : Mapper<FaqCatalogDataResponse, FaqCatalogResponse>() {
    /**
     * Arguments are positional, so id, question and answer must keep the domain constructor's
     * order.
     */
    override fun transform(value: FaqCatalogDataResponse) =
            FaqCatalogResponse(
                    value.id,
                    value.question,
                    value.answer
            )
}
