/*
 * Declares fetching properties and reading or writing four local catalogs: age, incidence, state
 * and FAQ. Each catalog pairs a getter returning a Single list with a setter returning a
 * Completable, so reads emit the stored list while writes only signal success or failure.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesResponse
import io.reactivex.Completable
import io.reactivex.Single

interface PropertiesRepository {
    /**
     * Returns the properties response; it is the only member here not tied to a local catalog.
     */
    fun getProperties():Single<PropertiesResponse>
    fun getLocalAgeCatalog():Single<List<PropertiesCatalogResponse>>
    fun setLocalAgeCatalog(ageCatalog:List<PropertiesCatalogResponse>):Completable
    fun getLocalIncidenceCatalog():Single<List<PropertiesCatalogResponse>>
    fun setLocalIncidenceCatalog(incidenceCatalog:List<PropertiesCatalogResponse>):Completable
    fun getLocalStateCatalog():Single<List<PropertiesCatalogResponse>>
    fun setLocalStateCatalog(stateCatalog:List<PropertiesCatalogResponse>):Completable
    fun getLocalFaqCatalog(): Single<List<FaqCatalogResponse>>
    fun setLocalFaqCatalog(faqCatalog: List<FaqCatalogResponse>): Completable


}
