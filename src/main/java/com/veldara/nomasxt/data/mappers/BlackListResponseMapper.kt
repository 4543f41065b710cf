/*
 * Converts a blacklist service response into its domain form, with a default result when the
 * response carries none.
 */
package com.veldara.nomasxt.data.mappers

import com.veldara.nomasxt.data.models.response.BlackListDataResponse
import com.veldara.nomasxt.data.models.response.GenericDataResponse
import com.veldara.nomasxt.domain.models.response.BlackListResponse
import com.veldara.nomasxt.domain.models.response.GenericResponse

/**
 * Mapper class that allows the data layer to return data from the service in form of domain
 */
class BlackListResponseMapper : Mapper<BlackListDataResponse, BlackListResponse>() {

    private val genericDataMapper = GenericDataMapper()

    override fun transform(value: BlackListDataResponse): BlackListResponse {

        val result = value.result

        // When a result is present, a null dbVersion becomes 0 and a null number list becomes
        // empty.
        result?.let {
            val response = genericDataMapper.transform(result)

            val dbVersion = value.dbVersion ?: 0

            val numberList = value.blockedNumberList ?: arrayListOf()

            return BlackListResponse(response, dbVersion, numberList)


        }

        // Without a result, the version and list fall to BlackListResponse's constructor defaults.
        return BlackListResponse(genericDataMapper.transform(GenericDataResponse()))

    }
}
