/*
 * Loads app properties from the remote service and keeps four catalogs in the local data source:
 * age, state, incidence and FAQ. The remote path maps the response and rewrites errors. The
 * catalog methods come in set/get pairs that delegate straight to the local data source without
 * mapping.
 */
package com.veldara.nomasxt.data.repository

import android.util.Log
import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.data.mappers.PropertiesResponseMapper
import com.veldara.nomasxt.data.services.PropertiesApiServices
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesResponse
import com.veldara.nomasxt.domain.repository.PropertiesRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.net.SocketTimeoutException

internal class PropertiesDataRepository(
    private val propertiesApiServices: PropertiesApiServices?,
    private val localDataSource: LocalDataSource
) : PropertiesRepository {

    override fun getProperties(): Single<PropertiesResponse> {
        val propertiesResponseMapper = PropertiesResponseMapper()
        // If the service is null, the whole safe-call chain is null and the trailing !! throws
        // NullPointerException at call time. BlackListDataRepository.getBlackList instead returns
        // a GenericError Single in that case.
        return propertiesApiServices?.getProperties()?.map { propertiesDataResponse ->
            propertiesResponseMapper.transform(propertiesDataResponse)
        }?.onErrorResumeNext { throwable ->
            Log.e("Error Services", "Services: /services/1.0/extortion/properties")
            throwable.printStackTrace()
            // Timeouts become TimeoutException and all other failures become GenericError, after
            // logging the properties endpoint path and printing the stack trace.
            if (throwable is SocketTimeoutException) Single.error(CommonErrors.TimeoutException()) else Single.error(
                CommonErrors.GenericError()
            )
        }!!
    }

    /**
     * Catalog writes and reads pass straight to the local data source, with no mapping and no
     * error rewriting.
     */
    override fun setLocalAgeCatalog(ageCatalog: List<PropertiesCatalogResponse>): Completable =
        localDataSource.setLocalAgeCatalog(ageCatalog)

    override fun getLocalAgeCatalog(): Single<List<PropertiesCatalogResponse>> =
        localDataSource.getLocalAgeCatalog()

    override fun setLocalStateCatalog(stateCatalog: List<PropertiesCatalogResponse>): Completable =
        localDataSource.setLocalStateCatalog(stateCatalog)

    override fun getLocalStateCatalog(): Single<List<PropertiesCatalogResponse>> =
        localDataSource.getLocalStateCatalog()

    override fun setLocalIncidenceCatalog(incidenceCatalog: List<PropertiesCatalogResponse>): Completable =
        localDataSource.setLocalIncidenceCatalog(incidenceCatalog)

    override fun getLocalIncidenceCatalog(): Single<List<PropertiesCatalogResponse>> =
        localDataSource.getLocalIncidenceCatalog()

    override fun setLocalFaqCatalog(faqCatalog: List<FaqCatalogResponse>): Completable =
        localDataSource.setLocalFaqCatalog(faqCatalog)

    override fun getLocalFaqCatalog(): Single<List<FaqCatalogResponse>> =
        localDataSource.getLocalFaqCatalog()
}
