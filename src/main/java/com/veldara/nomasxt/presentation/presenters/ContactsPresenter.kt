/*
 * Loads contacts for a list screen and maps them to UI models. getData subscribes to the contacts
 * use case, shows progress, and passes the mapped list to the view. On error it passes an empty
 * list instead. All collaborators are nullable, and getData does nothing when no use case was
 * given.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.usecases.contacts.GetContactsUseCase
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.mappers.ContactResponseListUIMapper

import io.reactivex.disposables.CompositeDisposable

class ContactsPresenter(
        private val view: ListViewContract.View?,
        private val genericMethodsView: GenericMethodsView?,
        private val contactsUseCase: GetContactsUseCase?
) : ListViewContract.Presenter {

    /**
     * Disposed in onStop, and anything added afterwards is disposed immediately.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun init() {
        TODO("not implemented")
    }

    override fun getData() {
        // A new mapper is built on every call.
        val mapper = ContactResponseListUIMapper()
        // Without a use case no request is made and the view gets no list.
        contactsUseCase?.let {
            disposables.add(
                    it.execute()
                            .doOnSubscribe { genericMethodsView?.showProgressBar() }
                            .subscribe(
                                    { items ->
                                        view?.loadListView(mapper.transform(items))
                                        // The list is loaded before the progress bar is hidden.
                                        genericMethodsView?.hideProgressBar()
                                    },
                                    { error ->
                                        view?.loadListView(arrayListOf())
                                        // The error is dropped, and the empty list clears the view
                                        // rather than showing a message.
                                        genericMethodsView?.hideProgressBar()
                                    }
                            )
            )
        }
    }

    override fun onStop() {
        if (!disposables.isDisposed) disposables.dispose()
    }
}
