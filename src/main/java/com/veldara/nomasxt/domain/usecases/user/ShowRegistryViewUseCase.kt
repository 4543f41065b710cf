/*
 * Returns the repository's answer on whether to show the registry view, synchronously on the
 * caller's thread.
 */
package com.veldara.nomasxt.domain.usecases.user

import com.veldara.nomasxt.domain.repository.UserProfileRepository

class ShowRegistryViewUseCase(
    private val userProfileRepository: UserProfileRepository
) {
    fun execute(): Boolean {
        return userProfileRepository.showRegistryView()
    }
}
