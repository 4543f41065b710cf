package com.veldara.nomasxt.data.local

import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.models.request.ReportNumberInfoRequest
import com.veldara.nomasxt.domain.models.response.FaqCatalogResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.InvocationTargetException

/**
 * Represents the local datasource of the app
 */
interface LocalDataSource {

    /**
     * Method that return the age catalog stored in the local database
     * @return A Single with a list of PropertiesCatalogResponse domain object
     */
    fun getLocalAgeCatalog(): Single<List<PropertiesCatalogResponse>>

    /**
     * Method that set the age catalog in the local database
     * @param ageCatalogResponse Represents the age catalog from the server catalogue.
     * @return A Completable that notifies when the task is done
     */
    fun setLocalAgeCatalog(ageCatalogResponse: List<PropertiesCatalogResponse>): Completable

    /**
     * Method that return the state catalog stored in the local database
     * @return A Single with a list of PropertiesCatalogResponse domain object
     */
    fun getLocalStateCatalog(): Single<List<PropertiesCatalogResponse>>

    /**
     * Method that set the state catalog in the local database
     * @param stateCatalogResponse Represents the state catalog from the server catalogue.
     * @return A Completable that notifies when the task is done
     */
    fun setLocalStateCatalog(stateCatalogResponse: List<PropertiesCatalogResponse>): Completable

    /**
     * Method that return the incidence catalog stored in the local database
     * @return A Single with a list of PropertiesCatalogResponse domain object
     */
    fun getLocalIncidenceCatalog(): Single<List<PropertiesCatalogResponse>>

    /**
     * Method that set the incidence catalog in the local database
     * @param incidenceCatalogResponse Represents the incidence catalog from the server catalogue.
     * @return A Completable that notifies when the task is done
     */
    fun setLocalIncidenceCatalog(incidenceCatalogResponse: List<PropertiesCatalogResponse>): Completable

    /**
     * Method that return the faq catalog stored in the local database
     * @return A Single with a list of FaqCatalogResponse domain object
     */
    fun getLocalFaqCatalog(): Single<List<FaqCatalogResponse>>

    /**
     * Method that set the faq catalog in the local database
     * @param faqCatalogResponse Represents the faq catalog from the server catalogue.
     * @return A Completable that notifies when the task is done
     */
    fun setLocalFaqCatalog(faqCatalogResponse: List<FaqCatalogResponse>): Completable

    /**
     * Method that prepare and return the user profile information
     * stored in the local database
     * @return A Single UserProfileInfo domain object with the stored
     * information.
     */
    fun getUserProfileInfo(): Single<UserProfileInfo>

    /**
     * Method that set the user profile information in the local database
     * @param userProfileInfo UserProfileInfo Domain object
     * @return A Completable Object to notify when the task is over
     */
    fun setUserProfileInfo(userProfileInfo: UserProfileInfo): Completable


    /**
     * Emits true when the given msisdn is in the stored black list and false otherwise.
     */
    fun existBlackListNumber(msisdn: String): Single<Boolean>

    /**
     * Method that set the black List in the local database
     * @param blackList representation of the list retrieved by the server service.
     * @return A Completable that notifies when the task is done
     */
    fun saveBlackListNumber(blackList: List<String>): Completable

    /**
     * Method that set the reports in the local database
     * @param reportNumberInfoRequest Domain Object that contains the info of the phone to be reported
     * @return A Completable that notifies when the task is done
     */
    fun localReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest): Completable

    /**
     * Emits true when a report matching this request is already stored in the local database.
     */
    fun existLocalReportNumber(reportNumberInfoRequest: ReportNumberInfoRequest): Single<Boolean>

    /**
     * Saves each report in the list to the local database and completes once all of them are
     * stored.
     */
    fun localReportListNumber(list: List<ReportNumberInfoRequest>): Completable

    /**
     * Emits the reported numbers held in the local database as domain request objects.
     */
    fun getLocalReportedNumbers(): Single<List<ReportNumberInfoRequest>>

    /**
     * Runs on the calling thread, unlike the Rx methods here. Java callers must handle the
     * declared IO and reflection exceptions.
     */
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun setStatusAlert(reportedMsisdn: String, status: Boolean)

    /**
     * Deletes the stored report for this msisdn and completes when the deletion is done.
     */
    fun removeLocalReportNumber(reportedMsisdn: String) : Completable

    /**
     * Reads the alert flag written by setStatusAlert for this msisdn. It runs on the calling
     * thread and may throw the declared exceptions.
     */
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun getStatusAlert(reportedMsisdn: String): Boolean

    /**
     * Emits the reports stored in the local database as domain request objects.
     */
    fun getLocalReports(): Single<List<ReportNumberInfoRequest>>

    /**
     * Emits the locally stored reports that are still pending.
     */
    fun getPendingReportNumber(): Single<List<ReportNumberInfoRequest>>

    /**
     * Method that cleans the local database
     * @return A Completable that notifies when the task is done
     */
    fun cleanDB(): Completable
}
