package com.veldara.nomasxt.data.local

import io.reactivex.Completable

/**
 * Represents the user and app preferences file handled by the app
 */
interface PreferenceDataSource {
    /**
     * Method that retrieves the stored user id
     * @return A UserId value
     */
    fun getUserId(): String

    /**
     * Method that saves the user id
     * @param userId UserId value
     * @return A Completable object which indicates when the task is done
     */
    fun setUserId(userId: String): Completable

    /**
     * Stores the local database version, which getLocalDBVersion reads back.
     */
    fun saveDBVersion(dbVersion: Int): Completable

    /**
     * Returns the stored database version, read synchronously on the calling thread.
     */
    fun getLocalDBVersion(): Int

    /**
     * Method that retrieves whether the registry view must be shown
     * @return user registry view status
     */
    fun showRegistryView(): Boolean

    /**
     * Method that save the registry view status value
     * @param status Registry view status value
     * @return A Completable object which indicates when the task is done
     */
    fun setRegistryViewStatus(status: Boolean): Completable
}
