/*
 * Keeps the app's local data in Realm: reported numbers, a blacklist of numbers, age, state and
 * incidence catalogs, an FAQ catalog, the user profile and a visibility flag per number. Every
 * method gets a Realm instance from the provider inside `use`, so the instance is closed when the
 * block ends. Every method except the two status-alert ones wraps its work in an RxJava Single or
 * Completable, so the database is not touched until something subscribes. Catalog, blacklist and
 * profile writers delete every row of their type and then insert the new data in one transaction,
 * replacing the whole table. Readers turn Realm objects into domain models with mapper classes
 * while the instance is still open.
 */
package com.veldara.nomasxt.data.local

import com.example.data.local.CacheDatabaseProvider
import com.veldara.nomasxt.data.general.Constants
import com.veldara.nomasxt.data.mappers.AgeCatalogResponseLocalMapper
import com.veldara.nomasxt.data.mappers.FaqCatalogResponseLocalMapper
import com.veldara.nomasxt.data.mappers.IncidenceCatalogResponseLocalMapper
import com.veldara.nomasxt.data.mappers.RealmAgeCatalogInfoMapper
import com.veldara.nomasxt.data.mappers.RealmBlackListNumberInfoMapper
import com.veldara.nomasxt.data.mappers.RealmFaqInfoMapper
import com.veldara.nomasxt.data.mappers.RealmIncidenceCatalogInfoMapper
import com.veldara.nomasxt.data.mappers.RealmListReportNumberInfoMapper
import com.veldara.nomasxt.data.mappers.RealmReportNumberInfoMapper
import com.veldara.nomasxt.data.mappers.RealmStateCatalogInfoMapper
import com.veldara.nomasxt.data.mappers.RealmUserProfileInfoMapper
import com.veldara.nomasxt.data.mappers.ReportNumberListInfoMapper
import com.veldara.nomasxt.data.mappers.StateCatalogResponseLocalMapper
import com.veldara.nomasxt.data.mappers.UserProfileInfoLocalMapper
import com.veldara.nomasxt.data.models.realm.RealmAgeCatalogInfo
import com.veldara.nomasxt.data.models.realm.RealmBlackListNumberInfo
import com.veldara.nomasxt.data.models.realm.RealmFaqCatalogInfo
import com.veldara.nomasxt.data.models.realm.RealmIncidenceCatalogInfo
import com.veldara.nomasxt.data.models.realm.RealmReportNumberInfo
import com.veldara.nomasxt.data.models.realm.RealmStateCatalogInfo
import com.veldara.nomasxt.data.models.realm.RealmStatusAlert
import com.veldara.nomasxt.data.models.realm.RealmUserProfileInfo
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException
import java.lang.reflect.InvocationTargetException

/**
 * The only state is the provider, and each call asks it for a fresh instance instead of holding
 * one.
 */
class RealmLocalDataSource(private val realmProviderCache: CacheDatabaseProvider) : LocalDataSource {

    /**
     * Deletes every stored reported-number row, leaving the other tables alone.
     */
    override fun cleanDB(): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->

                try {
                    // Realm rejects writes outside a transaction, so the delete below must sit
                    // between begin and commit.
                    realm.beginTransaction()

                    val list =
                        realm.where(RealmReportNumberInfo::class.java).findAll()

                    list.deleteAllFromRealm()

                    realm.commitTransaction()
                } catch (ex: Exception) {

                    // An exception here is only printed, so the caller still sees the Completable
                    // complete.
                    ex.printStackTrace()
                }
            }
            // Emitted after `use` has closed the instance, so downstream code runs with the
            // database already released.
            emitter.onComplete()
        }
    }

    /**
     * Returns every stored report, whatever its invoice value, mapped to request models;
     * getLocalReportedNumbers runs the same query.
     */
    override fun getLocalReports(): Single<List<ReportNumberInfoRequest>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmReportNumberInfo::class.java).findAll().run {
                    ReportNumberListInfoMapper().transform(this)
                }
            }
        }
    }

    /**
     * True when at least one row's reportedMsisdn equals the given value exactly; a stored
     * "5512345678" matches only that full string, not a prefix of it.
     */
    override fun existLocalReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest): Single<Boolean> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmReportNumberInfo::class.java)
                    .equalTo("reportedMsisdn", reportNumberInfoRequest.reportedMsisdn)
                    .findAll().size > 0
            }
        }
    }

    /**
     * copyToRealmOrUpdate overwrites a stored row with the same primary key instead of adding a
     * second one, so reporting a number twice keeps one row.
     */
    override fun localReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.executeTransaction { realmRef ->
                    realmRef.copyToRealmOrUpdate(
                        RealmReportNumberInfoMapper().transform(reportNumberInfoRequest)
                    )
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * The whole list goes into one transaction; `executeTransaction` cancels it on an exception,
     * so either all entries are written or none are.
     */
    override fun localReportListNumber(list: List<ReportNumberInfoRequest>): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.executeTransaction { realmRef ->

                    realmRef.copyToRealmOrUpdate(
                        RealmListReportNumberInfoMapper().transform(list)
                    )
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * Same query and mapping as getLocalReports.
     */
    override fun getLocalReportedNumbers(): Single<List<ReportNumberInfoRequest>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmReportNumberInfo::class.java).findAll().run {
                    ReportNumberListInfoMapper().transform(this)
                }
            }
        }
    }

    /**
     * Deletes every row whose number matches exactly; a number that isn't stored deletes nothing
     * and the Completable still completes.
     */
    override fun removeLocalReportNumber(reportedMsisdn: String): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.beginTransaction()

                // This runs inside the transaction opened just above; it needs no managed object
                // outside it.
                realm.where(RealmReportNumberInfo::class.java)
                    .equalTo("reportedMsisdn", reportedMsisdn)
                    .findAll()
                    .deleteAllFromRealm()

                realm.commitTransaction()
            }
            emitter.onComplete()
        }
    }

    /**
     * Pending reports are those whose invoice holds either offline label; `or()` joins the two
     * equalTo conditions, so a row matching either one is returned.
     */
    override fun getPendingReportNumber(): Single<List<ReportNumberInfoRequest>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->

                realm.where(RealmReportNumberInfo::class.java)
                    .equalTo("invoice", Constants.LABEL_REPORT_OFFLINE)
                    .or()
                    .equalTo("invoice", Constants.ALTERNATIVE_LABEL_REPORT_OFFLINE)
                    .findAll()
                    .run {
                        ReportNumberListInfoMapper().transform(this)
                    }
            }
        }
    }

    /**
     * Replaces the blacklist: an empty input list leaves the table empty, and old numbers not in
     * the new list are gone.
     */
    override fun saveBlackListNumber(blackList: List<String>): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.executeTransaction { realmRef ->
                    realmRef.delete(RealmBlackListNumberInfo::class.java)

                    // One mapper is built per call and reused for every number.
                    val mapper = RealmBlackListNumberInfoMapper()
                    val list = blackList.map { mapper.transform(it) }

                    realmRef.copyToRealmOrUpdate(list)
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * Uses `contains`, a substring test on the stored value: a stored "5512345678" matches a query
     * of "12345", unlike the exact match used for reports.
     */
    override fun existBlackListNumber(msisdn: String): Single<Boolean> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmBlackListNumberInfo::class.java)
                    .contains("reportedMsisdn", msisdn)
                    .findAll().size > 0
            }
        }
    }

    /**
     * Replaces the age catalog in one transaction, delete first, then insert the mapped list.
     */
    override fun setLocalAgeCatalog(ageCatalogResponse: List<PropertiesCatalogResponse>): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->

                realm.executeTransaction { realmRef ->
                    realmRef.delete(RealmAgeCatalogInfo::class.java)
                    val mapper = RealmAgeCatalogInfoMapper()
                    val list = ageCatalogResponse.map { mapper.transform(it) }

                    realmRef.copyToRealmOrUpdate(list)
                }
                // Unlike the report methods, completion is signalled inside `use`, before the
                // Realm instance is closed.
                emitter.onComplete()
            }
        }
    }

    /**
     * Same replace-all pattern as the age catalog, for the state catalog.
     */
    override fun setLocalStateCatalog(stateCatalogResponse: List<PropertiesCatalogResponse>): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.executeTransaction { realmRef ->
                    realmRef.delete(RealmStateCatalogInfo::class.java)
                    val mapper = RealmStateCatalogInfoMapper()
                    val list = stateCatalogResponse.map { mapper.transform(it) }

                    realmRef.copyToRealmOrUpdate(list)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * Maps each stored age row back to a PropertiesCatalogResponse; an empty table gives an empty
     * list.
     */
    override fun getLocalAgeCatalog(): Single<List<PropertiesCatalogResponse>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmAgeCatalogInfo::class.java).findAll().map {
                    AgeCatalogResponseLocalMapper().transform(it)
                }


            }
        }
    }

    /**
     * Reads the state catalog the same way as the age catalog.
     */
    override fun getLocalStateCatalog(): Single<List<PropertiesCatalogResponse>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmStateCatalogInfo::class.java).findAll().map {
                    StateCatalogResponseLocalMapper().transform(it)
                }

            }
        }
    }

    /**
     * Replace-all write for the incidence catalog.
     */
    override fun setLocalIncidenceCatalog(incidenceCatalogResponse: List<PropertiesCatalogResponse>): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.executeTransaction { realmRef ->
                    realmRef.delete(RealmIncidenceCatalogInfo::class.java)

                    val mapper = RealmIncidenceCatalogInfoMapper()
                    val list = incidenceCatalogResponse.map { mapper.transform(it) }

                    realmRef.copyToRealmOrUpdate(list)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * Reads the incidence catalog through its own local mapper.
     */
    override fun getLocalIncidenceCatalog(): Single<List<PropertiesCatalogResponse>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmIncidenceCatalogInfo::class.java).findAll().map {
                    IncidenceCatalogResponseLocalMapper().transform(it)
                }
            }
        }
    }

    /**
     * Replace-all write for the FAQ catalog, which uses FaqCatalogResponse rather than the shared
     * properties model.
     */
    override fun setLocalFaqCatalog(faqCatalogResponse: List<FaqCatalogResponse>): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->
                realm.executeTransaction { realmRef ->
                    realmRef.delete(RealmFaqCatalogInfo::class.java)

                    val mapper = RealmFaqInfoMapper()
                    val list = faqCatalogResponse.map { mapper.transform(it) }

                    realmRef.copyToRealmOrUpdate(list)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * Maps each stored FAQ row back to a FaqCatalogResponse.
     */
    override fun getLocalFaqCatalog(): Single<List<FaqCatalogResponse>> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmFaqCatalogInfo::class.java).findAll().map {
                    FaqCatalogResponseLocalMapper().transform(it)
                }
            }
        }
    }

    /**
     * findFirst gives null when no profile is stored; a new unmanaged RealmUserProfileInfo is
     * mapped instead, so the Single emits a profile built from that class's defaults rather than
     * failing.
     */
    override fun getUserProfileInfo(): Single<UserProfileInfo> {
        return Single.fromCallable {
            realmProviderCache.getRealmInstance().use { realm ->
                realm.where(RealmUserProfileInfo::class.java).findFirst().let {
                    UserProfileInfoLocalMapper().transform(
                        it ?: RealmUserProfileInfo()
                    )
                }
            }
        }
    }

    /**
     * Deleting before inserting keeps at most one profile row, which is what the findFirst read
     * expects.
     */
    override fun setUserProfileInfo(userProfileInfo: UserProfileInfo): Completable {
        return Completable.create { emitter ->
            realmProviderCache.getRealmInstance().use { realm ->

                realm.executeTransaction { realmRef ->
                    realmRef.delete(RealmUserProfileInfo::class.java)
                    realmRef.copyToRealmOrUpdate(RealmUserProfileInfoMapper().transform(userProfileInfo))
                }
                emitter.onComplete()
            }
        }
    }

    /**
     * Runs synchronously on the calling thread; refresh brings this instance up to the latest
     * committed writes, including those made from other threads, before the query.
     */
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    override fun getStatusAlert(reportedMsisdn: String): Boolean {
        realmProviderCache.getRealmInstance().use { realm ->
            realm.refresh()
            realm.where(RealmStatusAlert::class.java)
                .equalTo("reportedMsisdn", reportedMsisdn)
                .findFirst().apply {
                    // The `return` inside `apply` leaves the whole function; a number with no
                    // stored alert gives false.
                    return this?.visible ?: false
                }
        }
    }

    /**
     * Synchronous upsert: a new RealmStatusAlert for the number either inserts a row or replaces
     * the one with the same primary key.
     */
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    override fun setStatusAlert(reportedMsisdn: String, status: Boolean) {
        realmProviderCache.getRealmInstance().use { realm ->
            realm.executeTransaction { realmRef ->
                realmRef.copyToRealmOrUpdate(
                    RealmStatusAlert(reportedMsisdn, status)
                )
            }
        }
    }
}
