/*
 * Serves profile data from LocalDataSource, and the user id and registry-view flag from
 * PreferenceDataSource. It substitutes fallbacks when the preference source is null.
 */
package com.veldara.nomasxt.data.repository

import com.veldara.nomasxt.data.local.LocalDataSource
import com.veldara.nomasxt.data.local.PreferenceDataSource
import com.veldara.nomasxt.domain.models.UserProfileInfo
import com.veldara.nomasxt.domain.repository.UserProfileRepository
import io.reactivex.Completable

class UserProfileDataRepository(
    private val preferenceDataSource: PreferenceDataSource?,
    private val localDataSource: LocalDataSource?
) : UserProfileRepository {

    /**
     * Both profile methods use !!, so a null localDataSource throws NullPointerException on the
     * call instead of falling back.
     */
    override fun getUserProfileInfo() = localDataSource!!.getUserProfileInfo()

    override fun setUserProfileInfo(userProfileInfo: UserProfileInfo) =
        localDataSource!!.setUserProfileInfo(userProfileInfo)

    /**
     * Without a preference source, getUserId returns "1" and showRegistryView returns true, while
     * both setters return a Completable that fails with a plain Exception.
     */
    override fun getUserId() =
        preferenceDataSource?.getUserId() ?: "1"

    override fun setUserId(userId: String) = preferenceDataSource?.setUserId(userId)
        ?: Completable.error(Exception())

    override fun showRegistryView() = preferenceDataSource?.showRegistryView() ?: true

    override fun setRegistryViewStatus(status: Boolean) =
        preferenceDataSource?.setRegistryViewStatus(status)
            ?: Completable.error(Exception())
}
