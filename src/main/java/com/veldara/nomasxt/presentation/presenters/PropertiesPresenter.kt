/*
 * Loads the app's properties, stores the four catalogs they carry locally and hands the response
 * to the view, with errors shown through the shared generic views. getProperties subscribes to the
 * fetch use case and branches on the nested result code. On success it starts the four catalog
 * saves. Every finished request, successful or failed, publishes a PropertiesServicesFinish event.
 * All subscriptions share one CompositeDisposable, so onStop cancels the fetch and any pending
 * saves together.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.data.errors.CommonErrors
import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.domain.usecases.properties.GetPropertiesUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalAgeCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalFaqCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalIncidenceCatalogUseCase
import com.veldara.nomasxt.domain.usecases.properties.SetLocalStateCatalogUseCase
import com.veldara.nomasxt.presentation.contracts.PropertiesContract
import com.veldara.nomasxt.presentation.general.GenericMethodsView
import com.veldara.nomasxt.presentation.rxEvents.RxEvents
import com.veldara.nomasxt.presentation.rxEvents.RxReports
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection

class PropertiesPresenter(
    private val view: PropertiesContract.View,
    private val genericMethodsView: GenericMethodsView,
    private val resourceManager: StringsResolver,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val setLocalAgeCatalogUseCase: SetLocalAgeCatalogUseCase,
    private val setLocalStateCatalogUseCase: SetLocalStateCatalogUseCase,
    private val setLocalIncidenceCatalogUseCase: SetLocalIncidenceCatalogUseCase,
    private val setLocalFaqCatalogUseCase: SetLocalFaqCatalogUseCase
) : PropertiesContract.Presenter {

    /**
     * Holds the fetch and the catalog saves. Once disposed, RxJava's CompositeDisposable disposes
     * anything added later at once, so calls made after onStop do no work.
     */
    private val disposables = CompositeDisposable()


    /**
     * Method to get properties
     *
     */
    override fun getProperties() {
        disposables.add(getPropertiesUseCase
            .execute()
            .doOnSubscribe {
                // The bar is shown at subscribe time, and both the success and the error callback
                // hide it first, so it never stays on screen after the request ends.
                genericMethodsView.showProgressBar()
            }
            .subscribe({ propertiesResponse ->
                genericMethodsView.hideProgressBar()

                // A null result is treated as an unknown failure by the run block below, not as an
                // empty success.
                val response = propertiesResponse.result
                response?.let {
                    // Only a result code of HTTP_OK (200) saves catalogs and shows the response.
                    // Any other code, for example 500, shows the server's resultMessage under the
                    // generic title.
                    when (response.resultCode) {
                        HttpURLConnection.HTTP_OK -> {
                            // The four catalog saves run independently and are not awaited, so
                            // showResponse may run before they finish. A failed save is only logged.
                            disposables.add(setLocalAgeCatalogUseCase.execute(SetLocalAgeCatalogUseCase.Params(propertiesResponse.ageCatalog)).subscribe({}, { it.printStackTrace() }))
                            disposables.add(setLocalStateCatalogUseCase.execute(SetLocalStateCatalogUseCase.Params(propertiesResponse.stateCatalog)).subscribe({}, { it.printStackTrace() }))
                            disposables.add(setLocalIncidenceCatalogUseCase.execute(SetLocalIncidenceCatalogUseCase.Params(propertiesResponse.incidenceCatalog)).subscribe({}, { it.printStackTrace() }))
                            disposables.add(setLocalFaqCatalogUseCase.execute(SetLocalFaqCatalogUseCase.Params(propertiesResponse.faqCatalog)).subscribe({}, { it.printStackTrace() }))

                            view.showResponse(propertiesResponse)
                        }
                        else -> { // GeneralErrorView
                            genericMethodsView.showError(
                                resourceManager.genericErrorTitleString,
                                response.resultMessage
                            )
                        }
                    }
                } ?: run {
                    // GeneralErrorView
                    genericMethodsView.showError(
                        resourceManager.genericErrorTitleString,
                        resourceManager.unknownExceptionString
                    )
                }

                // The event is published whatever the result code, so listeners learn the request
                // ended even when an error dialog was shown.
                RxReports.publish(RxEvents.PropertiesServicesFinish(null))
            }, {
                genericMethodsView.hideProgressBar()

                // Only CommonErrors.TimeoutException gets its own message. Every other throwable
                // falls back to the unknown-exception text.
                if (it is CommonErrors.TimeoutException) {
                    genericMethodsView.showError(resourceManager.genericErrorTitleString, resourceManager.timeOutExceededString)
                } else {
                    genericMethodsView.showError(resourceManager.genericErrorTitleString, resourceManager.unknownExceptionString)
                }

                // Mirrors the success branch, so each request that ends publishes exactly one
                // finish event.
                RxReports.publish(RxEvents.PropertiesServicesFinish(null))
            })
        )
    }


    /**
     * Disposes all pending subscriptions
     *
     */
    override fun onStop() {
        // The guard skips a second dispose when onStop runs more than once.
        if (!disposables.isDisposed)
            disposables.dispose()
    }
}
