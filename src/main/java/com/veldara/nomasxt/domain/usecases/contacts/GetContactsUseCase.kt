/*
 * Fetches the contact list from the contacts repository as a Single whose subscription work runs
 * on the background executor and whose result or error is delivered on the UI scheduler.
 */
package com.veldara.nomasxt.domain.usecases.contacts

import com.veldara.nomasxt.domain.executor.BackgroundExecutor
import com.veldara.nomasxt.domain.executor.UiThreadExecutor
import com.veldara.nomasxt.domain.models.response.ContactResponse
import com.veldara.nomasxt.domain.repository.ContactsRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetContactsUseCase constructor(private val contactsRepository: ContactsRepository,
                                        val executionScheduler: BackgroundExecutor,
                                        val uiSchedulerExecutor: UiThreadExecutor
                                     ) {

    fun execute(): Single<List<ContactResponse>> {
        // getContacts() itself runs on the caller's thread when execute() is called; subscribeOn
        // moves only work done at subscription time onto the background executor.
        return contactsRepository.getContacts()
            .subscribeOn(Schedulers.from(executionScheduler))
            .observeOn(uiSchedulerExecutor.getScheduler())
    }
}
