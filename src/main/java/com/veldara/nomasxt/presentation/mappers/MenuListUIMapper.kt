/*
 * Turns menu labels into MenuOptionsUI items numbered by position, so ["A", "B"] gives option 0
 * "A" and option 1 "B".
 */
package com.veldara.nomasxt.presentation.mappers

import com.veldara.nomasxt.presentation.models.MenuOptionsUI

class MenuListUIMapper : Mapper<List<String>, List<MenuOptionsUI>>() {

    override fun transform(list: List<String>) =
            list.withIndex().mapTo(mutableListOf<MenuOptionsUI>()) { value ->
                MenuOptionsUI(value.index, value.value)
            }
}
