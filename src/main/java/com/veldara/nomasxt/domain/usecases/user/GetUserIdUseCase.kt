/*
 * Reads the user id straight from the profile repository, with no scheduler switching or Rx
 * wrapping.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.repository.UserProfileRepository

class GetUserIdUseCase(
    private val userProfileRepository: UserProfileRepository
) {
    /**
     * Synchronous on the caller's thread.
     */
    fun execute(): String {
        return userProfileRepository.getUserId()
    }
}
