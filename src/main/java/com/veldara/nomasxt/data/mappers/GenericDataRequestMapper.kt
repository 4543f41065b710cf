package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.AppInfoData
import com.veldara.nomasxt.data.models.request.GenericDataRequest
import com.veldara.nomasxt.domain.models.request.GenericRequest

/**
 * Mapper class for generic request objects from domain to API representation
 */
class GenericDataRequestMapper : Mapper<GenericRequest, GenericDataRequest>() {
    /**
     * A null appInfoData is replaced by an empty AppInfoData, so the request always carries app
     * info.
     */
    override fun transform(value: GenericRequest) =
            GenericDataRequest(value.userId,
                    value.appInfoData?.run { AppInfoMapper().transform(this) } ?: AppInfoData())
}
