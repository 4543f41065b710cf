package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmFaqCatalogInfo
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse

/**
 * Mapper class for Faq Catalog items from local database representation to domain
 */
class FaqCatalogResponseLocalMapper : Mapper<RealmFaqCatalogInfo, FaqCatalogResponse>() {
    /**
     * Copies idItem, question and answer from the Realm row, in that positional order.
     */
    override fun transform(value: RealmFaqCatalogInfo) =
            FaqCatalogResponse(
                    value.idItem,
                    value.question,
                    value.answer
            )
}
