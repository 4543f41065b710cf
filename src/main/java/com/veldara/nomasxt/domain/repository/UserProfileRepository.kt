/*
 * Declares storing and reading the user id, the profile info and a flag for showing the registry
 * view.
 */
package com.veldara.nomasxt.domain.repository

import com.veldara.nomasxt.domain.models.UserProfileInfo
import io.reactivex.Completable
import io.reactivex.Single

interface UserProfileRepository {
    fun setUserId(userId: String):Completable
    /**
     * The getters for the id and the registry flag return plain values synchronously, unlike
     * getUserProfileInfo.
     */
    fun getUserId():String
    fun setUserProfileInfo(userProfileInfo: UserProfileInfo): Completable
    fun getUserProfileInfo(): Single<UserProfileInfo>
    fun setRegistryViewStatus(status:Boolean):Completable
    fun showRegistryView()  :Boolean
}
