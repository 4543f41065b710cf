/*
 * Builds the menu list synchronously from the resolver's menu options and passes it straight to
 * the list view, without holding any subscriptions.
 */
package com.veldara.nomasxt.presentation.presenters

import com.veldara.nomasxt.domain.resolver.StringsResolver
import com.veldara.nomasxt.presentation.contracts.ListViewContract
import com.veldara.nomasxt.presentation.mappers.MenuListUIMapper

class MenuPresenter(
        private val view: ListViewContract.View,
        private val resourceManager: StringsResolver
) : ListViewContract.Presenter {
    
    override fun init() {
        TODO("not implemented")
    }

    override fun getData() {
        // A new mapper is created on each call to turn resourceManager.menuOptions into the
        // elements the list view displays.
        val menuElements = MenuListUIMapper().transform(resourceManager.menuOptions)
        view.loadListView(menuElements)
    }

    override fun onStop() {
        TODO("not implemented")
    }
}
