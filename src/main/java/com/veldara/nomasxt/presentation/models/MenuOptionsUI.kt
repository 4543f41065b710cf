package com.veldara.nomasxt.presentation.models

/**
 * One option of the menu tab: its index in R.array.menu_options and its text.
 */
class MenuOptionsUI(val id: Int, val name: String)
