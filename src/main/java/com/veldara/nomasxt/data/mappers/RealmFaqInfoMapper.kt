/*
 * Copies a FAQ catalog response's id, question and answer, in that order, into a
 * RealmFaqCatalogInfo for local storage.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.realm.RealmFaqCatalogInfo
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse

class RealmFaqInfoMapper: Mapper<FaqCatalogResponse, RealmFaqCatalogInfo>() {

  override fun transform(value: FaqCatalogResponse) = RealmFaqCatalogInfo(
        value.id,
        value.question,
        value.answer)

}
