/*
 * Declares a help screen's view and presenter for sending complaints or suggestions; the view
 * accepts an incidence catalog list, an email and a GenericResponse.
 */
package com.veldara.nomasxt.presentation.contracts

import com.veldara.nomasxt.domain.models.response.GenericResponse
import com.veldara.nomasxt.domain.models.response.PropertiesCatalogResponse

interface HelpContract {
    interface View {
        fun fillIncidenceList(list: List<PropertiesCatalogResponse>)
        fun fillEmailField(email: String)
        fun showResponse(genericResponse: GenericResponse)
    }

    interface Presenter {
        fun populateFields(isSuggestionView: Boolean)
        /**
         * Unlike sendSuggestions, complaints also carry an idIncidence.
         */
        fun sendComplaints(idIncidence: Int, email: String, comments: String, section: String)
        fun sendSuggestions(email: String, comments: String, section: String)
        fun onStop()
    }
}
