/*
 * Returns the local database version from the repository, synchronously on the caller's thread.
 */
package com.veldara.nomasxt.domain.usecases.blacklist

import com.veldara.nomasxt.domain.repository.BlackListRepository

class GetDBVersionUseCase(
    private val blackListRepository: BlackListRepository
) {



    fun execute(): Int =blackListRepository.getLocalDBVersion()
}
