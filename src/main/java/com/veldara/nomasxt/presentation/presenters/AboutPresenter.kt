/*
 * Supplies the About screen's version label, joining app version values from the strings resolver
 * with the stored database version.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.usecases.blacklist.GetDBVersionUseCase
import com.veldara.nomasxt.presentation.contracts.AboutContract
import com.veldara.nomasxt.presentation.resolver.CommonStringsResolver

class AboutPresenter(
        private val commonStringsResolver: CommonStringsResolver,
        private val getDBVersionUseCase: GetDBVersionUseCase)
    : AboutContract.Presenter {

    /**
     * Result looks like name-code-dbVersion, and the database version is read again on every call.
     */
    override fun getVersion(): String =
            "${commonStringsResolver.versionName}-${commonStringsResolver.versionCode}-${getDBVersionUseCase.execute()}"
}
